/*
 * Resolves which data-binding class to build for a given view, so the data-binding runtime can
 * bind this module's layouts. The static table `layoutIds` turns an Android layout resource id
 * into a compact local index from 1 to 53. `getDataBinder` reads the view's tag, picks one of two
 * factory methods by that index, and the chosen method checks the exact tag string before
 * constructing a binding. `getLayoutId` goes the other way, from a tag string to a resource id,
 * through the lazily built map in `LayoutIdLookup`. `convertBrIdToString` names binding variable
 * ids through `BrIdLookup`, and `collectDependencies` supplies three further mappers for layouts
 * outside these tables.
 */
package com.renrilio.minecomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.BaseDataBinderMapper;
import com.renrilio.minecomponent.databinding.AboutBindingImpl;
import com.renrilio.minecomponent.databinding.AccountCardBindingImpl;
import com.renrilio.minecomponent.databinding.AddressBookBindingImpl;
import com.renrilio.minecomponent.databinding.AddressBookFragmentBinding;
import com.renrilio.minecomponent.databinding.CareButtonBinding;
import com.renrilio.minecomponent.databinding.CareItemBinding;
import com.renrilio.minecomponent.databinding.ChatActivityBindingImpl;
import com.renrilio.minecomponent.databinding.CheckableUserItemBinding;
import com.renrilio.minecomponent.databinding.ContactUsBindingImpl;
import com.renrilio.minecomponent.databinding.EditProfileBindingImpl;
import com.renrilio.minecomponent.databinding.FansActivityBindingImpl;
import com.renrilio.minecomponent.databinding.FansItemBinding;
import com.renrilio.minecomponent.databinding.FansSearchBindingImpl;
import com.renrilio.minecomponent.databinding.FeedItemBindingImpl;
import com.renrilio.minecomponent.databinding.SearchUserItemBinding;
import com.renrilio.minecomponent.databinding.FollowingBindingImpl;
import com.renrilio.minecomponent.databinding.FollowingSearchBinding;
import com.renrilio.minecomponent.databinding.FoundFriendsBinding;
import com.renrilio.minecomponent.databinding.FoundFriendsFragmentBinding;
import com.renrilio.minecomponent.databinding.MergeUserAccountBindingImpl;
import com.renrilio.minecomponent.databinding.MineActivityFollowingBinding;
import com.renrilio.minecomponent.databinding.MineActivityMyNoticesBinding;
import com.renrilio.minecomponent.databinding.MineBinding;
import com.renrilio.minecomponent.databinding.MineFragmentAccountSaftyBinding;
import com.renrilio.minecomponent.databinding.MineFragmentBinding;
import com.renrilio.minecomponent.databinding.MineFragmentSearchResultBinding;
import com.renrilio.minecomponent.databinding.MineItemFansBinding;
import com.renrilio.minecomponent.databinding.MineItemNtcFansBinding;
import com.renrilio.minecomponent.databinding.MsgPushSettingBinding;
import com.renrilio.minecomponent.databinding.NoticesBinding;
import com.renrilio.minecomponent.databinding.NoticesRecycleBindingImpl;
import com.renrilio.minecomponent.databinding.NtcCmtBinding;
import com.renrilio.minecomponent.databinding.NtcFansBinding;
import com.renrilio.minecomponent.databinding.NtcLikedBinding;
import com.renrilio.minecomponent.databinding.NtcToolbarBinding;
import com.renrilio.minecomponent.databinding.NtcLikedActivityBinding;
import com.renrilio.minecomponent.databinding.PersonBinding;
import com.renrilio.minecomponent.databinding.PrivacySettingBindingImpl;
import com.renrilio.minecomponent.databinding.ScanCodeBinding;
import com.renrilio.minecomponent.databinding.ScoreTipBinding;
import com.renrilio.minecomponent.databinding.SelectCityBindingImpl;
import com.renrilio.minecomponent.databinding.SelectProvinceBindingImpl;
import com.renrilio.minecomponent.databinding.SetPwdBinding;
import com.renrilio.minecomponent.databinding.SetPwdActivityBindingImpl;
import com.renrilio.minecomponent.databinding.SettingBinding;
import com.renrilio.minecomponent.databinding.ShareItemBindingImpl;
import com.renrilio.minecomponent.databinding.SpecialUserBindingImpl;
import com.renrilio.minecomponent.databinding.CityItemBinding;
import com.renrilio.minecomponent.databinding.TextItemBindingImpl;
import com.renrilio.minecomponent.databinding.UserCardItemBinding;
import com.renrilio.minecomponent.databinding.UserItemBinding;
import com.renrilio.minecomponent.databinding.UserNoticesListBindingImpl;
import com.renrilio.minecomponent.databinding.UserScanCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; all lookups go through static tables that are filled
 * once, when each class is first initialized, and are only read afterwards, so any number of
 * instances behave the same.
 */
