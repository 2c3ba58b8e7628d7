/*
 * Binds a MineViewModel to the views of one layout: the constructor takes the 34 views that
 * ViewDataBinding.mapBindings finds, keeps the ones it updates, and schedules a full first pass.
 * Eight ObservableFields of the view model are watched through local slots 0-7. Each change
 * reaches onFieldChange, which sets one bit in mDirtyFlags, and setMineViewModel sets its own bit.
 * executeBindings later takes and clears those bits under the lock, reads only the fields whose
 * bits are set, and pushes text, visibility, header data and click listeners to the views. The
 * nested listener classes each forward a click to one MineViewModel handler.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.msg.UnreadCountDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.widget.headerview.UserInfoHeaderView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.MineViewModel;

/**
 * Holds the views this binding writes to; firstImage, secondImage, userHeader and viewModel are
 * inherited from MineBindingBase. mDirtyFlags is the only state shared between the change
 * callbacks, which may run on other threads, and executeBindings, so every read and write of it
 * happens under this object's lock.
 */
public class MineFragmentBinding extends MineBindingBase {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of three views that carry no binding expressions to fixed slots (31, 32, 33) in
     * the array from mapBindings; the constructor hands those slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views updated or wired here; the number in each name is the view's slot in the array the
     * constructor receives, so mboundView18 is objArr[18].
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final LinearLayout mboundView24;
    @NonNull
    private final LinearLayout mboundView25;
    @NonNull
    private final LinearLayout mboundView26;
    @NonNull
    private final LinearLayout mboundView27;
    @NonNull
    private final LinearLayout mboundView28;
    @NonNull
    private final LinearLayout mboundView29;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView30;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * One listener per clickable view, created lazily in executeBindings and kept, so later passes
     * only re-point the same object at the current view model instead of allocating again.
     */
    private SecondImageClickListener secondImageClickListener;
    private ToolFirstClickListener toolFirstClickListener;
    private MenuSecondClickListener menuSecondClickListener;
    private MenuFourthClickListener menuFourthClickListener;
    private TopIconClickListener topIconClickListener;
    private FollowsClickListener followsClickListener;
    private ToolFourthClickListener toolFourthClickListener;
    private MenuFirstClickListener menuFirstClickListener;
    private PhotographClickListener photographClickListener;
    private ToolThirdClickListener toolThirdClickListener;
    private FansClickListener fansClickListener;
    private MenuThirdClickListener menuThirdClickListener;
    private MenuFifthClickListener menuFifthClickListener;
    private DistanceClickListener distanceClickListener;
    private ToolSecondClickListener toolSecondClickListener;
    private MenuSeventhClickListener menuSeventhClickListener;
    private MenuSixthClickListener menuSixthClickListener;
    private MessageClickListener messageClickListener;
    private LikedClickListener likedClickListener;
    private FirstImageClickListener firstImageClickListener;
    private CheckedInClickListener checkedInClickListener;
    private CheckInClickListener checkInClickListener;
    private MenuEighthClickListener menuEighthClickListener;
    // Bits 0-7 mark the observed fields, bit 8 the view model, bit 9 a full rebind.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Keys are resource ids; mapBindings uses them to place the views with those ids at slots
        // 31-33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.red_packet_flag, 31);
        sViewsWithIds.put(R.id.photo_flag, 32);
        sViewsWithIds.put(R.id.common_recyclerview, 33);
    }

    /**
     * Public entry point. mapBindings walks the inflated hierarchy under view and returns an array
     * of 34 views in slot order, which the private constructor then unpacks.
     */
    public MineFragmentBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the mapped views; objArr is indexed by slot, with slots 31-33 filled through
     * sViewsWithIds.
     */
    private MineFragmentBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] objArr) {
        // The 8 is the number of observable slots this binding registers, matching cases 0-7 of
        // onFieldChange. Slots 33, 13, 22, 32, 31 and 4 become the superclass's view fields, among
        // them firstImage, secondImage and userHeader used below.
        super(component, view, 8, (RecyclerView) objArr[33], (ImageView) objArr[13], (ImageView) objArr[22], (ImageView) objArr[32], (ImageView) objArr[31], (UserInfoHeaderView) objArr[4]);
        // All bits are set, so hasPendingBindings reports true until invalidateAll below narrows
        // the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        // Each cast must match the type of the view at that slot; if the layout changes and the
        // slot order shifts, construction fails here with ClassCastException.
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) objArr[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) objArr[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) objArr[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) objArr[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) objArr[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) objArr[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) objArr[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) objArr[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) objArr[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) objArr[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) objArr[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (LinearLayout) objArr[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) objArr[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) objArr[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) objArr[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (LinearLayout) objArr[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (LinearLayout) objArr[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (LinearLayout) objArr[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (ImageView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) objArr[30];
        this.mboundView30.setTag(null);
        this.mboundView5 = (LinearLayout) objArr[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) objArr[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) objArr[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) objArr[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) objArr[9];
        this.mboundView9.setTag(null);
        this.userHeader.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Schedules the first executeBindings with the full-rebind bit, so every view is filled
        // even before setMineViewModel is called. With no view model yet, texts are set to null
        // and no listener is attached.
        invalidateAll();
    }

    /**
     * Slot 6, registered in executeBindings for mineViewModel.attentionValue. Only a whole-object
     * change (BR._all, the id ObservableField reports on set) counts; any other property id
     * returns false, so no rebind is requested. A hit sets bit 6 (64), which the 832 mask in
     * executeBindings picks up to rewrite mboundView19.
     */
    private boolean onChangeStringA(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 4, registered for mineViewModel.likedText; marks bit 4 (16), which the 784 mask matches
     * before rewriting only mboundView6.
     */
    private boolean onChangeStringB(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5, registered for mineViewModel.checkedInToday; marks bit 5 (32), which the 800 mask
     * matches before switching the visibility of mboundView20 and mboundView21 together.
     */
    private boolean onChangeBooleanA(ObservableField<Boolean> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 3, registered for mineViewModel.photographVisible; marks bit 3 (8), which the 776 mask
     * matches before setting mboundView18's visibility.
     */
    private boolean onChangeBooleanB(ObservableField<Boolean> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 2, registered for mineViewModel.followsText; marks bit 2 (4), which the 772 mask
     * matches before setting mboundView10's text.
     */
    private boolean onChangeStringC(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 7, registered for mineViewModel.distanceText; marks bit 7 (128), which the 896 mask
     * matches before setting mboundView12's text.
     */
    private boolean onChangeStringD(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 1, registered for mineViewModel.unreadCount; marks bit 1 (2), which the 770 mask
     * matches before showing or hiding mboundView3.
     */
    private boolean onChangeUnreadCount(ObservableField<UnreadCountDat> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0, registered for mineViewModel.userHomeData; marks bit 0 (1), which the 769 mask
     * matches before updating both the fans text and the header view.
     */
    private boolean onChangeUserHome(ObservableField<UserHomeData> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * True whenever any dirty bit is set, including bits raised after a change but before the
     * scheduled executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 9 alone is enough, because every mask tested in
            // executeBindings includes 512, so all sections run.
            this.mDirtyFlags = 512;
        }
        // Called outside the lock; requestRebind only schedules the pass, and executeBindings does
        // the work later.
        requestRebind();
    }

    /**
     * i is the slot given to updateRegistration, obj the observed field and i2 the changed
     * property id. Returning true makes ViewDataBinding request a rebind. The raw ObservableField
     * casts rely on each slot holding the field type that executeBindings registered for it.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeUserHome((ObservableField) obj, i2);
            case 1:
                return onChangeUnreadCount((ObservableField) obj, i2);
            case 2:
                return onChangeStringC((ObservableField) obj, i2);
            case 3:
                return onChangeBooleanB((ObservableField) obj, i2);
            case 4:
                return onChangeStringB((ObservableField) obj, i2);
            case 5:
                return onChangeBooleanA((ObservableField) obj, i2);
            case 6:
                return onChangeStringA((ObservableField) obj, i2);
            case 7:
                return onChangeStringD((ObservableField) obj, i2);
            // Slots above 7 are never registered, so there is nothing to mark.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable is accepted. Returning false tells a caller setting any
        // other variable that it was not consumed. An obj that is not a MineViewModel fails the
        // cast with ClassCastException.
        if (BR.viewModel != i) {
            return false;
        }
        // The store and the flag update happen in setMineViewModel.
        setMineViewModel((MineViewModel) obj);
        return true;
    }

    @Override
    public void setMineViewModel(@Nullable MineViewModel mineViewModel) {
        // The model is stored before the flag is raised, so the scheduled pass reads the new
        // model. Passing null clears it: the next pass unregisters all eight fields and sets every
        // listener to null.
        this.viewModel = mineViewModel;
        synchronized (this) {
            // Bit 8 (256) falls inside every mask, so the next pass re-reads all eight fields from
            // the new model and re-attaches all listeners.
            this.mDirtyFlags |= 256;
        }
        // Notifies observers of this binding that its viewModel property changed; this is separate
        // from the view refresh.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; flags set before that pass runs accumulate and are all
        // handled in it.
        super.requestRebind();
    }

    /**
     * Each mask is bits 8 and 9 (768) plus the bit of one field, so a single field change touches
     * only its own views. Example: likedText is set, slot 4 fires and the flags become 16. Here 16
     * & 1023 is nonzero and 784 matches, so likedText is read and only mboundView6 is rewritten,
     * while the 768 listener block and every other section are skipped.
     */
    @Override
    protected void executeBindings() {
        long j;
        // Flags are copied and reset under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local; every later section uses it, so a model swapped in mid-pass is
        // handled by its own pass.
        MineViewModel mineViewModel = this.viewModel;
        String distanceValue = null;
        FollowsClickListener followsListener;
        ToolFourthClickListener toolFourthListener;
        MenuFirstClickListener menuFirstListener;
        PhotographClickListener photographListener;
        ToolThirdClickListener toolThirdListener;
        FansClickListener fansListener;
        MenuThirdClickListener menuThirdListener;
        MenuFifthClickListener menuFifthListener;
        DistanceClickListener distanceListener;
        ToolSecondClickListener toolSecondListener;
        MenuSeventhClickListener menuSeventhListener;
        MenuSixthClickListener menuSixthListener;
        MessageClickListener messageListener;
        LikedClickListener likedListener;
        FirstImageClickListener firstImageListener;
        CheckedInClickListener checkedInListener;
        CheckInClickListener checkInListener;
        MenuEighthClickListener menuEighthListener;
        SecondImageClickListener secondImageListener;
        ToolFirstClickListener toolFirstListener;
        MenuSecondClickListener menuSecondListener;
        MenuFourthClickListener menuFourthListener;
        TopIconClickListener topIconListener;
        UserHomeData userHomeData;
        String fansValue;
        String followsValue;
        String likedValue;
        String attentionValue;
        int unreadVisibility;
        int photographVisibility;
        int checkedInVisibility;
        int checkInVisibility;
        // 1023 covers bits 0-9. With none set nothing is computed, and since every later mask lies
        // inside 1023, no view is touched either.
        if ((1023 & j) != 0) {
            // Listeners are rebuilt only on a model change or full rebind. A null model leaves all
            // of them null, which later detaches them from the views.
            if ((j & 768) != 0 && mineViewModel != null) {
                if (this.followsClickListener == null) {
                    this.followsClickListener = new FollowsClickListener();
                }
                // setValue returns this for a non-null model, so the same instance stays on the
                // view from pass to pass.
                followsListener = this.followsClickListener.setValue(mineViewModel);
                if (this.toolFourthClickListener == null) {
                    this.toolFourthClickListener = new ToolFourthClickListener();
                }
                toolFourthListener = this.toolFourthClickListener.setValue(mineViewModel);
                if (this.menuFirstClickListener == null) {
                    this.menuFirstClickListener = new MenuFirstClickListener();
                }
                menuFirstListener = this.menuFirstClickListener.setValue(mineViewModel);
                if (this.photographClickListener == null) {
                    this.photographClickListener = new PhotographClickListener();
                }
                photographListener = this.photographClickListener.setValue(mineViewModel);
                if (this.toolThirdClickListener == null) {
                    this.toolThirdClickListener = new ToolThirdClickListener();
                }
                toolThirdListener = this.toolThirdClickListener.setValue(mineViewModel);
                if (this.fansClickListener == null) {
                    this.fansClickListener = new FansClickListener();
                }
                fansListener = this.fansClickListener.setValue(mineViewModel);
                if (this.menuThirdClickListener == null) {
                    this.menuThirdClickListener = new MenuThirdClickListener();
                }
                menuThirdListener = this.menuThirdClickListener.setValue(mineViewModel);
                if (this.menuFifthClickListener == null) {
                    this.menuFifthClickListener = new MenuFifthClickListener();
                }
                menuFifthListener = this.menuFifthClickListener.setValue(mineViewModel);
                if (this.distanceClickListener == null) {
                    this.distanceClickListener = new DistanceClickListener();
                }
                distanceListener = this.distanceClickListener.setValue(mineViewModel);
                if (this.toolSecondClickListener == null) {
                    this.toolSecondClickListener = new ToolSecondClickListener();
                }
                toolSecondListener = this.toolSecondClickListener.setValue(mineViewModel);
                if (this.menuSeventhClickListener == null) {
                    this.menuSeventhClickListener = new MenuSeventhClickListener();
                }
                menuSeventhListener = this.menuSeventhClickListener.setValue(mineViewModel);
                if (this.menuSixthClickListener == null) {
                    this.menuSixthClickListener = new MenuSixthClickListener();
                }
                menuSixthListener = this.menuSixthClickListener.setValue(mineViewModel);
                if (this.messageClickListener == null) {
                    this.messageClickListener = new MessageClickListener();
                }
                messageListener = this.messageClickListener.setValue(mineViewModel);
                if (this.likedClickListener == null) {
                    this.likedClickListener = new LikedClickListener();
                }
                likedListener = this.likedClickListener.setValue(mineViewModel);
                if (this.firstImageClickListener == null) {
                    this.firstImageClickListener = new FirstImageClickListener();
                }
                firstImageListener = this.firstImageClickListener.setValue(mineViewModel);
                if (this.checkedInClickListener == null) {
                    this.checkedInClickListener = new CheckedInClickListener();
                }
                checkedInListener = this.checkedInClickListener.setValue(mineViewModel);
                if (this.checkInClickListener == null) {
                    this.checkInClickListener = new CheckInClickListener();
                }
                checkInListener = this.checkInClickListener.setValue(mineViewModel);
                if (this.menuEighthClickListener == null) {
                    this.menuEighthClickListener = new MenuEighthClickListener();
                }
                menuEighthListener = this.menuEighthClickListener.setValue(mineViewModel);
                if (this.secondImageClickListener == null) {
                    this.secondImageClickListener = new SecondImageClickListener();
                }
                secondImageListener = this.secondImageClickListener.setValue(mineViewModel);
                if (this.toolFirstClickListener == null) {
                    this.toolFirstClickListener = new ToolFirstClickListener();
                }
                toolFirstListener = this.toolFirstClickListener.setValue(mineViewModel);
                if (this.menuSecondClickListener == null) {
                    this.menuSecondClickListener = new MenuSecondClickListener();
                }
                menuSecondListener = this.menuSecondClickListener.setValue(mineViewModel);
                if (this.menuFourthClickListener == null) {
                    this.menuFourthClickListener = new MenuFourthClickListener();
                }
                menuFourthListener = this.menuFourthClickListener.setValue(mineViewModel);
                if (this.topIconClickListener == null) {
                    this.topIconClickListener = new TopIconClickListener();
                }
                topIconListener = this.topIconClickListener.setValue(mineViewModel);
            } else {
                menuSeventhListener = null;
                topIconListener = null;
                menuSixthListener = null;
                followsListener = null;
                toolFourthListener = null;
                toolThirdListener = null;
                fansListener = null;
                menuFirstListener = null;
                photographListener = null;
                distanceListener = null;
                toolSecondListener = null;
                menuThirdListener = null;
                menuFifthListener = null;
                messageListener = null;
                likedListener = null;
                firstImageListener = null;
                checkedInListener = null;
                checkInListener = null;
                menuEighthListener = null;
                secondImageListener = null;
                toolFirstListener = null;
                menuSecondListener = null;
                menuFourthListener = null;
            }
            // 769 matches a userHomeData change, a model change or a full rebind.
            if ((j & 769) != 0) {
                ObservableField<UserHomeData> observableField = mineViewModel != null ? mineViewModel.userHomeData : null;
                // Registers the field in slot 0, replacing any field held there from an earlier
                // model, so only the current model's field can raise onChangeUserHome; a null
                // field empties the slot.
                updateRegistration(0, observableField);
                userHomeData = observableField != null ? (UserHomeData) observableField.get() : null;
                // A missing model, field or value gives 0 fans, which is still passed through
                // CommonUtils.formatCount rather than leaving the text unset.
                int fans = userHomeData != null ? userHomeData.getFans() : 0;
                fansValue = CommonUtils.formatCount(fans);
            } else {
                // Not read: the 769 apply block below is skipped in this case.
                fansValue = null;
                userHomeData = null;
            }
            // 770 matches an unreadCount change, a model change or a full rebind.
            if ((j & 770) != 0) {
                ObservableField<UnreadCountDat> observableField2 = mineViewModel != null ? mineViewModel.unreadCount : null;
                updateRegistration(1, observableField2);
                UnreadCountDat unreadCountDat = observableField2 != null ? (UnreadCountDat) observableField2.get() : null;
                // An amount above zero means something is unread: amount 3 gives true, while 0 or
                // a null object gives false.
                boolean hasUnread = (unreadCountDat != null ? unreadCountDat.getAmount() : 0) > 0;
                if ((j & 770) != 0) {
                    if (hasUnread) {
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so mboundView3 is shown only when there
                // is something unread.
                unreadVisibility = hasUnread ? 0 : 8;
            } else {
                unreadVisibility = 0;
            }
            // This section and the likedText section below copy the field's String as is; the
            // value is null when the model or the field is absent.
            if ((j & 772) != 0) {
                ObservableField<String> observableField3 = mineViewModel != null ? mineViewModel.followsText : null;
                updateRegistration(2, observableField3);
                followsValue = observableField3 != null ? (String) observableField3.get() : null;
            } else {
                followsValue = null;
            }
            // 776 matches a photographVisible change, a model change or a full rebind.
            if ((j & 776) != 0) {
                ObservableField<Boolean> observableField4 = mineViewModel != null ? mineViewModel.photographVisible : null;
                updateRegistration(3, observableField4);
                // safeUnbox turns a null Boolean into false, so a missing value hides mboundView18
                // (visibility 8, GONE).
                boolean photographShown = ViewDataBinding.safeUnbox(observableField4 != null ? (Boolean) observableField4.get() : null);
                if ((j & 776) != 0) {
                    j = photographShown ? j | 131072 : j | 65536;
                }
                photographVisibility = photographShown ? 0 : 8;
            } else {
                photographVisibility = 0;
            }
            if ((j & 784) != 0) {
                ObservableField<String> observableField5 = mineViewModel != null ? mineViewModel.likedText : null;
                updateRegistration(4, observableField5);
                likedValue = observableField5 != null ? (String) observableField5.get() : null;
            } else {
                likedValue = null;
            }
            // 800 matches a checkedInToday change, a model change or a full rebind.
            if ((j & 800) != 0) {
                ObservableField<Boolean> observableField6 = mineViewModel != null ? mineViewModel.checkedInToday : null;
                updateRegistration(5, observableField6);
                // A null value unboxes to false, which shows the check-in view and hides the
                // checked-in one.
                boolean checkedIn = ViewDataBinding.safeUnbox(observableField6 != null ? (Boolean) observableField6.get() : null);
                if ((j & 800) != 0) {
                    j = checkedIn ? j | 8192 | 32768 : j | 4096 | 16384;
                }
                // The two visibilities are complements. Checked in today gives mboundView21 GONE
                // and mboundView20 VISIBLE, otherwise the reverse, so exactly one of the two
                // shows.
                checkInVisibility = checkedIn ? 8 : 0;
                checkedInVisibility = checkedIn ? 0 : 8;
            } else {
                checkInVisibility = 0;
                checkedInVisibility = 0;
            }
            // 832 matches an attentionValue change, a model change or a full rebind; the String is
            // copied as is.
            if ((j & 832) != 0) {
                ObservableField<String> observableField7 = mineViewModel != null ? mineViewModel.attentionValue : null;
                updateRegistration(6, observableField7);
                attentionValue = observableField7 != null ? (String) observableField7.get() : null;
            } else {
                attentionValue = null;
            }
            // distanceValue starts null at its declaration, so it stays null when the model or the
            // field is missing.
            if ((j & 896) != 0) {
                ObservableField<String> observableField8 = mineViewModel != null ? mineViewModel.distanceText : null;
                updateRegistration(7, observableField8);
                if (observableField8 != null) {
                    distanceValue = (String) observableField8.get();
                }
            }
        } else {
            // No bit 0-9 was set. These defaults only satisfy definite assignment; none of them
            // reach a view.
            checkInListener = null;
            checkedInListener = null;
            messageListener = null;
            firstImageListener = null;
            secondImageListener = null;
            topIconListener = null;
            distanceListener = null;
            toolFirstListener = null;
            toolThirdListener = null;
            toolFourthListener = null;
            menuFirstListener = null;
            toolSecondListener = null;
            photographListener = null;
            menuSecondListener = null;
            menuThirdListener = null;
            menuFourthListener = null;
            menuFifthListener = null;
            menuSixthListener = null;
            menuSeventhListener = null;
            menuEighthListener = null;
            likedListener = null;
            fansListener = null;
            followsListener = null;
            followsValue = null;
            distanceValue = null;
            attentionValue = null;
            likedValue = null;
            fansValue = null;
            userHomeData = null;
            unreadVisibility = 0;
            checkInVisibility = 0;
            checkedInVisibility = 0;
            photographVisibility = 0;
        }
        // Attaches or detaches all 23 listeners together; passing a null listener clears the
        // view's previous one.
        if ((j & 768) != 0) {
            this.firstImage.setOnClickListener(firstImageListener);
            this.secondImage.setOnClickListener(secondImageListener);
            this.mboundView1.setOnClickListener(topIconListener);
            this.mboundView11.setOnClickListener(distanceListener);
            this.mboundView14.setOnClickListener(toolFirstListener);
            this.mboundView15.setOnClickListener(toolSecondListener);
            this.mboundView16.setOnClickListener(toolThirdListener);
            this.mboundView17.setOnClickListener(toolFourthListener);
            this.mboundView18.setOnClickListener(photographListener);
            this.mboundView2.setOnClickListener(messageListener);
            this.mboundView20.setOnClickListener(checkedInListener);
            this.mboundView21.setOnClickListener(checkInListener);
            this.mboundView23.setOnClickListener(menuFirstListener);
            this.mboundView24.setOnClickListener(menuSecondListener);
            this.mboundView25.setOnClickListener(menuThirdListener);
            this.mboundView26.setOnClickListener(menuFourthListener);
            this.mboundView27.setOnClickListener(menuFifthListener);
            this.mboundView28.setOnClickListener(menuSixthListener);
            this.mboundView29.setOnClickListener(menuSeventhListener);
            this.mboundView30.setOnClickListener(menuEighthListener);
            this.mboundView5.setOnClickListener(likedListener);
            this.mboundView7.setOnClickListener(fansListener);
            this.mboundView9.setOnClickListener(followsListener);
        }
        // Each apply block tests the same mask as its compute block, so the value it writes was
        // always computed earlier in this pass.
        if ((j & 772) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, followsValue);
        }
        // A null distanceValue is passed straight to TextViewBindingAdapter.setText.
        if ((j & 896) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, distanceValue);
        }
        if ((j & 776) != 0) {
            this.mboundView18.setVisibility(photographVisibility);
        }
        if ((j & 832) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, attentionValue);
        }
        // Both visibilities are written in the same step, so after a pass exactly one of the pair
        // is visible.
        if ((j & 800) != 0) {
            this.mboundView20.setVisibility(checkedInVisibility);
            this.mboundView21.setVisibility(checkInVisibility);
        }
        // GONE when nothing is unread, including when there is no model.
        if ((j & 770) != 0) {
            this.mboundView3.setVisibility(unreadVisibility);
        }
        if ((j & 784) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, likedValue);
        }
        // userHeader receives the raw UserHomeData, which is null when the model, the field or its
        // value is absent.
        if ((j & 769) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, fansValue);
            this.userHeader.setUserData(userHomeData);
        }
        // Only a full rebind (invalidateAll, including the first pass from the constructor) sets
        // this mode on the header; model and field changes leave it alone.
        if ((j & 512) != 0) {
            this.userHeader.setUserSettingModel(true);
        }
    }

    /**
     * Forwards clicks on mboundView1 to onTopIconClick of the stored model. Every listener class
     * below follows the same pattern: executeBindings creates one instance, then calls setValue on
     * each model change.
     */
    public static class TopIconClickListener implements View.OnClickListener {
        private MineViewModel value;

        /**
         * Returns null for a null model, so the view gets no listener at all rather than one
         * pointing at nothing.
         */
        public TopIconClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        /**
         * value is non-null here, because executeBindings calls setValue only with a non-null
         * model and attaches what it returns.
         */
        @Override
        public void onClick(View view) {
            this.value.onTopIconClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView26 to onMenuFourthClick, with the same null handling as
     * TopIconClickListener.
     */
    public static class MenuFourthClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuFourthClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuFourthClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView24 to onMenuSecondClick.
     */
    public static class MenuSecondClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuSecondClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuSecondClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView14 to onToolFirstClick.
     */
    public static class ToolFirstClickListener implements View.OnClickListener {
        private MineViewModel value;

        public ToolFirstClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onToolFirstClick(view);
        }
    }

    /**
     * Forwards clicks on the inherited secondImage view to onSecondImageClick.
     */
    public static class SecondImageClickListener implements View.OnClickListener {
        private MineViewModel value;

        public SecondImageClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSecondImageClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView30 to onMenuEighthClick.
     */
    public static class MenuEighthClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuEighthClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuEighthClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView21, the view shown while not checked in, to onCheckInClick.
     */
    public static class CheckInClickListener implements View.OnClickListener {
        private MineViewModel value;

        public CheckInClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCheckInClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView20, the view shown once checked in, to onCheckedInClick.
     */
    public static class CheckedInClickListener implements View.OnClickListener {
        private MineViewModel value;

        public CheckedInClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCheckedInClick(view);
        }
    }

    /**
     * Forwards clicks on the inherited firstImage view to onFirstImageClick.
     */
    public static class FirstImageClickListener implements View.OnClickListener {
        private MineViewModel value;

        public FirstImageClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onFirstImageClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView5, which holds the likedText view, to onLikedClick.
     */
    public static class LikedClickListener implements View.OnClickListener {
        private MineViewModel value;

        public LikedClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onLikedClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView2 to onMessageClick.
     */
    public static class MessageClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MessageClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMessageClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView28 to onMenuSixthClick.
     */
    public static class MenuSixthClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuSixthClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuSixthClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView29 to onMenuSeventhClick.
     */
    public static class MenuSeventhClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuSeventhClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuSeventhClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView15 to onToolSecondClick.
     */
    public static class ToolSecondClickListener implements View.OnClickListener {
        private MineViewModel value;

        public ToolSecondClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onToolSecondClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView11 to onDistanceClick.
     */
    public static class DistanceClickListener implements View.OnClickListener {
        private MineViewModel value;

        public DistanceClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDistanceClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView27 to onMenuFifthClick.
     */
    public static class MenuFifthClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuFifthClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuFifthClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView25 to onMenuThirdClick.
     */
    public static class MenuThirdClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuThirdClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuThirdClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView7, which holds the formatted fans count, to onFansClick.
     */
    public static class FansClickListener implements View.OnClickListener {
        private MineViewModel value;

        public FansClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onFansClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView16 to onToolThirdClick.
     */
    public static class ToolThirdClickListener implements View.OnClickListener {
        private MineViewModel value;

        public ToolThirdClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onToolThirdClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView18 to onPhotographClick; that view is GONE unless
     * photographVisible is true, so it can only be clicked while shown.
     */
    public static class PhotographClickListener implements View.OnClickListener {
        private MineViewModel value;

        public PhotographClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPhotographClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView23 to onMenuFirstClick.
     */
    public static class MenuFirstClickListener implements View.OnClickListener {
        private MineViewModel value;

        public MenuFirstClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMenuFirstClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView17 to onToolFourthClick.
     */
    public static class ToolFourthClickListener implements View.OnClickListener {
        private MineViewModel value;

        public ToolFourthClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onToolFourthClick(view);
        }
    }

    /**
     * Forwards clicks on mboundView9 to onFollowsClick.
     */
    public static class FollowsClickListener implements View.OnClickListener {
        private MineViewModel value;

        public FollowsClickListener setValue(MineViewModel mineViewModel) {
            this.value = mineViewModel;
            return mineViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onFollowsClick(view);
        }
    }
}
