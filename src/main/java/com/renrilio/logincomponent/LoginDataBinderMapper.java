/*
 * Maps this module's data-binding layouts to their binding classes for the Android data binding
 * framework. A layout resource id is first turned into a private index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match the expected "layout/..._0"
 * string before the binding is built. getLayoutId and convertBrIdToString answer the reverse
 * lookups from two lazily built nested tables, and collectDependencies names the other mappers
 * consulted for layouts not listed here.
 */
package com.renrilio.logincomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.BaseDataBinderMapper;
import com.renrilio.logincomponent.binding.BindNewPhoneBindingImpl;
import com.renrilio.logincomponent.binding.ChagePwdBinding;
import com.renrilio.logincomponent.binding.ChoiceBoardKindsBinding;
import com.renrilio.logincomponent.binding.ChoiceGroupBindingImpl;
import com.renrilio.logincomponent.binding.ChoiceSkillLevelBindingImpl;
import com.renrilio.logincomponent.binding.CountryCodeItemBinding;
import com.renrilio.logincomponent.binding.CountryItemBinding;
import com.renrilio.logincomponent.binding.LoginBindingImpl;
import com.renrilio.logincomponent.binding.ForgetPasswordBindingImpl;
import com.renrilio.logincomponent.binding.NickNameAvatarBinding;
import com.renrilio.logincomponent.binding.RequestCheckCodeBinding;
import com.renrilio.logincomponent.binding.SelectCountryBindingImpl;
import com.renrilio.logincomponent.binding.ShowMoreGroupBinding;
import com.renrilio.logincomponent.binding.UserInfoItemBinding;
import com.hyphenate.easeui.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginDataBinderMapper extends DataBinderMapper {

    /**
     * The private indexes for the 14 layouts start at 1 because SparseIntArray.get returns 0 for
     * an unknown key, so 0 can mean the layout is not one of these.
     */
    private static final int LAYOUT_LOGINACTIVITYBINDNEWPHONENUM = 1;

    private static final int LAYOUT_LOGINACTIVITYCHANGEPASSWORD = 2;

    private static final int LAYOUT_LOGINACTIVITYCHOICEBOARDKINDS = 3;

    private static final int LAYOUT_LOGINACTIVITYCHOICEGROUP = 4;

    private static final int LAYOUT_LOGINACTIVITYCHOICESKILLLEVEL = 5;

    private static final int LAYOUT_LOGINACTIVITYFORGETPASSWORD = 6;

    private static final int LAYOUT_LOGINACTIVITYNICKNAMEAVATAR = 7;

    private static final int LAYOUT_LOGINACTIVITYREQUESTCHECKCODE = 8;

    private static final int LAYOUT_LOGINACTIVITYSELECTUSERCOUNTRY = 9;

    private static final int LAYOUT_LOGINITEMCHOICEGROUP = 10;

    private static final int LAYOUT_LOGINITEMCHOICESKILL = 11;

    private static final int LAYOUT_LOGINITEMCOUNTRYCODE = 12;

    private static final int LAYOUT_LOGINITEMSHOWMOREGROUP = 13;

    private static final int LAYOUT_LOGINMAIN = 14;

    /**
     * Keyed by layout resource id and valued by the index above; the initial capacity of 14 equals
     * the number of entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Each entry pairs a resource id with its index. Adding a layout needs a new index, an
        // entry here, a case in getDataBinder and a tag string in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_bind_new_phonenum, LAYOUT_LOGINACTIVITYBINDNEWPHONENUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_change_password, LAYOUT_LOGINACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_choice_board_kinds, LAYOUT_LOGINACTIVITYCHOICEBOARDKINDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_choice_group, LAYOUT_LOGINACTIVITYCHOICEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_choice_skill_level, LAYOUT_LOGINACTIVITYCHOICESKILLLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_forget_password, LAYOUT_LOGINACTIVITYFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_nick_name_avatar, LAYOUT_LOGINACTIVITYNICKNAMEAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_request_check_code, LAYOUT_LOGINACTIVITYREQUESTCHECKCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_select_user_country, LAYOUT_LOGINACTIVITYSELECTUSERCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_item_choice_group, LAYOUT_LOGINITEMCHOICEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_item_choice_skill, LAYOUT_LOGINITEMCHOICESKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_item_country_code, LAYOUT_LOGINITEMCOUNTRYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_item_show_more_group, LAYOUT_LOGINITEMSHOWMOREGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_main, LAYOUT_LOGINMAIN);
    }

    /**
     * Builds the binding for a single-root layout. An unknown layout id returns null, and a known
     * one with no tag throws RuntimeException. A known one whose tag differs from the expected
     * string throws IllegalArgumentException naming the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.login_main maps to 14 and reaches the last case, while a layout
        // from another module maps to 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // The missing-tag check comes before the switch, so it fails the same way for
                // every known layout.
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 14 has a case, and each case either returns a binding or
            // throws, so control never leaves the switch normally.
            switch(localizedLayoutId) {
                case  LAYOUT_LOGINACTIVITYBINDNEWPHONENUM: {
                    // The comparison starts from the constant string, so a non-String tag simply
                    // fails the match and reaches the IllegalArgumentException.
                    if ("layout/login_activity_bind_new_phonenum_0".equals(tag)) {
                        return new BindNewPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_bind_new_phonenum is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYCHANGEPASSWORD: {
                    if ("layout/login_activity_change_password_0".equals(tag)) {
                        // The change_password layout is bound with ChagePwdBinding.
                        return new ChagePwdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYCHOICEBOARDKINDS: {
                    if ("layout/login_activity_choice_board_kinds_0".equals(tag)) {
                        return new ChoiceBoardKindsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_choice_board_kinds is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYCHOICEGROUP: {
                    if ("layout/login_activity_choice_group_0".equals(tag)) {
                        return new ChoiceGroupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_choice_group is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYCHOICESKILLLEVEL: {
                    if ("layout/login_activity_choice_skill_level_0".equals(tag)) {
                        return new ChoiceSkillLevelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_choice_skill_level is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYFORGETPASSWORD: {
                    if ("layout/login_activity_forget_password_0".equals(tag)) {
                        return new ForgetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_forget_password is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYNICKNAMEAVATAR: {
                    if ("layout/login_activity_nick_name_avatar_0".equals(tag)) {
                        return new NickNameAvatarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_nick_name_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYREQUESTCHECKCODE: {
                    if ("layout/login_activity_request_check_code_0".equals(tag)) {
                        return new RequestCheckCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_request_check_code is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYSELECTUSERCOUNTRY: {
                    if ("layout/login_activity_select_user_country_0".equals(tag)) {
                        return new SelectCountryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_select_user_country is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINITEMCHOICEGROUP: {
                    if ("layout/login_item_choice_group_0".equals(tag)) {
                        // The login_item_choice_group layout is bound with UserInfoItemBinding.
                        return new UserInfoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_item_choice_group is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINITEMCHOICESKILL: {
                    if ("layout/login_item_choice_skill_0".equals(tag)) {
                        // The login_item_choice_skill layout is bound with CountryItemBinding.
                        return new CountryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_item_choice_skill is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINITEMCOUNTRYCODE: {
                    if ("layout/login_item_country_code_0".equals(tag)) {
                        return new CountryCodeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_item_country_code is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINITEMSHOWMOREGROUP: {
                    if ("layout/login_item_show_more_group_0".equals(tag)) {
                        return new ShowMoreGroupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_item_show_more_group is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINMAIN: {
                    if ("layout/login_main_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_main is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from the lookup table. Returning null leaves the layout to
        // the mappers from collectDependencies.
        return null;
    }

    /**
     * This is the multi-root variant, and none of the 14 layouts gets a binding here, so it
     * returns null for every input. A known layout whose first view has no tag still throws
     * RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] from
        // being read out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The HashMap returns null for an unknown key, which is turned into 0 here rather than
        // unboxed.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Being a nested class, the BR table is built only when first used, at class initialization.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            // Index 0 is "_all", and the other 13 variable names follow from 1 in alphabetical
            // order.
            sKeys.put(0, "_all");
            sKeys.put(1, "checkCodeVm");
            sKeys.put(2, "choiceBoardVM");
            sKeys.put(3, "choiceGroupVM");
            sKeys.put(4, "countryItemVm");
            sKeys.put(5, "countryVm");
            sKeys.put(6, "groupItemVM");
            sKeys.put(7, "nameAvatarVM");
            sKeys.put(8, "payViewModel");
            sKeys.put(9, "pwdVM");
            sKeys.put(10, "skillItemViewModel");
            sKeys.put(11, "typeViewModel");
            sKeys.put(12, "userVM");
            sKeys.put(13, "webViewModel");
        }
    }

    /**
     * Reverse table from root tag to layout id, used by getLayoutId. Its keys are the same 14 tag
     * strings that getDataBinder compares against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            // The values here come from com.renrilio.goskibase.R, while INTERNAL_LAYOUT_ID_LOOKUP
            // uses this package's R.
            sKeys.put("layout/login_activity_bind_new_phonenum_0", com.renrilio.goskibase.R.layout.login_activity_bind_new_phonenum);
            sKeys.put("layout/login_activity_change_password_0", com.renrilio.goskibase.R.layout.login_activity_change_password);
            sKeys.put("layout/login_activity_choice_board_kinds_0", com.renrilio.goskibase.R.layout.login_activity_choice_board_kinds);
            sKeys.put("layout/login_activity_choice_group_0", com.renrilio.goskibase.R.layout.login_activity_choice_group);
            sKeys.put("layout/login_activity_choice_skill_level_0", com.renrilio.goskibase.R.layout.login_activity_choice_skill_level);
            sKeys.put("layout/login_activity_forget_password_0", com.renrilio.goskibase.R.layout.login_activity_forget_password);
            sKeys.put("layout/login_activity_nick_name_avatar_0", com.renrilio.goskibase.R.layout.login_activity_nick_name_avatar);
            sKeys.put("layout/login_activity_request_check_code_0", com.renrilio.goskibase.R.layout.login_activity_request_check_code);
            sKeys.put("layout/login_activity_select_user_country_0", com.renrilio.goskibase.R.layout.login_activity_select_user_country);
            sKeys.put("layout/login_item_choice_group_0", com.renrilio.goskibase.R.layout.login_item_choice_group);
            sKeys.put("layout/login_item_choice_skill_0", com.renrilio.goskibase.R.layout.login_item_choice_skill);
            sKeys.put("layout/login_item_country_code_0", com.renrilio.goskibase.R.layout.login_item_country_code);
            sKeys.put("layout/login_item_show_more_group_0", com.renrilio.goskibase.R.layout.login_item_show_more_group);
            sKeys.put("layout/login_main_0", com.renrilio.goskibase.R.layout.login_main);
        }
    }
}
