/*
 * Turns a layout resource id and the tag on its inflated root view into the matching generated
 * binding object for this module's ten layouts, and answers the reverse lookups the data binding
 * framework asks for. getDataBinder translates the resource id into a local case number through
 * layoutIds, checks the root tag against one exact string, then constructs the binding class for
 * that case. getLayoutId goes from tag to resource id through LayoutIds, and convertBrIdToString
 * turns a numeric binding variable id into its name through BrNames. The tag strings in LayoutIds
 * and in the switch cases must stay identical, or a layout that resolves by tag will fail when it
 * is bound.
 */
package com.renrilio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.android.databinding.ActivityMainBinding;
import com.renrilio.android.databinding.ActivityTestFlutterBinding;
import com.renrilio.android.databinding.AppActivityAdvertisementBinding;
import com.renrilio.android.databinding.AppActivityNewMainBinding;
import com.renrilio.android.databinding.AvatarBinding;
import com.renrilio.android.databinding.CircleBinding;
import com.renrilio.android.databinding.CircleListBinding;
import com.renrilio.android.databinding.FoundBinding;
import com.renrilio.android.databinding.HomeBinding;
import com.renrilio.android.databinding.MainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps each resource id to a case number from 1 to 10. SparseIntArray.get returns 0 for an
   * absent key, so 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Each number here must equal a case label in getDataBinder's switch. Renumbering one side
    // alone would build the wrong binding class.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_test_flutter, 2);
    layoutIds.put(R.layout.app_activity_advertisement, 3);
    layoutIds.put(R.layout.app_activity_new_main, 4);
    layoutIds.put(R.layout.app_fragment_circle, 5);
    layoutIds.put(R.layout.app_fragment_found, 6);
    layoutIds.put(R.layout.app_fragment_home, 7);
    layoutIds.put(R.layout.app_fragment_main, 8);
    layoutIds.put(R.layout.app_home_fragment_circle, 9);
    layoutIds.put(R.layout.app_item_user_follow_circle, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists mappers from the library and from the other modules so the framework can consult them
    // for layouts this class does not know. The capacity of 8 equals the number of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrilio.goskibase.BaseDataBinderMapper());
    result.add(new com.renrilio.logincomponent.LoginDataBinderMapper());
    result.add(new com.renrilio.mediacomponent.MediaDataBinderMapper());
    result.add(new com.renrilio.minecomponent.MineDataBinderMapper());
    result.add(new com.renrilio.sharecomponent.ShareDataBinderMapper());
    result.add(new com.renrilio.trackscomponent.TracksDataBinderMapper());
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.app_fragment_circle gives 5, and the tag "layout/app_fragment_circle_0"
    // then yields a CircleListBinding. An unknown id gives 0 and falls through to the final return
    // of null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is known to belong here, a missing root tag is treated as an error and
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names from case 5 on, for example
      // app_item_user_follow_circle builds AvatarBinding. Within a case, any tag other than the
      // one exact string throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_test_flutter_0".equals(tag)) {
            return new ActivityTestFlutterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_flutter is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/app_activity_advertisement_0".equals(tag)) {
            return new AppActivityAdvertisementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_advertisement is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/app_activity_new_main_0".equals(tag)) {
            return new AppActivityNewMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_new_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/app_fragment_circle_0".equals(tag)) {
            return new CircleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_circle is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/app_fragment_found_0".equals(tag)) {
            return new FoundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_found is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/app_fragment_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_home is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/app_fragment_main_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_main is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/app_home_fragment_circle_0".equals(tag)) {
            return new CircleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_home_fragment_circle is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/app_item_user_follow_circle_0".equals(tag)) {
            return new AvatarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_item_user_follow_circle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This variant handles layouts whose inflation yields several root views, and a null or empty
    // array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout it only requires the first view to carry a tag, then still returns null,
    // because none of these layouts is constructed from multiple roots.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Returns 0 for a null tag, the same "unknown" value used for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing.
    Integer tmpVal = LayoutIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 138.
    String tmpVal = BrNames.names.get(localId);
    return tmpVal;
  }

  private static class BrNames {
    /**
     * The capacity of 139 covers ids 0 through 138. The bindings in this module compare against
     * these ids, for example 136 is "viewModel" and 51 is "flutterViewModel".
     */
    static final SparseArray<String> names = new SparseArray<String>(139);

    static {
      // Id 0, "_all", is the entry for all properties at once rather than one named variable.
      names.put(0, "_all");
      names.put(1, "aboutModel");
      names.put(2, "accountSaftyModel");
      names.put(3, "activityViewModel");
      names.put(4, "adInfo");
      names.put(5, "addImageViewModel");
      names.put(6, "addressBookViewModel");
      names.put(7, "artcileItemViewModel");
      names.put(8, "articleViewModel");
      names.put(9, "callData");
      names.put(10, "campViewModel");
      names.put(11, "campViewModle");
      names.put(12, "castViewModel");
      names.put(13, "categoriesViewModel");
      names.put(14, "chatViewModel");
      names.put(15, "checkCodeVm");
      names.put(16, "choiceBoardVM");
      names.put(17, "choiceGroupVM");
      names.put(18, "choiceViewModel");
      names.put(19, "circleItem");
      names.put(20, "circleModle");
      names.put(21, "circleViewModel");
      names.put(22, "circleVm");
      names.put(23, "cityItemVm");
      names.put(24, "cityVm");
      names.put(25, "clothItemViewModel");
      names.put(26, "cmtItemVm");
      names.put(27, "cmtVm");
      names.put(28, "codeViewModel");
      names.put(29, "collectionViewModel");
      names.put(30, "colorViewModel");
      names.put(31, "commentViewModel");
      names.put(32, "contactData");
      names.put(33, "contactUsModel");
      names.put(34, "contentViewModel");
      names.put(35, "countryItemVm");
      names.put(36, "countryVm");
      names.put(37, "coverViewModel");
      names.put(38, "cropPhotoVM");
      names.put(39, "cropViewModel");
      names.put(40, "cycleItemViewModel");
      names.put(41, "detailViewModel");
      names.put(42, "devicesViewModel");
      names.put(43, "editProfileModel");
      names.put(44, "editViewModel");
      names.put(45, "fansItemVm");
      names.put(46, "fansVM");
      names.put(47, "fansViewModel");
      names.put(48, "fansViewmodel");
      names.put(49, "fansVm");
      names.put(50, "fieldViewModel");
      names.put(51, "flutterViewModel");
      names.put(52, "followingItem");
      names.put(53, "followingModel");
      names.put(54, "follwingVM");
      names.put(55, "foundFriendItem");
      names.put(56, "foundViewModel");
      names.put(57, "friendsViewModel");
      names.put(58, "fullScreenVM");
      names.put(59, "fullScreenVideoVM");
      names.put(60, "fullVideoVM");
      names.put(61, "groupItem");
      names.put(62, "groupItemVM");
      names.put(63, "groupItemViewModel");
      names.put(64, "groupViewModel");
      names.put(65, "historyViewModel");
      names.put(66, "homeVM");
      names.put(67, "homeViewModel");
      names.put(68, "imgResId");
      names.put(69, "itemViewModel");
      names.put(70, "kolViewModle");
      names.put(71, "likedItemVm");
      names.put(72, "likedVm");
      names.put(73, "locationSetViewModel");
      names.put(74, "managerItem");
      names.put(75, "managerViewModel");
      names.put(76, "mediaViewModel");
      names.put(77, "memberViewModel");
      names.put(78, "mineModel");
      names.put(79, "moneyViewModel");
      names.put(80, "msgPushSettingModel");
      names.put(81, "nameAvatarVM");
      names.put(82, "noticeViewmodel");
      names.put(83, "noticesVM");
      names.put(84, "ntcVm");
      names.put(85, "payViewModel");
      names.put(86, "peopleViewModel");
      names.put(87, "personItemViewModel");
      names.put(88, "personModel");
      names.put(89, "personVM");
      names.put(90, "personViewModel");
      names.put(91, "perviewViewModel");
      names.put(92, "photoAdVm");
      names.put(93, "photoItemViewModel");
      names.put(94, "photoVM");
      names.put(95, "photoViewModel");
      names.put(96, "position");
      names.put(97, "previewViewModel");
      names.put(98, "privacyModel");
      names.put(99, "pronvinceItemVm");
      names.put(100, "provinceVM");
      names.put(101, "publishTextViewModel");
      names.put(102, "pwdVM");
      names.put(103, "recordItemModel");
      names.put(104, "recordViewModel");
      names.put(105, "resultViewModel");
      names.put(106, "searchResultViewModel");
      names.put(107, "searchViewModel");
      names.put(108, "setPwdModel");
      names.put(109, "setPwdVm");
      names.put(110, "setViewModel");
      names.put(111, "settingModel");
      names.put(112, "shareInfo");
      names.put(113, "shareItemModel");
      names.put(114, "shareViewModel");
      names.put(115, "shareVm");
      names.put(116, "skiFieldViewModel");
      names.put(117, "skillItemViewModel");
      names.put(118, "specialViewModel");
      names.put(119, "speedItemViewModel");
      names.put(120, "stasticViewModel");
      names.put(121, "stringViewModel");
      names.put(122, "sysNoticeItemVm");
      names.put(123, "systemViewModel");
      names.put(124, "tagItemViewModel");
      names.put(125, "tagViewModel");
      names.put(126, "themeViewModel");
      names.put(127, "ticketViewModel");
      names.put(128, "titleViewModel");
      names.put(129, "tracksDataViewModel");
      names.put(130, "tracksViewModel");
      names.put(131, "tracksVm");
      names.put(132, "typeViewModel");
      names.put(133, "userAccountViewModel");
      names.put(134, "userVM");
      names.put(135, "userViewModel");
      names.put(136, "viewModel");
      names.put(137, "weatherViewModel");
      names.put(138, "webViewModel");
    }
  }

  private static class LayoutIds {
    /**
     * Inverse of the tag checks in getDataBinder, used by getLayoutId. Each key is "layout/" plus
     * the layout name plus "_0".
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(10);

    static {
      idsByTag.put("layout/activity_main_0", R.layout.activity_main);
      idsByTag.put("layout/activity_test_flutter_0", R.layout.activity_test_flutter);
      idsByTag.put("layout/app_activity_advertisement_0", R.layout.app_activity_advertisement);
      idsByTag.put("layout/app_activity_new_main_0", R.layout.app_activity_new_main);
      idsByTag.put("layout/app_fragment_circle_0", R.layout.app_fragment_circle);
      idsByTag.put("layout/app_fragment_found_0", R.layout.app_fragment_found);
      idsByTag.put("layout/app_fragment_home_0", R.layout.app_fragment_home);
      idsByTag.put("layout/app_fragment_main_0", R.layout.app_fragment_main);
      idsByTag.put("layout/app_home_fragment_circle_0", R.layout.app_home_fragment_circle);
      idsByTag.put("layout/app_item_user_follow_circle_0", R.layout.app_item_user_follow_circle);
    }
  }
}
