// Data-binding variable ids of this module's layouts (the class the data-binding compiler generates).
// All modules of the app share one id space: the ids 0-138 are those of AppDataBinderMapper's BrNames
// table, which the generated bindings compare against; names the bindings use beyond it follow from 139.
package com.renrilio.mediacomponent;

/**
 * Each constant is a static final int, so classes compiled against it copy the value, and a
 * renumbering reaches only code that is recompiled. setVariable implementations compare an
 * incoming id with these values by ==, so every name needs its own value. Two names sharing one
 * value would send one variable's object into another's setter, whose cast would then throw
 * ClassCastException.
 */
public class BR {
    /**
     * _all is the fieldId that signals a change of a whole observable;
     * PublishArticleBindingImpl.onChangeModelEmpty marks its title dirty only for this value.
     */
    public static final int _all = 0;
    public static final int addImageViewModel = 5;
    public static final int artcileItemViewModel = 7;
    public static final int articleViewModel = 8;
    public static final int choiceViewModel = 18;
    public static final int commentViewModel = 31;
    public static final int contentViewModel = 34;
    public static final int coverViewModel = 37;
    /**
     * cropPhotoVM (38) and cropPhotoViewModel (172) are separate variables; setting one never
     * reaches a layout bound to the other.
     */
    public static final int cropPhotoVM = 38;
    public static final int cropViewModel = 39;
    public static final int cycleItemViewModel = 40;
    public static final int editViewModel = 44;
    public static final int groupItemViewModel = 63;
    public static final int groupViewModel = 64;
    public static final int itemViewModel = 69;
    public static final int mediaViewModel = 76;
    public static final int payViewModel = 85;
    public static final int personItemViewModel = 87;
    public static final int personViewModel = 90;
    /**
     * perviewViewModel (91) and previewViewModel (97) are likewise separate ids.
     */
    public static final int perviewViewModel = 91;
    public static final int photoViewModel = 95;
    public static final int previewViewModel = 97;
    public static final int publishTextViewModel = 101;
    public static final int tagItemViewModel = 124;
    public static final int tagViewModel = 125;
    public static final int themeViewModel = 126;
    public static final int tracksViewModel = 130;
    public static final int typeViewModel = 132;
    public static final int viewModel = 136;
    public static final int weatherViewModel = 137;
    public static final int webViewModel = 138;
    public static final int areaCommentViewModel = 146;
    public static final int areaWeatherViewModel = 147;
    /**
     * The only id ArticlePreviewFragmentBindingImpl.setVariable accepts.
     */
    public static final int articlePreviewViewModel = 148;
    public static final int circleTagViewModel = 164;
    public static final int clickEventViewModel = 167;
    public static final int coverItemViewModel = 171;
    public static final int cropPhotoViewModel = 172;
    public static final int imageResourceViewModel = 184;
    public static final int mediaChoiceViewModel = 190;
    public static final int photoCropViewModel = 202;
    /**
     * photoEditViewModel, photoTagViewModel and photoThemeViewModel are the ids the PhotoEdit,
     * PhotoTag and PhotoTheme bindings test in setVariable.
     */
    public static final int photoEditViewModel = 203;
    public static final int photoTagViewModel = 205;
    public static final int photoThemeViewModel = 206;
    /**
     * Accepted by PublishArticleBindingImpl.setVariable and passed to notifyPropertyChanged
     * whenever that binding's view model is set.
     */
    public static final int publishArticleViewModel = 211;
    public static final int publishChoiceViewModel = 212;
    public static final int publishViewModel = 213;
    public static final int replayCommentViewModel = 218;
    public static final int selectGroupViewModel = 225;
    public static final int selectPersonViewModel = 226;
    public static final int showPhotoTagViewModel = 237;
    public static final int simpleTextViewModel = 238;
    public static final int tagSortViewModel = 253;
    public static final int textItemViewModel = 257;
    public static final int tracksHistoryViewModel = 260;
    public static final int userSortViewModel = 271;
    public static final int videoCoverViewModel = 273;
}
