/*
 * Connects this module's layout resources to their binding classes so the data binding runtime can
 * create a binding for an inflated view. A layout resource id is first turned into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag
 * and passes the number to one of two factory methods, each covering a block of up to 50 numbers;
 * the factory compares the tag with the expected string and constructs the binding. getLayoutId
 * and convertBrIdToString answer the reverse questions from two nested tables built on first use,
 * and collectDependencies names three other mappers. All state is static and filled once in static
 * initializers, so instances hold nothing of their own.
 */
package com.renrilio.trackscomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its lookups return null or 0 for anything outside this module's layouts and BR numbers, which
 * marks the id as not handled here.
 */
public class TracksDataBinderMapper extends DataBinderMapper {

  /**
   * Internal numbers run densely from 1 upward. None is 0, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats anything not above 0 as unknown. The number also
   * picks the factory method: (n - 1) / 50 gives block 0 for 1 to 50 and block 1 for 51 to 100.
   */
  private static final int LAYOUT_ACTIVITYTRACKSVIDEOS = 1;

  private static final int LAYOUT_TRACKSACTIVITYCONNECTSMARTDEVICES = 2;

  private static final int LAYOUT_TRACKSACTIVITYEMERGENCYCALL = 3;

  private static final int LAYOUT_TRACKSACTIVITYEMERGENCYCONTACT = 4;

  private static final int LAYOUT_TRACKSACTIVITYLIST = 5;

  private static final int LAYOUT_TRACKSACTIVITYMYCALENDARSTATISTICAL = 6;

  private static final int LAYOUT_TRACKSACTIVITYSERACHSKIFIELD = 7;

  private static final int LAYOUT_TRACKSACTIVITYSHARETRACKSLAYOUT = 8;

  private static final int LAYOUT_TRACKSACTIVITYSHOWGROUPMEMBER = 9;

  private static final int LAYOUT_TRACKSACTIVITYSHOWJOINGROUP = 10;

  private static final int LAYOUT_TRACKSACTIVITYSHOWTRACKSHISTORY = 11;

  private static final int LAYOUT_TRACKSACTIVITYSKITRACKSHISTORYSHARE = 12;

  private static final int LAYOUT_TRACKSACTIVITYSKITRACKSRECORD = 13;

  private static final int LAYOUT_TRACKSACTIVITYSMARTDEVICES = 14;

  private static final int LAYOUT_TRACKSACTIVITYTRACKSDATACHOICE = 15;

  private static final int LAYOUT_TRACKSACTIVITYTRACKSHISTORY = 16;

  private static final int LAYOUT_TRACKSACTIVITYTRACKSMAP = 17;

  private static final int LAYOUT_TRACKSACTIVITYTRACKSSETTING = 18;

  private static final int LAYOUT_TRACKSACTIVITYTRACKSSHOWRESULT = 19;

  private static final int LAYOUT_TRACKSACTIVITYTRACKSSUMMARYHISTORY = 20;

  private static final int LAYOUT_TRACKSACTIVITYTRACKSSYSTEMSET = 21;

  private static final int LAYOUT_TRACKSACTIVITYUSERLOCATIONSET = 22;

  private static final int LAYOUT_TRACKSACTIVITYUSERMANAGER = 23;

  private static final int LAYOUT_TRACKSFRAGMENTALLACTIVITY = 24;

  private static final int LAYOUT_TRACKSFRAGMENTMAINTRACKS = 25;

  private static final int LAYOUT_TRACKSFRAGMENTNEARBYFRIEND = 26;

  private static final int LAYOUT_TRACKSFRAGMENTSEARCHSKIFIELD = 27;

  private static final int LAYOUT_TRACKSFRAGMENTSHARECONTENT = 28;

  private static final int LAYOUT_TRACKSFRAGMENTSHARESCOLL = 29;

  private static final int LAYOUT_TRACKSFRAGMENTSHOWGROUPMEMBER = 30;

  private static final int LAYOUT_TRACKSFRAGMENTSHOWUSERDATA = 31;

  private static final int LAYOUT_TRACKSFRAGMENTSMARTDEVICES = 32;

  private static final int LAYOUT_TRACKSFRAGMENTSTASTICDATA = 33;

  private static final int LAYOUT_TRACKSFRAGMENTTRACKSHISTORY = 34;

