// Data-binding variable ids of this module's layouts (the class the data-binding compiler generates).
// All modules of the app share one id space: the ids 0-138 are those of AppDataBinderMapper's BrNames
// table, which the generated bindings compare against; names the bindings use beyond it follow from 139.
package com.renrilio.logincomponent;

public class BR {
    /**
     * Id 0 stands for the whole object; the binding's field handlers act only on changes reported
     * with this id.
     */
    public static final int _all = 0;
    /**
     * Values are fixed numbers and are not sequential within this module; gaps such as 17 to 35
     * belong to names this module does not use.
     */
    public static final int checkCodeVm = 15;
    public static final int choiceBoardVM = 16;
    public static final int choiceGroupVM = 17;
    public static final int countryItemVm = 35;
    public static final int countryVm = 36;
    public static final int groupItemVM = 62;
    public static final int groupViewModel = 64;
    public static final int nameAvatarVM = 81;
    public static final int payViewModel = 85;
    public static final int pwdVM = 102;
    public static final int skillItemViewModel = 117;
    public static final int typeViewModel = 132;
    public static final int userVM = 134;
    /**
     * The only id BindNewPhoneBindingImpl.setVariable accepts; for it, setViewModel is called.
     */
    public static final int viewModel = 136;
    public static final int webViewModel = 138;
    public static final int careGroupItemViewModel = 154;
    public static final int chagePwdViewModel = 155;
    public static final int countryViewModel = 170;
    public static final int nickNameAvatarViewModel = 194;
    public static final int requestCheckCodeViewModel = 219;
    public static final int selectCountryViewModel = 224;
    public static final int skillLevelViewModel = 245;
    public static final int value = 272;
}
