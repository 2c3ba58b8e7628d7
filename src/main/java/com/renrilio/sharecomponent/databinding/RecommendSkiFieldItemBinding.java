/*
 * Binds a ski-field item layout to a SkiFieldShareViewModel on top of LottieBaseBinding, which
 * receives most of the mapped views. setViewModel and ten ObservableField listeners set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits, reads only the fields whose masks match, moves each observer registration to the current
 * model's field, and writes only the affected views. Three reusable listener holders are rebound
 * to the current model on each pass. The constructor maps 21 slots, so every view is resolved
 * before invalidateAll forces the first full pass.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SkiFieldShareViewModel;

/**
 * Binds a ski-field item layout to a SkiFieldShareViewModel. Bits 0 to 9 of mDirtyFlags mark one
 * observable field each, bit 10 (1024) the view model itself, and bit 11 (2048) a full rebind.
 */
public class RecommendSkiFieldItemBinding extends LottieBaseBinding  {
    /**
     * Always null here, so mapBindings resolves no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to their slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 12; receives the ShowClickListener, which calls onPhotosClick, in the 3200 block.
     */
    private final TextView btnShowAll;
    /**
     * Guarded by synchronizing on this; only executeBindings reads and clears it, and then only as
     * a whole.
     */
    private long mDirtyFlags;
    /**
     * Slot 1, the item body; set to GONE when formattedName is null or empty.
     */
    private final RelativeLayout fieldRoot;
    /**
     * Slot 3; its visibility follows hasNewPhotos, observer slot 4.
     */
    private final ImageView ivIcon;
    /**
     * Slot 13; a click reaches onShowMoreClick, and the row is GONE when getMoreCount returns 0.
     */
    private final LinearLayout llTag;
    /**
     * All three holders are built lazily in executeBindings and then kept. bListener calls
     * onShowMoreClick, cListener calls onBoughtClick and aListener calls onPhotosClick.
     */
    private TagClickListener bListener;
    private PhotoClickListener cListener;
    private ShowClickListener aListener;
    /**
     * Slot 15; always gets the same visibility as llTag.
     */
    private final TextView tvHide;
    /**
     * Slot 7; its text comes from photoCount, observer slot 9.
     */
    private final TextView tvPhotoCount;
    /**
     * Slot 14; shows the show-all or hide-all string, chosen from getMoreCount.
     */
    private final TextView tvSkiTitle;

    /**
     * Reused across rebinds; bind swaps in the current view model rather than allocating a new
     * listener.
     */
    public static class ShowClickListener implements View.OnClickListener {
        private SkiFieldShareViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Throws if clicked after bind(null), but executeBindings then sets a null listener,
            // so the view no longer holds this one.
            this.viewModel.onPhotosClick(view);
        }

