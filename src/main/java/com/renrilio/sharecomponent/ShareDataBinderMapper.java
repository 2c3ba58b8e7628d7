/*
 * Resolves data-binding requests for this module's layouts through three static tables.
 * getDataBinder takes a layout resource id and the root view inflated from it. It looks up the
 * internal id in layoutIds and checks that the view has a tag. It then sends ids 1 to 50 to
 * createBindingFirstHalf and ids 51 to 100 to createBindingSecondHalf, whose switch compares the
 * tag once more and calls the matching binding constructor. getLayoutId runs the other way, from a
 * root-view tag through LayoutIdLookup to a resource id, and convertBrIdToString turns a
 * bindable-property id into its name through BrIdLookup. Layouts and tags this class does not know
 * give null or 0, and collectDependencies names the other mappers consulted for them.
 */
package com.renrilio.sharecomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.BaseDataBinderMapper;
import com.renrilio.sharecomponent.databinding.ActivityTagBindingImpl;
import com.renrilio.sharecomponent.databinding.ActivityTagActivityBindingImpl;
import com.renrilio.sharecomponent.databinding.AllSpecialListBindingImpl;
import com.renrilio.sharecomponent.databinding.ShareListActivityBindingImpl;
import com.renrilio.sharecomponent.databinding.AvatarItemBinding;
import com.renrilio.sharecomponent.databinding.BannerBinding;
import com.renrilio.sharecomponent.databinding.CampBindingImpl;
import com.renrilio.sharecomponent.databinding.CheckItemBindingImpl;
import com.renrilio.sharecomponent.databinding.CircleAvatarBinding;
import com.renrilio.sharecomponent.databinding.CircleDetailBinding;
import com.renrilio.sharecomponent.databinding.CircleHomeBindingImpl;
import com.renrilio.sharecomponent.databinding.CircleItemBinding;
import com.renrilio.sharecomponent.databinding.CircleListBindingImpl;
import com.renrilio.sharecomponent.databinding.CircleGroupItemBinding;
import com.renrilio.sharecomponent.databinding.CircleManagerSettingsBinding;
import com.renrilio.sharecomponent.databinding.CircleZonePeopleListActivityBinding;
import com.renrilio.sharecomponent.databinding.CircleTopPeopleBindingImpl;
import com.renrilio.sharecomponent.databinding.ColorItemBinding;
import com.renrilio.sharecomponent.databinding.ColorFilterItemBindingImpl;
import com.renrilio.sharecomponent.databinding.ColorItemBindingImpl;
import com.renrilio.sharecomponent.databinding.CycleBannerBindingImpl;
import com.renrilio.sharecomponent.databinding.DiscoverActivityBindingImpl;
import com.renrilio.sharecomponent.databinding.DiscoverSkiResortsBinding;
import com.renrilio.sharecomponent.databinding.EveryDayPhotoDetailBindingImpl;
import com.renrilio.sharecomponent.databinding.SkiFieldPhotoDetailBindingImpl;
import com.renrilio.sharecomponent.databinding.FindingFriendsBinding;
import com.renrilio.sharecomponent.databinding.FrameBinding;
import com.renrilio.sharecomponent.databinding.FrameTextBindingImpl;
import com.renrilio.sharecomponent.databinding.FullScreenVideoBindingImpl;
import com.renrilio.sharecomponent.databinding.FullScreenVideoActivityBindingImpl;
import com.renrilio.sharecomponent.databinding.IconBindingImpl;
import com.renrilio.sharecomponent.databinding.ImageItemBinding;
import com.renrilio.sharecomponent.databinding.ItemBindingImpl;
import com.renrilio.sharecomponent.databinding.ItemProfileBinding;
import com.renrilio.sharecomponent.databinding.MyCircleBindingImpl;
import com.renrilio.sharecomponent.databinding.OrderPriceBinding;
import com.renrilio.sharecomponent.databinding.PersonHadBuyPhotoBindingImpl;
import com.renrilio.sharecomponent.databinding.PhotoCardBindingImpl;
import com.renrilio.sharecomponent.databinding.PhotoItemBinding;
import com.renrilio.sharecomponent.databinding.SkiFieldDayPhotoItemBinding;
import com.renrilio.sharecomponent.databinding.PhotoMatchDetailBindingImpl;
import com.renrilio.sharecomponent.databinding.PhotographPostCastBindingImpl;
import com.renrilio.sharecomponent.databinding.PhotosBinding;
import com.renrilio.sharecomponent.databinding.RecommendUserBinding;
import com.renrilio.sharecomponent.databinding.RecommendUsersBindingImpl;
import com.renrilio.sharecomponent.databinding.RecyclerViewBinding;
import com.renrilio.sharecomponent.databinding.SearchContentBindingImpl;
import com.renrilio.sharecomponent.databinding.SearchTicketBindingImpl;
import com.renrilio.sharecomponent.databinding.SearchTicketFragmentBinding;
import com.renrilio.sharecomponent.databinding.SelectedPhotoBinding;
import com.renrilio.sharecomponent.databinding.ShareBinding;
import com.renrilio.sharecomponent.databinding.ShareCardBinding;
import com.renrilio.sharecomponent.databinding.ShareHomeBinding;
import com.renrilio.sharecomponent.databinding.ShareListBinding;
import com.renrilio.sharecomponent.databinding.ShareRecommendTechBindingImpl;
import com.renrilio.sharecomponent.databinding.ShareTechBindingImpl;
import com.renrilio.sharecomponent.databinding.ShareTicketBindingImpl;
import com.renrilio.sharecomponent.databinding.ShareUserInfoBinding;
import com.renrilio.sharecomponent.databinding.SharePhotographBindingImpl;
import com.renrilio.sharecomponent.databinding.ShareFragmentSkiFieldListBindingImpl;
import com.renrilio.sharecomponent.databinding.ShowSharePageBinding;
import com.renrilio.sharecomponent.databinding.SingleTextBinding;
import com.renrilio.sharecomponent.databinding.SkiActivityFragmentBinding;
import com.renrilio.sharecomponent.databinding.SkiActivitySubBindingImpl;
import com.renrilio.sharecomponent.databinding.SkiFieldEveryDatePhotoBindingImpl;
import com.renrilio.sharecomponent.databinding.SkiFieldEveryDatePhotoActivityBindingImpl;
import com.renrilio.sharecomponent.databinding.SkiFieldItemBinding;
import com.renrilio.sharecomponent.databinding.RecommendSkiFieldItemBinding;
import com.renrilio.sharecomponent.databinding.SkiFieldPhotoBinding;
import com.renrilio.sharecomponent.databinding.SkiFieldPhotoFragmentBindingImpl;
import com.renrilio.sharecomponent.databinding.SpecialDetailBindingImpl;
import com.renrilio.sharecomponent.databinding.SpecialUserListBinding;
import com.renrilio.sharecomponent.databinding.StatusBindingImpl;
import com.renrilio.sharecomponent.databinding.StatusIconBinding;
import com.renrilio.sharecomponent.databinding.TagBindTicketBindingImpl;
import com.renrilio.sharecomponent.databinding.TagCardBinding;
import com.renrilio.sharecomponent.databinding.TagItemBindingImpl;
import com.renrilio.sharecomponent.databinding.TeachSeriesBindingImpl;
import com.renrilio.sharecomponent.databinding.TechItemBinding;
import com.renrilio.sharecomponent.databinding.TechVideoBindingImpl;
import com.renrilio.sharecomponent.databinding.TicketInfoBinding;
import com.renrilio.sharecomponent.databinding.TicketItemBinding;
import com.renrilio.sharecomponent.databinding.TicketListBinding;
import com.renrilio.sharecomponent.databinding.RecommendTicketsBinding;
import com.renrilio.sharecomponent.databinding.UserCardItemBinding;
import com.renrilio.sharecomponent.databinding.UserCareItemBinding;
import com.renrilio.sharecomponent.databinding.UserCollectionFragmentBinding;
import com.renrilio.sharecomponent.databinding.UserCollectionActivityBindingImpl;
import com.renrilio.sharecomponent.databinding.UserInfoBinding;
import com.renrilio.sharecomponent.databinding.UserItemBinding;
import com.renrilio.sharecomponent.databinding.VideoItemBindingImpl;
import com.hyphenate.easeui.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their generated binding classes. It works in two
 * steps: the public layout resource id becomes a dense internal id from 1 to 91, and that internal
 * id picks the binding constructor. Layouts that belong to other modules are left to the mappers
 * returned by collectDependencies.
 */