public class MineDataBinderMapper extends DataBinderMapper {
    /**
     * Key is an `R.layout` id and value is the local index 1 to 53 used by the factory switches.
     * `SparseIntArray.get` returns 0 for a missing key, and every caller treats 0 as "not a layout
     * of this mapper". The initial capacity of 53 equals the number of entries put below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(53);
    /**
     * Kept in its own nested class so the tag map is built only when `getLayoutId` first reads
     * `layoutIdsByTag`. The JVM initializes a nested class on first use of its static field, not
     * when the outer class loads.
     */
    private static final class LayoutIdLookup {
        /**
         * Keys follow the pattern "layout/<layout name>_0" and values are the matching `R.layout`
         * ids; the 53 keys are the same strings the factory methods compare tags against.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(53);
        static {
            // Example: the tag "layout/mine_activity_address_book_0" yields
            // `R.layout.mine_activity_address_book`. `layoutIds` maps that id to 1, so the same
            // layout later reaches case 1 of `createFirstGroupBinding`, which expects this very
            // tag.
            layoutIdsByTag.put("layout/mine_activity_address_book_0", R.layout.mine_activity_address_book);
            layoutIdsByTag.put("layout/mine_activity_chat_0", R.layout.mine_activity_chat);
            layoutIdsByTag.put("layout/mine_activity_fans_0", R.layout.mine_activity_fans);
            layoutIdsByTag.put("layout/mine_activity_following_0", R.layout.mine_activity_following);
            layoutIdsByTag.put("layout/mine_activity_found_friend_0", R.layout.mine_activity_found_friend);
            layoutIdsByTag.put("layout/mine_activity_merge_user_account_0", R.layout.mine_activity_merge_user_account);
            layoutIdsByTag.put("layout/mine_activity_my_notices_0", R.layout.mine_activity_my_notices);
            layoutIdsByTag.put("layout/mine_activity_my_notices_list_0", R.layout.mine_activity_my_notices_list);
            layoutIdsByTag.put("layout/mine_activity_ntc_0", R.layout.mine_activity_ntc);
            layoutIdsByTag.put("layout/mine_activity_ntc_liked_0", R.layout.mine_activity_ntc_liked);
            layoutIdsByTag.put("layout/mine_activity_person_0", R.layout.mine_activity_person);
            layoutIdsByTag.put("layout/mine_activity_scan_code_0", R.layout.mine_activity_scan_code);
            layoutIdsByTag.put("layout/mine_activity_set_pwd_0", R.layout.mine_activity_set_pwd);
            layoutIdsByTag.put("layout/mine_activity_user_self_code_0", R.layout.mine_activity_user_self_code);
            layoutIdsByTag.put("layout/mine_following_header_0", R.layout.mine_following_header);
            layoutIdsByTag.put("layout/mine_fragment_about_0", R.layout.mine_fragment_about);
            layoutIdsByTag.put("layout/mine_fragment_account_safty_0", R.layout.mine_fragment_account_safty);
            layoutIdsByTag.put("layout/mine_fragment_address_book_0", R.layout.mine_fragment_address_book);
            layoutIdsByTag.put("layout/mine_fragment_contact_us_0", R.layout.mine_fragment_contact_us);
            layoutIdsByTag.put("layout/mine_fragment_edit_profile_0", R.layout.mine_fragment_edit_profile);
            layoutIdsByTag.put("layout/mine_fragment_fans_0", R.layout.mine_fragment_fans);
            layoutIdsByTag.put("layout/mine_fragment_following_0", R.layout.mine_fragment_following);
            layoutIdsByTag.put("layout/mine_fragment_found_friends_0", R.layout.mine_fragment_found_friends);
            layoutIdsByTag.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
            layoutIdsByTag.put("layout/mine_fragment_msg_push_0", R.layout.mine_fragment_msg_push);
            layoutIdsByTag.put("layout/mine_fragment_notices_0", R.layout.mine_fragment_notices);
            layoutIdsByTag.put("layout/mine_fragment_person_0", R.layout.mine_fragment_person);
            layoutIdsByTag.put("layout/mine_fragment_privacy_setting_0", R.layout.mine_fragment_privacy_setting);
            layoutIdsByTag.put("layout/mine_fragment_search_result_0", R.layout.mine_fragment_search_result);
            layoutIdsByTag.put("layout/mine_fragment_set_pwd_0", R.layout.mine_fragment_set_pwd);
            layoutIdsByTag.put("layout/mine_fragment_setting_0", R.layout.mine_fragment_setting);
            layoutIdsByTag.put("layout/mine_fragment_special_users_0", R.layout.mine_fragment_special_users);
            layoutIdsByTag.put("layout/mine_fragment_user_notices_list_0", R.layout.mine_fragment_user_notices_list);
            layoutIdsByTag.put("layout/mine_item_chat_people_0", R.layout.mine_item_chat_people);
            layoutIdsByTag.put("layout/mine_item_checkin_0", R.layout.mine_item_checkin);
            layoutIdsByTag.put("layout/mine_item_city_0", R.layout.mine_item_city);
            layoutIdsByTag.put("layout/mine_item_fans_0", R.layout.mine_item_fans);
            layoutIdsByTag.put("layout/mine_item_fans_skeleton_0", R.layout.mine_item_fans_skeleton);
            layoutIdsByTag.put("layout/mine_item_following_people_0", R.layout.mine_item_following_people);
            layoutIdsByTag.put("layout/mine_item_found_friend_0", R.layout.mine_item_found_friend);
            layoutIdsByTag.put("layout/mine_item_ntc_cmt_0", R.layout.mine_item_ntc_cmt);
            layoutIdsByTag.put("layout/mine_item_ntc_fans_0", R.layout.mine_item_ntc_fans);
            layoutIdsByTag.put("layout/mine_item_ntc_liked_0", R.layout.mine_item_ntc_liked);
            layoutIdsByTag.put("layout/mine_item_ntc_official_0", R.layout.mine_item_ntc_official);
            layoutIdsByTag.put("layout/mine_item_province_0", R.layout.mine_item_province);
            layoutIdsByTag.put("layout/mine_item_share_content_0", R.layout.mine_item_share_content);
            layoutIdsByTag.put("layout/mine_item_uncare_0", R.layout.mine_item_uncare);
            layoutIdsByTag.put("layout/mine_ntc_cmt_0", R.layout.mine_ntc_cmt);
            layoutIdsByTag.put("layout/mine_ntc_fans_0", R.layout.mine_ntc_fans);
            layoutIdsByTag.put("layout/mine_ntc_liked_0", R.layout.mine_ntc_liked);
            layoutIdsByTag.put("layout/mine_search_item_fans_0", R.layout.mine_search_item_fans);
            layoutIdsByTag.put("layout/mine_select_city_0", R.layout.mine_select_city);
            // The last entry here pairs with index 53, the highest index in `layoutIds`; both
            // tables list the layouts in the same order.
            layoutIdsByTag.put("layout/mine_select_province_0", R.layout.mine_select_province);
        }
    }


    static {
        // Indices run from 1 to 53 with no gaps and no repeats. The dispatch in `getDataBinder`
        // relies on that: indices 1–50 go to the first factory method and 51–53 to the second.
        // Adding a layout means adding an entry here, an entry in `layoutIdsByTag`, and a case in
        // the factory method that covers its index.
        layoutIds.put(R.layout.mine_activity_address_book,1);
        layoutIds.put(R.layout.mine_activity_chat,2);
        layoutIds.put(R.layout.mine_activity_fans,3);
        layoutIds.put(R.layout.mine_activity_following,4);
        layoutIds.put(R.layout.mine_activity_found_friend,5);
        layoutIds.put(R.layout.mine_activity_merge_user_account,6);
        layoutIds.put(R.layout.mine_activity_my_notices,7);
        layoutIds.put(R.layout.mine_activity_my_notices_list,8);
        layoutIds.put(R.layout.mine_activity_ntc,9);
        layoutIds.put(R.layout.mine_activity_ntc_liked,10);
        layoutIds.put(R.layout.mine_activity_person,11);
        layoutIds.put(R.layout.mine_activity_scan_code,12);
        layoutIds.put(R.layout.mine_activity_set_pwd,13);
        layoutIds.put(R.layout.mine_activity_user_self_code,14);
        layoutIds.put(R.layout.mine_following_header,15);
        layoutIds.put(R.layout.mine_fragment_about,16);
        layoutIds.put(R.layout.mine_fragment_account_safty,17);
        layoutIds.put(R.layout.mine_fragment_address_book,18);
        layoutIds.put(R.layout.mine_fragment_contact_us,19);
        layoutIds.put(R.layout.mine_fragment_edit_profile,20);
        layoutIds.put(R.layout.mine_fragment_fans,21);
        layoutIds.put(R.layout.mine_fragment_following,22);
        layoutIds.put(R.layout.mine_fragment_found_friends,23);
        layoutIds.put(R.layout.mine_fragment_mine,24);
        layoutIds.put(R.layout.mine_fragment_msg_push,25);
        layoutIds.put(R.layout.mine_fragment_notices,26);
        layoutIds.put(R.layout.mine_fragment_person,27);
        layoutIds.put(R.layout.mine_fragment_privacy_setting,28);
        layoutIds.put(R.layout.mine_fragment_search_result,29);
        layoutIds.put(R.layout.mine_fragment_set_pwd,30);
        layoutIds.put(R.layout.mine_fragment_setting,31);
        layoutIds.put(R.layout.mine_fragment_special_users,32);
        layoutIds.put(R.layout.mine_fragment_user_notices_list,33);
        layoutIds.put(R.layout.mine_item_chat_people,34);
        layoutIds.put(R.layout.mine_item_checkin,35);
        layoutIds.put(R.layout.mine_item_city,36);
        layoutIds.put(R.layout.mine_item_fans,37);
        layoutIds.put(R.layout.mine_item_fans_skeleton,38);
        layoutIds.put(R.layout.mine_item_following_people,39);
        layoutIds.put(R.layout.mine_item_found_friend,40);
        layoutIds.put(R.layout.mine_item_ntc_cmt,41);
        layoutIds.put(R.layout.mine_item_ntc_fans,42);
        layoutIds.put(R.layout.mine_item_ntc_liked,43);
        layoutIds.put(R.layout.mine_item_ntc_official,44);
        layoutIds.put(R.layout.mine_item_province,45);
        layoutIds.put(R.layout.mine_item_share_content,46);
        layoutIds.put(R.layout.mine_item_uncare,47);
        layoutIds.put(R.layout.mine_ntc_cmt,48);
        layoutIds.put(R.layout.mine_ntc_fans,49);
        layoutIds.put(R.layout.mine_ntc_liked,50);
        layoutIds.put(R.layout.mine_search_item_fans,51);
        layoutIds.put(R.layout.mine_select_city,52);
        // Index 53 gives (53 - 1) / 50 = 1 in `getDataBinder`, so it is routed to
        // `createSecondGroupBinding`.
        layoutIds.put(R.layout.mine_select_province,53);
    }
    /**
     * Handles local indices 1 to 50. Each case accepts the view only if its tag equals that
     * layout's exact tag string, and then constructs the binding with the given component and
     * view. A different tag throws `IllegalArgumentException` naming the layout and the received
     * tag. An index outside 1–50 matches no case and falls through to null.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch(layoutId) {
            // Case numbers are the local indices from `layoutIds`, not resource ids. Example:
            // `R.layout.mine_activity_address_book` was stored as 1, so its binding is built here.
            case 1: {
                // `equals` is called on the string literal, so the tag can be any object. A tag
                // that is not a String, or a String for another layout, never matches and leads to
                // the throw below.
                if ("layout/mine_activity_address_book_0".equals(tag)) {
                    return new AddressBookBindingImpl(component, view);
                }
                // The message joins the received tag by string concatenation, which calls the
                // tag's `toString()`; a mismatched tag is therefore shown as text rather than
                // failing.
                throw new IllegalArgumentException("The tag for mine_activity_address_book is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/mine_activity_chat_0".equals(tag)) {
                    return new ChatActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_chat is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/mine_activity_fans_0".equals(tag)) {
                    return new FansActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_fans is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/mine_activity_following_0".equals(tag)) {
                    // The class built in each case is fixed by this switch, not derived from the
                    // layout name. Here `mine_activity_following` gives
                    // `MineActivityFollowingBinding`, while `mine_fragment_following` (case 22)
                    // gives `FollowingSearchBinding`. Renaming a layout or a binding class needs a
                    // matching change here.
                    return new MineActivityFollowingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_following is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/mine_activity_found_friend_0".equals(tag)) {
                    // `mine_activity_found_friend` and `mine_fragment_found_friends` (case 23) are
                    // separate layouts with separate bindings: `FoundFriendsBinding` here and
                    // `FoundFriendsFragmentBinding` there.
                    return new FoundFriendsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_found_friend is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/mine_activity_merge_user_account_0".equals(tag)) {
                    return new MergeUserAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_merge_user_account is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/mine_activity_my_notices_0".equals(tag)) {
                    return new MineActivityMyNoticesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_my_notices is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/mine_activity_my_notices_list_0".equals(tag)) {
                    return new UserNoticesListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_my_notices_list is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/mine_activity_ntc_0".equals(tag)) {
                    // Layout `mine_activity_ntc` is bound by `NtcToolbarBinding`; the name pairing
                    // is kept exactly as listed, like every other case.
                    return new NtcToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_ntc is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/mine_activity_ntc_liked_0".equals(tag)) {
                    return new NtcLikedActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_ntc_liked is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/mine_activity_person_0".equals(tag)) {
                    // `mine_activity_person` builds `PersonBinding`, whereas
                    // `mine_fragment_person` at case 27 builds `MineBinding`. The two person
                    // layouts must not be swapped when editing these cases.
                    return new PersonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_person is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/mine_activity_scan_code_0".equals(tag)) {
                    return new ScanCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_scan_code is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/mine_activity_set_pwd_0".equals(tag)) {
                    return new SetPwdActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_set_pwd is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/mine_activity_user_self_code_0".equals(tag)) {
                    return new UserScanCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_activity_user_self_code is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/mine_following_header_0".equals(tag)) {
                    return new FollowingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_following_header is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/mine_fragment_about_0".equals(tag)) {
                    return new AboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_about is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/mine_fragment_account_safty_0".equals(tag)) {
                    // `mine_fragment_account_safty` is spelled this way in both the resource name
                    // and the tag literal. The comparison is exact, so the spelling must stay
                    // identical in all three tables and here.
                    return new MineFragmentAccountSaftyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_account_safty is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/mine_fragment_address_book_0".equals(tag)) {
                    return new AddressBookFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_address_book is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/mine_fragment_contact_us_0".equals(tag)) {
                    return new ContactUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_contact_us is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/mine_fragment_edit_profile_0".equals(tag)) {
                    return new EditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_edit_profile is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/mine_fragment_fans_0".equals(tag)) {
                    // `mine_fragment_fans` builds `FansSearchBindingImpl`; the fans activity
                    // layout at case 3 uses `FansActivityBindingImpl` instead.
                    return new FansSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_fans is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/mine_fragment_following_0".equals(tag)) {
                    return new FollowingSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_following is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/mine_fragment_found_friends_0".equals(tag)) {
                    return new FoundFriendsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_found_friends is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/mine_fragment_mine_0".equals(tag)) {
                    return new MineFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/mine_fragment_msg_push_0".equals(tag)) {
                    return new MsgPushSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_msg_push is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/mine_fragment_notices_0".equals(tag)) {
                    return new NoticesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_notices is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/mine_fragment_person_0".equals(tag)) {
                    return new MineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_person is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/mine_fragment_privacy_setting_0".equals(tag)) {
                    return new PrivacySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_privacy_setting is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/mine_fragment_search_result_0".equals(tag)) {
                    return new MineFragmentSearchResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_search_result is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/mine_fragment_set_pwd_0".equals(tag)) {
                    return new SetPwdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_set_pwd is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/mine_fragment_setting_0".equals(tag)) {
                    return new SettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_setting is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/mine_fragment_special_users_0".equals(tag)) {
                    return new SpecialUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_special_users is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/mine_fragment_user_notices_list_0".equals(tag)) {
                    return new NoticesRecycleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_fragment_user_notices_list is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/mine_item_chat_people_0".equals(tag)) {
                    // From index 34 onward the cases cover item-level layouts, such as
                    // `mine_item_chat_people` bound by `UserItemBinding`. Each is still checked by
                    // tag before construction.
                    return new UserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_chat_people is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/mine_item_checkin_0".equals(tag)) {
                    return new ScoreTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_checkin is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/mine_item_city_0".equals(tag)) {
                    return new CityItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_city is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/mine_item_fans_0".equals(tag)) {
                    return new FansItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_fans is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/mine_item_fans_skeleton_0".equals(tag)) {
                    // The skeleton variant of the fans item has its own index (38) and class
                    // (`CareItemBinding`), separate from `mine_item_fans` at index 37.
                    return new CareItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_fans_skeleton is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/mine_item_following_people_0".equals(tag)) {
                    return new MineItemFansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_following_people is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/mine_item_found_friend_0".equals(tag)) {
                    return new CheckableUserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_found_friend is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/mine_item_ntc_cmt_0".equals(tag)) {
                    return new FeedItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_ntc_cmt is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/mine_item_ntc_fans_0".equals(tag)) {
                    return new MineItemNtcFansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_ntc_fans is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/mine_item_ntc_liked_0".equals(tag)) {
                    // `mine_item_ntc_liked` (index 43) builds `UserCardItemBinding`, while
                    // `mine_ntc_liked` (index 50) builds `NtcLikedBinding`. The two share a suffix
                    // but differ in both tag and class.
                    return new UserCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_ntc_liked is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/mine_item_ntc_official_0".equals(tag)) {
                    return new AccountCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_ntc_official is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/mine_item_province_0".equals(tag)) {
                    return new TextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_province is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/mine_item_share_content_0".equals(tag)) {
                    return new ShareItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_share_content is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/mine_item_uncare_0".equals(tag)) {
                    return new CareButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_item_uncare is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/mine_ntc_cmt_0".equals(tag)) {
                    return new NtcCmtBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_ntc_cmt is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/mine_ntc_fans_0".equals(tag)) {
                    return new NtcFansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_ntc_fans is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/mine_ntc_liked_0".equals(tag)) {
                    // Index 50 is the last one this method handles, because (50 - 1) / 50 = 0
                    // while 51 already gives 1. A case for index 51 or above placed in this switch
                    // would never be reached through `getDataBinder`.
                    return new NtcLikedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_ntc_liked is invalid. Received: " + tag);
            }
        }
        // Reached only for an index with no case above. `getDataBinder` passes this method only
        // indices 1–50, all of which have a case, so through that path this line is hit only if
        // the tables and cases drift apart.
        return null;
    }

    /**
     * Handles local indices 51 to 53 and applies the same rule as the first group: exact tag
     * match, or `IllegalArgumentException` carrying the received tag.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch(layoutId) {
            case 51: {
                if ("layout/mine_search_item_fans_0".equals(tag)) {
                    // Example: `R.layout.mine_search_item_fans` maps to 51, and (51 - 1) / 50 = 1
                    // sends it here. It is then accepted only with the tag
                    // "layout/mine_search_item_fans_0".
                    return new SearchUserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_search_item_fans is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/mine_select_city_0".equals(tag)) {
                    return new SelectCityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_select_city is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/mine_select_province_0".equals(tag)) {
                    return new SelectProvinceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_select_province is invalid. Received: " + tag);
            }
        }
        // Any index other than 51, 52 or 53 ends here with null.
        return null;
    }


    /**
     * Builds a binding for a single root view in three steps: map the layout id to a local index,
     * require a non-null tag on the view, then call the factory for the index's group of 50.
     * Example: `R.layout.mine_select_city` gives 52, (52 - 1) / 50 = 1, `createSecondGroupBinding`
     * case 52 checks the tag, and the result is `SelectCityBindingImpl`.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from `layoutIds` gives 0. That skips the whole block and returns
        // null, meaning this mapper has no binding for that layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper knows. A null tag there throws
            // `RuntimeException`, while a non-null but wrong tag throws `IllegalArgumentException`
            // later in the factory method.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50 per factory method
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 is indices 1 through 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
                case 0: {
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                }
                // Group 1 is indices 51 through 100, of which only 51–53 exist. An index above 100
                // would give 2, match no case, and end in the null below.
                case 1: {
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Returned for unknown layout ids, and for any known index whose group has no case here.
        return null;
    }

    /**
     * Maps a tag string back to its `R.layout` id, returning 0 when there is none. A null tag
     * returns 0 at once without touching `LayoutIdLookup`, so that map is not built for it.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first call here initializes `LayoutIdLookup` and runs its static block. A tag not
        // among the 53 keys, including one with a different "_<n>" ending, gives null.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        // The null check avoids unboxing a null Integer. A miss becomes 0, which is never a valid
        // Android resource id, so callers can tell "not found" apart from a real layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for several root views: a null or empty array returns null at once. For a layout
     * this mapper knows, only the first view's tag is checked and a null tag throws; every path
     * that does not throw returns null, so no binding object is created here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int   localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only `views[0]` is inspected; the tags of the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the variable name for a binding id via `SparseArray.get`, which gives null for an id
     * not stored. Ids 0 to 44 are known; for example, 23 gives "mineModel" and 45 gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        // The first call initializes `BrIdLookup` and fills all 45 names at that moment.
        return BrIdLookup.brNames.get(id);
    }

    /**
     * Builds a new list on every call, holding fresh instances of three other mappers in a fixed
     * order: the base adapters mapper, `BaseDataBinderMapper`, then the mapper from the
     * `com.hyphenate.easeui` package. The list is sized 3 to match.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Named by its full package path because that class and the one added two lines down are
        // both called `DataBinderMapperImpl`; a single import could not cover both.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Lookup from binding variable id to variable name, loaded on first use like `LayoutIdLookup`.
     * The SparseArray is sized for exactly 45 entries, ids 0 through 44.
     */
    private static class BrIdLookup {
        static final SparseArray<String> brNames = new SparseArray<String>(45);

