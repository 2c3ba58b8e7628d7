/*
 * Binds a notices screen to a MyNoticesViewModel. The constructor maps the inflated layout into a
 * 19-slot view array, hands four views up to MyNoticesBinding and keeps the rest privately.
 * Changes become bits in dirtyFlags, set by setViewModel, invalidateAll and the five onChange
 * handlers that observable-field callbacks reach through onFieldChange. executeBindings takes and
 * clears those bits under the lock, reads only the view-model fields whose bits are set and
 * re-registers those fields. It then writes the title, subtitle, unread counts, badge and dot
 * visibility and click listeners to the views. The static listener classes forward clicks to the
 * current view model.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.basebean.msg.UnreadCountDat;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.MyNoticesViewModel;

public class MineActivityMyNoticesBinding extends MyNoticesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.notices_items, 17);
    sViewsWithIds.put(R.id.content, 18);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView commentCountText;

  @NonNull
  private final LinearLayout likedLayout;

  @NonNull
  private final FrameLayout likedBadgeLayout;

  @NonNull
  private final TextView likedCountText;

  @NonNull
  private final LinearLayout newFansLayout;

  @NonNull
  private final FrameLayout newFansBadgeLayout;

  @NonNull
  private final TextView newFansCountText;

  @NonNull
  private final TextView subtitleText;

  @NonNull
  private final AppCompatButton noticeButton;

  @NonNull
  private final LinearLayout noticesListLayout;

  @NonNull
  private final FrameLayout sysNoticeBadgeLayout;

  @NonNull
  private final TextView sysNoticeCountText;

  @NonNull
  private final LinearLayout commentLayout;

  @NonNull
  private final FrameLayout commentBadgeLayout;

  /**
   * The five listener fields are created on first need in executeBindings and reused on later
   * passes. Each one holds the view model its clicks go to.
   */
  private OnNewFansClickListener newFansListener;

  private OnNoticesListClickListener noticesListListener;

  private OnNoticeClickListener noticeListener;

  private OnCommentClickListener commentListener;

  private OnLikedClickListener likedListener;

  // dirty flag
  private  long dirtyFlags = -1L;
  /**
   * mapBindings walks root and fills a 19-entry array, slots 0 to 18, which the private
   * constructor unpacks. dirtyFlags starts at -1 with every bit set, so the binding reports
   * pending work until the constructor's invalidateAll replaces that value with 0x40.
   */
  public MineActivityMyNoticesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private MineActivityMyNoticesBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Passes 5 as the count of observed fields, matching registration slots 0 to 4 used by
    // updateRegistration and onFieldChange. The four shared views go up as toolbar, contentLayout,
    // noticesItemsLayout and dotLayout, taken from slots 1, 18, 17 and 3.
    super(bindingComponent, root, 5
        , (Toolbar) bindings[1]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.FrameLayout) bindings[3]
        );
    // Each view driven by a binding expression has its tag cleared once it has been found. The two
    // id-only views in slots 17 and 18 are left as they are.
    this.toolbar.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.commentCountText = (TextView) bindings[10];
    this.commentCountText.setTag(null);
    this.likedLayout = (LinearLayout) bindings[11];
    this.likedLayout.setTag(null);
    this.likedBadgeLayout = (FrameLayout) bindings[12];
    this.likedBadgeLayout.setTag(null);
    this.likedCountText = (TextView) bindings[13];
    this.likedCountText.setTag(null);
    this.newFansLayout = (LinearLayout) bindings[14];
    this.newFansLayout.setTag(null);
    this.newFansBadgeLayout = (FrameLayout) bindings[15];
    this.newFansBadgeLayout.setTag(null);
    this.newFansCountText = (TextView) bindings[16];
    this.newFansCountText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.noticeButton = (AppCompatButton) bindings[4];
    this.noticeButton.setTag(null);
    this.noticesListLayout = (LinearLayout) bindings[5];
    this.noticesListLayout.setTag(null);
    this.sysNoticeBadgeLayout = (FrameLayout) bindings[6];
    this.sysNoticeBadgeLayout.setTag(null);
    this.sysNoticeCountText = (TextView) bindings[7];
    this.sysNoticeCountText.setTag(null);
    this.commentLayout = (LinearLayout) bindings[8];
    this.commentLayout.setTag(null);
    this.commentBadgeLayout = (FrameLayout) bindings[9];
    this.commentBadgeLayout.setTag(null);
    this.dotLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Any nonzero value, including the initial -1, means executeBindings still has work to do.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * 0x40 is the everything bit: every group mask in executeBindings includes it, so the next pass
   * rereads all view-model fields and writes every view. The other bits are 0x1 badgeVisible, 0x2
   * unreadCount, 0x4 dotVisible, 0x8 subtitle, 0x10 title and 0x20 the view model itself.
   * Assigning instead of OR-ing drops earlier bits, which 0x40 already covers.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false. A
   * variable of the wrong type fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MyNoticesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * localFieldId is the slot given to updateRegistration in executeBindings: 0 is badgeVisible, 1
   * unreadCount, 2 dotVisible, 3 subtitle and 4 title. An unknown slot reports no change.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBadgeVisible( ((ObservableField<java.lang.Boolean>) object), fieldId);
      case 1 :
        return onChangeUnreadCount( ((ObservableField<com.renrilio.goskibase.basebean.msg.UnreadCountDat>) object), fieldId);
      case 2 :
        return onChangeDotVisible( ((ObservableField<java.lang.Boolean>) object), fieldId);
      case 3 :
        return onChangeSubtitle( ((ObservableField<java.lang.String>) object), fieldId);
      case 4 :
        return onChangeTitle( ((ObservableField<java.lang.String>) object), fieldId);
    }
    return false;
  }

  /**
   * Only a whole-field notification (BR._all) marks the field dirty, and returning true tells the
   * base class a rebind is needed. The other four handlers follow the same rule, each with its own
   * bit.
   */
  private boolean onChangeBadgeVisible(ObservableField<java.lang.Boolean> field,
      int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 1L;
      return true;
    }
  }

  private boolean onChangeUnreadCount(ObservableField<com.renrilio.goskibase.basebean.msg.UnreadCountDat> field,
      int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x2L;
      return true;
    }
  }

  private boolean onChangeDotVisible(ObservableField<java.lang.Boolean> field,
      int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x4L;
      return true;
    }
  }

  private boolean onChangeSubtitle(ObservableField<java.lang.String> field,
      int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x8L;
      return true;
    }
  }

  private boolean onChangeTitle(ObservableField<java.lang.String> field,
      int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x10L;
      return true;
    }
  }

  /**
   * The view model is stored before the lock is taken. Bit 0x20 is in every group mask, so the
   * next pass rebuilds all values and listeners from the new object. If the new model is null,
   * that pass clears them instead.
   */
  @Override
  public void setViewModel(@Nullable final MyNoticesViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * The local copy of dirtyFlags is taken, and the field cleared, inside the lock. A change that
   * arrives during this pass therefore sets fresh bits and gets its own later pass. Each group
   * mask is that group's bit plus 0x20 and 0x40. For example, a title change alone gives 0x10, so
   * only the 0x70 blocks run and only the toolbar title is written.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.renrilio.minecomponent.viewmodel.MyNoticesViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitleGetValue = null;
    java.lang.String viewModelSubtitleGetValue = null;
    java.lang.String commentCountString = null;
    java.lang.String newFansCountString = null;
    java.lang.String sysNoticeCountString = null;
    java.lang.String likedCountString = null;
    int commentBadgeVisibility = 0;
    int newFansBadgeVisibility = 0;
    int sysNoticeBadgeVisibility = 0;
    int likedBadgeVisibility = 0;
    int viewModelBadgeVisibleViewVISIBLEViewGONE = 0;
    int viewModelDotVisibleViewGONEViewVISIBLE = 0;
    OnNewFansClickListener viewModelOnNewFansClick = null;
    OnNoticesListClickListener viewModelOnNoticesListClick = null;
    OnNoticeClickListener viewModelOnNoticeClick = null;
    OnCommentClickListener viewModelOnCommentClick = null;
    OnLikedClickListener viewModelOnLikedClick = null;

    // 0x7f covers all seven source bits; without any of them no view-model value is read, and the
    // locals keep their null or 0 defaults.
    if ((dirtyFlags & 0x7fL) != 0) {


      if ((dirtyFlags & 0x61L) != 0) {
          ObservableField<java.lang.Boolean> viewModelBadgeVisible = null;

          if (viewModel != null) {
            // read viewModel.badgeVisible
            viewModelBadgeVisible = viewModel.badgeVisible;
          }
          // Moves observation slot 0 to the current badgeVisible field, or drops it when the view
          // model is null. After that, set calls on an earlier field no longer reach this binding.
          updateRegistration(0, viewModelBadgeVisible);

          // read viewModel.badgeVisible.get()
          boolean viewModelBadgeVisibleGetValue = ViewDataBinding.safeUnbox(viewModelBadgeVisible != null ? viewModelBadgeVisible.get() : null);
        // safeUnbox turns a missing field or a null value into false. So with no view model, or an
        // unset flag, subtitleText ends up GONE.
        if((dirtyFlags & 0x61L) != 0) {
          if(viewModelBadgeVisibleGetValue) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }


          // read viewModel.badgeVisible.get() ? View.VISIBLE : View.GONE
          viewModelBadgeVisibleViewVISIBLEViewGONE = ((viewModelBadgeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Null unread data counts as zero for every kind, so each count text becomes "0" and each
      // badge GONE.
      if ((dirtyFlags & 0x62L) != 0) {
          ObservableField<UnreadCountDat> viewModelUnreadCount = null;
          UnreadCountDat viewModelUnreadCountGetValue = null;

          if (viewModel != null) {
            // read viewModel.unreadCount
            viewModelUnreadCount = viewModel.unreadCount;
          }
          updateRegistration(1, viewModelUnreadCount);

          if (viewModelUnreadCount != null) {
            // read viewModel.unreadCount.get()
            viewModelUnreadCountGetValue = viewModelUnreadCount.get();
          }

        int newCommentCount = 0;
        int newFrdCount = 0;
        int sysNoticeCount = 0;
        int likedCount = 0;
        if (viewModelUnreadCountGetValue != null) {
          // read viewModel.unreadCount.get().newCommentCount
          newCommentCount = viewModelUnreadCountGetValue.getNewCommentCount();
          // read viewModel.unreadCount.get().newFrdCount
          newFrdCount = viewModelUnreadCountGetValue.getNewFrdCount();
          // read viewModel.unreadCount.get().sysNoticeCount
          sysNoticeCount = viewModelUnreadCountGetValue.getSysNoticeCount();
          // read viewModel.unreadCount.get().likedCount
          likedCount = viewModelUnreadCountGetValue.getLikedCount();
        }

        // A badge is shown only for a strictly positive count. For example, likedCount 3 gives the
        // text "3" and a VISIBLE liked badge. A count of 0 or a negative count still sets the text
        // but hides the badge.
        boolean hasNewComment = newCommentCount > 0;
        commentCountString = java.lang.String.valueOf(newCommentCount);
        newFansCountString = java.lang.String.valueOf(newFrdCount);
        boolean hasNewFans = newFrdCount > 0;
        boolean hasSysNotice = sysNoticeCount > 0;
        sysNoticeCountString = java.lang.String.valueOf(sysNoticeCount);
        likedCountString = java.lang.String.valueOf(likedCount);
        boolean hasLiked = likedCount > 0;

        if((dirtyFlags & 0x62L) != 0) {
          if(hasNewComment) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }
        if((dirtyFlags & 0x62L) != 0) {
          if(hasNewFans) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
        if((dirtyFlags & 0x62L) != 0) {
          if(hasSysNotice) {
                dirtyFlags |= 0x40000L;
          }
          else {
                dirtyFlags |= 0x20000L;
          }
        }
        if((dirtyFlags & 0x62L) != 0) {
          if(hasLiked) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        // read newCommentCount > 0 ? View.VISIBLE : View.GONE
        commentBadgeVisibility = ((hasNewComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read newFrdCount > 0 ? View.VISIBLE : View.GONE
        newFansBadgeVisibility = ((hasNewFans) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read sysNoticeCount > 0 ? View.VISIBLE : View.GONE
        sysNoticeBadgeVisibility = ((hasSysNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read likedCount > 0 ? View.VISIBLE : View.GONE
        likedBadgeVisibility = ((hasLiked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // dotVisible works in reverse: true hides dotLayout (GONE), while false or null shows it
      // (VISIBLE).
      if ((dirtyFlags & 0x64L) != 0) {
          ObservableField<java.lang.Boolean> viewModelDotVisible = null;

          if (viewModel != null) {
            // read viewModel.dotVisible
            viewModelDotVisible = viewModel.dotVisible;
          }
          updateRegistration(2, viewModelDotVisible);

          // read viewModel.dotVisible.get()
          boolean viewModelDotVisibleGetValue = ViewDataBinding.safeUnbox(viewModelDotVisible != null ? viewModelDotVisible.get() : null);
        if((dirtyFlags & 0x64L) != 0) {
          if(viewModelDotVisibleGetValue) {
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }


          // read viewModel.dotVisible.get() ? View.GONE : View.VISIBLE
          viewModelDotVisibleViewGONEViewVISIBLE = ((viewModelDotVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // With a null view model these locals stay null, so the 0x60 block below removes all five
      // click listeners. Otherwise each listener object is made once, then pointed at the current
      // view model and reused.
      if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

        // read viewModel::onNewFansClick
        viewModelOnNewFansClick = (((this.newFansListener == null) ? ((this.newFansListener = new OnNewFansClickListener())) : this.newFansListener).setViewModel(viewModel));
        // read viewModel::onNoticesListClick
        viewModelOnNoticesListClick = (((this.noticesListListener == null) ? ((this.noticesListListener = new OnNoticesListClickListener())) : this.noticesListListener).setViewModel(viewModel));
        // read viewModel::onLikedClick
        viewModelOnLikedClick = (((this.likedListener == null) ? ((this.likedListener = new OnLikedClickListener())) : this.likedListener).setViewModel(viewModel));
        // read viewModel::onCommentClick
        viewModelOnCommentClick = (((this.commentListener == null) ? ((this.commentListener = new OnCommentClickListener())) : this.commentListener).setViewModel(viewModel));
        // read viewModel::onNoticeClick
        viewModelOnNoticeClick = (((this.noticeListener == null) ? ((this.noticeListener = new OnNoticeClickListener())) : this.noticeListener).setViewModel(viewModel));
      }
      // A missing subtitle field or value reaches subtitleText as null text.
      if ((dirtyFlags & 0x68L) != 0) {
          ObservableField<java.lang.String> viewModelSubtitle = null;

          if (viewModel != null) {
            // read viewModel.subtitle
            viewModelSubtitle = viewModel.subtitle;
          }
          updateRegistration(3, viewModelSubtitle);

          if (viewModelSubtitle != null) {
            // read viewModel.subtitle.get()
            viewModelSubtitleGetValue = viewModelSubtitle.get();
          }
      }
      // A missing title field or value leaves viewModelTitleGetValue null, and that null is what
      // the toolbar receives.
      if ((dirtyFlags & 0x70L) != 0) {
          ObservableField<java.lang.String> viewModelTitle = null;

          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
          }
          updateRegistration(4, viewModelTitle);

          if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGetValue = viewModelTitle.get();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x70L) != 0) {
      this.toolbar.setTitle(viewModelTitleGetValue);
    }
    // All four count texts and badges are written together, because one unreadCount value feeds
    // every one of them.
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
      this.likedBadgeLayout.setVisibility(likedBadgeVisibility);
      TextViewBindingAdapter.setText(this.likedCountText, likedCountString);
      this.newFansBadgeLayout.setVisibility(newFansBadgeVisibility);
      TextViewBindingAdapter.setText(this.newFansCountText, newFansCountString);
      this.sysNoticeBadgeLayout.setVisibility(sysNoticeBadgeVisibility);
      TextViewBindingAdapter.setText(this.sysNoticeCountText, sysNoticeCountString);
      this.commentBadgeLayout.setVisibility(commentBadgeVisibility);
    }
    // Runs only when the model changed or everything was invalidated, since the listeners depend
    // on nothing else.
    if ((dirtyFlags & 0x60L) != 0) {
      this.likedLayout.setOnClickListener(viewModelOnLikedClick);
      this.newFansLayout.setOnClickListener(viewModelOnNewFansClick);
      this.noticeButton.setOnClickListener(viewModelOnNoticeClick);
      this.noticesListLayout.setOnClickListener(viewModelOnNoticesListClick);
      this.commentLayout.setOnClickListener(viewModelOnCommentClick);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
    }
    // The subtitle's visibility follows badgeVisible, not subtitle, so its text and its visibility
    // are refreshed under separate bits.
    if ((dirtyFlags & 0x61L) != 0) {
      this.subtitleText.setVisibility(viewModelBadgeVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.dotLayout.setVisibility(viewModelDotVisibleViewGONEViewVISIBLE);
    }
  }
  // Listener Stub Implementations
  public static class OnNewFansClickListener implements android.view.View.OnClickListener{
    private MyNoticesViewModel value;
    /**
     * Returns null for a null model, and setOnClickListener(null) then leaves the view with no
     * handler. executeBindings only calls this with a non-null model, so onClick always has a
     * value to forward to.
     */
    public OnNewFansClickListener setViewModel(MyNoticesViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view straight to the model's onNewFansClick; it is attached to
      // newFansLayout.
      this.value.onNewFansClick(arg0); 
    }
  }
  /**
   * Same pattern as OnNewFansClickListener; it forwards to onNoticeClick and is attached to
   * noticeButton.
   */
  public static class OnNoticeClickListener implements android.view.View.OnClickListener{
    private MyNoticesViewModel value;
    public OnNoticeClickListener setViewModel(MyNoticesViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onNoticeClick(arg0); 
    }
  }
  /**
   * Same pattern; it forwards to onNoticesListClick and is attached to noticesListLayout.
   */
  public static class OnNoticesListClickListener implements android.view.View.OnClickListener{
    private MyNoticesViewModel value;
    public OnNoticesListClickListener setViewModel(MyNoticesViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onNoticesListClick(arg0); 
    }
  }
  /**
   * Same pattern; it forwards to onCommentClick and is attached to commentLayout.
   */
  public static class OnCommentClickListener implements android.view.View.OnClickListener{
    private MyNoticesViewModel value;
    public OnCommentClickListener setViewModel(MyNoticesViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onCommentClick(arg0); 
    }
  }
  /**
   * Same pattern; it forwards to onLikedClick and is attached to likedLayout.
   */
  public static class OnLikedClickListener implements android.view.View.OnClickListener{
    private MyNoticesViewModel value;
    public OnLikedClickListener setViewModel(MyNoticesViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onLikedClick(arg0); 
    }
  }
}
