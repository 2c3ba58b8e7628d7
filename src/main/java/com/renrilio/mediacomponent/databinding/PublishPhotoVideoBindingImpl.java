/*
 * Keeps the publish screen's views in step with a PublishPhotoVideoViewModel through Android data
 * binding. Changes arrive three ways: setViewModel, field callbacks routed through onFieldChange,
 * and invalidateAll. Each one ORs bits into mDirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later takes and clears those bits, re-reads only the view model fields
 * whose bits are set, re-registers them for change callbacks, and pushes text, visibility and
 * click handlers onto the views. Two inverse listeners carry edits from the two EditTexts back
 * into the view model, and seven small listener classes forward view clicks to the view model's
 * handler methods.
 */
package com.renrilio.mediacomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel;

/**
 * Binds the publish screen's view model to its views. Each bit of mDirtyFlags marks one input that
 * changed: bits 0x1 to 0x80 are the eight observed fields, 0x100 is the view model itself and
 * 0x200 forces a full rebind.
 */
public class PublishPhotoVideoBindingImpl extends PublishPhotoVideoBinding {
  /**
   * Null tells mapBindings that this layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lists views that mapBindings finds by id rather than by their binding tag, with the slot each
   * one gets in the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The toolbar and the comment tips layout get ids but no bindings, so they sit in slots 19 and
    // 20 of the 21-slot bindings array.
    sViewsWithIds.put(R.id.toolbar, 19);
    sViewsWithIds.put(R.id.comment_tips_layout, 20);
  }
  /**
   * Views held only by this class. The constructor takes each from a fixed slot of the bindings
   * array, so every slot number must match the slot mapBindings assigned to that view.
   */
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.ImageView backImage;
  private final android.widget.HorizontalScrollView tagScrollView;
  private final android.widget.TextView moreText;
  private final android.widget.TextView publishText;
  private final android.widget.LinearLayout emptyTipsLayout;
  private final android.widget.TextView commentTipsText;
  private final android.widget.ImageView pickImage;
  private final android.widget.TextView addTagText;
  private final android.widget.TextView titleText;
  private final android.widget.FrameLayout photoTipsLayout;
  private final com.renrilio.goskibase.widget.tracks.TracksDataView tracksView;
  private final android.widget.ImageView videoImage;
  // cached click listeners, rebound to the current view model
  private AddTagClickListener addTagClickListener;
  private PickClickListener pickClickListener;
  private BackClickListener backClickListener;
  private ShowClickListener showClickListener;
  private VideoClickListener videoClickListener;
  private CancelClickListener cancelClickListener;
  private MoreClickListener moreClickListener;
  /**
   * Two-way binding for inputEdit. When the user edits it, the text is written back into
   * viewModel.description. Nothing is written while the view model or the field is null.
   */
  private androidx.databinding.InverseBindingListener descriptionCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.description.get()
      //         is viewModel.description.set((String) callbackArg_0)
      java.lang.String viewModelDescription = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
      // localize variables for thread safety
      // viewModel.description
      androidx.databinding.ObservableField<java.lang.String> viewModelDescription1 = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel viewModel = PublishPhotoVideoBindingImpl.this.viewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        // The field is taken from the view model each time this fires, so it always targets the
        // model that is current at that moment.
        viewModelDescription1 = viewModel.description;

