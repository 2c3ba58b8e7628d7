/*
 * Concrete binding for the post-cast screen that turns seven ObservableFields of the view model
 * into text, visibility and a click handler. setViewModel and the field-change callbacks only set
 * dirty bits and request a rebind. executeBindings later snapshots and clears the bits, reads each
 * field whose own bit or the model or full-invalidate bit is set, re-registers that field as its
 * local field, and then writes only the views whose inputs changed. The isBound value drives most
 * of the layout: it switches visibility of the bound and unbound groups, picks string resources
 * for the tips and the submit button, and decides whether the wechat field is read for the title.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.PhotographPostCastViewModel;

/*
 * Dirty flag bits:
 *   0x1   viewModel.name
 *   0x2   viewModel.price
 *   0x4   viewModel.wechat
 *   0x8   viewModel.bound
 *   0x10  viewModel.subtitle
 *   0x20  viewModel.pointsText
 *   0x40  viewModel.status
 *   0x80  viewModel
 *   0x100 invalidate all
 */
public class PhotographPostCastBindingImpl extends PhotographPostCastBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views are found by id into slots 15 to 17 of the 18-slot array; the remaining
    // slots come from the layout's binding tags.
    sViewsWithIds.put(R.id.common_toolbar, 15);
    sViewsWithIds.put(R.id.current_user_money, 16);
    sViewsWithIds.put(R.id.current_money, 17);
  }
  /**
   * Created on the first pass that has a model and then reused, with setValue repointing it at the
   * current model.
   */
  private PhotographPostCastClickListener listener;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final TextView moneyTipsText;
  private final TextView bindWechatText;
  private final TextView bindWechatHint;
  private final TextView wechatTitle;
  private final TextView ownerNameText;
  private final TextView statusText;
  private final TextView ownerNameSubText;

  public PhotographPostCastBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PhotographPostCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields, ids 0 to 6, one for each observed ObservableField, in the order that
    // onFieldChange switches on.
    super(bindingComponent, root, 7
        , (Toolbar) bindings[15]
        , (TextView) bindings[17]
        , (LinearLayout) bindings[6]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (TextView) bindings[10]
        , (Button) bindings[12]
        , (RecyclerView) bindings[14]
        , (LinearLayout) bindings[8]
        );
    // Views mapped through binding tags have those tags cleared here; the three views found by id
    // are left as they are.
    this.bindLayout.setTag(null);
    this.frameLayout.setTag(null);
    this.ownerName.setTag(null);
    this.ownerSubName.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moneyTipsText = (TextView) bindings[1];
    this.moneyTipsText.setTag(null);
    this.bindWechatText = (TextView) bindings[11];
    this.bindWechatText.setTag(null);
    this.bindWechatHint = (TextView) bindings[13];
    this.bindWechatHint.setTag(null);
    this.wechatTitle = (TextView) bindings[2];
    this.wechatTitle.setTag(null);
    this.ownerNameText = (TextView) bindings[4];
    this.ownerNameText.setTag(null);
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    this.ownerNameSubText = (TextView) bindings[7];
    this.ownerNameSubText.setTag(null);
    this.submit.setTag(null);
    this.timeMedalList.setTag(null);
    this.timeMedalListTip.setTag(null);
    // Storing the binding on the root view lets the library find this binding again from the view.
    setRootTag(root);
    // Marks everything dirty so that the first binding pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PhotographPostCastViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PhotographPostCastViewModel ViewModel) {
    // The model object itself is not observed; its fields are registered one by one inside
    // executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelName((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelWechat((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeViewModelBound((ObservableField<Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeViewModelPointsText((ObservableField<String>) object, fieldId);
        case 6 :
            return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    // Only BR._all, which an ObservableField sends from set, marks bit 0x1 and returns true to
    // schedule a rebind; the same pattern repeats for the six other fields with bits 0x2 to 0x40.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWechat(ObservableField<String> ViewModelWechat, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBound(ObservableField<Boolean> ViewModelBound, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPointsText(ObservableField<String> ViewModelPointsText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a field change that arrives mid-pass
      // sets a fresh bit and gets its own later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhotographPostCastViewModel viewModel = mViewModel;
    String viewModelNameGet = null;
    String viewModelPriceGet = null;
    String viewModelWechatGet = null;
    String viewModelSubtitleGet = null;
    String viewModelPointsTextGet = null;
    String viewModelStatusGet = null;
    String moneyTipsValue = null;
    String submitValue = null;
    String wechatTitleValue = null;
    // Defaults used when the model or a field is null: the text is null, bound is false, and both
    // visibilities are 0, which is View.VISIBLE.
    boolean viewModelBoundGet = false;
    int boundVisibility = 0;
    int unboundVisibility = 0;
    PhotographPostCastClickListener viewModelOnAccountClick = null;

    // 0x1ff spans all nine stored bits, so this block is skipped only when nothing changed.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // Each mask is 0x180 (model swap or full invalidation) plus the field's own bit; 0x181
        // here refreshes the name when 0x1, 0x80 or 0x100 is set.
        if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.realName;
                }
                // Re-registering with the possibly new field object moves the listener to it; with
                // a null model the registration is cleared.
                updateRegistration(0, viewModelName);

                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> viewModelPrice = null;
                if (viewModel != null) {
                    viewModelPrice = viewModel.feeMoney;
                }
                updateRegistration(1, viewModelPrice);

                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // Reuses the single listener; the handler stays null when there is no model,
                    // so the submit button ends up with no click listener.
                    viewModelOnAccountClick = (((listener == null) ? (listener = new PhotographPostCastClickListener()) : listener).setValue(viewModel));
                }
        }
        // Bound is read for mask 0x18c, which adds bit 0x4 to its own 0x8, because the title below
        // mixes the bound value with the wechat field. For example, flags of 0x4 alone enter here,
        // skip the 0x188 visibility work, and still rebuild the title.
        if ((dirtyFlags & 0x18cL) != 0) {
                ObservableField<Boolean> viewModelBound = null;
                if (viewModel != null) {
                    viewModelBound = viewModel.isBound;
                }
                updateRegistration(3, viewModelBound);

                // safeUnbox turns a null Boolean into false, so a missing model or field counts as
                // not bound.
                viewModelBoundGet = safeUnbox(viewModelBound != null ? viewModelBound.get() : null);
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelBoundGet) {
                        // Branch bits above 0x100 go only into the local copy and are never stored
                        // back; they record which side of the bound test this pass took.
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x18cL) != 0) {
                if(viewModelBoundGet) {
                        // Bit 0x4000 marks the bound branch; the wechat read after this block
                        // checks it.
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x188L) != 0) {
                // For example, bound true gives the unbound group GONE and the bound group
                // VISIBLE, the money-tips text and the sure label; false gives the reverse, with
                // the bind-wechat strings.
                unboundVisibility = ((viewModelBoundGet) ? (View.GONE) : (View.VISIBLE));
                moneyTipsValue = ((viewModelBoundGet) ? (moneyTipsText.getResources().getString(R.string.share_post_cast_money_tips)) : (moneyTipsText.getResources().getString(R.string.share_post_cast_bind_wechat)));
                submitValue = submit.getResources().getString(viewModelBoundGet ? R.string.common_photograph_post_cast_sure : R.string.common_photograph_bind_wechat_post_cast);
                boundVisibility = ((viewModelBoundGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.totalMoney;
                }
                updateRegistration(4, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelPointsText = null;
                if (viewModel != null) {
                    viewModelPointsText = viewModel.st2Money;
                }
                updateRegistration(5, viewModelPointsText);

                if (viewModelPointsText != null) {
                    viewModelPointsTextGet = viewModelPointsText.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.waitMoney;
                }
                updateRegistration(6, viewModelStatus);

                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
        }
    }
    // The wechat value is only read while the account is bound.
    if ((dirtyFlags & 0x4000L) != 0) {
            // This block sits after the 0x1ff block because it tests the branch bit 0x4000 set
            // there rather than a stored bit; the field read here is registered as local field 2.
            ObservableField<String> viewModelWechat = null;
            if (viewModel != null) {
                viewModelWechat = viewModel.realName;
            }
            updateRegistration(2, viewModelWechat);

            if (viewModelWechat != null) {
                viewModelWechatGet = viewModelWechat.get();
            }
    }
    if ((dirtyFlags & 0x18cL) != 0) {
            // When bound, the title shows the wechat value read above, otherwise the
            // share_post_wechat_title string; for example, bound false with flags of 0x8 sets the
            // fixed string.
            wechatTitleValue = ((viewModelBoundGet) ? (viewModelWechatGet) : (wechatTitle.getResources().getString(R.string.share_post_wechat_title)));
    }
    // View writes are grouped by the same masks as the reads, so each view is touched only when
    // one of its inputs, the model, or a full invalidation changed.
    if ((dirtyFlags & 0x188L) != 0) {
        this.bindLayout.setVisibility(unboundVisibility);
        this.frameLayout.setVisibility(boundVisibility);
        TextViewBindingAdapter.setText(this.moneyTipsText, moneyTipsValue);
        this.bindWechatText.setVisibility(boundVisibility);
        this.bindWechatHint.setVisibility(boundVisibility);
        TextViewBindingAdapter.setText(this.submit, submitValue);
        this.timeMedalList.setVisibility(boundVisibility);
        this.timeMedalListTip.setVisibility(boundVisibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        TextViewBindingAdapter.setText(this.ownerName, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        TextViewBindingAdapter.setText(this.ownerSubName, viewModelPointsTextGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        TextViewBindingAdapter.setText(this.bindWechatText, viewModelPriceGet);
    }
    if ((dirtyFlags & 0x18cL) != 0) {
        TextViewBindingAdapter.setText(this.wechatTitle, wechatTitleValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        TextViewBindingAdapter.setText(this.ownerNameText, viewModelNameGet);
        TextViewBindingAdapter.setText(this.ownerNameSubText, viewModelNameGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        // A null handler here clears any earlier click listener on submit.
        this.submit.setOnClickListener(viewModelOnAccountClick);
    }
  }

  /**
   * Static, so it holds no reference to the binding; one instance is kept per binding and
   * retargeted by setValue.
   */
  public static class PhotographPostCastClickListener implements View.OnClickListener {
      private PhotographPostCastViewModel value;
      public PhotographPostCastClickListener setValue(PhotographPostCastViewModel viewModel) {
          this.value = viewModel;
          // Returning null for a null model lets the caller pass the result straight to
          // setOnClickListener.
          return (viewModel == null) ? null : this;
      }

      @Override
      public void onClick(View arg0) {
          // Forwards the click to the model most recently given to setValue.
          this.value.onAccountClick(arg0);
      }
  }
}
