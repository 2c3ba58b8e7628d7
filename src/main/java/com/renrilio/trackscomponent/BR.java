// Data-binding variable ids of this module's layouts (the class the data-binding compiler generates).
// All modules of the app share one id space: the ids 0-138 are those of AppDataBinderMapper's BrNames
// table, which the generated bindings compare against; names the bindings use beyond it follow from 139.
package com.renrilio.trackscomponent;

/**
 * Holds nothing but int constants that bindings compare with the variableId passed to setVariable,
 * or with the fieldId of a change callback. Being static final ints they are compile-time
 * constants, so a class compiled against this one holds the numbers themselves, and a changed
 * value here reaches that class only when it is recompiled.
 */
public class BR {
    /**
     * Id 0 is the whole-object change notification, the value onChangeViewModel tests through
     * BR._all before it marks the view model dirty.
     */
    public static final int _all = 0;
    public static final int callData = 9;
    public static final int contactData = 32;
    public static final int contentViewModel = 34;
    public static final int devicesViewModel = 42;
    public static final int fansViewmodel = 48;
    public static final int followingItem = 52;
    public static final int groupViewModel = 64;
    public static final int historyViewModel = 65;
    public static final int itemViewModel = 69;
    public static final int locationSetViewModel = 73;
    public static final int managerItem = 74;
    public static final int memberViewModel = 77;
    public static final int payViewModel = 85;
    public static final int recordItemModel = 103;
    public static final int recordViewModel = 104;
    public static final int resultViewModel = 105;
    public static final int searchViewModel = 107;
    public static final int setViewModel = 110;
    public static final int shareItemModel = 113;
    public static final int shareViewModel = 114;
    public static final int speedItemViewModel = 119;
    public static final int stasticViewModel = 120;
    public static final int systemViewModel = 123;
    public static final int titleViewModel = 128;
    public static final int tracksDataViewModel = 129;
    public static final int tracksViewModel = 130;
    public static final int tracksVm = 131;
    public static final int typeViewModel = 132;
    public static final int userViewModel = 135;
    public static final int viewModel = 136;
    public static final int webViewModel = 138;
    public static final int adViewModel = 144;
    public static final int calendarViewModel = 150;
    public static final int callViewModel = 151;
    public static final int contactViewModel = 169;
    public static final int dataChoiceViewModel = 173;
    public static final int deviceViewModel = 174;
    public static final int groupMemberViewModel = 182;
    public static final int item = 186;
    public static final int listViewModel = 189;
    public static final int model = 191;
    public static final int nearbyFriendViewModel = 193;
    public static final int shareScrollViewModel = 233;
    public static final int showJoinGroupViewModel = 236;
    public static final int skiDetailViewModel = 240;
    public static final int smartDevicesViewModel = 246;
    public static final int statisticViewModel = 248;
    public static final int statsItemViewModel = 249;
    public static final int summaryItemViewModel = 250;
    public static final int summaryViewModel = 251;
    public static final int tracksHistoryViewModel = 260;
    public static final int tracksRecordViewModel = 261;
    public static final int tracksSetViewModel = 262;
    public static final int tracksShareViewModel = 263;
    public static final int tracksSystemSetViewModel = 264;
    public static final int userManagerViewModel = 270;
}
