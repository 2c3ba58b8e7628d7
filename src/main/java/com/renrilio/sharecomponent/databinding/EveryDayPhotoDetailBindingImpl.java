/*
 * Binds the photo-detail screen to an EveryDayPhotoDetailViewModel. Six of the model's
 * ObservableFields drive four text views and the visibility of five views, and six model methods
 * become click handlers. setViewModel stores the model and sets bit 64. Each executeBindings pass
 * copies and clears the flags, re-reads and re-registers only the fields whose masks are dirty,
 * and then writes the matching views. A later change to one field arrives through onFieldChange,
 * sets that field's single bit and triggers a pass that touches only that field's views.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel;

/**
 * Binds the photo-detail layout to an EveryDayPhotoDetailViewModel. Each bit of dirtyFlags marks
 * one input needing a redraw: 1 priceValue, 2 sellable, 4 tagText, 8 progress, 16 vipTip, 32
 * isVip, 64 the view model itself, 128 a full rebind requested by invalidateAll().
 */
public class EveryDayPhotoDetailBindingImpl extends EveryDayPhotoDetailBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout ids to their slots in the bindings array, so the constructor can pick those
     * views out by index.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so the first pass of executeBindings() writes every view.
     */
    private long dirtyFlags = -1;
    /**
     * The root RelativeLayout from slot 0. It is kept so its tag can be cleared; no pass writes to
     * it.
     */
    private final RelativeLayout rootLayout;
    /**
     * Each listener field stays null until the first pass with a non-null model creates it. Later
     * passes call setValue on the same object, so a view keeps one instance whose model is
     * swapped.
     */
    private ShareDialogClickListener shareDialogClickListener;
    private TagClickListener tagClickListener;
    private MemberClickListener memberClickListener;
    private SmallPicClickListener smallPicClickListener;
    private BigPicClickListener bigPicClickListener;
    private SubmitClickListener submitClickListener;
    /**
     * These views carry binding expressions and come from tagged slots 1 to 8, 11 and 12. The
     * other bound views, such as llContainer and ivCover, are fields of the superclass.
     */
    private final TextView priceText;
    private final TextView originalPriceText;
    private final TextView shareTitleText;
    /**
     * loadingContainer and emptyContainer only get visibilities, and these always move in opposite
     * directions as sellable changes.
     */
    private final LinearLayout loadingContainer;
    private final LinearLayout recommendLayout;
    private final TextView countText;
    /**
     * The three buttons only receive click handlers.
     */
    private final Button backButton;
    private final LinearLayout emptyContainer;
    private final Button shareButton;
    private final Button buyButton;

    static {
        // Views with ids but no expressions take slots 15 to 21, after the tagged slots 0 to 14,
        // and go to the superclass constructor.
        VIEW_IDS.put(R.id.common_toolbar, 15);
        VIEW_IDS.put(R.id.photo_bottom, 16);
        VIEW_IDS.put(R.id.photo_org_price, 17);
        VIEW_IDS.put(R.id.photo_price, 18);
        VIEW_IDS.put(R.id.photo_title, 19);
        VIEW_IDS.put(R.id.photo_recommend_list, 20);
        VIEW_IDS.put(R.id.view_pager, 21);
    }

    public EveryDayPhotoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array; every index the private constructor reads (0 to
        // 21) must fit within it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }

    /**
     * Called for local field 1, which executeBindings() registers as viewModel.sellable, so it marks bit 2. Only
     * a whole-object change (_all) counts; any other field id is ignored and returns false.
     */
    private boolean onSelectedChanged(ObservableField<Boolean> viewModelSelected, int fieldId) {
        // ObservableField.set notifies with BR._all, so setting sellable to a new value reaches
        // the true branch.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 5 (viewModel.isVip); marks bit 32.
     */
    private boolean onCheckedChanged(ObservableField<Boolean> viewModelChecked, int fieldId) {
        // Bit 32 drives the shared visibility of flFooter and tvDate.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 3 (viewModel.progress); marks bit 8.
     */
    private boolean onCountChanged(ObservableField<Integer> viewModelProgress, int fieldId) {
        // Bit 8 makes the next pass rebuild the count string.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 2 (viewModel.tagText); marks bit 4.
     */
    private boolean onOriginalPriceChanged(ObservableField<String> viewModelVipTip, int fieldId) {
        // Bit 4 refreshes only priceText's text.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 0 (viewModel.priceValue); marks bit 1.
     */
    private boolean onSubtitleChanged(ObservableField<String> viewModelPriceValue, int fieldId) {
        // Bit 1 refreshes only shareTitleText's text.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 4 (viewModel.vipTip); marks bit 16.
     */
    private boolean onPriceChanged(ObservableField<String> viewModelTagText, int fieldId) {
        // Bit 16 refreshes only originalPriceText's text.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits. Bit 128 is part of every mask
            // in executeBindings(), so it forces every section to run.
            dirtyFlags = 128;
        }
        // requestRebind schedules the pass that ends in executeBindings; the flags on their own
        // update no view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the first argument of each updateRegistration call in executeBindings(). Renumbering one
        // without the other sends changes to the wrong bit.
        switch (localFieldId) {
            // Example: priceValue.set("9.90") calls back with local field 0 and BR._all.
            // onSubtitleChanged sets bit 1 and returns true. The next pass matches only mask 0xc1,
            // so shareTitleText is re-read and set while every other view is skipped.
            case 0:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onOriginalPriceChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
        }
        // An unknown field id returns false, so no rebind is asked for.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.renrilio.sharecomponent.BR.viewModel == variableId) {
            // Any other variable id returns false, so the caller can tell this binding does not
            // own that id.
            setViewModel((EveryDayPhotoDetailViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(EveryDayPhotoDetailViewModel viewModel) {
        // mViewModel is a superclass field. Only the model's six fields are registered, not the
        // model itself, so replacing one of those field objects on the same model goes unseen
        // until a pass re-reads that slot.
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings(), so a new view model re-reads every field and
            // re-registers each observable slot.
            dirtyFlags |= 64;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed;
        // requestRebind then schedules the pass.
        notifyPropertyChanged(com.renrilio.sharecomponent.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is copied to a local once, so the pass reads every field from one model. A
        // setViewModel call made meanwhile sets bit 64 again and schedules another pass.
        EveryDayPhotoDetailViewModel viewModel = mViewModel;
        // Every local starts at null, 0 or false. A section whose mask is clear leaves them that
        // way, but each view write is gated by the same mask, so these defaults never reach a
        // view.
        java.lang.String count = null;
        boolean viewModelSellable = false;
        boolean viewModelIsVip = false;
        android.view.View.OnClickListener viewModelSelectSmallPicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnMemberClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSelectBigPicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnTagClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowShareDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSubmitSelectedPhotosAndroidViewViewOnClickListener = null;
        // viewModelProgress stays an Integer until safeUnbox, so a null value never goes through
        // plain auto-unboxing, which would throw.
        java.lang.Integer viewModelProgress = null;
        int viewModelProgressInt = 0;
        int viewModelSellableViewGONEViewVISIBLE = 0;
        int viewModelSellableViewINVISIBLEViewVISIBLE = 0;
        int viewModelSellableViewVISIBLEViewGONE = 0;
        int viewModelIsVipViewGONEViewVISIBLE = 0;
        java.lang.String viewModelVipTip = null;
        java.lang.String viewModelPriceValue = null;
        java.lang.String viewModelTagText = null;
        ObservableField<Boolean> viewModelIsVipGET = null;
        ObservableField<Boolean> viewModelSellableGET = null;
        ObservableField<String> viewModelPriceValueGET = null;
        ObservableField<String> viewModelVipTipGET = null;
        ObservableField<Integer> viewModelProgressGET = null;
        ObservableField<String> viewModelTagTextGET = null;

        // 0xff covers the eight input bits. Inside, the listener block runs only for bits 64 or
        // 128 with a non-null model, creating each listener on first use and reusing it after.
        if ((dirtyFlags & 0xffL) != 0) {

            // The listeners depend only on the view model (bits 64 and 128). With a null model
            // they stay null, which clears the click handlers below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel::selectSmallPic
                viewModelSelectSmallPicAndroidViewViewOnClickListener = (((smallPicClickListener == null) ? (smallPicClickListener = new SmallPicClickListener()) : smallPicClickListener).setValue(viewModel));
                // read viewModel::onMemberClick
                viewModelOnMemberClickAndroidViewViewOnClickListener = (((memberClickListener == null) ? (memberClickListener = new MemberClickListener()) : memberClickListener).setValue(viewModel));
                // read viewModel::selectBigPic
                viewModelSelectBigPicAndroidViewViewOnClickListener = (((bigPicClickListener == null) ? (bigPicClickListener = new BigPicClickListener()) : bigPicClickListener).setValue(viewModel));
                // read viewModel::onTagClick
                viewModelOnTagClickAndroidViewViewOnClickListener = (((tagClickListener == null) ? (tagClickListener = new TagClickListener()) : tagClickListener).setValue(viewModel));
                // read viewModel::showShareDialog
                viewModelShowShareDialogAndroidViewViewOnClickListener = (((shareDialogClickListener == null) ? (shareDialogClickListener = new ShareDialogClickListener()) : shareDialogClickListener).setValue(viewModel));
                // read viewModel::submitSelectedPhotos
                viewModelSubmitSelectedPhotosAndroidViewViewOnClickListener = (((submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener).setValue(viewModel));
            }
        }
        // Example: setViewModel alone leaves flags at 64, and 64 & 0xc1 is 64, so this section
        // runs. Every other section runs too, since each mask includes 0xc0.
        if ((dirtyFlags & 0xc1L) != 0) {

            // Reads and registers only when bit 1, 64 or 128 is set. If the model is null, slot 0
            // is given null and the text becomes null.
            if (viewModel != null) {
                // read viewModel.priceValue
                viewModelPriceValueGET = viewModel.priceValue;
            }
            // Passing the field even when it is null moves or drops the listener left on a
            // previous model's priceValue.
            updateRegistration(0, viewModelPriceValueGET);

            if (viewModelPriceValueGET != null) {
                // read viewModel.priceValue.get()
                viewModelPriceValue = viewModelPriceValueGET.get();
            }
        }
        // 0xc2 is bit 2 for sellable plus the model bits. Example: sellable true gives GONE,
        // INVISIBLE and VISIBLE for the three locals below; false or null gives VISIBLE, VISIBLE
        // and GONE.
        if ((dirtyFlags & 0xc2L) != 0) {

            if (viewModel != null) {
                // read viewModel.sellable
                viewModelSellableGET = viewModel.sellable;
            }
            // Registers slot 1 even when the field is null, so a replaced model does not leave the
            // old observable attached.
            updateRegistration(1, viewModelSellableGET);

            // read viewModel.sellable.get()
            viewModelSellable = ViewDataBinding.safeUnbox(viewModelSellableGET != null ? viewModelSellableGET.get() : null);
            // These extra bits are set only on the local copy, after it has been taken, so they do
            // not trigger another pass.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModelSellable) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }

            // read viewModel.sellable.get() ? View.GONE : View.VISIBLE
            viewModelSellableViewGONEViewVISIBLE = viewModelSellable ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read viewModel.sellable.get() ? View.INVISIBLE : View.VISIBLE
            viewModelSellableViewINVISIBLEViewVISIBLE = viewModelSellable ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            // read viewModel.sellable.get() ? View.VISIBLE : View.GONE
            viewModelSellableViewVISIBLEViewGONE = viewModelSellable ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0xc4 is bit 4 for tagText plus the two model bits.
        if ((dirtyFlags & 0xc4L) != 0) {

            if (viewModel != null) {
                // read viewModel.tagText
                viewModelTagTextGET = viewModel.tagText;
            }
            // Slot 2 sends tagText changes through onOriginalPriceChanged, which sets bit 4.
            updateRegistration(2, viewModelTagTextGET);

            if (viewModelTagTextGET != null) {
                // read viewModel.tagText.get()
                viewModelTagText = viewModelTagTextGET.get();
            }
        }
        // 0xc8 is bit 8 for progress plus the two model bits.
        if ((dirtyFlags & 0xc8L) != 0) {

            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgressGET = viewModel.progress;
            }
            // Slot 3 sends progress changes through onCountChanged, which sets bit 8.
            updateRegistration(3, viewModelProgressGET);

            // A null field leaves viewModelProgress null, safeUnbox turns that into 0, and
            // countText then shows "0".
            if (viewModelProgressGET != null) {
                // read viewModel.progress.get()
                viewModelProgress = viewModelProgressGET.get();
            }

            // progress 5 becomes "5" below. The number is always turned to text before it reaches
            // countText, never passed as a resource id.
            viewModelProgressInt = ViewDataBinding.safeUnbox(viewModelProgress);

            // read String.valueOf(viewModel.progress.get())
            count = String.valueOf(viewModelProgressInt);
        }
        // 0xd0 is bit 16 for vipTip plus the two model bits.
        if ((dirtyFlags & 0xd0L) != 0) {

            if (viewModel != null) {
                // read viewModel.vipTip
                viewModelVipTipGET = viewModel.vipTip;
            }
            // Slot 4 sends vipTip changes through onPriceChanged.
            updateRegistration(4, viewModelVipTipGET);

            if (viewModelVipTipGET != null) {
                // read viewModel.vipTip.get()
                viewModelVipTip = viewModelVipTipGET.get();
            }
        }
        // 0xe0 is bit 32 for isVip plus bits 64 and 128.
        if ((dirtyFlags & 0xe0L) != 0) {

            if (viewModel != null) {
                // read viewModel.isVip
                viewModelIsVipGET = viewModel.isVip;
            }
            // Slot 5 sends isVip changes through onCheckedChanged.
            updateRegistration(5, viewModelIsVipGET);

            // read viewModel.isVip.get()
            viewModelIsVip = ViewDataBinding.safeUnbox(viewModelIsVipGET != null ? viewModelIsVipGET.get() : null);
            // Like the sellable bits, these are set only on the local copy.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModelIsVip) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            // read viewModel.isVip.get() ? View.GONE : View.VISIBLE
            viewModelIsVipViewGONEViewVISIBLE = viewModelIsVip ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Views are written only after every value has been computed, each under the same mask
        // that computed it.
        if ((dirtyFlags & 0xc2L) != 0) {
            // When sellable is true, loadingContainer gets INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            this.llContainer.setVisibility(viewModelSellableViewGONEViewVISIBLE);
            this.loadingContainer.setVisibility(viewModelSellableViewINVISIBLEViewVISIBLE);
            this.emptyContainer.setVisibility(viewModelSellableViewVISIBLEViewGONE);
        }
        // All six click handlers are replaced together, so they always point at the same view
        // model.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The pairings are fixed here: ivCover calls onMemberClick, priceText onTagClick,
            // recommendLayout showShareDialog, backButton submitSelectedPhotos, shareButton
            // selectSmallPic and buyButton selectBigPic.
            this.ivCover.setOnClickListener(viewModelOnMemberClickAndroidViewViewOnClickListener);
            this.priceText.setOnClickListener(viewModelOnTagClickAndroidViewViewOnClickListener);
            this.recommendLayout.setOnClickListener(viewModelShowShareDialogAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(viewModelSubmitSelectedPhotosAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(viewModelSelectSmallPicAndroidViewViewOnClickListener);
            this.buyButton.setOnClickListener(viewModelSelectBigPicAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // priceText receives the tagText value from slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelTagText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // originalPriceText receives vipTip from slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, viewModelVipTip);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // shareTitleText receives priceValue from slot 0; a null value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTitleText, viewModelPriceValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, count);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // isVip true hides both flFooter and tvDate; false or null shows both.
            this.flFooter.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
            this.tvDate.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
        }
    }

    private EveryDayPhotoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding uses (0 to 5 in M). The bindings
        // indices here must match the layout's view order.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[14], (androidx.appcompat.widget.Toolbar) bindings[15], (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20], (android.widget.TextView) bindings[19], (android.widget.FrameLayout) bindings[9]
                , (androidx.viewpager.widget.ViewPager) bindings[21], (android.widget.TextView) bindings[13]);
        // Each bound view's tag is cleared once it is captured, which removes the layout's binding
        // marker. The superclass views llContainer, ivCover, flFooter and tvDate are cleared here
        // too.
        this.llContainer.setTag(null);
        this.ivCover.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The indices read here must match the tags in the layout; a mismatch picks the wrong view
        // or fails the cast.
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.originalPriceText = (android.widget.TextView) bindings[11];
        this.originalPriceText.setTag(null);
        this.shareTitleText = (android.widget.TextView) bindings[12];
        this.shareTitleText.setTag(null);
        // The casts must agree with the layout's view types, or construction throws
        // ClassCastException.
        this.loadingContainer = (android.widget.LinearLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.recommendLayout = (android.widget.LinearLayout) bindings[3];
        this.recommendLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[4];
        this.countText.setTag(null);
        this.backButton = (android.widget.Button) bindings[5];
        this.backButton.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[6];
        this.emptyContainer.setTag(null);
        this.shareButton = (android.widget.Button) bindings[7];
        this.shareButton.setTag(null);
        this.buyButton = (android.widget.Button) bindings[8];
        this.buyButton.setTag(null);
        this.flFooter.setTag(null);
        this.tvDate.setTag(null);
        // All views are captured before invalidateAll() schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reused across passes; setValue swaps the model instead of creating a new listener. It
     * returns null for a null model, so the view ends up with no click handler.
     */
    public static class TagClickListener implements android.view.View.OnClickListener {
        /**
         * onClick expects this to be set. The pass attaches the listener only after setValue has
         * returned it for a non-null model.
         */
        private EveryDayPhotoDetailViewModel value;

        public TagClickListener setValue(EveryDayPhotoDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets a caller hand the result straight to
            // setOnClickListener and so clear the handler.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed through to the model's handler.
            value.onTagClick(view);
        }
    }

    /**
     * Same pattern as TagClickListener, forwarding to onMemberClick. Its single instance lives in
     * memberClickListener and is attached to ivCover.
     */
    public static class MemberClickListener implements android.view.View.OnClickListener {
        private EveryDayPhotoDetailViewModel value;

        public MemberClickListener setValue(EveryDayPhotoDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            value.onMemberClick(view);
        }
    }

    /**
     * Forwards to showShareDialog. Its instance lives in shareDialogClickListener and is attached
     * to recommendLayout.
     */
    public static class ShareDialogClickListener implements android.view.View.OnClickListener {
        private EveryDayPhotoDetailViewModel value;

        public ShareDialogClickListener setValue(EveryDayPhotoDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            value.showShareDialog(view);
        }
    }

    /**
     * Forwards to selectSmallPic; attached to shareButton.
     */
    public static class SmallPicClickListener implements android.view.View.OnClickListener {
        private EveryDayPhotoDetailViewModel value;

        public SmallPicClickListener setValue(EveryDayPhotoDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            value.selectSmallPic(view);
        }
    }

    /**
     * Forwards to selectBigPic; attached to buyButton.
     */
    public static class BigPicClickListener implements android.view.View.OnClickListener {
        private EveryDayPhotoDetailViewModel value;

        public BigPicClickListener setValue(EveryDayPhotoDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            value.selectBigPic(view);
        }
    }

    /**
     * Forwards to submitSelectedPhotos; attached to backButton.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private EveryDayPhotoDetailViewModel value;

        public SubmitClickListener setValue(EveryDayPhotoDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            value.submitSelectedPhotos(view);
        }
    }

}