  private static final int LAYOUT_TRACKSFRAGMENTTRAJECTORY = 35;

  private static final int LAYOUT_TRACKSFRAGMENTUSERMANAGER = 36;

  private static final int LAYOUT_TRACKSITEMALLACTIVITY = 37;

  private static final int LAYOUT_TRACKSITEMCALENDARDETAIL = 38;

  private static final int LAYOUT_TRACKSITEMNEARBYFRIENDS = 39;

  private static final int LAYOUT_TRACKSITEMQUICKSEARCH = 40;

  private static final int LAYOUT_TRACKSITEMSHOWSHARETYPE = 41;

  private static final int LAYOUT_TRACKSITEMSKIMATCH = 42;

  private static final int LAYOUT_TRACKSITEMSKITRACKSBAR = 43;

  private static final int LAYOUT_TRACKSITEMSKIRECORD = 44;

  private static final int LAYOUT_TRACKSITEMSMARTDEVICES = 45;

  private static final int LAYOUT_TRACKSITEMSPEEDLINE = 46;

  private static final int LAYOUT_TRACKSITEMTEACHSERIES = 47;

  private static final int LAYOUT_TRACKSITEMTRACKSDATACHOICE = 48;

  private static final int LAYOUT_TRACKSITEMTRACKSHISTORY = 49;

  /**
   * 50 is the last number of the first block, since (50 - 1) / 50 = 0, so its case is in
   * createLayoutBinding.
   */
  private static final int LAYOUT_TRACKSITEMUSERDATA = 50;

  /**
   * 51 is the first number of the second block, since (51 - 1) / 50 = 1, so its case is in
   * createUserManagerItemBinding.
   */
  private static final int LAYOUT_TRACKSITEMUSERMANAGER = 51;

  /**
   * 52 also falls in the second block because (52 - 1) / 50 = 1. A new layout numbered 53 would
   * need its case there too, and one numbered 101 would need a third factory method plus a case 2
   * in getDataBinder.
   */
  private static final int LAYOUT_TRACKSACTIVITYSPEAKERLIST = 52;