        if (viewModelDescription1 != null) {
          // Setting the field notifies its callbacks. Slot 4 holds this field, so
          // onChangeViewModelDescription marks 0x10 and the next pass sets the same text back on
          // inputEdit.
          viewModelDescription1.set(((java.lang.String) viewModelDescription));
        }
      }
    }
  };
  /**
   * Two-way binding for descriptionEdit. Its text is written back into viewModel.title, which is
   * the same field executeBindings shows in descriptionEdit.
   */
  private androidx.databinding.InverseBindingListener nameCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.title.get()
      //         is viewModel.title.set((String) callbackArg_0)
      java.lang.String viewModelTitle = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEdit);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel viewModel = PublishPhotoVideoBindingImpl.this.viewModel;
      // viewModel.title
      androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        // This field is registered in slot 6, so a write here reaches onChangeViewModelName, sets
        // 0x40, and makes the next pass refresh descriptionEdit from title.
        viewModelTitle1 = viewModel.title;

        if (viewModelTitle1 != null) {
          viewModelTitle1.set(((java.lang.String) viewModelTitle));
        }
      }
    }
  };
  /**
   * Starts with all bits set so the first executeBindings applies every binding, even before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * 21 is the length of the bindings array: slots 0 to 18 hold views found by tag, and slots 19
   * and 20 hold the id-only views.
   */
  public PublishPhotoVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  /**
   * Slot numbers used here must match both the layout tags and sViewsWithIds. A wrong index gives
   * a wrong view or a ClassCastException at the cast.
   */
  private PublishPhotoVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 is the number of observable fields this binding registers, one for each localFieldId
    // from 0 to 7 in onFieldChange.
    super(bindingComponent, root, 8
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[19]
        );
    // Each view's binding tag is cleared once the view is held in a field, because the tag was
    // only needed to locate the view.
    this.titleView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backImage = (android.widget.ImageView) bindings[1];
    this.backImage.setTag(null);
    this.tagScrollView = (android.widget.HorizontalScrollView) bindings[12];
    this.tagScrollView.setTag(null);
    this.moreText = (android.widget.TextView) bindings[14];
    this.moreText.setTag(null);
    this.publishText = (android.widget.TextView) bindings[15];
    this.publishText.setTag(null);
    this.emptyTipsLayout = (android.widget.LinearLayout) bindings[16];
    this.emptyTipsLayout.setTag(null);
    this.commentTipsText = (android.widget.TextView) bindings[17];
    this.commentTipsText.setTag(null);
    this.pickImage = (android.widget.ImageView) bindings[18];
    this.pickImage.setTag(null);
    this.addTagText = (android.widget.TextView) bindings[2];
    this.addTagText.setTag(null);
    this.titleText = (android.widget.TextView) bindings[4];
    this.titleText.setTag(null);
    this.photoTipsLayout = (android.widget.FrameLayout) bindings[7];
    this.photoTipsLayout.setTag(null);
    this.tracksView = (com.renrilio.goskibase.widget.tracks.TracksDataView) bindings[8];
    this.tracksView.setTag(null);
    this.videoImage = (android.widget.ImageView) bindings[9];
    this.videoImage.setTag(null);
    this.inputEdit.setTag(null);
    this.descriptionEdit.setTag(null);
    this.photoList.setTag(null);
    this.addButtonLayout.setTag(null);
    this.countText.setTag(null);
    // Stores this binding on the root view so it can later be fetched from that view.
    setRootTag(root);
    // Queues the first full bind, so views only get values once the rebind runs and not inside the
    // constructor.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x200 instead of OR-ing it in. Every mask tested in executeBindings contains
        // 0x200, so this single bit already covers all bindings.
        mDirtyFlags = 0x200L;
    }
    // Only schedules executeBindings; no view is touched in this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns true while any dirty bit is still waiting for executeBindings.
    return false;
  }

  /**
   * Only BR.publishViewModel is accepted. Any other id returns false so the caller knows this
   * layout has no such variable.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.publishViewModel == variableId) {
      // The cast throws ClassCastException if an object of another type is passed under this id. A
      // null value is accepted and unbinds the model.
      setViewModel((com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PublishPhotoVideoViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    // This binding is itself observable, so observers of the publishViewModel property hear about
    // the swap.
    notifyPropertyChanged(BR.publishViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateRegistration in executeBindings. These
    // numbers must stay in step with that method: slot 0 there registers areaName, even though
    // this method sends slot 0 to onChangeViewModelTitle.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPhotoTips((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelScrollVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelSummary((androidx.databinding.ObservableField<com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean>) object, fieldId);
      case 6 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    // An unknown slot returns false: nothing is marked dirty and no rebind follows.
    return false;
  }
  /**
   * Sets bit 0x1, which executeBindings tests together with 0x300 to refresh titleText.
   */
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    // Only a whole-field change (BR._all), which is what ObservableField.set sends, marks the
    // field dirty. Any other property id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x2. executeBindings reads slot 1 as recordSelected, so this bit drives
   * photoTipsLayout's visibility.
   */
  private boolean onChangeViewModelPhotoTips(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPhotoTips, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x4, which makes the next pass re-read areaScore from slot 2 and set countText.
   */
  private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x8, which makes the next pass recompute tagScrollView and addButtonLayout visibility
   * from areaSelected.
   */
  private boolean onChangeViewModelScrollVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x10, which refreshes inputEdit from description. That includes changes written by
   * descriptionCallback.
   */
  private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x20, which refreshes tracksView and photoList from selectedRecord.
   */
  private boolean onChangeViewModelSummary(androidx.databinding.ObservableField<com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean> ViewModelSummary, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x40, which refreshes descriptionEdit from title. That includes changes written by
   * nameCallback.
   */
  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x80. The next pass re-reads contentText in slot 7 and updates commentTipsText,
   * publishText and emptyTipsLayout.
   */
  private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A change that arrives during this pass sets
    // new bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once, so the whole pass works against a single model even if
    // setViewModel runs meanwhile.
    PublishPhotoVideoViewModel viewModel = PublishPhotoVideoBindingImpl.this.viewModel;
    // Each local keeps its null, false or 0 default when the view model or a field is null. Each
    // local is applied to a view only under the same mask that computed it, so a skipped block
    // never writes a default onto a view.
    AddTagClickListener viewModelOnAddTagListener = null;
    PickClickListener viewModelOnPickListener = null;
    BackClickListener viewModelOnBackListener = null;
    ShowClickListener viewModelOnShowListener = null;
    VideoClickListener viewModelOnVideoListener = null;
    CancelClickListener viewModelOnCancelListener = null;
    MoreClickListener viewModelOnMoreListener = null;
    ObservableField<String> viewModelAreaName = null;
    String areaNameGet = null;
    ObservableField<Boolean> viewModelRecordSelected = null;
    boolean viewModelRecordSelectedGetJavaLangBooleanFalse = false;
    int photoTipsLayoutVisibility = 0;
    ObservableField<String> viewModelAreaScore = null;
    String viewModelAreaScoreGet = null;
    ObservableField<Boolean> viewModelAreaSelected = null;
    boolean viewModelAreaSelectedGetJavaLangBooleanFalse = false;
    int tagScrollViewVisibility = 0;
    ObservableField<String> viewModelDescription = null;
    String viewModelDescriptionGet = null;
    ObservableField<SkiRecordSummaryBean> viewModelSelectedRecord = null;
    SkiRecordSummaryBean viewModelSelectedRecordGet = null;
    boolean viewModelSelectedRecordGetJavaLangObjectNull = false;
    int photoListVisibility = 0;
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<String> viewModelContentText = null;
    String viewModelContentTextGet = null;
    boolean androidTextTextUtilsIsEmptyViewModelContentTextGet = false;
    int publishTextVisibility = 0;
    int emptyTipsLayoutVisibility = 0;

    // 0x3ff covers the eight field bits plus 0x100 and 0x200. Bits above that are set only inside
    // this method and never stored.
    if ((dirtyFlags & 0x3ffL) != 0) {


        // Listeners depend only on the view model, so they are rebuilt only for 0x100 or 0x200.
        // Each listener object is created once and then pointed at the current view model.
        if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // When viewModel is null every listener stays null, so the click handlers on
                    // the views are cleared, not left pointing at an old view model.
                    viewModelOnAddTagListener = (addTagClickListener == null ? (addTagClickListener = new AddTagClickListener()) : addTagClickListener).setValue(viewModel);
                    viewModelOnPickListener = (pickClickListener == null ? (pickClickListener = new PickClickListener()) : pickClickListener).setValue(viewModel);
                    viewModelOnBackListener = (backClickListener == null ? (backClickListener = new BackClickListener()) : backClickListener).setValue(viewModel);
                    viewModelOnShowListener = (showClickListener == null ? (showClickListener = new ShowClickListener()) : showClickListener).setValue(viewModel);
                    viewModelOnVideoListener = (videoClickListener == null ? (videoClickListener = new VideoClickListener()) : videoClickListener).setValue(viewModel);
                    viewModelOnCancelListener = (cancelClickListener == null ? (cancelClickListener = new CancelClickListener()) : cancelClickListener).setValue(viewModel);
                    viewModelOnMoreListener = (moreClickListener == null ? (moreClickListener = new MoreClickListener()) : moreClickListener).setValue(viewModel);
                }
        }
        // Example: if only 0x1 is dirty, this mask matches, but 0x302 through 0x380 do not. Only
        // areaName is re-read, and only titleText changes.
        if ((dirtyFlags & 0x301L) != 0) {


                if (viewModel != null) {
                    // read viewModel.areaName
                    viewModelAreaName = viewModel.areaName;
                }
                // Calling this even with null drops the old field's listener, so a field from a
                // replaced view model no longer marks this binding dirty.
                updateRegistration(0, viewModelAreaName);


                if (viewModelAreaName != null) {
                    // read viewModel.areaName.get()
                    areaNameGet = viewModelAreaName.get();
                }
        }
        // The field read here is registered in slot 1, which is the slot whose change sets bit
        // 0x2.
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.recordSelected
                    viewModelRecordSelected = viewModel.recordSelected;
                }
                updateRegistration(1, viewModelRecordSelected);


                // read safeUnbox(viewModel.recordSelected != null ? viewModel.recordSelected.get() : null)
                viewModelRecordSelectedGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelRecordSelected != null ? viewModelRecordSelected.get() : null);
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelRecordSelectedGetJavaLangBooleanFalse) {
                        // These bits are recorded only in the local copy and nothing reads them
                        // later in this pass.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // safeUnbox turned a null field or a null value into false, so photoTipsLayout is
                // GONE unless recordSelected holds true.
                photoTipsLayoutVisibility = viewModelRecordSelectedGetJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.areaScore
                    viewModelAreaScore = viewModel.areaScore;
                }
                updateRegistration(2, viewModelAreaScore);


                if (viewModelAreaScore != null) {
                    // read viewModel.areaScore.get()
                    viewModelAreaScoreGet = viewModelAreaScore.get();
                }
        }
        // areaSelected sits in slot 3. A change to it sets 0x8 and reruns this block.
        if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.areaSelected
                    viewModelAreaSelected = viewModel.areaSelected;
                }
                updateRegistration(3, viewModelAreaSelected);


                // read safeUnbox(viewModel.areaSelected != null ? viewModel.areaSelected.get() : null)
                viewModelAreaSelectedGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelAreaSelected != null ? viewModelAreaSelected.get() : null);
            if((dirtyFlags & 0x308L) != 0) {
                if(viewModelAreaSelectedGetJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // As with recordSelected, a missing field or value hides both tagScrollView and
                // addButtonLayout.
                tagScrollViewVisibility = viewModelAreaSelectedGetJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(4, viewModelDescription);


                // A null field leaves the text null, and inputEdit is then set to null text.
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedRecord
                    viewModelSelectedRecord = viewModel.selectedRecord;
                }
                updateRegistration(5, viewModelSelectedRecord);


                // With a null field or a null value, the record stays null and photoList becomes
                // VISIBLE. Any selected record hides the list.
                if (viewModelSelectedRecord != null) {
                    // read viewModel.selectedRecord.get()
                    viewModelSelectedRecordGet = viewModelSelectedRecord.get();
                }


                // read viewModel.selectedRecord.get() == null
                viewModelSelectedRecordGetJavaLangObjectNull = (viewModelSelectedRecordGet) == (null);
            if((dirtyFlags & 0x320L) != 0) {
                if(viewModelSelectedRecordGetJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.selectedRecord.get() == null ? View.VISIBLE : View.GONE
                photoListVisibility = viewModelSelectedRecordGetJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        // title is read and registered in slot 6, so edits that nameCallback writes into it come
        // back through bit 0x40.
        if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(6, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentText
                    viewModelContentText = viewModel.contentText;
                }
                updateRegistration(7, viewModelContentText);


                // isEmpty is true for both null and empty text, so a missing contentText field
                // counts as empty.
                if (viewModelContentText != null) {
                    // read viewModel.contentText.get()
                    viewModelContentTextGet = viewModelContentText.get();
                }


                // read android.text.TextUtils.isEmpty(viewModel.contentText.get())
                androidTextTextUtilsIsEmptyViewModelContentTextGet = TextUtils.isEmpty(viewModelContentTextGet);
            if((dirtyFlags & 0x380L) != 0) {
                if(androidTextTextUtilsIsEmptyViewModelContentTextGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // Example: contentText null or empty gives publishText VISIBLE and emptyTipsLayout
                // GONE. Any non-empty text swaps the two.
                emptyTipsLayoutVisibility = androidTextTextUtilsIsEmptyViewModelContentTextGet ? View.GONE : View.VISIBLE;
                publishTextVisibility = androidTextTextUtilsIsEmptyViewModelContentTextGet ? View.VISIBLE : View.GONE;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x300L) != 0) {
        // Mapping of views to view model handlers, via each listener class: titleView to
        // onAlbumClick, backImage to back, moreText to onChooseClick, pickImage to onClearClick,
        // addTagText to onPermissionClick, videoImage to onSubmitClick.
        this.titleView.setOnClickListener(viewModelOnMoreListener);
        this.backImage.setOnClickListener(viewModelOnBackListener);
        this.moreText.setOnClickListener(viewModelOnCancelListener);
        this.publishText.setOnClickListener(viewModelOnPickListener);
        // commentTipsText and publishText share the same pick listener, so both lead to
        // onCameraClick.
        this.commentTipsText.setOnClickListener(viewModelOnPickListener);
        this.pickImage.setOnClickListener(viewModelOnShowListener);
        this.addTagText.setOnClickListener(viewModelOnAddTagListener);
        this.videoImage.setOnClickListener(viewModelOnVideoListener);
    }
    if ((dirtyFlags & 0x308L) != 0) {
        this.tagScrollView.setVisibility(tagScrollViewVisibility);
        // addButtonLayout follows the same visibility as tagScrollView, both driven by
        // areaSelected.
        this.addButtonLayout.setVisibility(tagScrollViewVisibility);
    }
    if ((dirtyFlags & 0x380L) != 0) {
        // publishText and emptyTipsLayout always receive opposite visibilities from the same
        // emptiness test.
        this.publishText.setVisibility(publishTextVisibility);
        this.emptyTipsLayout.setVisibility(emptyTipsLayoutVisibility);
        // commentTipsText shows the contentText value itself, which is null when the field or the
        // model is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTipsText, viewModelContentTextGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        // titleText shows areaName.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, areaNameGet);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        this.photoTipsLayout.setVisibility(photoTipsLayoutVisibility);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        // The record is passed on even when null. photoList is VISIBLE exactly when that record is
        // null.
        this.tracksView.setTracksData(viewModelSelectedRecordGet);
        this.photoList.setVisibility(photoListVisibility);
    }
    if ((dirtyFlags & 0x310L) != 0) {
        // inputEdit shows description, and descriptionCallback writes the user's edits back into
        // the same field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        // Text watchers are attached only on a full rebind. They read this.viewModel each time
        // they fire, so a later change of view model needs no new watchers.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, descriptionCallback);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, nameCallback);
    }
    if ((dirtyFlags & 0x340L) != 0) {
        // descriptionEdit shows title, the same field that nameCallback writes to.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {
        // countText shows areaScore as plain text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelAreaScoreGet);
    }
  }
  // Listener Stub Implementations
  public static class MoreClickListener implements android.view.View.OnClickListener{
    /**
     * The view model this listener calls. It is replaced on each setValue.
     */
    private com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value;
    /**
     * Returns null for a null model, so executeBindings installs no handler. Otherwise it returns
     * this same object, which lets one instance serve every model this binding sees.
     */
    public MoreClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // value is non-null here whenever this listener was installed, because setValue returns
        // null otherwise.
        this.value.onAlbumClick(arg0); 
    }
}
  /**
   * Forwards clicks to onChooseClick. executeBindings installs it on moreText.
   */
  public static class CancelClickListener implements android.view.View.OnClickListener{
    private com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value;
    public CancelClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onChooseClick(arg0); 
    }
}
  /**
   * Forwards clicks to onSubmitClick. Installed on videoImage.
   */
  public static class VideoClickListener implements android.view.View.OnClickListener{
    private com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value;
    public VideoClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onSubmitClick(arg0); 
    }
}
  /**
   * Forwards clicks to onClearClick. Installed on pickImage.
   */
  public static class ShowClickListener implements android.view.View.OnClickListener{
    private com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value;
    public ShowClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClearClick(arg0); 
    }
}
  /**
   * Forwards clicks to onPermissionClick. Installed on addTagText.
   */
  public static class AddTagClickListener implements android.view.View.OnClickListener{
    private com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value;
    public AddTagClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onPermissionClick(arg0); 
    }
}
  /**
   * Forwards clicks to back. Installed on backImage.
   */
  public static class BackClickListener implements android.view.View.OnClickListener{
    private com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value;
    public BackClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.back(arg0); 
    }
}
  /**
   * Forwards clicks to onCameraClick. Installed on both publishText and commentTipsText.
   */
  public static class PickClickListener implements android.view.View.OnClickListener{
    private com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value;
    public PickClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel value) {
        this.value = value;
        // Like the other setValue methods, this returns null when the model is null, so neither
        // view keeps a handler after the model is cleared.
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onCameraClick(arg0); 
    }
}
}
