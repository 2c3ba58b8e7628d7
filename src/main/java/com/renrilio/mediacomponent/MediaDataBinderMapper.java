/*
 * Resolves this module's data-binding layouts. Given a layout resource id and an inflated root
 * view, it picks the binding class to construct; given a root tag string, it returns the layout
 * id. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local case number from 1 to 42.
 * getDataBinder switches on that number and checks the view's tag against the one expected tag for
 * that layout before building the binding. LayoutIdLookup holds the same 42 tags in the other
 * direction for getLayoutId. Layouts of other modules are left to the mappers returned by
 * collectDependencies, and BrIdNames turns binding variable ids back into names.
 */
package com.renrilio.mediacomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.databinding.ArticlePreviewFragmentBindingImpl;
import com.renrilio.mediacomponent.databinding.ArticlePreviewBindingImpl;
import com.renrilio.mediacomponent.databinding.AreaCommentBindingImpl;
import com.renrilio.mediacomponent.databinding.AreaWeatherBindingImpl;
import com.renrilio.mediacomponent.databinding.CheckItemBindingImpl;
import com.renrilio.mediacomponent.databinding.CropPhotoBinding;
import com.renrilio.mediacomponent.databinding.FlagItemBindingImpl;
import com.renrilio.mediacomponent.databinding.ImageCoverBindingImpl;
import com.renrilio.mediacomponent.databinding.ImageItemBinding;
import com.renrilio.mediacomponent.databinding.ItemImageTextBindingImpl;
import com.renrilio.mediacomponent.databinding.ListItemBinding;
import com.renrilio.mediacomponent.databinding.MediaChoiceBindingImpl;
import com.renrilio.mediacomponent.databinding.MediaTitleBinding;
import com.renrilio.mediacomponent.databinding.PersonItemBindingImpl;
import com.renrilio.mediacomponent.databinding.PhotoCropBindingImpl;
import com.renrilio.mediacomponent.databinding.PhotoEditFragmentBinding;
import com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding;
import com.renrilio.mediacomponent.databinding.PhotoItemBinding;
import com.renrilio.mediacomponent.databinding.PhotoTagFragmentBindingImpl;
import com.renrilio.mediacomponent.databinding.PhotoTagLayoutBinding;
import com.renrilio.mediacomponent.databinding.PhotoThemeBindingImpl;
import com.renrilio.mediacomponent.databinding.PhotoThemeFragmentBindingImpl;
import com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl;
import com.renrilio.mediacomponent.databinding.PublishChoiceBinding;
import com.renrilio.mediacomponent.databinding.PublishPhotoItemBindingImpl;
import com.renrilio.mediacomponent.databinding.PublishPhotoVideoBindingImpl;
import com.renrilio.mediacomponent.databinding.PublishTextBindingImpl;
import com.renrilio.mediacomponent.databinding.ReplayCommentBindingImpl;
import com.renrilio.mediacomponent.databinding.SelectGroupBinding;
import com.renrilio.mediacomponent.databinding.SelectGroupBindingImpl;
import com.renrilio.mediacomponent.databinding.SelectPersonSearchBindingImpl;
import com.renrilio.mediacomponent.databinding.SelectPersonSidebarBindingImpl;
import com.renrilio.mediacomponent.databinding.ShowPhotoTagBindingImpl;
import com.renrilio.mediacomponent.databinding.ShowPhotoTagSideBarBindingImpl;
import com.renrilio.mediacomponent.databinding.SimpleTextBindingImpl;
import com.renrilio.mediacomponent.databinding.TextItemBinding;
import com.renrilio.mediacomponent.databinding.TracksSummaryBinding;
import com.renrilio.mediacomponent.databinding.TrackItemBinding;
import com.renrilio.mediacomponent.databinding.VideoCoverBindingImpl;
import com.renrilio.mediacomponent.databinding.VideoCoverLayoutBinding;
import com.renrilio.mediacomponent.databinding.VideoCropBindingImpl;
import com.renrilio.mediacomponent.databinding.VideoPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaDataBinderMapper extends DataBinderMapper {
  /**
   * Local case numbers start at 1 and run without gaps to 42, one per layout. 0 is left free
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
   * a layout it does not handle. A new layout needs a number here, an entry in the static block
   * below, a case in getDataBinder and a tag in LayoutIdLookup; otherwise getDataBinder returns
   * null for it.
   */
  private static final int LAYOUT_ACTIVITYARTICLEPERVIEW = 1;

  private static final int LAYOUT_MEDIAACTIVITYCROPPHOTO = 2;

  private static final int LAYOUT_MEDIAACTIVITYCUSTOMMEDIAPICKER = 3;

  private static final int LAYOUT_MEDIAACTIVITYPHOTOCROP = 4;

  private static final int LAYOUT_MEDIAACTIVITYPHOTOEDIT = 5;

  private static final int LAYOUT_MEDIAACTIVITYPHOTOTAG = 6;

  private static final int LAYOUT_MEDIAACTIVITYPHOTOTHEME = 7;

  private static final int LAYOUT_MEDIAACTIVITYPUBLISHARTICLE = 8;

  private static final int LAYOUT_MEDIAACTIVITYPUBLISHCHOICE = 9;

  private static final int LAYOUT_MEDIAACTIVITYPUBLISHPHOTOVIDEO = 10;

  private static final int LAYOUT_MEDIAACTIVITYPUBLISHTEXT = 11;

  private static final int LAYOUT_MEDIAACTIVITYREPLAYCOMMENT = 12;

  private static final int LAYOUT_MEDIAACTIVITYSELECTCAREDPERSON = 13;

  private static final int LAYOUT_MEDIAACTIVITYSELECTCOMMENTAREA = 14;

  private static final int LAYOUT_MEDIAACTIVITYSELECTPUBLISHGROUP = 15;

  private static final int LAYOUT_MEDIAACTIVITYSELECTWEATHERAREA = 16;

  private static final int LAYOUT_MEDIAACTIVITYSHOWPHOTOTAG = 17;

  private static final int LAYOUT_MEDIAACTIVITYVIDEOCOVER = 18;

  private static final int LAYOUT_MEDIAACTIVITYVIDEOCROP = 19;

  private static final int LAYOUT_MEDIAACTIVITYVIDEOPERVIEW = 20;

  /**
   * Numbers 1 to 20 are activity layouts, 21 to 27 fragment layouts and 28 to 42 list item
   * layouts, numbered in the alphabetical order of the layout names.
   */
  private static final int LAYOUT_MEDIAFRAGMENTARTICLEPREVIEW = 21;

  private static final int LAYOUT_MEDIAFRAGMENTPHOTOEDIT = 22;

  private static final int LAYOUT_MEDIAFRAGMENTPHOTOTAG = 23;

  private static final int LAYOUT_MEDIAFRAGMENTPHOTOTHEME = 24;

  private static final int LAYOUT_MEDIAFRAGMENTSEARCHPERSON = 25;

  private static final int LAYOUT_MEDIAFRAGMENTSEARCHTAG = 26;

  private static final int LAYOUT_MEDIAFRAGMENTSELECTPUBLISHGROUP = 27;

  private static final int LAYOUT_MEDIAITEMADDPHOTO = 28;

  private static final int LAYOUT_MEDIAITEMARTICLEPREVIEWCONTENT = 29;

  private static final int LAYOUT_MEDIAITEMARTICLEPREVIEWTRACKS = 30;

  private static final int LAYOUT_MEDIAITEMEDITTYPE = 31;

  private static final int LAYOUT_MEDIAITEMPHOTORATIO = 32;

  private static final int LAYOUT_MEDIAITEMPHOTOTHEME = 33;

  private static final int LAYOUT_MEDIAITEMPHOTOVIDEO = 34;

  private static final int LAYOUT_MEDIAITEMPUBLISHARTICLE = 35;

  private static final int LAYOUT_MEDIAITEMPUBLISHARTICLETRACKS = 36;

  private static final int LAYOUT_MEDIAITEMPUBLISHCIRCLEHEADER = 37;

  private static final int LAYOUT_MEDIAITEMPUBLISHCYCLE = 38;

  private static final int LAYOUT_MEDIAITEMSELECTGROUP = 39;

  private static final int LAYOUT_MEDIAITEMTAGINFO = 40;

  private static final int LAYOUT_MEDIAITEMUSERINFO = 41;

  /**
   * 42 is the highest number and also the layout count, which is why both lookup tables below are
   * created with capacity 42.
   */
  private static final int LAYOUT_MEDIAITEMVIDEOCOVER = 42;

  /**
   * Maps an R.layout resource id to its local case number. Resource ids are large, sparse
   * integers, so a SparseIntArray keyed by them avoids boxing. A capacity of 42 holds every entry
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // reads it; each resource id is put once, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_perview, LAYOUT_ACTIVITYARTICLEPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_crop_photo, LAYOUT_MEDIAACTIVITYCROPPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_custom_media_picker, LAYOUT_MEDIAACTIVITYCUSTOMMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_photo_crop, LAYOUT_MEDIAACTIVITYPHOTOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_photo_edit, LAYOUT_MEDIAACTIVITYPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_photo_tag, LAYOUT_MEDIAACTIVITYPHOTOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_photo_theme, LAYOUT_MEDIAACTIVITYPHOTOTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_publish_article, LAYOUT_MEDIAACTIVITYPUBLISHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_publish_choice, LAYOUT_MEDIAACTIVITYPUBLISHCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_publish_photo_video, LAYOUT_MEDIAACTIVITYPUBLISHPHOTOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_publish_text, LAYOUT_MEDIAACTIVITYPUBLISHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_replay_comment, LAYOUT_MEDIAACTIVITYREPLAYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_select_cared_person, LAYOUT_MEDIAACTIVITYSELECTCAREDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_select_comment_area, LAYOUT_MEDIAACTIVITYSELECTCOMMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_select_publish_group, LAYOUT_MEDIAACTIVITYSELECTPUBLISHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_select_weather_area, LAYOUT_MEDIAACTIVITYSELECTWEATHERAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_show_photo_tag, LAYOUT_MEDIAACTIVITYSHOWPHOTOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_video_cover, LAYOUT_MEDIAACTIVITYVIDEOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_video_crop, LAYOUT_MEDIAACTIVITYVIDEOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity_video_perview, LAYOUT_MEDIAACTIVITYVIDEOPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_article_preview, LAYOUT_MEDIAFRAGMENTARTICLEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_photo_edit, LAYOUT_MEDIAFRAGMENTPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_photo_tag, LAYOUT_MEDIAFRAGMENTPHOTOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_photo_theme, LAYOUT_MEDIAFRAGMENTPHOTOTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_search_person, LAYOUT_MEDIAFRAGMENTSEARCHPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_search_tag, LAYOUT_MEDIAFRAGMENTSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_select_publish_group, LAYOUT_MEDIAFRAGMENTSELECTPUBLISHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_add_photo, LAYOUT_MEDIAITEMADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_article_preview_content, LAYOUT_MEDIAITEMARTICLEPREVIEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_article_preview_tracks, LAYOUT_MEDIAITEMARTICLEPREVIEWTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_edit_type, LAYOUT_MEDIAITEMEDITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_photo_ratio, LAYOUT_MEDIAITEMPHOTORATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_photo_theme, LAYOUT_MEDIAITEMPHOTOTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_photo_video, LAYOUT_MEDIAITEMPHOTOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_publish_article, LAYOUT_MEDIAITEMPUBLISHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_publish_article_tracks, LAYOUT_MEDIAITEMPUBLISHARTICLETRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_publish_circle_header, LAYOUT_MEDIAITEMPUBLISHCIRCLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_publish_cycle, LAYOUT_MEDIAITEMPUBLISHCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_select_group, LAYOUT_MEDIAITEMSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_tag_info, LAYOUT_MEDIAITEMTAGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_user_info, LAYOUT_MEDIAITEMUSERINFO);
    // Last of 42 entries. The order of the puts does not matter, because SparseIntArray keeps its
    // keys sorted for binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_item_video_cover, LAYOUT_MEDIAITEMVIDEOCOVER);
  }

  /**
   * Lists the mappers of the libraries this module binds against. The data binding runtime
   * consults them for layouts and variable ids this mapper does not know, which is why
   * getDataBinder and getLayoutId answer null or 0 for unknown ids instead of throwing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three mappers added, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper for the data binding library's own base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the goskibase module, so layouts declared there are resolved by it.
    result.add(new com.renrilio.goskibase.BaseDataBinderMapper());
    // Mapper of the easeui library, so layouts declared there are resolved by it.
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    // A fresh list is built on every call, so a caller can keep or change it without affecting
    // later calls.
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. Example: a layoutId of
   * R.layout.media_item_video_cover gives local number 42, the switch reaches
   * LAYOUT_MEDIAITEMVIDEOCOVER, the tag must equal "layout/media_item_video_cover_0", and an
   * ImageCoverBindingImpl is returned; the same id with any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Ids from other modules are not keys in the table, so they come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on; any other id skips straight to the final return null, leaving the
    // layout to the dependency mappers.
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root carries no tag fails
      // here rather than inside a binding constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root is reported with a RuntimeException, while a wrong tag gets an
        // IllegalArgumentException inside its case.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and returns one binding class. There is no
      // default, but every number the table can yield has a case that returns or throws, so
      // control never leaves the switch for a stored number.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEPERVIEW: {
          // Calling equals on the literal works for a tag of any type: a non-String tag simply
          // does not match and reaches the throw below.
          if ("layout/activity_article_perview_0".equals(tag)) {
            return new ArticlePreviewBindingImpl(bindingComponent, view);
          }
          // Reached when the root carries another layout's tag, as when a view inflated from one
          // layout is passed with another layout's resource id; the message names the expected
          // layout and repeats the tag received.
          throw new IllegalArgumentException("The tag for activity_article_perview is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYCROPPHOTO: {
          if ("layout/media_activity_crop_photo_0".equals(tag)) {
            // media_activity_crop_photo is bound by CropPhotoBinding, while
            // media_activity_photo_crop at case 4 uses PhotoCropBindingImpl; the two layout names
            // differ only in word order.
            return new CropPhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_crop_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYCUSTOMMEDIAPICKER: {
          if ("layout/media_activity_custom_media_picker_0".equals(tag)) {
            // The custom media picker layout is bound by MediaChoiceBindingImpl. Binding class
            // names in this switch often do not follow the layout names, so find a layout's
            // binding here rather than from its name.
            return new MediaChoiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_custom_media_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPHOTOCROP: {
          if ("layout/media_activity_photo_crop_0".equals(tag)) {
            return new PhotoCropBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_photo_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPHOTOEDIT: {
          if ("layout/media_activity_photo_edit_0".equals(tag)) {
            // The photo edit activity uses PhotoEditLayoutBinding and the photo edit fragment at
            // case 22 uses PhotoEditFragmentBinding; photo tag is split the same way between cases
            // 6 and 23.
            return new PhotoEditLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_photo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPHOTOTAG: {
          if ("layout/media_activity_photo_tag_0".equals(tag)) {
            return new PhotoTagLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_photo_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPHOTOTHEME: {
          if ("layout/media_activity_photo_theme_0".equals(tag)) {
            // Photo theme has three layouts: this activity, the fragment at case 24 and the item
            // at case 33, bound by PhotoThemeBindingImpl, PhotoThemeFragmentBindingImpl and
            // FlagItemBindingImpl.
            return new PhotoThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_photo_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPUBLISHARTICLE: {
          if ("layout/media_activity_publish_article_0".equals(tag)) {
            return new PublishArticleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_publish_article is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPUBLISHCHOICE: {
          if ("layout/media_activity_publish_choice_0".equals(tag)) {
            return new PublishChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_publish_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPUBLISHPHOTOVIDEO: {
          if ("layout/media_activity_publish_photo_video_0".equals(tag)) {
            return new PublishPhotoVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_publish_photo_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYPUBLISHTEXT: {
          if ("layout/media_activity_publish_text_0".equals(tag)) {
            return new PublishTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_publish_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYREPLAYCOMMENT: {
          if ("layout/media_activity_replay_comment_0".equals(tag)) {
            return new ReplayCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_replay_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYSELECTCAREDPERSON: {
          if ("layout/media_activity_select_cared_person_0".equals(tag)) {
            // The cared-person selection activity is bound by SelectPersonSearchBindingImpl, while
            // the person search fragment at case 25 uses SelectPersonSidebarBindingImpl; the two
            // class names point the other way from their layouts.
            return new SelectPersonSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_select_cared_person is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYSELECTCOMMENTAREA: {
          if ("layout/media_activity_select_comment_area_0".equals(tag)) {
            // The comment-area and weather-area selection screens, cases 14 and 16, have separate
            // bindings: AreaCommentBindingImpl and AreaWeatherBindingImpl.
            return new AreaCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_select_comment_area is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYSELECTPUBLISHGROUP: {
          if ("layout/media_activity_select_publish_group_0".equals(tag)) {
            // SelectGroupBinding binds this activity and SelectGroupBindingImpl binds the fragment
            // at case 27. Both classes are imported, so mixing them up still compiles; only the
            // pairing in these two cases keeps them apart.
            return new SelectGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_select_publish_group is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYSELECTWEATHERAREA: {
          if ("layout/media_activity_select_weather_area_0".equals(tag)) {
            return new AreaWeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_select_weather_area is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYSHOWPHOTOTAG: {
          if ("layout/media_activity_show_photo_tag_0".equals(tag)) {
            // The show-photo-tag activity uses ShowPhotoTagBindingImpl; the search-tag fragment at
            // case 26 uses ShowPhotoTagSideBarBindingImpl.
            return new ShowPhotoTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_show_photo_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYVIDEOCOVER: {
          if ("layout/media_activity_video_cover_0".equals(tag)) {
            // Three video-cover-named bindings exist: VideoCoverLayoutBinding for this activity,
            // ImageCoverBindingImpl for the media_item_video_cover item at case 42, and
            // VideoCoverBindingImpl, which case 29 uses for media_item_article_preview_content.
            return new VideoCoverLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_video_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYVIDEOCROP: {
          if ("layout/media_activity_video_crop_0".equals(tag)) {
            return new VideoCropBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_video_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAACTIVITYVIDEOPERVIEW: {
          if ("layout/media_activity_video_perview_0".equals(tag)) {
            // The video preview activity is bound by VideoPreviewBindingImpl, and the article
            // preview activity at case 1 by ArticlePreviewBindingImpl.
            return new VideoPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_activity_video_perview is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFRAGMENTARTICLEPREVIEW: {
          if ("layout/media_fragment_article_preview_0".equals(tag)) {
            // The article preview fragment has its own binding class, separate from the article
            // preview activity at case 1.
            return new ArticlePreviewFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_fragment_article_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFRAGMENTPHOTOEDIT: {
          if ("layout/media_fragment_photo_edit_0".equals(tag)) {
            return new PhotoEditFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_fragment_photo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFRAGMENTPHOTOTAG: {
          if ("layout/media_fragment_photo_tag_0".equals(tag)) {
            return new PhotoTagFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_fragment_photo_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFRAGMENTPHOTOTHEME: {
          if ("layout/media_fragment_photo_theme_0".equals(tag)) {
            return new PhotoThemeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_fragment_photo_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFRAGMENTSEARCHPERSON: {
          if ("layout/media_fragment_search_person_0".equals(tag)) {
            return new SelectPersonSidebarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_fragment_search_person is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFRAGMENTSEARCHTAG: {
          if ("layout/media_fragment_search_tag_0".equals(tag)) {
            // The search-tag fragment reuses no class from the show-photo-tag activity at case 17;
            // each has its own binding.
            return new ShowPhotoTagSideBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_fragment_search_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFRAGMENTSELECTPUBLISHGROUP: {
          if ("layout/media_fragment_select_publish_group_0".equals(tag)) {
            return new SelectGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_fragment_select_publish_group is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMADDPHOTO: {
          if ("layout/media_item_add_photo_0".equals(tag)) {
            // The add-photo item is bound by ImageItemBinding, and the photo/video item at case 34
            // by PhotoItemBinding.
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_add_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMARTICLEPREVIEWCONTENT: {
          if ("layout/media_item_article_preview_content_0".equals(tag)) {
            // VideoCoverBindingImpl here binds the article preview content item, not either of the
            // video cover layouts at cases 18 and 42.
            return new VideoCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_article_preview_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMARTICLEPREVIEWTRACKS: {
          if ("layout/media_item_article_preview_tracks_0".equals(tag)) {
            // Article tracks have two item layouts: TracksSummaryBinding for the preview item here
            // and TrackItemBinding for the publish item at case 36.
            return new TracksSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_article_preview_tracks is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMEDITTYPE: {
          if ("layout/media_item_edit_type_0".equals(tag)) {
            // The edit-type item uses TextItemBinding, and the photo-ratio item at case 32 uses
            // ItemImageTextBindingImpl.
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_edit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMPHOTORATIO: {
          if ("layout/media_item_photo_ratio_0".equals(tag)) {
            return new ItemImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_photo_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMPHOTOTHEME: {
          if ("layout/media_item_photo_theme_0".equals(tag)) {
            return new FlagItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_photo_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMPHOTOVIDEO: {
          if ("layout/media_item_photo_video_0".equals(tag)) {
            return new PhotoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_photo_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMPUBLISHARTICLE: {
          if ("layout/media_item_publish_article_0".equals(tag)) {
            // The publish-article item is bound by PublishPhotoItemBindingImpl.
            return new PublishPhotoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_publish_article is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMPUBLISHARTICLETRACKS: {
          if ("layout/media_item_publish_article_tracks_0".equals(tag)) {
            return new TrackItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_publish_article_tracks is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMPUBLISHCIRCLEHEADER: {
          if ("layout/media_item_publish_circle_header_0".equals(tag)) {
            // The circle header item uses SimpleTextBindingImpl, and the publish cycle item at
            // case 38 uses PersonItemBindingImpl.
            return new SimpleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_publish_circle_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMPUBLISHCYCLE: {
          if ("layout/media_item_publish_cycle_0".equals(tag)) {
            return new PersonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_publish_cycle is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMSELECTGROUP: {
          if ("layout/media_item_select_group_0".equals(tag)) {
            // The select-group item is bound by MediaTitleBinding, and the tag-info item at case
            // 40 by CheckItemBindingImpl.
            return new MediaTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_select_group is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMTAGINFO: {
          if ("layout/media_item_tag_info_0".equals(tag)) {
            return new CheckItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_tag_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMUSERINFO: {
          if ("layout/media_item_user_info_0".equals(tag)) {
            // The user-info item is bound by ListItemBinding.
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAITEMVIDEOCOVER: {
          if ("layout/media_item_video_cover_0".equals(tag)) {
            // Last case; like every other it either returns a binding or throws.
            return new ImageCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_item_video_cover is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper does not handle the layout.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its resource id: for example, "layout/media_item_tag_info_0"
   * gives R.layout.media_item_tag_info. A null or unknown tag gives 0, the same value the forward
   * lookup uses for layouts this mapper does not handle.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdLookup is touched, so the holder class is not
    // initialised for it.
    if (tag == null) {
      return 0;
    }
    // The first use of LayoutIdLookup loads that class and runs its static block, so the 42-entry
    // map is built on the first call with a non-null tag.
    Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    // A tag missing from the map yields null, which is turned into 0 here instead of being unboxed
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name via BrIdNames; ids outside 0 to 29 give null,
   * because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Variant for bindings built from several root views. It returns null for a null or empty array
   * and checks only the first view's tag. No case here builds a binding from several views, so
   * even a known layout with a tagged first view gets null, and an unknown layout gets null
   * without any tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below against an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag throws.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder for variable-id names, loaded on the first call to convertBrIdToString. Ids 0 to 29 are
   * dense, and a capacity of 30 equals the entry count.
   */
  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(30);
    static {
      // Id 0 is the data binding library's _all id, the one BaseObservable.notifyChange reports
      // when every property changes at once.
      brNames.put(0, "_all");
      // Ids 1 to 29 follow the alphabetical order of the names, so a name's id is its rank in that
      // order; for example, itemViewModel is 14th.
      brNames.put(1, "addImageViewModel");
      brNames.put(2, "artcileItemViewModel");
      brNames.put(3, "articleViewModel");
      brNames.put(4, "choiceViewModel");
      brNames.put(5, "commentViewModel");
      brNames.put(6, "contentViewModel");
      brNames.put(7, "coverViewModel");
      brNames.put(8, "cropPhotoVM");
      brNames.put(9, "cropViewModel");
      brNames.put(10, "cycleItemViewModel");
      brNames.put(11, "editViewModel");
      brNames.put(12, "groupItemViewModel");
      brNames.put(13, "groupViewModel");
      brNames.put(14, "itemViewModel");
      brNames.put(15, "mediaViewModel");
      brNames.put(16, "payViewModel");
      brNames.put(17, "personItemViewModel");
      brNames.put(18, "personViewModel");
      brNames.put(19, "perviewViewModel");
      brNames.put(20, "photoViewModel");
      brNames.put(21, "previewViewModel");
      brNames.put(22, "publishTextViewModel");
      brNames.put(23, "tagItemViewModel");
      brNames.put(24, "tagViewModel");
      brNames.put(25, "themeViewModel");
      brNames.put(26, "tracksViewModel");
      brNames.put(27, "typeViewModel");
      brNames.put(28, "weatherViewModel");
      // The highest id is 29, so the array holds 30 entries with no gaps.
      brNames.put(29, "webViewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. As a nested class it is initialised
   * only on first use, not when MediaDataBinderMapper itself loads.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap(42) rounds up to a table of 64 buckets with a resize threshold of 48 at the default
     * load factor of 0.75, so the 42 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(42);
    static {
      // Each key is the same tag string getDataBinder compares against, paired with the resource
      // id used in INTERNAL_LAYOUT_ID_LOOKUP, so the three places must change together.
      layoutIdByName.put("layout/activity_article_perview_0", com.renrilio.mediacomponent.R.layout.activity_article_perview);
      layoutIdByName.put("layout/media_activity_crop_photo_0", com.renrilio.mediacomponent.R.layout.media_activity_crop_photo);
      layoutIdByName.put("layout/media_activity_custom_media_picker_0", com.renrilio.mediacomponent.R.layout.media_activity_custom_media_picker);
      layoutIdByName.put("layout/media_activity_photo_crop_0", com.renrilio.mediacomponent.R.layout.media_activity_photo_crop);
      layoutIdByName.put("layout/media_activity_photo_edit_0", com.renrilio.mediacomponent.R.layout.media_activity_photo_edit);
      layoutIdByName.put("layout/media_activity_photo_tag_0", com.renrilio.mediacomponent.R.layout.media_activity_photo_tag);
      layoutIdByName.put("layout/media_activity_photo_theme_0", com.renrilio.mediacomponent.R.layout.media_activity_photo_theme);
      layoutIdByName.put("layout/media_activity_publish_article_0", com.renrilio.mediacomponent.R.layout.media_activity_publish_article);
      layoutIdByName.put("layout/media_activity_publish_choice_0", com.renrilio.mediacomponent.R.layout.media_activity_publish_choice);
      layoutIdByName.put("layout/media_activity_publish_photo_video_0", com.renrilio.mediacomponent.R.layout.media_activity_publish_photo_video);
      layoutIdByName.put("layout/media_activity_publish_text_0", com.renrilio.mediacomponent.R.layout.media_activity_publish_text);
      layoutIdByName.put("layout/media_activity_replay_comment_0", com.renrilio.mediacomponent.R.layout.media_activity_replay_comment);
      layoutIdByName.put("layout/media_activity_select_cared_person_0", com.renrilio.mediacomponent.R.layout.media_activity_select_cared_person);
      layoutIdByName.put("layout/media_activity_select_comment_area_0", com.renrilio.mediacomponent.R.layout.media_activity_select_comment_area);
      layoutIdByName.put("layout/media_activity_select_publish_group_0", com.renrilio.mediacomponent.R.layout.media_activity_select_publish_group);
      layoutIdByName.put("layout/media_activity_select_weather_area_0", com.renrilio.mediacomponent.R.layout.media_activity_select_weather_area);
      layoutIdByName.put("layout/media_activity_show_photo_tag_0", com.renrilio.mediacomponent.R.layout.media_activity_show_photo_tag);
      layoutIdByName.put("layout/media_activity_video_cover_0", com.renrilio.mediacomponent.R.layout.media_activity_video_cover);
      layoutIdByName.put("layout/media_activity_video_crop_0", com.renrilio.mediacomponent.R.layout.media_activity_video_crop);
      layoutIdByName.put("layout/media_activity_video_perview_0", com.renrilio.mediacomponent.R.layout.media_activity_video_perview);
      layoutIdByName.put("layout/media_fragment_article_preview_0", com.renrilio.mediacomponent.R.layout.media_fragment_article_preview);
      layoutIdByName.put("layout/media_fragment_photo_edit_0", com.renrilio.mediacomponent.R.layout.media_fragment_photo_edit);
      layoutIdByName.put("layout/media_fragment_photo_tag_0", com.renrilio.mediacomponent.R.layout.media_fragment_photo_tag);
      layoutIdByName.put("layout/media_fragment_photo_theme_0", com.renrilio.mediacomponent.R.layout.media_fragment_photo_theme);
      layoutIdByName.put("layout/media_fragment_search_person_0", com.renrilio.mediacomponent.R.layout.media_fragment_search_person);
      layoutIdByName.put("layout/media_fragment_search_tag_0", com.renrilio.mediacomponent.R.layout.media_fragment_search_tag);
      layoutIdByName.put("layout/media_fragment_select_publish_group_0", com.renrilio.mediacomponent.R.layout.media_fragment_select_publish_group);
      layoutIdByName.put("layout/media_item_add_photo_0", com.renrilio.mediacomponent.R.layout.media_item_add_photo);
      layoutIdByName.put("layout/media_item_article_preview_content_0", com.renrilio.mediacomponent.R.layout.media_item_article_preview_content);
      layoutIdByName.put("layout/media_item_article_preview_tracks_0", com.renrilio.mediacomponent.R.layout.media_item_article_preview_tracks);
      layoutIdByName.put("layout/media_item_edit_type_0", com.renrilio.mediacomponent.R.layout.media_item_edit_type);
      layoutIdByName.put("layout/media_item_photo_ratio_0", com.renrilio.mediacomponent.R.layout.media_item_photo_ratio);
      layoutIdByName.put("layout/media_item_photo_theme_0", com.renrilio.mediacomponent.R.layout.media_item_photo_theme);
      layoutIdByName.put("layout/media_item_photo_video_0", com.renrilio.mediacomponent.R.layout.media_item_photo_video);
      layoutIdByName.put("layout/media_item_publish_article_0", com.renrilio.mediacomponent.R.layout.media_item_publish_article);
      layoutIdByName.put("layout/media_item_publish_article_tracks_0", com.renrilio.mediacomponent.R.layout.media_item_publish_article_tracks);
      layoutIdByName.put("layout/media_item_publish_circle_header_0", com.renrilio.mediacomponent.R.layout.media_item_publish_circle_header);
      layoutIdByName.put("layout/media_item_publish_cycle_0", com.renrilio.mediacomponent.R.layout.media_item_publish_cycle);
      layoutIdByName.put("layout/media_item_select_group_0", com.renrilio.mediacomponent.R.layout.media_item_select_group);
      layoutIdByName.put("layout/media_item_tag_info_0", com.renrilio.mediacomponent.R.layout.media_item_tag_info);
      layoutIdByName.put("layout/media_item_user_info_0", com.renrilio.mediacomponent.R.layout.media_item_user_info);
      // Last of 42 entries, one for each case in getDataBinder.
      layoutIdByName.put("layout/media_item_video_cover_0", com.renrilio.mediacomponent.R.layout.media_item_video_cover);
    }
  }
}