  /**
   * Maps an R.layout resource id to the internal number above and is read by both getDataBinder
   * overloads. The constructor argument is only an initial capacity, and the array grows as
   * entries are put. A layout id absent here yields 0, and the call then returns null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Filled once, when the class is initialized. Each R.layout key must be distinct, because a
    // second put with the same key replaces the earlier value. Each number put here needs a
    // matching case in the factory for its block; without one, getDataBinder returns null for a
    // layout it reports as known.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracks_videos, LAYOUT_ACTIVITYTRACKSVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_connect_smart_devices, LAYOUT_TRACKSACTIVITYCONNECTSMARTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_emergency_call, LAYOUT_TRACKSACTIVITYEMERGENCYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_emergency_contact, LAYOUT_TRACKSACTIVITYEMERGENCYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_list, LAYOUT_TRACKSACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_my_calendar_statistical, LAYOUT_TRACKSACTIVITYMYCALENDARSTATISTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_serach_ski_field, LAYOUT_TRACKSACTIVITYSERACHSKIFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_share_tracks_layout, LAYOUT_TRACKSACTIVITYSHARETRACKSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_show_group_member, LAYOUT_TRACKSACTIVITYSHOWGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_show_join_group, LAYOUT_TRACKSACTIVITYSHOWJOINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_show_tracks_history, LAYOUT_TRACKSACTIVITYSHOWTRACKSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_ski_tracks_history_share, LAYOUT_TRACKSACTIVITYSKITRACKSHISTORYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_ski_tracks_record, LAYOUT_TRACKSACTIVITYSKITRACKSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_smart_devices, LAYOUT_TRACKSACTIVITYSMARTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_tracks_data_choice, LAYOUT_TRACKSACTIVITYTRACKSDATACHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_tracks_history, LAYOUT_TRACKSACTIVITYTRACKSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_tracks_map, LAYOUT_TRACKSACTIVITYTRACKSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_tracks_setting, LAYOUT_TRACKSACTIVITYTRACKSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_tracks_show_result, LAYOUT_TRACKSACTIVITYTRACKSSHOWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_tracks_summary_history, LAYOUT_TRACKSACTIVITYTRACKSSUMMARYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_tracks_system_set, LAYOUT_TRACKSACTIVITYTRACKSSYSTEMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_user_location_set, LAYOUT_TRACKSACTIVITYUSERLOCATIONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_user_manager, LAYOUT_TRACKSACTIVITYUSERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_all_activity, LAYOUT_TRACKSFRAGMENTALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_main_tracks, LAYOUT_TRACKSFRAGMENTMAINTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_nearby_friend, LAYOUT_TRACKSFRAGMENTNEARBYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_search_ski_field, LAYOUT_TRACKSFRAGMENTSEARCHSKIFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_share_content, LAYOUT_TRACKSFRAGMENTSHARECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_share_scoll, LAYOUT_TRACKSFRAGMENTSHARESCOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_show_group_member, LAYOUT_TRACKSFRAGMENTSHOWGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_show_user_data, LAYOUT_TRACKSFRAGMENTSHOWUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_smart_devices, LAYOUT_TRACKSFRAGMENTSMARTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_stastic_data, LAYOUT_TRACKSFRAGMENTSTASTICDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_tracks_history, LAYOUT_TRACKSFRAGMENTTRACKSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_trajectory, LAYOUT_TRACKSFRAGMENTTRAJECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragment_user_manager, LAYOUT_TRACKSFRAGMENTUSERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_all_activity, LAYOUT_TRACKSITEMALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_calendar_detail, LAYOUT_TRACKSITEMCALENDARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_nearby_friends, LAYOUT_TRACKSITEMNEARBYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_quick_search, LAYOUT_TRACKSITEMQUICKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_show_share_type, LAYOUT_TRACKSITEMSHOWSHARETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_ski_match, LAYOUT_TRACKSITEMSKIMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_ski_tracks_bar, LAYOUT_TRACKSITEMSKITRACKSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_skirecord, LAYOUT_TRACKSITEMSKIRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_smart_devices, LAYOUT_TRACKSITEMSMARTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_speed_line, LAYOUT_TRACKSITEMSPEEDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_teach_series, LAYOUT_TRACKSITEMTEACHSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_tracks_data_choice, LAYOUT_TRACKSITEMTRACKSDATACHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_tracks_history, LAYOUT_TRACKSITEMTRACKSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_user_data, LAYOUT_TRACKSITEMUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_item_user_manager, LAYOUT_TRACKSITEMUSERMANAGER);
    // This entry comes after the item layouts, so it takes number 52 even though its name sorts
    // among the activity layouts. Put order has no effect on lookups; only the number stored
    // decides the block and the case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_activity_speaker_list, LAYOUT_TRACKSACTIVITYSPEAKERLIST);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts the view only when its tag
   * equals the string for that layout, for example layout/tracks_activity_list_0 for number 5, and
   * then constructs the binding class with the component and the root view. A matching number with
   * any other tag throws IllegalArgumentException naming the layout and the tag received.
   * getDataBinder has already rejected a null tag before calling this.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each number from 1 to 50 has exactly one case here. Java rejects duplicate case labels at
    // compile time, so two constants with the same value cannot both appear in this switch.
    switch(internalId) {
      case  LAYOUT_ACTIVITYTRACKSVIDEOS: {
        // The literal is the receiver of equals, so the comparison works whatever type tag has. A
        // different String object with the same characters still matches, while a tag of any other
        // type never matches.
        if ("layout/activity_tracks_videos_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksVideosBindingImpl(component, view);
        }
        // The method throws rather than returning null. A view inflated from another layout, or
        // whose root tag was changed after inflation, therefore fails here instead of being
        // wrapped by the wrong binding class.
        throw new IllegalArgumentException("The tag for activity_tracks_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYCONNECTSMARTDEVICES: {
        if ("layout/tracks_activity_connect_smart_devices_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.ConnectSmartDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_connect_smart_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYEMERGENCYCALL: {
        if ("layout/tracks_activity_emergency_call_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.EmergencyCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_emergency_call is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYEMERGENCYCONTACT: {
        if ("layout/tracks_activity_emergency_contact_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.EmergencyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_emergency_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYLIST: {
        if ("layout/tracks_activity_list_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYMYCALENDARSTATISTICAL: {
        if ("layout/tracks_activity_my_calendar_statistical_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksMyCalendarStatisticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_my_calendar_statistical is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSERACHSKIFIELD: {
        if ("layout/tracks_activity_serach_ski_field_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.SearchSkiFieldActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_serach_ski_field is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSHARETRACKSLAYOUT: {
        if ("layout/tracks_activity_share_tracks_layout_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_share_tracks_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSHOWGROUPMEMBER: {
        if ("layout/tracks_activity_show_group_member_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.ShowGroupMemberActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_show_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSHOWJOINGROUP: {
        if ("layout/tracks_activity_show_join_group_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.JoinGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_show_join_group is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSHOWTRACKSHISTORY: {
        if ("layout/tracks_activity_show_tracks_history_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksStasticActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_show_tracks_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSKITRACKSHISTORYSHARE: {
        if ("layout/tracks_activity_ski_tracks_history_share_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksHistoryShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_ski_tracks_history_share is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSKITRACKSRECORD: {
        if ("layout/tracks_activity_ski_tracks_record_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_ski_tracks_record is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYSMARTDEVICES: {
        if ("layout/tracks_activity_smart_devices_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.SmartDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_smart_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYTRACKSDATACHOICE: {
        if ("layout/tracks_activity_tracks_data_choice_0".equals(tag)) {
          // The binding class name need not follow the layout name: here the data-choice layout is
          // bound by TracksSummaryBinding. When tracing which class serves a screen, search by the
          // tag string or the constant, not by the class name.
          return new com.renrilio.trackscomponent.databinding.TracksSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_tracks_data_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYTRACKSHISTORY: {
        if ("layout/tracks_activity_tracks_history_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_tracks_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYTRACKSMAP: {
        if ("layout/tracks_activity_tracks_map_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.MainTracksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_tracks_map is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYTRACKSSETTING: {
        if ("layout/tracks_activity_tracks_setting_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_tracks_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYTRACKSSHOWRESULT: {
        if ("layout/tracks_activity_tracks_show_result_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksShowResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_tracks_show_result is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYTRACKSSUMMARYHISTORY: {
        if ("layout/tracks_activity_tracks_summary_history_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_tracks_summary_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYTRACKSSYSTEMSET: {
        if ("layout/tracks_activity_tracks_system_set_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksSystemSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_tracks_system_set is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYUSERLOCATIONSET: {
        if ("layout/tracks_activity_user_location_set_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.UserLocationSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_user_location_set is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSACTIVITYUSERMANAGER: {
        if ("layout/tracks_activity_user_manager_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.UserManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_user_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTALLACTIVITY: {
        if ("layout/tracks_fragment_all_activity_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksAllActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_all_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTMAINTRACKS: {
        if ("layout/tracks_fragment_main_tracks_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_main_tracks is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTNEARBYFRIEND: {
        if ("layout/tracks_fragment_nearby_friend_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.NearbyFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_nearby_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTSEARCHSKIFIELD: {
        if ("layout/tracks_fragment_search_ski_field_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.QuickSearchTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_search_ski_field is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTSHARECONTENT: {
        if ("layout/tracks_fragment_share_content_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_share_content is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTSHARESCOLL: {
        if ("layout/tracks_fragment_share_scoll_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.SkiTracksShareScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_share_scoll is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTSHOWGROUPMEMBER: {
        if ("layout/tracks_fragment_show_group_member_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.ShowGroupMemberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_show_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTSHOWUSERDATA: {
        if ("layout/tracks_fragment_show_user_data_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.ShowUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_show_user_data is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTSMARTDEVICES: {
        if ("layout/tracks_fragment_smart_devices_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.SmartDevicesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_smart_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTSTASTICDATA: {
        if ("layout/tracks_fragment_stastic_data_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksStasticFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_stastic_data is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTTRACKSHISTORY: {
        if ("layout/tracks_fragment_tracks_history_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_tracks_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTTRAJECTORY: {
        if ("layout/tracks_fragment_trajectory_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TrackRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_trajectory is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTUSERMANAGER: {
        if ("layout/tracks_fragment_user_manager_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.UserSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragment_user_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMALLACTIVITY: {
        if ("layout/tracks_item_all_activity_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_all_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMCALENDARDETAIL: {
        if ("layout/tracks_item_calendar_detail_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.CalendarDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_calendar_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMNEARBYFRIENDS: {
        if ("layout/tracks_item_nearby_friends_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.ItemCareTrackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_nearby_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMQUICKSEARCH: {
        if ("layout/tracks_item_quick_search_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TicketTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_quick_search is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMSHOWSHARETYPE: {
        if ("layout/tracks_item_show_share_type_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksTabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_show_share_type is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMSKIMATCH: {
        if ("layout/tracks_item_ski_match_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_ski_match is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMSKITRACKSBAR: {
        if ("layout/tracks_item_ski_tracks_bar_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TrackItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_ski_tracks_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMSKIRECORD: {
        if ("layout/tracks_item_skirecord_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_skirecord is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMSMARTDEVICES: {
        if ("layout/tracks_item_smart_devices_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.DevicesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_smart_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMSPEEDLINE: {
        if ("layout/tracks_item_speed_line_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_speed_line is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMTEACHSERIES: {
        if ("layout/tracks_item_teach_series_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_teach_series is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMTRACKSDATACHOICE: {
        if ("layout/tracks_item_tracks_data_choice_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_tracks_data_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMTRACKSHISTORY: {
        if ("layout/tracks_item_tracks_history_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_tracks_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSITEMUSERDATA: {
        if ("layout/tracks_item_user_data_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_user_data is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case above. getDataBinder sends only 1 to 50 here, and
    // each of those has a case, so this line is not hit from that caller.
    return null;
  }

  /**
   * Second factory, for internal numbers 51 and 52. It follows the same steps as
   * createLayoutBinding: check the tag, then construct the binding; throw on a wrong tag; return
   * null when the number has no case.
   */
  private final ViewDataBinding createUserManagerItemBinding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Number 51 arrives here from getDataBinder because (51 - 1) / 50 = 1.
      case  LAYOUT_TRACKSITEMUSERMANAGER: {
        if ("layout/tracks_item_user_manager_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.CareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_item_user_manager is invalid. Received: " + tag);
      }
      // Number 52 arrives here because (52 - 1) / 50 = 1.
      case  LAYOUT_TRACKSACTIVITYSPEAKERLIST: {
        if ("layout/tracks_activity_speaker_list_0".equals(tag)) {
          return new com.renrilio.trackscomponent.databinding.TracksActivitySpeakerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_activity_speaker_list is invalid. Received: " + tag);
      }
    }
    // Both numbers in the second block have cases, so getDataBinder does not reach this line
    // today. A number from 53 to 100 added to the lookup without a case here would reach it, and
    // null would be returned.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the resource id into an internal number, requires
   * a tag on the view, and hands off to the factory for that number's block. It returns null when
   * the id is not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0, which is why no internal number uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag check entirely, so an untagged view from a layout this mapper does
    // not know does not throw here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a miss, because the factories
      // need the tag to confirm which layout variant was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Example: tracks_item_user_data maps to 50, and (50 - 1) / 50 = 0, so it lands here.
        case 0: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Example: tracks_activity_speaker_list maps to 52, and (52 - 1) / 50 = 1, so it lands
        // here.
        case 1: {
          return createUserManagerItemBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown ids, or for a block number with no case. With numbers 1 to 52 the block
    // is always 0 or 1, so a known id always reaches a case.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/tracks_item_skirecord_0 to its R.layout id. It
   * returns 0 both for null and for any tag not in LayoutIdLookup, so callers read 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before any map access also leaves LayoutIdLookup untouched, so its table is
    // not built for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to layoutIdMap initializes the nested class and builds its 52-entry table;
    // later calls reuse it. The value is boxed, and the null test before unboxing is what keeps an
    // unknown tag from throwing NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field number into its name. Numbers 0 to 31 are known, and any other number gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes BrIdLookup and fills its table; later calls read the same array.
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for layouts this module depends on: the androidx base adapters, the
   * goskibase module's BaseDataBinderMapper and the easeui library's mapper. Each call builds a
   * new list holding fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below; one more dependency needs only another add,
    // since the list grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrilio.goskibase.BaseDataBinderMapper());
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload for a binding spread over several root views. For a known layout it requires the
   * first view to carry a tag and throws if it does not. Every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int    localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the table from BR number to name. As a static nested class it is initialized on first
   * use, so the table is built only when convertBrIdToString is called.
   */
  private static class BrIdLookup {
    /**
     * Keys run from 0 to 31 with no gaps, 0 being _all, so the initial capacity of 32 holds every
     * entry.
     */
    final static SparseArray<String> brNames = new SparseArray<>(32);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "callData");
      brNames.put(2, "contactData");
      brNames.put(3, "contentViewModel");
      brNames.put(4, "devicesViewModel");
      brNames.put(5, "fansViewmodel");
      brNames.put(6, "followingItem");
      brNames.put(7, "groupViewModel");
      brNames.put(8, "historyViewModel");
      brNames.put(9, "itemViewModel");
      brNames.put(10, "locationSetViewModel");
      brNames.put(11, "managerItem");
      brNames.put(12, "memberViewModel");
      brNames.put(13, "payViewModel");
      brNames.put(14, "recordItemModel");
      brNames.put(15, "recordViewModel");
      brNames.put(16, "resultViewModel");
      brNames.put(17, "searchViewModel");
      brNames.put(18, "setViewModel");
      brNames.put(19, "shareItemModel");
      brNames.put(20, "shareViewModel");
      brNames.put(21, "speedItemViewModel");
      brNames.put(22, "stasticViewModel");
      brNames.put(23, "systemViewModel");
      brNames.put(24, "titleViewModel");
      brNames.put(25, "tracksDataViewModel");
      brNames.put(26, "tracksViewModel");
      brNames.put(27, "tracksVm");
      brNames.put(28, "typeViewModel");
      brNames.put(29, "userViewModel");
      brNames.put(30, "viewModel");
      brNames.put(31, "webViewModel");
    }
  }

  /**
   * Holds the table from tag string to R.layout id used by getLayoutId, built on first use like
   * BrIdLookup. Its keys are the same strings the factory methods compare against, so renaming a
   * layout means editing both places, or getLayoutId and getDataBinder will disagree about it.
   */
  private static class LayoutIdLookup {
    /**
     * Values are the same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. For example,
     * layout/tracks_activity_list_0 gives R.layout.tracks_activity_list, which maps to 5, and case
     * 5 checks that same tag.
     */
    final static HashMap<String, Integer> layoutIdMap = new HashMap<>(51);
    static {
      // Each key is layout/ followed by the layout file name and the _0 suffix. A repeated key in
      // HashMap.put would silently replace the earlier value.
      layoutIdMap.put("layout/activity_tracks_videos_0", R.layout.activity_tracks_videos);
      layoutIdMap.put("layout/tracks_activity_connect_smart_devices_0", R.layout.tracks_activity_connect_smart_devices);
      layoutIdMap.put("layout/tracks_activity_emergency_call_0", R.layout.tracks_activity_emergency_call);
      layoutIdMap.put("layout/tracks_activity_emergency_contact_0", R.layout.tracks_activity_emergency_contact);
      layoutIdMap.put("layout/tracks_activity_list_0", R.layout.tracks_activity_list);
      layoutIdMap.put("layout/tracks_activity_my_calendar_statistical_0", R.layout.tracks_activity_my_calendar_statistical);
      layoutIdMap.put("layout/tracks_activity_serach_ski_field_0", R.layout.tracks_activity_serach_ski_field);
      layoutIdMap.put("layout/tracks_activity_share_tracks_layout_0", R.layout.tracks_activity_share_tracks_layout);
      layoutIdMap.put("layout/tracks_activity_show_group_member_0", R.layout.tracks_activity_show_group_member);
      layoutIdMap.put("layout/tracks_activity_show_join_group_0", R.layout.tracks_activity_show_join_group);
      layoutIdMap.put("layout/tracks_activity_show_tracks_history_0", R.layout.tracks_activity_show_tracks_history);
      layoutIdMap.put("layout/tracks_activity_ski_tracks_history_share_0", R.layout.tracks_activity_ski_tracks_history_share);
      layoutIdMap.put("layout/tracks_activity_ski_tracks_record_0", R.layout.tracks_activity_ski_tracks_record);
      layoutIdMap.put("layout/tracks_activity_smart_devices_0", R.layout.tracks_activity_smart_devices);
      layoutIdMap.put("layout/tracks_activity_tracks_data_choice_0", R.layout.tracks_activity_tracks_data_choice);
      layoutIdMap.put("layout/tracks_activity_tracks_history_0", R.layout.tracks_activity_tracks_history);
      layoutIdMap.put("layout/tracks_activity_tracks_map_0", R.layout.tracks_activity_tracks_map);
      layoutIdMap.put("layout/tracks_activity_tracks_setting_0", R.layout.tracks_activity_tracks_setting);
      layoutIdMap.put("layout/tracks_activity_tracks_show_result_0", R.layout.tracks_activity_tracks_show_result);
      layoutIdMap.put("layout/tracks_activity_tracks_summary_history_0", R.layout.tracks_activity_tracks_summary_history);
      layoutIdMap.put("layout/tracks_activity_tracks_system_set_0", R.layout.tracks_activity_tracks_system_set);
      layoutIdMap.put("layout/tracks_activity_user_location_set_0", R.layout.tracks_activity_user_location_set);
      layoutIdMap.put("layout/tracks_activity_user_manager_0", R.layout.tracks_activity_user_manager);
      layoutIdMap.put("layout/tracks_fragment_all_activity_0", R.layout.tracks_fragment_all_activity);
      layoutIdMap.put("layout/tracks_fragment_main_tracks_0", R.layout.tracks_fragment_main_tracks);
      layoutIdMap.put("layout/tracks_fragment_nearby_friend_0", R.layout.tracks_fragment_nearby_friend);
      layoutIdMap.put("layout/tracks_fragment_search_ski_field_0", R.layout.tracks_fragment_search_ski_field);
      layoutIdMap.put("layout/tracks_fragment_share_content_0", R.layout.tracks_fragment_share_content);
      layoutIdMap.put("layout/tracks_fragment_share_scoll_0", R.layout.tracks_fragment_share_scoll);
      layoutIdMap.put("layout/tracks_fragment_show_group_member_0", R.layout.tracks_fragment_show_group_member);
      layoutIdMap.put("layout/tracks_fragment_show_user_data_0", R.layout.tracks_fragment_show_user_data);
      layoutIdMap.put("layout/tracks_fragment_smart_devices_0", R.layout.tracks_fragment_smart_devices);
      layoutIdMap.put("layout/tracks_fragment_stastic_data_0", R.layout.tracks_fragment_stastic_data);
      layoutIdMap.put("layout/tracks_fragment_tracks_history_0", R.layout.tracks_fragment_tracks_history);
      layoutIdMap.put("layout/tracks_fragment_trajectory_0", R.layout.tracks_fragment_trajectory);
      layoutIdMap.put("layout/tracks_fragment_user_manager_0", R.layout.tracks_fragment_user_manager);
      layoutIdMap.put("layout/tracks_item_all_activity_0", R.layout.tracks_item_all_activity);
      layoutIdMap.put("layout/tracks_item_calendar_detail_0", R.layout.tracks_item_calendar_detail);
      layoutIdMap.put("layout/tracks_item_nearby_friends_0", R.layout.tracks_item_nearby_friends);
      layoutIdMap.put("layout/tracks_item_quick_search_0", R.layout.tracks_item_quick_search);
      layoutIdMap.put("layout/tracks_item_show_share_type_0", R.layout.tracks_item_show_share_type);
      layoutIdMap.put("layout/tracks_item_ski_match_0", R.layout.tracks_item_ski_match);
      layoutIdMap.put("layout/tracks_item_ski_tracks_bar_0", R.layout.tracks_item_ski_tracks_bar);
      layoutIdMap.put("layout/tracks_item_skirecord_0", R.layout.tracks_item_skirecord);
      layoutIdMap.put("layout/tracks_item_smart_devices_0", R.layout.tracks_item_smart_devices);
      layoutIdMap.put("layout/tracks_item_speed_line_0", R.layout.tracks_item_speed_line);
      layoutIdMap.put("layout/tracks_item_teach_series_0", R.layout.tracks_item_teach_series);
      layoutIdMap.put("layout/tracks_item_tracks_data_choice_0", R.layout.tracks_item_tracks_data_choice);
      layoutIdMap.put("layout/tracks_item_tracks_history_0", R.layout.tracks_item_tracks_history);
      layoutIdMap.put("layout/tracks_item_user_data_0", R.layout.tracks_item_user_data);
      layoutIdMap.put("layout/tracks_item_user_manager_0", R.layout.tracks_item_user_manager);
      // The speaker list entry sits last here as it does in INTERNAL_LAYOUT_ID_LOOKUP, although
      // HashMap lookups do not depend on insertion order.
      layoutIdMap.put("layout/tracks_activity_speaker_list_0", R.layout.tracks_activity_speaker_list);
    }
  }
}