        static {
            // Id 0 is paired with "_all". Ids 1 to 44 follow in ascending character-code order of
            // their names, so upper-case letters sort before lower-case: "fansVM" (13), then
            // "fansViewmodel" (14), then "fansVm" (15).
            brNames.put(0, "_all");
            brNames.put(1, "aboutModel");
            brNames.put(2, "accountSaftyModel");
            brNames.put(3, "addressBookViewModel");
            brNames.put(4, "chatViewModel");
            brNames.put(5, "cityItemVm");
            brNames.put(6, "cityVm");
            brNames.put(7, "cmtItemVm");
            brNames.put(8, "cmtVm");
            brNames.put(9, "codeViewModel");
            brNames.put(10, "contactUsModel");
            brNames.put(11, "editProfileModel");
            brNames.put(12, "fansItemVm");
            brNames.put(13, "fansVM");
            brNames.put(14, "fansViewmodel");
            brNames.put(15, "fansVm");
            brNames.put(16, "followingItem");
            brNames.put(17, "followingModel");
            // Names are stored exactly as spelled, for example "follwingVM" here and
            // "pronvinceItemVm" at 32. `convertBrIdToString` returns them unchanged, so any change
            // to a spelling must match the variable name used in the layouts.
            brNames.put(18, "follwingVM");
            brNames.put(19, "foundFriendItem");
            brNames.put(20, "friendsViewModel");
            brNames.put(21, "likedItemVm");
            brNames.put(22, "likedVm");
            brNames.put(23, "mineModel");
            brNames.put(24, "msgPushSettingModel");
            brNames.put(25, "noticeViewmodel");
            brNames.put(26, "noticesVM");
            brNames.put(27, "ntcVm");
            brNames.put(28, "payViewModel");
            brNames.put(29, "personModel");
            brNames.put(30, "personVM");
            brNames.put(31, "privacyModel");
            brNames.put(32, "pronvinceItemVm");
            brNames.put(33, "provinceVM");
            brNames.put(34, "searchResultViewModel");
            brNames.put(35, "setPwdModel");
            brNames.put(36, "setPwdVm");
            brNames.put(37, "settingModel");
            brNames.put(38, "shareViewModel");
            brNames.put(39, "sysNoticeItemVm");
            brNames.put(40, "typeViewModel");
            brNames.put(41, "userAccountViewModel");
            brNames.put(42, "userViewModel");
            brNames.put(43, "viewModel");
            // Id 44 is the highest stored; any larger id passed to `convertBrIdToString` returns
            // null.
            brNames.put(44, "webViewModel");
        }
    }
}
