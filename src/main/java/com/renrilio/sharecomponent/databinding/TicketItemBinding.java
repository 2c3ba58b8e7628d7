/*
 * Binds a ticket list item to a TicketItemViewModel. It fills text views, an image, and visibility
 * flags from the view model's observable fields, and wires a button to the view model's tag click
 * handler. Each of the nine observable slots (0 is the view model itself, 1–8 are its fields) owns
 * one bit in mDirtyFlags, and 0x200 means a full refresh. executeBindings reads only the fields
 * whose bits are set. It re-registers each of those fields so that later changes come back through
 * onFieldChange. It then writes only the affected views. Empty or zero values hide their views.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.widget.ratingstar.RatingStarView;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TicketItemViewModel;

public class TicketItemBinding extends RatingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ticket_price carries an id; it lands in slot 10 and goes to the parent class as its
        // fourth view, while slots 0–9 are tagged views in the layout.
        sViewsWithIds.put(R.id.ticket_price, 10);
    }

    private final LinearLayout mRootLayout;
    private final TextView mTitleText;
    private final TextView mPriceText;
    private final TextView mSubtitleText;
    private final LinearLayout mRatingLayout;
    private final Button mBuyButton;
    private final NiceImageView mAvatarImage;


    /**
     * Created lazily on the first pass that has a view model, then reused with each new view
     * model.
     */
    private ViewModelClickListener mClickListener;
    /**
     * Bits 0x1–0x100 match local slots 0–8, and 0x200 is a full refresh; the -1 start is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TicketItemBinding(DataBindingComponent bindingComponent, View view) {
        // 11 matches slots 0–10 of the bindings array used by the constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private TicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, 0–8, that onFieldChange dispatches on.
        super(bindingComponent, root, 9
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (RatingStarView) bindings[3]
                , (TextView) bindings[10]
                );
        // Clearing tags on the inherited views and on each local view removes the binding tags the
        // layout carried.
        this.nameText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAvatarImage = (NiceImageView) bindings[1];
        this.mAvatarImage.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mPriceText = (TextView) bindings[5];
        this.mPriceText.setTag(null);
        this.mSubtitleText = (TextView) bindings[7];
        this.mSubtitleText.setTag(null);
        this.mRatingLayout = (LinearLayout) bindings[8];
        this.mRatingLayout.setTag(null);
        this.mBuyButton = (Button) bindings[9];
        this.mBuyButton.setTag(null);
        this.dateText.setTag(null);
        this.ratingStar.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so all views are filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so this one bit refreshes every
                // view.
                mDirtyFlags = 0x200L;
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
        // Only the ticketItemViewModel variable id is accepted; other ids return false.
        boolean variableSet = true;
        if (BR.ticketItemViewModel == variableId) {
            setViewModel((TicketItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TicketItemViewModel ViewModel) {
        // Registers the new view model in slot 0 and sets bit 0x1, which every mask in
        // executeBindings includes, so a new view model refreshes every view.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration; for example, slot 2 is the
        // address field registered in executeBindings, and its change sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TicketItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelScore((ObservableField<Double>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTag((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelRating((ObservableField<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TicketItemViewModel ViewModel, int fieldId) {
        // Like each handler below, this reacts only to BR._all; notifications for specific
        // properties return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScore(ObservableField<Double> ViewModelScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(ObservableField<String> ViewModelTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(ObservableField<Float> ViewModelRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so changes reported while views are being
            // written set new bits and schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAddress = null;
        boolean viewModelAddressViewBINDINGisEmpty = false;
        java.lang.String viewModelWeatherText = null;
        boolean viewModelMinPricejavaLangDoubleR0 = false;
        boolean viewModelRatingViewBINDINGS = false;
        com.renrilio.sharecomponent.viewmodel.TicketItemViewModel viewModel = this.viewModel;
        ObservableField<java.lang.Float> viewModelRating = null;
        ObservableField<java.lang.String> viewModelWeatherTextJavaLangObjectNull = null;
        java.lang.String viewModelImageUrl = null;
        ObservableField<java.lang.Double> viewModelMinPrice = null;
        int viewModelAddressViewBINDINGViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRatingText = null;
        int viewModelMinPricejavaLangDoubleR0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDistanceText = null;
        int viewModelRatingViewBINDINGSViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> viewModelImageUrl1 = null;
        ObservableField<java.lang.String> viewModelRatingText1 = null;
        ObservableField<java.lang.String> viewModelTitle1 = null;
        ObservableField<java.lang.String> viewModelAddress1 = null;
        ViewModelClickListener viewModelClickListener = null;
        ObservableField<java.lang.String> viewModelDistanceText1 = null;

        // 0x3ff covers all ten dirty bits; when none is set, no value is read and the listener is
        // not touched.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block below tests its own field bit together with 0x1 (new view model) and
            // 0x200 (full refresh). For example, 0x203 is the tagText field bit 0x2 plus those
            // two.
            if ((dirtyFlags & 0x203L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tagText
                    viewModelTitle1 = viewModel.tagText;
                }
                // Re-registering here moves the slot 1 observer to the current view model's
                // tagText field; a null field leaves the slot with nothing observed.
                updateRegistration(1, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitle1.get();
                }
            }

            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress1 = viewModel.address;
                }
                updateRegistration(2, viewModelAddress1);

                if (viewModelAddress1 != null) {
                    // read viewModel.address.get()
                    viewModelAddress = viewModelAddress1.get();
                }

                // For example, an address of "" or null gives true and later sets the subtitle
                // view to GONE; "Main St" keeps it VISIBLE.
                viewModelAddressViewBINDINGisEmpty = TextUtils.isEmpty(viewModelAddress);
                if ((dirtyFlags & 0x205L) != 0) {
                    if (viewModelAddressViewBINDINGisEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // hide the address when it is empty
                viewModelAddressViewBINDINGViewVISIBLEViewGONE = ((viewModelAddressViewBINDINGisEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weatherText
                    viewModelWeatherTextJavaLangObjectNull = viewModel.weatherText;
                }
                // Slot 3 watches weatherText, whose value is later shown in the price text view.
                updateRegistration(3, viewModelWeatherTextJavaLangObjectNull);

                if (viewModelWeatherTextJavaLangObjectNull != null) {
                    // read viewModel.weatherText.get()
                    viewModelWeatherText = viewModelWeatherTextJavaLangObjectNull.get();
                }
            }

            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl1 = viewModel.imageUrl;
                }
                updateRegistration(4, viewModelImageUrl1);

                if (viewModelImageUrl1 != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrl = viewModelImageUrl1.get();
                }
            }

            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    // read viewModel.minPrice
                    viewModelMinPrice = viewModel.minPrice;
                }
                updateRegistration(5, viewModelMinPrice);

                // a missing min price counts as 0
                viewModelMinPricejavaLangDoubleR0 = safeUnbox((viewModelMinPrice != null) ? (viewModelMinPrice.get()) : (null)) == 0.0;
                if ((dirtyFlags & 0x221L) != 0) {
                    if (viewModelMinPricejavaLangDoubleR0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                viewModelMinPricejavaLangDoubleR0ViewVISIBLEViewGONE = ((viewModelMinPricejavaLangDoubleR0) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distanceText
                    viewModelDistanceText1 = viewModel.distanceText;
                }
                updateRegistration(6, viewModelDistanceText1);

                if (viewModelDistanceText1 != null) {
                    // read viewModel.distanceText.get()
                    viewModelDistanceText = viewModelDistanceText1.get();
                }
            }

            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingText
                    viewModelRatingText1 = viewModel.ratingText;
                }
                updateRegistration(7, viewModelRatingText1);

                if (viewModelRatingText1 != null) {
                    // read viewModel.ratingText.get()
                    viewModelRatingText = viewModelRatingText1.get();
                }
            }

            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rating
                    viewModelRating = viewModel.rating;
                }
                updateRegistration(8, viewModelRating);

                // a missing rating counts as 0
                viewModelRatingViewBINDINGS = safeUnbox((viewModelRating != null) ? (viewModelRating.get()) : (null)) == 0.0F;
                if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModelRatingViewBINDINGS) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                viewModelRatingViewBINDINGSViewVISIBLEViewGONE = ((viewModelRatingViewBINDINGS) ? (View.GONE) : (View.VISIBLE));
            }

            // The listener is prepared only when a view model exists; otherwise
            // viewModelClickListener stays null.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                // one click listener is kept per binding and pointed at the current view model
                ViewModelClickListener clickListener = mClickListener;
                if (clickListener == null) {
                    clickListener = new ViewModelClickListener();
                    mClickListener = clickListener;
                }
                // setValue returns this same listener because the view model passed in is
                // non-null.
                viewModelClickListener = clickListener.setValue(viewModel);
            }
        }
        // Views are written in a second step, each guarded by the same mask that produced its
        // value, so unchanged views are skipped.
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelDistanceText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The image URL is handed to ImageViewUtils, which loads it into the round avatar
            // view.
            ImageViewUtils.setImageUrl(this.mAvatarImage, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.mPriceText, viewModelWeatherText);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.mSubtitleText, viewModelAddress);
            this.mSubtitleText.setVisibility(viewModelAddressViewBINDINGViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The rating layout's visibility depends on minPrice, not on the rating field.
            this.mRatingLayout.setVisibility(viewModelMinPricejavaLangDoubleR0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // A null listener, which happens when there is no view model, removes any earlier
            // click handler from the button.
            this.mBuyButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelRatingText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The date text and rating star share one visibility value taken from the rating
            // field.
            this.dateText.setVisibility(viewModelRatingViewBINDINGSViewVISIBLEViewGONE);
            this.ratingStar.setVisibility(viewModelRatingViewBINDINGSViewVISIBLEViewGONE);
        }
    }
    
    /**
     * Holds the view model the button forwards clicks to; setValue swaps the target without
     * creating a new listener.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.TicketItemViewModel viewModel;
        public ViewModelClickListener setValue(com.renrilio.sharecomponent.viewmodel.TicketItemViewModel viewModel) {
            this.viewModel = viewModel;
            // A null view model yields a null listener, so the caller can pass the result straight
            // to setOnClickListener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onTagClick of the view model stored by the latest
            // setValue.
            viewModel.onTagClick(arg0);
        }
    }
}