public class ShareDataBinderMapper extends DataBinderMapper {

    /**
     * Holds the public layout resource id mapped to the internal id. The capacity of 91 matches
     * the number of entries put below. Internal ids start at 1 because SparseIntArray.get returns
     * 0 for a missing key, so 0 must keep meaning "not one of this module's layouts".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(91);

    static {
        // Internal ids are given out in the order of these put calls, starting at 1, and each
        // value must equal the case label that builds its binding. For example,
        // share_activity_all_special_list maps to 1, and case 1 of createBindingFirstHalf
        // constructs AllSpecialListBindingImpl for it.
        layoutIds.put(R.layout.share_activity_all_special_list, 1);
        // Keys are R.layout resource ids and values are used only inside this class, so an
        // internal id has no relation to the numeric value of its resource id.
        layoutIds.put(R.layout.share_activity_circle_home, 2);
        layoutIds.put(R.layout.share_activity_circle_list, 3);
        layoutIds.put(R.layout.share_activity_circle_manager_control, 4);
        layoutIds.put(R.layout.share_activity_circle_zone_people_list, 5);
        layoutIds.put(R.layout.share_activity_discover_activity, 6);
        layoutIds.put(R.layout.share_activity_discover_ski_resorts, 7);
        layoutIds.put(R.layout.share_activity_every_date_photo_detail, 8);
        layoutIds.put(R.layout.share_activity_finding_friends, 9);
        // Id 10 is the activity form of the full-screen video layout. The fragment form,
        // share_fragment_full_screen_video, is a separate key at id 30 with its own tag and its
        // own binding class.
        layoutIds.put(R.layout.share_activity_full_screen_video, 10);
        layoutIds.put(R.layout.share_activity_my_circle, 11);
        layoutIds.put(R.layout.share_activity_person_had_buy_photo, 12);
        layoutIds.put(R.layout.share_activity_photo_match_detail, 13);
        layoutIds.put(R.layout.share_activity_photograph_post_cash, 14);
        layoutIds.put(R.layout.share_activity_recommend_tech_list, 15);
        layoutIds.put(R.layout.share_activity_search_content, 16);
        layoutIds.put(R.layout.share_activity_search_ticket_list, 17);
        layoutIds.put(R.layout.share_activity_show_share_layout, 18);
        // Id 19 is the activity form of the every-date photo layout. The fragment form,
        // share_fragment_ski_field_photo_every_date, is id 40, so the two never share a case.
        layoutIds.put(R.layout.share_activity_ski_field_every_date_photo, 19);
        layoutIds.put(R.layout.share_activity_ski_field_photo, 20);
        layoutIds.put(R.layout.share_activity_special_detail, 21);
        layoutIds.put(R.layout.share_activity_special_user_list, 22);
        // share_activity_tag gets id 23 and is built as ActivityTagActivityBindingImpl, while
        // ActivityTagBindingImpl belongs to share_fragment_series_list at id 34. Only the switch
        // cases decide which class a layout gets.
        layoutIds.put(R.layout.share_activity_tag, 23);
        layoutIds.put(R.layout.share_activity_tech, 24);
        layoutIds.put(R.layout.share_activity_user_collecation, 25);
        layoutIds.put(R.layout.share_fliter_sub_item, 26);
        layoutIds.put(R.layout.share_fragment_camp_list, 27);
        layoutIds.put(R.layout.share_fragment_circle_kol_list, 28);
        layoutIds.put(R.layout.share_fragment_circle_list, 29);
        layoutIds.put(R.layout.share_fragment_full_screen_video, 30);
        layoutIds.put(R.layout.share_fragment_photo, 31);
        layoutIds.put(R.layout.share_fragment_photograph, 32);
        layoutIds.put(R.layout.share_fragment_search_ticket, 33);
        layoutIds.put(R.layout.share_fragment_series_list, 34);
        layoutIds.put(R.layout.share_fragment_share_content, 35);
        layoutIds.put(R.layout.share_fragment_ski_activity, 36);
        layoutIds.put(R.layout.share_fragment_ski_activity_sub, 37);
        layoutIds.put(R.layout.share_fragment_ski_field_detail_photo, 38);
        layoutIds.put(R.layout.share_fragment_ski_field_photo, 39);
        layoutIds.put(R.layout.share_fragment_ski_field_photo_every_date, 40);
        layoutIds.put(R.layout.share_fragment_tag_bind_ticket, 41);
        layoutIds.put(R.layout.share_fragment_tech_video, 42);
        layoutIds.put(R.layout.share_fragment_ticket_list, 43);
        layoutIds.put(R.layout.share_fragment_time_zone, 44);
        layoutIds.put(R.layout.share_fragment_user_collection, 45);
        layoutIds.put(R.layout.share_item_bind_tickets, 46);
        layoutIds.put(R.layout.share_item_board, 47);
        layoutIds.put(R.layout.share_item_camp, 48);
        layoutIds.put(R.layout.share_item_circle_kol, 49);
        // Id 50 is the last id handled by createBindingFirstHalf, because (50 - 1) / 50 is 0 in
        // getDataBinder.
        layoutIds.put(R.layout.share_item_cloth_desc, 50);
        // Id 51 is the first id handed to createBindingSecondHalf, because (51 - 1) / 50 equals 1.
        layoutIds.put(R.layout.share_item_color, 51);
        layoutIds.put(R.layout.share_item_fullscreen_video, 52);
        layoutIds.put(R.layout.share_item_index_category, 53);
        layoutIds.put(R.layout.share_item_index_recom_tag, 54);
        layoutIds.put(R.layout.share_item_photograph_info, 55);
        layoutIds.put(R.layout.share_item_photoraph, 56);
        layoutIds.put(R.layout.share_item_recommend_activity, 57);
        layoutIds.put(R.layout.share_item_recommend_photo_ski_field, 58);
        layoutIds.put(R.layout.share_item_recommend_tickets, 59);
        layoutIds.put(R.layout.share_item_recommend_user, 60);
        layoutIds.put(R.layout.share_item_selected_photo, 61);
        layoutIds.put(R.layout.share_item_signle_circle, 62);
        layoutIds.put(R.layout.share_item_signle_word, 63);
        layoutIds.put(R.layout.share_item_ski_field_every_day, 64);
        layoutIds.put(R.layout.share_item_ski_field_layout, 65);
        layoutIds.put(R.layout.share_item_ski_field_photo, 66);
        layoutIds.put(R.layout.share_item_user_avatar, 67);
        layoutIds.put(R.layout.share_item_user_collection, 68);
        layoutIds.put(R.layout.share_layout_all_list, 69);
        layoutIds.put(R.layout.share_layout_card, 70);
        layoutIds.put(R.layout.share_layout_index_category, 71);
        layoutIds.put(R.layout.share_layout_index_recom_tags, 72);
        layoutIds.put(R.layout.share_layout_item_ad, 73);
        layoutIds.put(R.layout.share_layout_item_circle_all, 74);
        layoutIds.put(R.layout.share_layout_item_photo_ad, 75);
        layoutIds.put(R.layout.share_layout_item_post_money, 76);
        layoutIds.put(R.layout.share_layout_item_subcategories, 77);
        layoutIds.put(R.layout.share_layout_item_teach_series, 78);
        layoutIds.put(R.layout.share_layout_item_top_post, 79);
        layoutIds.put(R.layout.share_layout_photo_item_ski_match, 80);
        layoutIds.put(R.layout.share_layout_photography_header, 81);
        layoutIds.put(R.layout.share_layout_recom_activity, 82);
        layoutIds.put(R.layout.share_layout_recom_photo_ski_field, 83);
        layoutIds.put(R.layout.share_layout_recom_tickets, 84);
        layoutIds.put(R.layout.share_layout_recom_tiem_field, 85);
        layoutIds.put(R.layout.share_layout_recom_user_list, 86);
        layoutIds.put(R.layout.share_layout_special, 87);
        layoutIds.put(R.layout.share_layout_teach_series, 88);
        layoutIds.put(R.layout.share_layout_topic, 89);
        layoutIds.put(R.layout.share_recommend_photograph_item, 90);
        // share_fragment_ski_field_list sits at id 91, after the alphabetical run that ends at 90,
        // so ids follow the order of these calls rather than the layout names. A new layout needs
        // an entry here with the next free id, a tag entry in LayoutIdLookup and a case with that
        // id in createBindingSecondHalf. Ids 92 to 100 would still reach the second half, but 101
        // gives (101 - 1) / 50 = 2, which has no case in getDataBinder's switch, so such a layout
        // would return null.
        layoutIds.put(R.layout.share_fragment_ski_field_list, 91);
    }

    /**
     * Holds the reverse lookup used by getLayoutId, from the tag string the data-binding library
     * puts on a layout's root view to that layout's resource id. Because it is a nested class, the
     * map is built when getLayoutId first reads it, not when ShareDataBinderMapper itself is
     * initialised.
     */
    private static final class LayoutIdLookup {
        /**
         * The initial capacity of 91 equals the number of tags put below and the number of entries
         * in layoutIds. It is a starting size, not a limit.
         */
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(91);
        static {
            // Each key is the layout name with a "layout/" prefix and a "_0" suffix, the same
            // strings the create methods compare against the view tag. For example,
            // "layout/share_activity_all_special_list_0" resolves to
            // R.layout.share_activity_all_special_list, which layoutIds then maps to internal id
            // 1.
            layoutIdByTag.put("layout/share_activity_all_special_list_0", R.layout.share_activity_all_special_list);
            layoutIdByTag.put("layout/share_activity_circle_home_0", R.layout.share_activity_circle_home);
            layoutIdByTag.put("layout/share_activity_circle_list_0", R.layout.share_activity_circle_list);
            layoutIdByTag.put("layout/share_activity_circle_manager_control_0", R.layout.share_activity_circle_manager_control);
            layoutIdByTag.put("layout/share_activity_circle_zone_people_list_0", R.layout.share_activity_circle_zone_people_list);
            layoutIdByTag.put("layout/share_activity_discover_activity_0", R.layout.share_activity_discover_activity);
            layoutIdByTag.put("layout/share_activity_discover_ski_resorts_0", R.layout.share_activity_discover_ski_resorts);
            layoutIdByTag.put("layout/share_activity_every_date_photo_detail_0", R.layout.share_activity_every_date_photo_detail);
            layoutIdByTag.put("layout/share_activity_finding_friends_0", R.layout.share_activity_finding_friends);
            layoutIdByTag.put("layout/share_activity_full_screen_video_0", R.layout.share_activity_full_screen_video);
            layoutIdByTag.put("layout/share_activity_my_circle_0", R.layout.share_activity_my_circle);
            layoutIdByTag.put("layout/share_activity_person_had_buy_photo_0", R.layout.share_activity_person_had_buy_photo);
            layoutIdByTag.put("layout/share_activity_photo_match_detail_0", R.layout.share_activity_photo_match_detail);
            layoutIdByTag.put("layout/share_activity_photograph_post_cash_0", R.layout.share_activity_photograph_post_cash);
            layoutIdByTag.put("layout/share_activity_recommend_tech_list_0", R.layout.share_activity_recommend_tech_list);
            layoutIdByTag.put("layout/share_activity_search_content_0", R.layout.share_activity_search_content);
            layoutIdByTag.put("layout/share_activity_search_ticket_list_0", R.layout.share_activity_search_ticket_list);
            layoutIdByTag.put("layout/share_activity_show_share_layout_0", R.layout.share_activity_show_share_layout);
            layoutIdByTag.put("layout/share_activity_ski_field_every_date_photo_0", R.layout.share_activity_ski_field_every_date_photo);
            layoutIdByTag.put("layout/share_activity_ski_field_photo_0", R.layout.share_activity_ski_field_photo);
            layoutIdByTag.put("layout/share_activity_special_detail_0", R.layout.share_activity_special_detail);
            layoutIdByTag.put("layout/share_activity_special_user_list_0", R.layout.share_activity_special_user_list);
            layoutIdByTag.put("layout/share_activity_tag_0", R.layout.share_activity_tag);
            layoutIdByTag.put("layout/share_activity_tech_0", R.layout.share_activity_tech);
            layoutIdByTag.put("layout/share_activity_user_collecation_0", R.layout.share_activity_user_collecation);
            layoutIdByTag.put("layout/share_fliter_sub_item_0", R.layout.share_fliter_sub_item);
            layoutIdByTag.put("layout/share_fragment_camp_list_0", R.layout.share_fragment_camp_list);
            layoutIdByTag.put("layout/share_fragment_circle_kol_list_0", R.layout.share_fragment_circle_kol_list);
            layoutIdByTag.put("layout/share_fragment_circle_list_0", R.layout.share_fragment_circle_list);
            layoutIdByTag.put("layout/share_fragment_full_screen_video_0", R.layout.share_fragment_full_screen_video);
            layoutIdByTag.put("layout/share_fragment_photo_0", R.layout.share_fragment_photo);
            layoutIdByTag.put("layout/share_fragment_photograph_0", R.layout.share_fragment_photograph);
            layoutIdByTag.put("layout/share_fragment_search_ticket_0", R.layout.share_fragment_search_ticket);
            layoutIdByTag.put("layout/share_fragment_series_list_0", R.layout.share_fragment_series_list);
            layoutIdByTag.put("layout/share_fragment_share_content_0", R.layout.share_fragment_share_content);
            layoutIdByTag.put("layout/share_fragment_ski_activity_0", R.layout.share_fragment_ski_activity);
            layoutIdByTag.put("layout/share_fragment_ski_activity_sub_0", R.layout.share_fragment_ski_activity_sub);
            layoutIdByTag.put("layout/share_fragment_ski_field_detail_photo_0", R.layout.share_fragment_ski_field_detail_photo);
            layoutIdByTag.put("layout/share_fragment_ski_field_photo_0", R.layout.share_fragment_ski_field_photo);
            layoutIdByTag.put("layout/share_fragment_ski_field_photo_every_date_0", R.layout.share_fragment_ski_field_photo_every_date);
            layoutIdByTag.put("layout/share_fragment_tag_bind_ticket_0", R.layout.share_fragment_tag_bind_ticket);
            layoutIdByTag.put("layout/share_fragment_tech_video_0", R.layout.share_fragment_tech_video);
            layoutIdByTag.put("layout/share_fragment_ticket_list_0", R.layout.share_fragment_ticket_list);
            layoutIdByTag.put("layout/share_fragment_time_zone_0", R.layout.share_fragment_time_zone);
            layoutIdByTag.put("layout/share_fragment_user_collection_0", R.layout.share_fragment_user_collection);
            layoutIdByTag.put("layout/share_item_bind_tickets_0", R.layout.share_item_bind_tickets);
            layoutIdByTag.put("layout/share_item_board_0", R.layout.share_item_board);
            layoutIdByTag.put("layout/share_item_camp_0", R.layout.share_item_camp);
            layoutIdByTag.put("layout/share_item_circle_kol_0", R.layout.share_item_circle_kol);
            layoutIdByTag.put("layout/share_item_cloth_desc_0", R.layout.share_item_cloth_desc);
            layoutIdByTag.put("layout/share_item_color_0", R.layout.share_item_color);
            layoutIdByTag.put("layout/share_item_fullscreen_video_0", R.layout.share_item_fullscreen_video);
            layoutIdByTag.put("layout/share_item_index_category_0", R.layout.share_item_index_category);
            layoutIdByTag.put("layout/share_item_index_recom_tag_0", R.layout.share_item_index_recom_tag);
            layoutIdByTag.put("layout/share_item_photograph_info_0", R.layout.share_item_photograph_info);
            layoutIdByTag.put("layout/share_item_photoraph_0", R.layout.share_item_photoraph);
            layoutIdByTag.put("layout/share_item_recommend_activity_0", R.layout.share_item_recommend_activity);
            layoutIdByTag.put("layout/share_item_recommend_photo_ski_field_0", R.layout.share_item_recommend_photo_ski_field);
            layoutIdByTag.put("layout/share_item_recommend_tickets_0", R.layout.share_item_recommend_tickets);
            layoutIdByTag.put("layout/share_item_recommend_user_0", R.layout.share_item_recommend_user);
            layoutIdByTag.put("layout/share_item_selected_photo_0", R.layout.share_item_selected_photo);
            layoutIdByTag.put("layout/share_item_signle_circle_0", R.layout.share_item_signle_circle);
            layoutIdByTag.put("layout/share_item_signle_word_0", R.layout.share_item_signle_word);
            layoutIdByTag.put("layout/share_item_ski_field_every_day_0", R.layout.share_item_ski_field_every_day);
            layoutIdByTag.put("layout/share_item_ski_field_layout_0", R.layout.share_item_ski_field_layout);
            layoutIdByTag.put("layout/share_item_ski_field_photo_0", R.layout.share_item_ski_field_photo);
            layoutIdByTag.put("layout/share_item_user_avatar_0", R.layout.share_item_user_avatar);
            layoutIdByTag.put("layout/share_item_user_collection_0", R.layout.share_item_user_collection);
            layoutIdByTag.put("layout/share_layout_all_list_0", R.layout.share_layout_all_list);
            layoutIdByTag.put("layout/share_layout_card_0", R.layout.share_layout_card);
            layoutIdByTag.put("layout/share_layout_index_category_0", R.layout.share_layout_index_category);
            layoutIdByTag.put("layout/share_layout_index_recom_tags_0", R.layout.share_layout_index_recom_tags);
            layoutIdByTag.put("layout/share_layout_item_ad_0", R.layout.share_layout_item_ad);
            layoutIdByTag.put("layout/share_layout_item_circle_all_0", R.layout.share_layout_item_circle_all);
            layoutIdByTag.put("layout/share_layout_item_photo_ad_0", R.layout.share_layout_item_photo_ad);
            layoutIdByTag.put("layout/share_layout_item_post_money_0", R.layout.share_layout_item_post_money);
            layoutIdByTag.put("layout/share_layout_item_subcategories_0", R.layout.share_layout_item_subcategories);
            layoutIdByTag.put("layout/share_layout_item_teach_series_0", R.layout.share_layout_item_teach_series);
            layoutIdByTag.put("layout/share_layout_item_top_post_0", R.layout.share_layout_item_top_post);
            layoutIdByTag.put("layout/share_layout_photo_item_ski_match_0", R.layout.share_layout_photo_item_ski_match);
            layoutIdByTag.put("layout/share_layout_photography_header_0", R.layout.share_layout_photography_header);
            layoutIdByTag.put("layout/share_layout_recom_activity_0", R.layout.share_layout_recom_activity);
            layoutIdByTag.put("layout/share_layout_recom_photo_ski_field_0", R.layout.share_layout_recom_photo_ski_field);
            layoutIdByTag.put("layout/share_layout_recom_tickets_0", R.layout.share_layout_recom_tickets);
            layoutIdByTag.put("layout/share_layout_recom_tiem_field_0", R.layout.share_layout_recom_tiem_field);
            layoutIdByTag.put("layout/share_layout_recom_user_list_0", R.layout.share_layout_recom_user_list);
            layoutIdByTag.put("layout/share_layout_special_0", R.layout.share_layout_special);
            layoutIdByTag.put("layout/share_layout_teach_series_0", R.layout.share_layout_teach_series);
            layoutIdByTag.put("layout/share_layout_topic_0", R.layout.share_layout_topic);
            layoutIdByTag.put("layout/share_recommend_photograph_item_0", R.layout.share_recommend_photograph_item);
            // This last tag belongs to the layout given internal id 91, which keeps this table in
            // step with layoutIds entry for entry.
            layoutIdByTag.put("layout/share_fragment_ski_field_list_0", R.layout.share_fragment_ski_field_list);
        }
    }