        public ShowClickListener bind(SkiFieldShareViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model makes the view's listener get cleared instead
            // of pointing at nothing.
            return viewModel == null ? null : this;
        }
    }

    /**
     * Same pattern as ShowClickListener, but a click calls onBoughtClick; it is set on moreText.
     */
    public static class PhotoClickListener implements View.OnClickListener {
        private SkiFieldShareViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onBoughtClick(view);
        }

        public PhotoClickListener bind(SkiFieldShareViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    /**
     * Same pattern again; a click calls onShowMoreClick, and it is set on llTag.
     */
    public static class TagClickListener implements View.OnClickListener {
        private SkiFieldShareViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onShowMoreClick(view);
        }

        public TagClickListener bind(SkiFieldShareViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    static {
        sIncludes = null;
        // Filled once at class load and afterwards only read by mapBindings.
        sViewsWithIds = new SparseIntArray();
        // The value is the index in the bindings array; the constructor reads the same slots, 16
        // to 20, when calling super.
        sViewsWithIds.put(R.id.fl_icon, 16);
        sViewsWithIds.put(R.id.fild_icon, 17);
        sViewsWithIds.put(R.id.fl_photo_count, 18);
        sViewsWithIds.put(R.id.ll_tag, 19);
        sViewsWithIds.put(R.id.lottie_layer, 20);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a flag set on another thread is seen.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step: a change that arrives while views are being
        // updated sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are taken. setViewModel also sets bit 1024 and requests a rebind,
        // so a model assigned during this pass gets a pass of its own.
        SkiFieldShareViewModel viewModel = this.mViewModel;
        String showAllText;
        int tagVisibility;
        String photoCountText;
        String tvText;
        int arrowVisibility;
        PhotoClickListener photoClickListener;
        int titleVisibility;
        int iconVisibility;
        int subtitleVisibility;
        int tvVisibility;
        ShowClickListener showClickListener;
        int fieldRootVisibility;
        String detailText;
        TagClickListener tagClickListener;
        String titleText;
        int priceVisibility;
        // 4095 covers bits 0 to 11; when none of them is set, every derived value keeps its
        // default and no view is touched.
        if ((dirtyFlags & 4095) != 0) {
            // 3073 is 2048 + 1024 + 1: a full rebind, a new view model, or a change to tvVisible.
            if ((dirtyFlags & 3073) != 0) {
                ObservableField<Boolean> tvVisibleField;
                if (viewModel != null) {
                    tvVisibleField = viewModel.hasShowUpPhotos;
                } else {
                    tvVisibleField = null;
                }
                // Moves observer slot 0 to the current field, dropping the listener on any earlier
                // one, so a replaced view model's fields stop triggering rebinds.
                updateRegistration(0, tvVisibleField);
                // A null field or a null value counts as false, which hides the view.
                boolean visible = safeUnbox(tvVisibleField != null ? tvVisibleField.get() : null);
                if ((dirtyFlags & 3073) != 0) {
                    // These high bits are only set on the local copy and are never read later in
                    // this pass.
                    dirtyFlags |= visible ? 8192 : 4096;
                }
                if (visible) {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    tvVisibility = 0;
                } else {
                    tvVisibility = 8;
                }
            } else {
                tvVisibility = 0;
            }
            // 3074 is 2048 + 1024 + 2: hasNewBuy, observer slot 1, drives arrowIcon's visibility.
            if ((dirtyFlags & 3074) != 0) {
                ObservableField<Boolean> arrowVisibleField;
                if (viewModel != null) {
                    arrowVisibleField = viewModel.hasNewBuy;
                } else {
                    arrowVisibleField = null;
                }
                updateRegistration(1, arrowVisibleField);
                boolean visible = safeUnbox(arrowVisibleField != null ? arrowVisibleField.get() : null);
                if ((dirtyFlags & 3074) != 0) {
                    dirtyFlags |= visible ? 33554432 : 16777216;
                }
                if (visible) {
                    arrowVisibility = 0;
                } else {
                    arrowVisibility = 8;
                }
            } else {
                arrowVisibility = 0;
            }
            // 3200 is 2048 + 1024 + 128: the view model, or a change to formattedName, which decides
            // the item's visibility.
            if ((dirtyFlags & 3200) != 0) {
                int showAllState;
                String fieldName;
                if (viewModel != null) {
                    // getMoreCount is not observed. A change to it shows only when formattedName
                    // changes, the model is replaced or invalidateAll runs.
                    showAllState = viewModel.getMoreCount();
                    // Dereferences the formattedName field without a check, so the model must
                    // supply a non-null field; a null value inside it is handled by isEmpty below.
                    fieldName = viewModel.formattedName.get();
                    // Each listener is created lazily once and rebound on every pass.
                    if (cListener == null) {
                        cListener = new PhotoClickListener();
                    }
                    // With a model present each bind returns the holder itself. The null-model
                    // branch below yields null listeners, which clear the views' listeners when
                    // written.
                    photoClickListener = cListener.bind(viewModel);
                    if (aListener == null) {
                        aListener = new ShowClickListener();
                    }
                    showClickListener = aListener.bind(viewModel);
                    if (bListener == null) {
                        bListener = new TagClickListener();
                    }
                    tagClickListener = bListener.bind(viewModel);
                } else {
                    showClickListener = null;
                    tagClickListener = null;
                    showAllState = 0;
                    fieldName = null;
                    photoClickListener = null;
                }
                // state 1 offers "show all", state 0 hides the tag row
                boolean showAll = showAllState == 1;
                // Any state other than 0 or 1 shows the tag row and uses the hide-all label.
                boolean noState = showAllState == 0;
                boolean isEmpty = TextUtils.isEmpty(fieldName);
                // 3072 is 2048 + 1024, so these local records are made only on a full rebind or a
                // new model, not when formattedName alone changes.
                if ((dirtyFlags & 3072) != 0) {
                    dirtyFlags |= showAll ? 536870912 : 268435456;
                }
                if ((dirtyFlags & 3072) != 0) {
                    dirtyFlags |= noState ? 131072 : 65536;
                }
                if ((dirtyFlags & 3072) != 0) {
                    dirtyFlags |= isEmpty ? 32768 : 16384;
                }
                // Reads the string through tvSkiTitle's resources, so the view's configuration
                // decides the language.
                showAllText = this.tvSkiTitle.getResources().getString(showAll ? R.string.share_show_all_skifield : R.string.share_hide_all_skifield);
                // Example: getMoreCount 1 gives showAll true and noState false, so the row is
                // VISIBLE with the show-all label; 0 makes it GONE; 2 makes it VISIBLE with the
                // hide-all label.
                tagVisibility = noState ? 8 : 0;
                // An empty or null field name hides the whole item.
                fieldRootVisibility = isEmpty ? 8 : 0;
            } else {
                // Placeholders only: the view writes that would use them are gated by the same
                // 3200 mask, so these values are never applied.
                tagVisibility = 0;
                showClickListener = null;
                tagClickListener = null;
                fieldRootVisibility = 0;
                showAllText = null;
                photoClickListener = null;
            }
            // 3076 is 2048 + 1024 + 4.
            if ((dirtyFlags & 3076) != 0) {
                // The text read here goes to tagView, whose visibility comes separately from
                // hasShowUpPhotos in slot 0.
                ObservableField<String> tvTextField;
                if (viewModel != null) {
                    tvTextField = viewModel.showUpPhotos;
                } else {
                    tvTextField = null;
                }
                updateRegistration(2, tvTextField);
                if (tvTextField != null) {
                    tvText = tvTextField.get();
                } else {
                    tvText = null;
                }
            } else {
                tvText = null;
            }
            // 3080 is 2048 + 1024 + 8: desc, slot 3, supplies detailView's text.
            if ((dirtyFlags & 3080) != 0) {
                ObservableField<String> detailTextField;
                if (viewModel != null) {
                    detailTextField = viewModel.desc;
                } else {
                    detailTextField = null;
                }
                updateRegistration(3, detailTextField);
                if (detailTextField != null) {
                    detailText = detailTextField.get();
                } else {
                    detailText = null;
                }
            } else {
                detailText = null;
            }
            // 3088 adds bit 16: hasNewPhotos, slot 4, toggles ivIcon.
            if ((dirtyFlags & 3088) != 0) {
                ObservableField<Boolean> iconVisibleField;
                if (viewModel != null) {
                    iconVisibleField = viewModel.hasNewPhotos;
                } else {
                    iconVisibleField = null;
                }
                updateRegistration(4, iconVisibleField);
                boolean visible = safeUnbox(iconVisibleField != null ? iconVisibleField.get() : null);
                if ((dirtyFlags & 3088) != 0) {
                    dirtyFlags |= visible ? 134217728 : 67108864;
                }
                if (visible) {
                    iconVisibility = 0;
                } else {
                    iconVisibility = 8;
                }
            } else {
                iconVisibility = 0;
            }
            // 3104 adds bit 32: hasCity, slot 5, toggles subtitleView.
            if ((dirtyFlags & 3104) != 0) {
                ObservableField<Boolean> subtitleVisibleField;
                if (viewModel != null) {
                    subtitleVisibleField = viewModel.hasCity;
                } else {
                    subtitleVisibleField = null;
                }
                updateRegistration(5, subtitleVisibleField);
                boolean visible = safeUnbox(subtitleVisibleField != null ? subtitleVisibleField.get() : null);
                if ((dirtyFlags & 3104) != 0) {
                    dirtyFlags |= visible ? 8388608 : 4194304;
                }
                if (visible) {
                    subtitleVisibility = 0;
                } else {
                    subtitleVisibility = 8;
                }
            } else {
                subtitleVisibility = 0;
            }
            // 3136 adds bit 64: hasPrinter, slot 6, toggles priceView.
            if ((dirtyFlags & 3136) != 0) {
                ObservableField<Boolean> priceVisibleField;
                if (viewModel != null) {
                    priceVisibleField = viewModel.hasPrinter;
                } else {
                    priceVisibleField = null;
                }
                updateRegistration(6, priceVisibleField);
                boolean visible = safeUnbox(priceVisibleField != null ? priceVisibleField.get() : null);
                if ((dirtyFlags & 3136) != 0) {
                    dirtyFlags |= visible ? 2097152 : 1048576;
                }
                if (visible) {
                    priceVisibility = 0;
                } else {
                    priceVisibility = 8;
                }
            } else {
                priceVisibility = 0;
            }
            // Shares mask 3200 with the listener block, so a change to formattedName, registered
            // here in slot 7, reruns both blocks.
            if ((dirtyFlags & 3200) != 0) {
                ObservableField<String> titleTextField;
                if (viewModel != null) {
                    titleTextField = viewModel.formattedName;
                } else {
                    titleTextField = null;
                }
                updateRegistration(7, titleTextField);
                if (titleTextField != null) {
                    titleText = titleTextField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // 3328 adds bit 256: titleVisible, slot 8, toggles titleView's visibility without
            // touching its text.
            if ((dirtyFlags & 3328) != 0) {
                ObservableField<Boolean> titleVisibleField;
                if (viewModel != null) {
                    titleVisibleField = viewModel.titleVisible;
                } else {
                    titleVisibleField = null;
                }
                updateRegistration(8, titleVisibleField);
                boolean visible = safeUnbox(titleVisibleField != null ? titleVisibleField.get() : null);
                if ((dirtyFlags & 3328) != 0) {
                    dirtyFlags |= visible ? 524288 : 262144;
                }
                if (visible) {
                    titleVisibility = 0;
                } else {
                    titleVisibility = 8;
                }
            } else {
                titleVisibility = 0;
            }
            // 3584 is 2048 + 1024 + 512, the photo count slot.
            if ((dirtyFlags & 3584) != 0) {
                ObservableField<String> photoCountField;
                if (viewModel != null) {
                    photoCountField = viewModel.photoCount;
                } else {
                    photoCountField = null;
                }
                updateRegistration(9, photoCountField);
                if (photoCountField != null) {
                    photoCountText = photoCountField.get();
                } else {
                    photoCountText = null;
                }
            } else {
                photoCountText = null;
            }
        } else {
            iconVisibility = 0;
            titleVisibility = 0;
            subtitleVisibility = 0;
            priceVisibility = 0;
            tagVisibility = 0;
            detailText = null;
            titleText = null;
            tagClickListener = null;
            showAllText = null;
            photoClickListener = null;
            photoCountText = null;
            fieldRootVisibility = 0;
            showClickListener = null;
            arrowVisibility = 0;
            tvVisibility = 0;
            tvText = null;
        }
        // Each block writes its views only when its mask matches, so unchanged fields cause no
        // setText or setVisibility calls.
        if ((dirtyFlags & 3200) != 0) {
            // All listener writes sit in this one block, so a null model clears every click
            // listener in the same pass.
            this.fieldRoot.setVisibility(fieldRootVisibility);
            this.btnShowAll.setOnClickListener(showClickListener);
            this.llTag.setOnClickListener(tagClickListener);
            this.llTag.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.tvSkiTitle, showAllText);
            // tvHide shares the tag row's visibility.
            this.tvHide.setVisibility(tagVisibility);
            // headerLayout and btnShowAll both call onPhotosClick.
            this.contentLayout.setOnClickListener(showClickListener);
            // moreText gets the holder that calls onBoughtClick.
            this.moreText.setOnClickListener(photoClickListener);
        }
        if ((dirtyFlags & 3088) != 0) {
            this.ivIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 3584) != 0) {
            TextViewBindingAdapter.setText(this.tvPhotoCount, photoCountText);
        }
        if ((dirtyFlags & 3200) != 0) {
            // titleView's text and visibility use different masks, so a titleVisible change leaves
            // the text alone.
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 3328) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 3104) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 3080) != 0) {
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        if ((dirtyFlags & 3136) != 0) {
            this.priceView.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 3076) != 0) {
            TextViewBindingAdapter.setText(this.tagView, tvText);
        }
        // tagView's visibility follows hasShowUpPhotos; its text follows showUpPhotos.
        if ((dirtyFlags & 3073) != 0) {
            this.tagView.setVisibility(tvVisibility);
        }
        if ((dirtyFlags & 3074) != 0) {
            this.arrowIcon.setVisibility(arrowVisibility);
        }
    }

    public RecommendSkiFieldItemBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the size of the bindings array, and must exceed the highest slot used, 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private RecommendSkiFieldItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 is the number of observer slots, 0 to 10, matching the cases in onFieldChange.
        super(bindingComponent, view, 11, (ImageView) bindings[17], (FrameLayout) bindings[16], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (LottieAnimationView) bindings[20], (LinearLayout) bindings[0], (RelativeLayout) bindings[4], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[11], (ImageView) bindings[5], (TextView) bindings[2]);
        // All bits start set; invalidateAll just below then narrows this to 2048.
        this.mDirtyFlags = -1;
        // This class keeps slots 1, 3, 7 and 12 to 15; together with the super call every slot
        // from 0 to 20 is used once.
        this.fieldRoot = (RelativeLayout) bindings[1];
        // Clearing the binding-layout tags stops these views being mapped again.
        this.fieldRoot.setTag(null);
        this.btnShowAll = (TextView) bindings[12];
        this.btnShowAll.setTag(null);
        this.llTag = (LinearLayout) bindings[13];
        this.llTag.setTag(null);
        this.tvSkiTitle = (TextView) bindings[14];
        this.tvSkiTitle.setTag(null);
        this.tvHide = (TextView) bindings[15];
        this.tvHide.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        this.ivIcon.setTag(null);
        this.tvPhotoCount = (TextView) bindings[7];
        this.tvPhotoCount.setTag(null);
        // These views are fields of the superclass; their layout tags are cleared here as well.
        this.leftIconLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.priceView.setTag(null);
        this.tagView.setTag(null);
        this.arrowIcon.setTag(null);
        this.moreText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Sets bit 2048 and requests the first pass. mViewModel is still null, so every observer
        // slot is registered to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2048 rather than OR-ing it in: the full-rebind bit lies inside every mask in
            // executeBindings, so any bits cleared here are covered anyway.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only BR.viewModel is accepted; returning false tells the caller the variable is not part
        // of this layout.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((SkiFieldShareViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(SkiFieldShareViewModel viewModel) {
        // Registered before the field is assigned, so a change event from the new model lands in
        // slot 10.
        updateRegistration(10, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1024 lies in every field mask, so a new model re-reads and re-registers all ten
            // fields.
            this.mDirtyFlags |= 1024;
        }
        // Notifies anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Calls the superclass's requestRebind explicitly, skipping any override in this class.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers must match the updateRegistration indices in executeBindings, since each
        // one sets its own dirty bit.
        switch (i) {
            case 0:
                return onChangeTvVisible((ObservableField) obj, i2);
            case 1:
                return onChangeArrowVisible((ObservableField) obj, i2);
            case 2:
                return onChangeTvText((ObservableField) obj, i2);
            case 3:
                return onChangeDetailText((ObservableField) obj, i2);
            case 4:
                return onChangeIconVisible((ObservableField) obj, i2);
            case 5:
                return onChangeSubtitleVisible((ObservableField) obj, i2);
            case 6:
                return onChangePriceVisible((ObservableField) obj, i2);
            case 7:
                return onChangeTitleText((ObservableField) obj, i2);
            case 8:
                return onChangeTitleVisible((ObservableField) obj, i2);
            case 9:
                return onChangePhotoCount((ObservableField) obj, i2);
            case 10:
                // Slot 10 is the model itself, registered in setViewModel rather than in
                // executeBindings.
                return onChangeViewModel((SkiFieldShareViewModel) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Slot 0, hasShowUpPhotos: bit 1 makes the next pass update tagView's visibility.
     */
    private boolean onChangeTvVisible(ObservableField<Boolean> observableField, int i) {
        // Only a whole-object change (BR._all) marks the field dirty; other property ids are
        // ignored and false is returned.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // A true result makes ViewDataBinding schedule a rebind.
        return true;
    }

    /**
     * Slot 1, hasNewBuy: bit 2 reruns only arrowIcon's visibility.
     */
    private boolean onChangeArrowVisible(ObservableField<Boolean> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2, showUpPhotos: bit 4 reruns only tagView's text.
     */
    private boolean onChangeTvText(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3, desc: bit 8 reruns only detailView's text.
     */
    private boolean onChangeDetailText(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4, hasNewPhotos: bit 16 reruns only ivIcon's visibility.
     */
    private boolean onChangeIconVisible(ObservableField<Boolean> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5, hasCity: bit 32 reruns only subtitleView's visibility.
     */
    private boolean onChangeSubtitleVisible(ObservableField<Boolean> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6, hasPrinter: bit 64 reruns only priceView's visibility.
     */
    private boolean onChangePriceVisible(ObservableField<Boolean> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7, formattedName: bit 128 falls in mask 3200, so the title text, fieldRoot visibility,
     * show-all label and all listeners are recomputed.
     */
    private boolean onChangeTitleText(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8, titleVisible: bit 256 reruns only titleView's visibility.
     */
    private boolean onChangeTitleVisible(ObservableField<Boolean> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 9, photoCount: bit 512 reruns only tvPhotoCount's text.
     */
    private boolean onChangePhotoCount(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10: a whole-object change on the model sets bit 1024, which reruns every block as if
     * the model had been replaced.
     */
    private boolean onChangeViewModel(SkiFieldShareViewModel viewModel, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }
}