    /**
     * Builds the binding for internal ids 1 to 50. Each case accepts the view only if its tag
     * equals the tag string of that layout, and otherwise throws IllegalArgumentException. As a
     * result, a view inflated from another layout is rejected rather than bound with the wrong
     * class. getDataBinder has already thrown for a null tag before calling this.
     */
    private ViewDataBinding createBindingFirstHalf(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // internalId is the value taken from layoutIds, not the resource id, so the case labels
        // are the numbers given out in the static block.
        switch (internalId) {
        // Worked path: getDataBinder receives R.layout.share_activity_all_special_list, layoutIds
        // gives 1, and (1 - 1) / 50 is 0, so this method is called. This case then returns a new
        // AllSpecialListBindingImpl for the view.
        case 1:
            // equals is called on the string literal, so a tag that is not a String makes the
            // check false and leads to the throw below rather than to a ClassCastException.
            if ("layout/share_activity_all_special_list_0".equals(tag)) {
                return new AllSpecialListBindingImpl(component, view);
            }
            // Reached when the view carries a tag for some other layout. The message names the
            // expected layout and includes the tag received, so both sides of the mismatch appear
            // in the error.
            throw new IllegalArgumentException("The tag for share_activity_all_special_list is invalid. Received: " + tag);
        // Trace for id 2: R.layout.share_activity_circle_home maps to 2, (2 - 1) / 50 is 0, and a
        // view tagged "layout/share_activity_circle_home_0" gets a CircleHomeBindingImpl.
        case 2:
            if ("layout/share_activity_circle_home_0".equals(tag)) {
                return new CircleHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_circle_home is invalid. Received: " + tag);
        // share_activity_circle_list (id 3) and share_fragment_circle_list (id 29) differ in their
        // tags, so each reaches only its own case. This one builds CircleDetailBinding and case 29
        // builds CircleListBindingImpl.
        case 3:
            if ("layout/share_activity_circle_list_0".equals(tag)) {
                return new CircleDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_circle_list is invalid. Received: " + tag);
        case 4:
            if ("layout/share_activity_circle_manager_control_0".equals(tag)) {
                return new CircleManagerSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_circle_manager_control is invalid. Received: " + tag);
        case 5:
            if ("layout/share_activity_circle_zone_people_list_0".equals(tag)) {
                return new CircleZonePeopleListActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_circle_zone_people_list is invalid. Received: " + tag);
        case 6:
            if ("layout/share_activity_discover_activity_0".equals(tag)) {
                return new DiscoverActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_discover_activity is invalid. Received: " + tag);
        case 7:
            if ("layout/share_activity_discover_ski_resorts_0".equals(tag)) {
                return new DiscoverSkiResortsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_discover_ski_resorts is invalid. Received: " + tag);
        case 8:
            if ("layout/share_activity_every_date_photo_detail_0".equals(tag)) {
                return new EveryDayPhotoDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_every_date_photo_detail is invalid. Received: " + tag);
        case 9:
            if ("layout/share_activity_finding_friends_0".equals(tag)) {
                return new FindingFriendsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_finding_friends is invalid. Received: " + tag);
        // Activity form of the full-screen video layout. A view tagged
        // "layout/share_activity_full_screen_video_0" gets FullScreenVideoActivityBindingImpl
        // here, and the fragment layout is handled by case 30.
        case 10:
            if ("layout/share_activity_full_screen_video_0".equals(tag)) {
                return new FullScreenVideoActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_full_screen_video is invalid. Received: " + tag);
        case 11:
            if ("layout/share_activity_my_circle_0".equals(tag)) {
                return new MyCircleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_my_circle is invalid. Received: " + tag);
        case 12:
            if ("layout/share_activity_person_had_buy_photo_0".equals(tag)) {
                return new PersonHadBuyPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_person_had_buy_photo is invalid. Received: " + tag);
        case 13:
            if ("layout/share_activity_photo_match_detail_0".equals(tag)) {
                return new PhotoMatchDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_photo_match_detail is invalid. Received: " + tag);
        case 14:
            if ("layout/share_activity_photograph_post_cash_0".equals(tag)) {
                return new PhotographPostCastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_photograph_post_cash is invalid. Received: " + tag);
        case 15:
            if ("layout/share_activity_recommend_tech_list_0".equals(tag)) {
                return new ShareRecommendTechBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_recommend_tech_list is invalid. Received: " + tag);
        case 16:
            if ("layout/share_activity_search_content_0".equals(tag)) {
                return new SearchContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_search_content is invalid. Received: " + tag);
        case 17:
            if ("layout/share_activity_search_ticket_list_0".equals(tag)) {
                return new SearchTicketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_search_ticket_list is invalid. Received: " + tag);
        case 18:
            if ("layout/share_activity_show_share_layout_0".equals(tag)) {
                return new ShowSharePageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_show_share_layout is invalid. Received: " + tag);
        // The every-date photo activity layout at id 19 builds
        // SkiFieldEveryDatePhotoActivityBindingImpl. The fragment layout at id 40 builds
        // SkiFieldEveryDatePhotoBindingImpl.
        case 19:
            if ("layout/share_activity_ski_field_every_date_photo_0".equals(tag)) {
                return new SkiFieldEveryDatePhotoActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_ski_field_every_date_photo is invalid. Received: " + tag);
        case 20:
            if ("layout/share_activity_ski_field_photo_0".equals(tag)) {
                return new SkiFieldPhotoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_ski_field_photo is invalid. Received: " + tag);
        case 21:
            if ("layout/share_activity_special_detail_0".equals(tag)) {
                return new SpecialDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_special_detail is invalid. Received: " + tag);
        case 22:
            if ("layout/share_activity_special_user_list_0".equals(tag)) {
                return new SpecialUserListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_special_user_list is invalid. Received: " + tag);
        // Id 23 builds ActivityTagActivityBindingImpl. The similarly named ActivityTagBindingImpl
        // is produced only by case 34.
        case 23:
            if ("layout/share_activity_tag_0".equals(tag)) {
                return new ActivityTagActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_tag is invalid. Received: " + tag);
        case 24:
            if ("layout/share_activity_tech_0".equals(tag)) {
                return new ShareTechBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_tech is invalid. Received: " + tag);
        case 25:
            if ("layout/share_activity_user_collecation_0".equals(tag)) {
                return new UserCollectionActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_activity_user_collecation is invalid. Received: " + tag);
        // share_fliter_sub_item is the first non-activity layout in the table. At id 26 it still
        // falls in the first block because (26 - 1) / 50 is 0.
        case 26:
            if ("layout/share_fliter_sub_item_0".equals(tag)) {
                return new StatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fliter_sub_item is invalid. Received: " + tag);
        case 27:
            if ("layout/share_fragment_camp_list_0".equals(tag)) {
                return new CampBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_camp_list is invalid. Received: " + tag);
        case 28:
            if ("layout/share_fragment_circle_kol_list_0".equals(tag)) {
                return new CircleTopPeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_circle_kol_list is invalid. Received: " + tag);
        case 29:
            if ("layout/share_fragment_circle_list_0".equals(tag)) {
                return new CircleListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_circle_list is invalid. Received: " + tag);
        // Pairs with case 10. A view tagged for the activity layout that reached this case would
        // throw, because "layout/share_activity_full_screen_video_0" is not equal to this case's
        // tag.
        case 30:
            if ("layout/share_fragment_full_screen_video_0".equals(tag)) {
                return new FullScreenVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_full_screen_video is invalid. Received: " + tag);
        case 31:
            if ("layout/share_fragment_photo_0".equals(tag)) {
                return new PhotoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_photo is invalid. Received: " + tag);
        case 32:
            if ("layout/share_fragment_photograph_0".equals(tag)) {
                return new SharePhotographBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_photograph is invalid. Received: " + tag);
        case 33:
            if ("layout/share_fragment_search_ticket_0".equals(tag)) {
                return new SearchTicketFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_search_ticket is invalid. Received: " + tag);
        // share_fragment_series_list at id 34 is built as ActivityTagBindingImpl. The binding
        // class here depends only on this case, not on the layout name.
        case 34:
            if ("layout/share_fragment_series_list_0".equals(tag)) {
                return new ActivityTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_series_list is invalid. Received: " + tag);
        case 35:
            if ("layout/share_fragment_share_content_0".equals(tag)) {
                return new ShareBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_share_content is invalid. Received: " + tag);
        case 36:
            if ("layout/share_fragment_ski_activity_0".equals(tag)) {
                return new SkiActivityFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_ski_activity is invalid. Received: " + tag);
        case 37:
            if ("layout/share_fragment_ski_activity_sub_0".equals(tag)) {
                return new SkiActivitySubBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_ski_activity_sub is invalid. Received: " + tag);
        case 38:
            if ("layout/share_fragment_ski_field_detail_photo_0".equals(tag)) {
                return new SkiFieldPhotoDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_ski_field_detail_photo is invalid. Received: " + tag);
        case 39:
            if ("layout/share_fragment_ski_field_photo_0".equals(tag)) {
                return new SkiFieldPhotoFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_ski_field_photo is invalid. Received: " + tag);
        // Fragment form of the every-date photo layout, paired with case 19. The tags differ by
        // the activity and fragment parts of the layout name.
        case 40:
            if ("layout/share_fragment_ski_field_photo_every_date_0".equals(tag)) {
                return new SkiFieldEveryDatePhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_ski_field_photo_every_date is invalid. Received: " + tag);
        case 41:
            if ("layout/share_fragment_tag_bind_ticket_0".equals(tag)) {
                return new TagBindTicketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_tag_bind_ticket is invalid. Received: " + tag);
        case 42:
            if ("layout/share_fragment_tech_video_0".equals(tag)) {
                return new TechVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_tech_video is invalid. Received: " + tag);
        case 43:
            if ("layout/share_fragment_ticket_list_0".equals(tag)) {
                return new ShareTicketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_ticket_list is invalid. Received: " + tag);
        // Trace: R.layout.share_fragment_time_zone maps to 44, (44 - 1) / 50 is 0, and a view
        // tagged "layout/share_fragment_time_zone_0" gets a ShareHomeBinding.
        case 44:
            if ("layout/share_fragment_time_zone_0".equals(tag)) {
                return new ShareHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_time_zone is invalid. Received: " + tag);
        case 45:
            if ("layout/share_fragment_user_collection_0".equals(tag)) {
                return new UserCollectionFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_user_collection is invalid. Received: " + tag);
        case 46:
            if ("layout/share_item_bind_tickets_0".equals(tag)) {
                return new OrderPriceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_bind_tickets is invalid. Received: " + tag);
        case 47:
            if ("layout/share_item_board_0".equals(tag)) {
                return new ColorItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_board is invalid. Received: " + tag);
        case 48:
            if ("layout/share_item_camp_0".equals(tag)) {
                return new TagCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_camp is invalid. Received: " + tag);
        case 49:
            if ("layout/share_item_circle_kol_0".equals(tag)) {
                return new UserItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_circle_kol is invalid. Received: " + tag);
        // Id 50 closes the first block. The next layout, share_item_color, is id 51 and is built
        // by createBindingSecondHalf instead.
        case 50:
            if ("layout/share_item_cloth_desc_0".equals(tag)) {
                return new ColorItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_cloth_desc is invalid. Received: " + tag);
        }
        // With the ids getDataBinder passes, which lie in 1 to 50 for this method, this return is
        // reached only for an id that has no case.
        return null;
    }

    /**
     * Handles internal ids 51 to 91 with the same tag check as createBindingFirstHalf.
     */
    private ViewDataBinding createBindingSecondHalf(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // getDataBinder routes ids up to 100 here, so an id from 92 to 100 would match no case and
        // fall through to the null return at the end.
        switch (internalId) {
        // share_item_color has id 51, so (51 - 1) / 50 = 1 routes it here and it gets
        // ColorFilterItemBindingImpl. share_item_cloth_desc, one id lower, is handled by case 50
        // of the first half with ColorItemBindingImpl.
        case 51:
            if ("layout/share_item_color_0".equals(tag)) {
                return new ColorFilterItemBindingImpl(component, view);
            }
            // As in the first half, a tag for another layout throws. For instance, a view tagged
            // "layout/share_item_board_0" that reached case 51 would be rejected even though
            // share_item_board is a known layout at id 47.
            throw new IllegalArgumentException("The tag for share_item_color is invalid. Received: " + tag);
        case 52:
            if ("layout/share_item_fullscreen_video_0".equals(tag)) {
                return new VideoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_fullscreen_video is invalid. Received: " + tag);
        // share_item_index_category (id 53) and share_layout_index_category (id 71) are distinct
        // layouts. This case builds IconBindingImpl, and case 71 builds RecyclerViewBinding.
        case 53:
            if ("layout/share_item_index_category_0".equals(tag)) {
                return new IconBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_index_category is invalid. Received: " + tag);
        // The recommended-tag item at id 54 builds StatusIconBinding. The enclosing layout
        // share_layout_index_recom_tags is id 72 and builds ShareListBinding.
        case 54:
            if ("layout/share_item_index_recom_tag_0".equals(tag)) {
                return new StatusIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_index_recom_tag is invalid. Received: " + tag);
        case 55:
            if ("layout/share_item_photograph_info_0".equals(tag)) {
                return new CircleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_photograph_info is invalid. Received: " + tag);
        case 56:
            if ("layout/share_item_photoraph_0".equals(tag)) {
                return new FrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_photoraph is invalid. Received: " + tag);
        case 57:
            if ("layout/share_item_recommend_activity_0".equals(tag)) {
                return new ShareUserInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_recommend_activity is invalid. Received: " + tag);
        case 58:
            if ("layout/share_item_recommend_photo_ski_field_0".equals(tag)) {
                return new ItemProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_recommend_photo_ski_field is invalid. Received: " + tag);
        case 59:
            if ("layout/share_item_recommend_tickets_0".equals(tag)) {
                return new TicketInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_recommend_tickets is invalid. Received: " + tag);
        case 60:
            if ("layout/share_item_recommend_user_0".equals(tag)) {
                return new UserCareItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_recommend_user is invalid. Received: " + tag);
        // Trace: R.layout.share_item_selected_photo maps to 61, (61 - 1) / 50 is 1, and a view
        // tagged "layout/share_item_selected_photo_0" gets a SelectedPhotoBinding.
        case 61:
            if ("layout/share_item_selected_photo_0".equals(tag)) {
                return new SelectedPhotoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_selected_photo is invalid. Received: " + tag);
        case 62:
            if ("layout/share_item_signle_circle_0".equals(tag)) {
                return new CircleAvatarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_signle_circle is invalid. Received: " + tag);
        case 63:
            if ("layout/share_item_signle_word_0".equals(tag)) {
                return new CheckItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_signle_word is invalid. Received: " + tag);
        case 64:
            if ("layout/share_item_ski_field_every_day_0".equals(tag)) {
                return new SkiFieldDayPhotoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_ski_field_every_day is invalid. Received: " + tag);
        case 65:
            if ("layout/share_item_ski_field_layout_0".equals(tag)) {
                return new TicketItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_ski_field_layout is invalid. Received: " + tag);
        case 66:
            if ("layout/share_item_ski_field_photo_0".equals(tag)) {
                return new PhotosBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_ski_field_photo is invalid. Received: " + tag);
        case 67:
            if ("layout/share_item_user_avatar_0".equals(tag)) {
                return new UserInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_user_avatar is invalid. Received: " + tag);
        case 68:
            if ("layout/share_item_user_collection_0".equals(tag)) {
                return new UserCardItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_item_user_collection is invalid. Received: " + tag);
        case 69:
            if ("layout/share_layout_all_list_0".equals(tag)) {
                return new ShareListActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_all_list is invalid. Received: " + tag);
        case 70:
            if ("layout/share_layout_card_0".equals(tag)) {
                return new ShareCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_card is invalid. Received: " + tag);
        case 71:
            // The tag here differs from case 53's tag in the layout and item parts, so a view from
            // one index-category layout never passes the other's check.
            if ("layout/share_layout_index_category_0".equals(tag)) {
                return new RecyclerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_index_category is invalid. Received: " + tag);
        case 72:
            if ("layout/share_layout_index_recom_tags_0".equals(tag)) {
                return new ShareListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_index_recom_tags is invalid. Received: " + tag);
        // The two ad layouts get different classes: share_layout_item_ad (id 73) builds
        // BannerBinding, and share_layout_item_photo_ad (id 75) builds CycleBannerBindingImpl.
        case 73:
            if ("layout/share_layout_item_ad_0".equals(tag)) {
                return new BannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_item_ad is invalid. Received: " + tag);
        case 74:
            if ("layout/share_layout_item_circle_all_0".equals(tag)) {
                return new CircleGroupItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_item_circle_all is invalid. Received: " + tag);
        case 75:
            if ("layout/share_layout_item_photo_ad_0".equals(tag)) {
                return new CycleBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_item_photo_ad is invalid. Received: " + tag);
        case 76:
            if ("layout/share_layout_item_post_money_0".equals(tag)) {
                return new TagItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_item_post_money is invalid. Received: " + tag);
        case 77:
            if ("layout/share_layout_item_subcategories_0".equals(tag)) {
                return new FrameTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_item_subcategories is invalid. Received: " + tag);
        case 78:
            if ("layout/share_layout_item_teach_series_0".equals(tag)) {
                return new AvatarItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_item_teach_series is invalid. Received: " + tag);
        case 79:
            if ("layout/share_layout_item_top_post_0".equals(tag)) {
                return new SingleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_item_top_post is invalid. Received: " + tag);
        case 80:
            if ("layout/share_layout_photo_item_ski_match_0".equals(tag)) {
                return new ImageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_photo_item_ski_match is invalid. Received: " + tag);
        case 81:
            if ("layout/share_layout_photography_header_0".equals(tag)) {
                return new SkiFieldItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_photography_header is invalid. Received: " + tag);
        case 82:
            if ("layout/share_layout_recom_activity_0".equals(tag)) {
                return new TicketListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_recom_activity is invalid. Received: " + tag);
        case 83:
            if ("layout/share_layout_recom_photo_ski_field_0".equals(tag)) {
                return new RecommendUsersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_recom_photo_ski_field is invalid. Received: " + tag);
        // share_item_recommend_tickets (id 59) and share_layout_recom_tickets (id 84) are separate
        // keys. This case builds RecommendTicketsBinding, and case 59 builds TicketInfoBinding.
        case 84:
            if ("layout/share_layout_recom_tickets_0".equals(tag)) {
                return new RecommendTicketsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_recom_tickets is invalid. Received: " + tag);
        case 85:
            if ("layout/share_layout_recom_tiem_field_0".equals(tag)) {
                return new RecommendSkiFieldItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_recom_tiem_field is invalid. Received: " + tag);
        case 86:
            if ("layout/share_layout_recom_user_list_0".equals(tag)) {
                return new RecommendUserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_recom_user_list is invalid. Received: " + tag);
        case 87:
            if ("layout/share_layout_special_0".equals(tag)) {
                return new TechItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_special is invalid. Received: " + tag);
        case 88:
            if ("layout/share_layout_teach_series_0".equals(tag)) {
                return new TeachSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_teach_series is invalid. Received: " + tag);
        case 89:
            if ("layout/share_layout_topic_0".equals(tag)) {
                return new ItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_layout_topic is invalid. Received: " + tag);
        case 90:
            if ("layout/share_recommend_photograph_item_0".equals(tag)) {
                return new PhotoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_recommend_photograph_item is invalid. Received: " + tag);
        // Id 91 is the highest id, and its layout is the one appended after the alphabetical run
        // in layoutIds. (91 - 1) / 50 is 1, so it reaches this method.
        case 91:
            if ("layout/share_fragment_ski_field_list_0".equals(tag)) {
                return new ShareFragmentSkiFieldListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_fragment_ski_field_list is invalid. Received: " + tag);
        }
        // Reached only for an id outside 51 to 91.
        return null;
    }

    /**
     * Returns the binding for one of this module's layouts, or null when layoutId is not in
     * layoutIds. Worked path for R.layout.share_item_camp: layoutIds gives 48, the view's tag must
     * be "layout/share_item_camp_0", (48 - 1) / 50 is 0, and createBindingFirstHalf returns a new
     * TagCardBinding. The tag is read before the block split, so a missing tag fails with the same
     * message whatever the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id belonging to another module is not a key and reads as 0. The whole block
        // is then skipped and null is returned, leaving the layout to another mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag identifies the layout the view was inflated from. The create
            // methods compare it with the expected tag string for the internal id.
            final Object tag = view.getTag();
            if(tag == null) {
                // A view without a tag cannot be matched to any layout, so this fails before any
                // binding constructor runs.
                throw new RuntimeException("view must have a tag");
            }
            // local ids are handled in blocks of 50 per creation method
            switch((localizedLayoutId - 1) / 50) {
                // Ids 1 to 50 land here: (1 - 1) / 50 and (50 - 1) / 50 are both 0 under integer
                // division.
                case 0: {
                    return createBindingFirstHalf(component, view, localizedLayoutId, tag);
                }
                // Ids 51 to 100 give 1, and layoutIds holds ids up to 91.
                case 1: {
                    return createBindingSecondHalf(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for layouts not in layoutIds, and for a block number with no case.
        return null;
    }

    /**
     * Maps a root-view tag back to its layout resource id, and returns 0 for a null or
     * unrecognised tag. For example, "layout/share_layout_topic_0" gives
     * R.layout.share_layout_topic. A bare "share_layout_topic" gives 0, because only the full tag
     * strings are keys.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, so this early return is what makes a null tag give 0 without
        // consulting the map.
        if (tag == null) {
            return 0;
        }
        // Reading LayoutIdLookup here runs that class's static initialiser on first use, which
        // fills layoutIdByTag.
        Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
        // The map returns null for an absent key. The ternary substitutes 0 rather than unboxing
        // that null, which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only partially supports multi-view layout.  Will not support <merge> tags.
        if(views == null || views.length == 0) {
            // A null or empty array returns here, before views[0] is read, so neither case can
            // cause a NullPointerException or an index error.
            return null;
        }
        // Uses the same membership test as the single-view getDataBinder. A layout from another
        // module reads as 0 and skips the tag check.
        if(layoutIds.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a bindable-property id into its name through BrIdLookup. Ids 0 to 46 have names, and
     * any other id gives null because SparseArray.get returns null for a missing key. For example,
     * 45 gives "viewModel" and 47 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call loads BrIdLookup, whose static block builds the table.
        return BrIdLookup.brIdNames.get(localId);
    }

    /**
     * Lists the mappers consulted for layouts and property ids this mapper does not hold: the
     * base-adapters mapper from androidx.databinding, the project's BaseDataBinderMapper, and the
     * DataBinderMapperImpl imported from com.hyphenate.easeui. Each call builds new instances and
     * a new list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The androidx class is written with its full package because the simple name
        // DataBinderMapperImpl already refers to the imported easeui class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        // This DataBinderMapperImpl is the imported easeui class, not the androidx base-adapters
        // mapper added first.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Names for the bindable-property ids, indexed by id. The 47 entries run from 0 to 46 with no
     * gaps, so the capacity equals the count. Like LayoutIdLookup, it is a nested class, so the
     * table is built on first use by convertBrIdToString.
     */
    private static class BrIdLookup {
        final static SparseArray<String> brIdNames = new SparseArray<String>(47);

        static {
            // Id 0 is "_all", the data-binding name used when every property of an object is
            // reported as changed.
            brIdNames.put(0, "_all");
            // Ids 1 to 46 follow the names in case-sensitive alphabetical order. For example,
            // "fullScreenVM" at 17 comes before "fullScreenVideoVM" at 18, because 'M' sorts
            // before 'i'.
            brIdNames.put(1, "activityViewModel");
            brIdNames.put(2, "adInfo");
            brIdNames.put(3, "campViewModel");
            brIdNames.put(4, "campViewModle");
            brIdNames.put(5, "castViewModel");
            brIdNames.put(6, "categoriesViewModel");
            brIdNames.put(7, "circleItem");
            brIdNames.put(8, "circleViewModel");
            brIdNames.put(9, "circleVm");
            brIdNames.put(10, "clothItemViewModel");
            brIdNames.put(11, "collectionViewModel");
            brIdNames.put(12, "colorViewModel");
            brIdNames.put(13, "detailViewModel");
            brIdNames.put(14, "fansViewModel");
            brIdNames.put(15, "fieldViewModel");
            brIdNames.put(16, "friendsViewModel");
            brIdNames.put(17, "fullScreenVM");
            brIdNames.put(18, "fullScreenVideoVM");
            brIdNames.put(19, "fullVideoVM");
            brIdNames.put(20, "groupItem");
            brIdNames.put(21, "homeViewModel");
            brIdNames.put(22, "imgResId");
            brIdNames.put(23, "itemViewModel");
            brIdNames.put(24, "kolViewModle");
            brIdNames.put(25, "managerViewModel");
            brIdNames.put(26, "moneyViewModel");
            brIdNames.put(27, "payViewModel");
            brIdNames.put(28, "peopleViewModel");
            brIdNames.put(29, "photoAdVm");
            brIdNames.put(30, "photoItemViewModel");
            brIdNames.put(31, "photoVM");
            brIdNames.put(32, "photoViewModel");
            brIdNames.put(33, "position");
            brIdNames.put(34, "searchViewModel");
            brIdNames.put(35, "shareInfo");
            brIdNames.put(36, "shareViewModel");
            brIdNames.put(37, "shareVm");
            brIdNames.put(38, "skiFieldViewModel");
            brIdNames.put(39, "specialViewModel");
            brIdNames.put(40, "stringViewModel");
            brIdNames.put(41, "tagViewModel");
            brIdNames.put(42, "ticketViewModel");
            brIdNames.put(43, "typeViewModel");
            brIdNames.put(44, "userViewModel");
            brIdNames.put(45, "viewModel");
            // 46 is the highest id with a name, so convertBrIdToString returns null for any id
            // above it.
            brIdNames.put(46, "webViewModel");
        }
    }
}
