/*
 * Keeps the tracks screen's views in step with a MainTracksViewModel. It reads twelve
 * ObservableField values into texts, text colours, icons, visibilities and four background
 * drawables, and it wires fourteen views to click listeners that call back into the view model. A
 * bit mask in mDirtyFlags records what has changed: the per-field onChange methods, setViewModel
 * and invalidateAll set bits, and executeBindings takes and clears the mask under the instance
 * lock, then rewrites only the views whose bits are set. The constructor pulls the views out of
 * the inflated root, clears their tags and invalidates everything, so the first pass writes every
 * view. Listener objects are nested classes cached per binding and pointed at the current view
 * model on each pass.
 */
package com.renrilio.trackscomponent.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.MainTracksViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Bits 0 to 11 of mDirtyFlags belong to the observable fields with local ids 0 to 11. Bit 12
 * (0x1000) marks a new view model and bit 13 (0x2000) marks invalidateAll. Every view-writing
 * branch tests its own bit together with 0x3000, so either of the last two refreshes every view.
 * For example, a change to groupLabel sets only bit 2, and the next pass rewrites only countText's
 * text.
 */
public class TracksBindingImpl extends MainTracksBaseBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots 25 to 37 in the
     * bindings array. mapBindings uses it to find these views, and the private constructor hands
     * them to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 25);
        sViewsWithIds.put(R.id.mapView, 26);
        sViewsWithIds.put(R.id.rl_content, 27);
        sViewsWithIds.put(R.id.bottom_space, 28);
        sViewsWithIds.put(R.id.tracks_bar, 29);
        sViewsWithIds.put(R.id.ski_field_name, 30);
        sViewsWithIds.put(R.id.ski_field_temp, 31);
        sViewsWithIds.put(R.id.temp_flag, 32);
        sViewsWithIds.put(R.id.search_layout, 33);
        sViewsWithIds.put(R.id.gps_text, 34);
        sViewsWithIds.put(R.id.slideView, 35);
        sViewsWithIds.put(R.id.bottom_layout, 36);
        sViewsWithIds.put(R.id.maskView, 37);
    }
    // listeners
    private GroupClickListener mGroupClickListener;
    /**
     * Each cached listener is created on the first pass that has a view model, then reused on
     * later passes; only the view model it points at is replaced.
     */
    private SecondaryActionClickListener mSecondaryActionClickListener;
    private FriendsTabClickListener mFriendsTabClickListener;
    private SettingClickListener mSettingClickListener;
    private PrimaryActionClickListener mPrimaryActionClickListener;
    private DataClickListener mDataClickListener;
    private BackClickListener mBackClickListener;
    private RestoreClickListener mRestoreClickListener;
    private ToolButtonClickListener mToolButtonClickListener;
    private PhotographerTabClickListener mPhotographerTabClickListener;
    private LocationClickListener mLocationClickListener;
    private GroupTabClickListener mGroupTabClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then replaces it with just 0x2000. It is read and written only
     * while holding this instance's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout mboundView0;
    /**
     * These are views bound by expressions that the base class does not expose. Each number is the
     * view's slot in the bindings array; for example, mboundView9 is slot 9.
     */
    private final ImageView mboundView1;
    private final TextView mboundView13;
    private final TextView mboundView15;
    private final ImageButton mboundView16;
    private final ImageButton mboundView17;
    private final LinearLayout mboundView2;
    private final FrameLayout mboundView20;
    private final ImageButton mboundView23;
    private final ImageButton mboundView24;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final TextView mboundView9;

    /**
     * mapBindings walks root and fills a 38-slot array. Slots 25 to 37 are located through
     * sViewsWithIds and the rest hold the expression-bound views. The private constructor then
     * unpacks the array.
     */
    public TracksBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * ObservableField.set reports its change with BR._all, so only that id marks bit 0x400 (local
     * field 10, tab3Icon). Returning true tells the base class to schedule a rebind; returning
     * false for any other id leaves the views as they are.
     */
    private boolean onChangeViewModelTab3Icon(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 (tab3TextColor) maps to bit 8, which executeBindings reads back under mask
     * 0x3008 to colour mboundView15.
     */
    private boolean onChangeViewModelTab3TextColor(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 11, the view model's selectedTab, maps to bit 0x800, which drives all four
     * background drawables.
     */
    private boolean onChangeViewModelMapFunction(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8 (tab1Icon) maps to bit 0x100, the icon shown in menuButton.
     */
    private boolean onChangeViewModelTab1Icon(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6 (tab1TextColor) maps to bit 0x40, the text colour of countText.
     */
    private boolean onChangeViewModelTab1TextColor(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, the view model's groupButtonText, maps to bit 1, the text of mboundView9.
     */
    private boolean onChangeViewModelGroupName(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, the view model's isRecording, maps to bit 4, which switches the visibility of
     * mboundView20 and listContainer.
     */
    private boolean onChangeViewModelIsRecordTour(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 (groupLabel) maps to bit 2, the text of countText.
     */
    private boolean onChangeViewModelGroupLabel(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5 (tab2Icon) maps to bit 0x20, the icon of backButton.
     */
    private boolean onChangeViewModelTab2Icon(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 9 (tab2TextColor) maps to bit 0x200, the text colour of mboundView13.
     */
    private boolean onChangeViewModelTab2TextColor(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7, the view model's isHistoryMode, maps to bit 0x80, which decides whether
     * mboundView9 is shown.
     */
    private boolean onChangeViewModelHistoryEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, the view model's statusText, maps to bit 0x10, the text of titleText.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings, which clears all of
     * them at the start of its pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs 0x2000. That bit is part of every branch mask, so this one bit alone
     * forces every view to be rewritten, and any bits set earlier are already covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        // Schedules the pass that runs executeBindings. The flag is set first, so that pass sees
        // it.
        requestRebind();
    }

    /**
     * Routes a change from an observed field to its handler by the local id given to
     * updateRegistration in executeBindings. Ids 0 to 11 match the twelve registrations there; any
     * other id returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGroupName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelGroupLabel((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIsRecordTour((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTab3TextColor((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelTab2Icon((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelTab1TextColor((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelHistoryEnabled((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelTab1Icon((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelTab2TextColor((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelTab3Icon((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelMapFunction((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false so the caller can tell the
     * variable does not belong to this layout. A value of any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            setViewModel((MainTracksViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model before marking bit 0x1000, so the pass this schedules reads the new
     * one. A null view model is accepted; the next pass then clears every listener and drops every
     * field registration.
     */
    @Override
    public void setViewModel(MainTracksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Every local below receives a value on each path. A default of null or 0 reaches a view only
     * when that view's bit is set while the view model or its field is null; otherwise the
     * matching write at the end is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once, so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        MainTracksViewModel viewModel = this.viewModel;
        Drawable mboundView4Drawable;
        Drawable mboundView6Drawable;
        Drawable mboundView5Drawable;
        Drawable mboundView7Drawable;
        SettingClickListener settingListener;
        RestoreClickListener restoreListener;
        ToolButtonClickListener toolButtonListener;
        PhotographerTabClickListener photographerTabListener;
        FriendsTabClickListener friendsTabListener;
        DataClickListener dataListener;
        BackClickListener backListener;
        GroupTabClickListener groupTabListener;
        String groupName;
        int historyVisibility;
        String groupLabel;
        int recordVisibility;
        int tab3TextColor;
        String title;
        int tab2Icon;
        int tab1TextColor;
        GroupClickListener groupListener;
        int tab2TextColor;
        int tab1Icon;
        SecondaryActionClickListener secondaryActionListener;
        LocationClickListener locationListener;
        int nonRecordVisibility;
        int tab3Icon;
        PrimaryActionClickListener primaryActionListener;
        // 0x3fff covers all fourteen tracked bits. With none set, the else branch leaves every
        // value at its default and no view is written.
        if ((0x3fffL & dirtyFlags) != 0L) {
            // Listeners are rebuilt only for a new view model or invalidateAll. A null view model
            // sets every listener to null, and the block at the end passes those nulls to
            // setOnClickListener, which removes the views' click handlers.
            if ((dirtyFlags & 0x3000L) != 0L && viewModel != null) {
                // The listener is created on first use and kept in its field, so later passes
                // reuse one object per listener kind.
                GroupClickListener groupClickListener = this.mGroupClickListener;
                if (groupClickListener == null) {
                    groupClickListener = new GroupClickListener();
                    this.mGroupClickListener = groupClickListener;
                }
                // setValue returns the listener itself whenever the view model is non-null, which
                // is always so inside this branch.
                groupListener = groupClickListener.setValue(viewModel);
                SecondaryActionClickListener secondaryActionClickListener = this.mSecondaryActionClickListener;
                if (secondaryActionClickListener == null) {
                    secondaryActionClickListener = new SecondaryActionClickListener();
                    this.mSecondaryActionClickListener = secondaryActionClickListener;
                }
                secondaryActionListener = secondaryActionClickListener.setValue(viewModel);
                FriendsTabClickListener friendsTabClickListener = this.mFriendsTabClickListener;
                if (friendsTabClickListener == null) {
                    friendsTabClickListener = new FriendsTabClickListener();
                    this.mFriendsTabClickListener = friendsTabClickListener;
                }
                friendsTabListener = friendsTabClickListener.setValue(viewModel);
                SettingClickListener settingClickListener = this.mSettingClickListener;
                if (settingClickListener == null) {
                    settingClickListener = new SettingClickListener();
                    this.mSettingClickListener = settingClickListener;
                }
                settingListener = settingClickListener.setValue(viewModel);
                PrimaryActionClickListener primaryActionClickListener = this.mPrimaryActionClickListener;
                if (primaryActionClickListener == null) {
                    primaryActionClickListener = new PrimaryActionClickListener();
                    this.mPrimaryActionClickListener = primaryActionClickListener;
                }
                primaryActionListener = primaryActionClickListener.setValue(viewModel);
                DataClickListener dataClickListener = this.mDataClickListener;
                if (dataClickListener == null) {
                    dataClickListener = new DataClickListener();
                    this.mDataClickListener = dataClickListener;
                }
                dataListener = dataClickListener.setValue(viewModel);
                BackClickListener backClickListener = this.mBackClickListener;
                if (backClickListener == null) {
                    backClickListener = new BackClickListener();
                    this.mBackClickListener = backClickListener;
                }
                backListener = backClickListener.setValue(viewModel);
                RestoreClickListener restoreClickListener = this.mRestoreClickListener;
                if (restoreClickListener == null) {
                    restoreClickListener = new RestoreClickListener();
                    this.mRestoreClickListener = restoreClickListener;
                }
                restoreListener = restoreClickListener.setValue(viewModel);
                ToolButtonClickListener toolButtonClickListener = this.mToolButtonClickListener;
                if (toolButtonClickListener == null) {
                    toolButtonClickListener = new ToolButtonClickListener();
                    this.mToolButtonClickListener = toolButtonClickListener;
                }
                toolButtonListener = toolButtonClickListener.setValue(viewModel);
                PhotographerTabClickListener photographerTabClickListener = this.mPhotographerTabClickListener;
                if (photographerTabClickListener == null) {
                    photographerTabClickListener = new PhotographerTabClickListener();
                    this.mPhotographerTabClickListener = photographerTabClickListener;
                }
                photographerTabListener = photographerTabClickListener.setValue(viewModel);
                LocationClickListener locationClickListener = mLocationClickListener;
                if (locationClickListener == null) {
                    locationClickListener = new LocationClickListener();
                    mLocationClickListener = locationClickListener;
                }
                locationListener = locationClickListener.setValue(viewModel);
                GroupTabClickListener groupTabClickListener = mGroupTabClickListener;
                if (groupTabClickListener == null) {
                    groupTabClickListener = new GroupTabClickListener();
                    mGroupTabClickListener = groupTabClickListener;
                }
                groupTabListener = groupTabClickListener.setValue(viewModel);
            } else {
                locationListener = null;
                groupTabListener = null;
                groupListener = null;
                secondaryActionListener = null;
                settingListener = null;
                primaryActionListener = null;
                restoreListener = null;
                toolButtonListener = null;
                photographerTabListener = null;
                friendsTabListener = null;
                dataListener = null;
                backListener = null;
            }
            // Each field block below runs when its own bit or either 0x3000 bit is set. It
            // registers the field under its local id again even if the value is unchanged, so a
            // new view model's field replaces the old one's subscription. A null view model
            // registers null, which drops the old subscription.
            if ((dirtyFlags & 0x3001L) != 0L) {
                ObservableField<String> viewModelGroupName;
                if (viewModel != null) {
                    viewModelGroupName = viewModel.groupButtonText;
                } else {
                    viewModelGroupName = null;
                }
                updateRegistration(0, viewModelGroupName);
                // A null field yields null text, which clears the text of mboundView9 when it is
                // written.
                if (viewModelGroupName != null) {
                    groupName = viewModelGroupName.get();
                } else {
                    groupName = null;
                }
            } else {
                groupName = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                ObservableField<String> viewModelGroupLabel;
                if (viewModel != null) {
                    viewModelGroupLabel = viewModel.groupLabel;
                } else {
                    viewModelGroupLabel = null;
                }
                updateRegistration(1, viewModelGroupLabel);
                if (viewModelGroupLabel != null) {
                    groupLabel = viewModelGroupLabel.get();
                } else {
                    groupLabel = null;
                }
            } else {
                groupLabel = null;
            }
            long recordFlags = dirtyFlags & 0x3004L;
            if (recordFlags != 0L) {
                ObservableField<Boolean> viewModelIsRecordTour;
                if (viewModel != null) {
                    viewModelIsRecordTour = viewModel.isRecording;
                } else {
                    viewModelIsRecordTour = null;
                }
                updateRegistration(2, viewModelIsRecordTour);
                // safeUnbox turns a null field or a null value into false, so a missing
                // isRecording counts as not recording: mboundView20 is hidden and listContainer is
                // shown.
                boolean isRecordTour = ViewDataBinding.safeUnbox(viewModelIsRecordTour != null ? viewModelIsRecordTour.get() : null);
                if (recordFlags != 0L) {
                    long firstFlag;
                    long secondFlag;
                    if (isRecordTour) {
                        firstFlag = dirtyFlags | 0x20000L;
                        secondFlag = 2097152L;
                    } else {
                        firstFlag = dirtyFlags | 0x10000L;
                        secondFlag = 1048576L;
                    }
                    dirtyFlags = firstFlag | secondFlag;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Exactly one of mboundView20 and
                // listContainer is visible: recording shows mboundView20.
                if (isRecordTour) {
                    recordVisibility = 0;
                } else {
                    recordVisibility = 8;
                }
                nonRecordVisibility = isRecordTour ? 8 : 0;
            } else {
                nonRecordVisibility = 0;
                recordVisibility = 0;
            }
            // safeUnbox maps a null colour to 0, which as an ARGB int is fully transparent text in
            // mboundView15. The same holds for the other two text colours below.
            if ((dirtyFlags & 0x3008L) != 0L) {
                ObservableField<Integer> viewModelTab3TextColor;
                if (viewModel != null) {
                    viewModelTab3TextColor = viewModel.tab3TextColor;
                } else {
                    viewModelTab3TextColor = null;
                }
                updateRegistration(3, viewModelTab3TextColor);
                tab3TextColor = ViewDataBinding.safeUnbox(viewModelTab3TextColor != null ? viewModelTab3TextColor.get() : null);
            } else {
                tab3TextColor = 0;
            }
            // The view model's statusText feeds titleText. A null field, or no view model at all,
            // leaves the title empty once it is written.
            if ((dirtyFlags & 0x3010L) != 0L) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.statusText;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                ObservableField<Integer> viewModelTab2Icon;
                if (viewModel != null) {
                    viewModelTab2Icon = viewModel.tab2Icon;
                } else {
                    viewModelTab2Icon = null;
                }
                updateRegistration(5, viewModelTab2Icon);
                // A null icon id becomes 0 before it is handed to ImageViewUtils.setImageRes for
                // backButton.
                tab2Icon = ViewDataBinding.safeUnbox(viewModelTab2Icon != null ? viewModelTab2Icon.get() : null);
            } else {
                tab2Icon = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                ObservableField<Integer> viewModelTab1TextColor;
                if (viewModel != null) {
                    viewModelTab1TextColor = viewModel.tab1TextColor;
                } else {
                    viewModelTab1TextColor = null;
                }
                updateRegistration(6, viewModelTab1TextColor);
                tab1TextColor = ViewDataBinding.safeUnbox(viewModelTab1TextColor != null ? viewModelTab1TextColor.get() : null);
            } else {
                tab1TextColor = 0;
            }
            long historyFlags = dirtyFlags & 0x3080L;
            if (historyFlags != 0L) {
                ObservableField<Boolean> viewModelHistoryEnabled;
                if (viewModel != null) {
                    viewModelHistoryEnabled = viewModel.isHistoryMode;
                } else {
                    viewModelHistoryEnabled = null;
                }
                updateRegistration(7, viewModelHistoryEnabled);
                // A null isHistoryMode counts as false, which hides mboundView9 (8, GONE); true
                // shows it (0, VISIBLE).
                boolean historyEnabled = ViewDataBinding.safeUnbox(viewModelHistoryEnabled != null ? viewModelHistoryEnabled.get() : null);
                if (historyFlags != 0L) {
                    dirtyFlags |= historyEnabled ? 524288L : 262144L;
                }
                if (!historyEnabled) {
                    historyVisibility = 8;
                } else {
                    historyVisibility = 0;
                }
            } else {
                historyVisibility = 0;
            }
            // tab1Icon follows the same pattern and later goes to menuButton.
            if ((dirtyFlags & 0x3100L) != 0L) {
                ObservableField<Integer> viewModelTab1Icon;
                if (viewModel != null) {
                    viewModelTab1Icon = viewModel.tab1Icon;
                } else {
                    viewModelTab1Icon = null;
                }
                updateRegistration(8, viewModelTab1Icon);
                tab1Icon = ViewDataBinding.safeUnbox(viewModelTab1Icon != null ? viewModelTab1Icon.get() : null);
            } else {
                tab1Icon = 0;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableField<Integer> viewModelTab2TextColor;
                if (viewModel != null) {
                    viewModelTab2TextColor = viewModel.tab2TextColor;
                } else {
                    viewModelTab2TextColor = null;
                }
                updateRegistration(9, viewModelTab2TextColor);
                tab2TextColor = ViewDataBinding.safeUnbox(viewModelTab2TextColor != null ? viewModelTab2TextColor.get() : null);
            } else {
                tab2TextColor = 0;
            }
            // tab3Icon follows the same pattern and later goes to logoImage.
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField<Integer> viewModelTab3Icon;
                if (viewModel != null) {
                    viewModelTab3Icon = viewModel.tab3Icon;
                } else {
                    viewModelTab3Icon = null;
                }
                updateRegistration(10, viewModelTab3Icon);
                tab3Icon = ViewDataBinding.safeUnbox(viewModelTab3Icon != null ? viewModelTab3Icon.get() : null);
            } else {
                tab3Icon = 0;
            }
            long mapFunctionFlags = dirtyFlags & 0x3800L;
            if (mapFunctionFlags != 0L) {
                ObservableField<Integer> viewModelMapFunction;
                if (viewModel != null) {
                    viewModelMapFunction = viewModel.selectedTab;
                } else {
                    viewModelMapFunction = null;
                }
                updateRegistration(11, viewModelMapFunction);
                // selectedTab is unboxed with null read as 0 and compared against four thresholds,
                // each of which picks one background. For example, 15 is not -1, is above -1 and
                // above 10, but not above 20, so mboundView4, mboundView5 and mboundView6 turn red
                // and mboundView7 grey. A value of 0 gives red, red, grey, grey, and -1 gives blue
                // and three greys.
                int mapFunction = ViewDataBinding.safeUnbox(viewModelMapFunction != null ? viewModelMapFunction.get() : null);
                int mapFunctionNone;
                // Only exactly -1 picks the blue drawable for mboundView4. Any other value, -2
                // included, picks red, while -2 still leaves mboundView5 grey because it is not
                // above -1.
                if (mapFunction == -1) {
                    mapFunctionNone = 1;
                } else {
                    mapFunctionNone = 0;
                }
                int mapFunctionAbove10;
                if (mapFunction > 10) {
                    mapFunctionAbove10 = 1;
                } else {
                    mapFunctionAbove10 = 0;
                }
                int mapFunctionSet;
                if (mapFunction > -1) {
                    mapFunctionSet = 1;
                } else {
                    mapFunctionSet = 0;
                }
                int mapFunctionAbove20;
                if (mapFunction > 20) {
                    mapFunctionAbove20 = 1;
                } else {
                    mapFunctionAbove20 = 0;
                }
                if (mapFunctionFlags != 0L) {
                    dirtyFlags |= mapFunctionNone != 0 ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x3800L) != 0L) {
                    dirtyFlags |= mapFunctionAbove10 != 0 ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x3800L) != 0L) {
                    dirtyFlags |= mapFunctionSet != 0 ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x3800L) != 0L) {
                    dirtyFlags |= mapFunctionAbove20 != 0 ? 33554432L : 16777216L;
                }
                // Each drawable is resolved through AppCompatResources from its own ImageView's
                // context.
                mboundView4Drawable = AppCompatResources.getDrawable(mboundView4.getContext(),
                        mapFunctionNone != 0 ? R.drawable.tracks_circle_corner_blue_6_bg : R.drawable.tracks_circle_corner_red_6_bg);
                Context view6Context;
                int view6DrawableRes;
                if (mapFunctionAbove10 != 0) {
                    view6Context = mboundView6.getContext();
                    view6DrawableRes = R.drawable.tracks_circle_corner_red_6_bg;
                } else {
                    view6Context = mboundView6.getContext();
                    view6DrawableRes = R.drawable.tracks_circle_corner_grey_6_bg;
                }
                mboundView6Drawable = AppCompatResources.getDrawable(view6Context, view6DrawableRes);
                Context view5Context;
                int view5DrawableRes;
                if (mapFunctionSet != 0) {
                    view5Context = mboundView5.getContext();
                    view5DrawableRes = R.drawable.tracks_circle_corner_red_6_bg;
                } else {
                    view5Context = mboundView5.getContext();
                    view5DrawableRes = R.drawable.tracks_circle_corner_grey_6_bg;
                }
                mboundView5Drawable = AppCompatResources.getDrawable(view5Context, view5DrawableRes);
                mboundView7Drawable = AppCompatResources.getDrawable(mboundView7.getContext(),
                        mapFunctionAbove20 != 0 ? R.drawable.tracks_circle_corner_red_6_bg : R.drawable.tracks_circle_corner_grey_6_bg);
            } else {
                // With selectedTab's bit and both 0x3000 bits clear, the four drawables are never
                // written, so these nulls do not reach the views.
                mboundView4Drawable = null;
                mboundView5Drawable = null;
                mboundView6Drawable = null;
                mboundView7Drawable = null;
            }
        } else {
            // Reached only when no tracked bit is set. Every view write below is then skipped, so
            // none of these defaults is applied.
            dataListener = null;
            photographerTabListener = null;
            settingListener = null;
            restoreListener = null;
            toolButtonListener = null;
            secondaryActionListener = null;
            locationListener = null;
            backListener = null;
            friendsTabListener = null;
            primaryActionListener = null;
            title = null;
            groupTabListener = null;
            groupListener = null;
            tab2Icon = 0;
            historyVisibility = 0;
            nonRecordVisibility = 0;
            recordVisibility = 0;
            tab3TextColor = 0;
            tab2TextColor = 0;
            tab1TextColor = 0;
            tab1Icon = 0;
            tab3Icon = 0;
            groupLabel = null;
            mboundView4Drawable = null;
            mboundView5Drawable = null;
            mboundView6Drawable = null;
            mboundView7Drawable = null;
            groupName = null;
        }
        // Views are written only for bits set in this pass; the 0x3000 part means a new view model
        // or invalidateAll rewrites every one of them.
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // mboundView2 and mboundView16 share the same location listener, and locateButton and
        // mboundView9 share the group listener.
        if ((dirtyFlags & 0x3000L) != 0L) {
            // Each view gets exactly one listener, or null when the view model is null, so the
            // order of these calls has no effect. The pairing follows the code rather than the
            // view names; for example, backButton gets the photographer-tab listener.
            this.logoImage.setOnClickListener(friendsTabListener);
            menuButton.setOnClickListener(groupTabListener);
            locateButton.setOnClickListener(groupListener);
            mboundView1.setOnClickListener(backListener);
            this.mboundView16.setOnClickListener(locationListener);
            mboundView17.setOnClickListener(secondaryActionListener);
            mboundView2.setOnClickListener(locationListener);
            mboundView23.setOnClickListener(toolButtonListener);
            mboundView24.setOnClickListener(restoreListener);
            mboundView3.setOnClickListener(settingListener);
            mboundView9.setOnClickListener(groupListener);
            backButton.setOnClickListener(photographerTabListener);
            avatarImage.setOnClickListener(dataListener);
            addButton.setOnClickListener(primaryActionListener);
        }
        // tab3Icon goes to logoImage, tab1Icon to menuButton and, at the end, tab2Icon to
        // backButton, each through ImageViewUtils.setImageRes.
        if ((dirtyFlags & 0x3400L) != 0L) {
            ImageViewUtils.setImageRes(this.logoImage, tab3Icon);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            ImageViewUtils.setImageRes(menuButton, tab1Icon);
        }
        // countText takes its text from groupLabel and its colour from tab1TextColor under
        // separate bits, so a colour change does not reset the text and the reverse also holds.
        if ((dirtyFlags & 0x3002L) != 0L) {
            TextViewBindingAdapter.setText(countText, groupLabel);
        }
        if ((0x3040L & dirtyFlags) != 0L) {
            countText.setTextColor(tab1TextColor);
        }
        // mboundView13 and mboundView15 only ever receive colours in this class; their text comes
        // from the layout.
        if ((0x3200L & dirtyFlags) != 0L) {
            mboundView13.setTextColor(tab2TextColor);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            mboundView15.setTextColor(tab3TextColor);
        }
        // With a null view model, isRecording reads as false, so listContainer is shown and
        // mboundView20 is hidden.
        if ((dirtyFlags & 0x3004L) != 0L) {
            mboundView20.setVisibility(recordVisibility);
            listContainer.setVisibility(nonRecordVisibility);
        }
        // All four backgrounds are written together on any selectedTab change, even those whose
        // threshold result did not change.
        if ((dirtyFlags & 0x3800L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView4, mboundView4Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView5, mboundView5Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView6, mboundView6Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView7, mboundView7Drawable);
        }
        // mboundView9's text comes from groupButtonText and its visibility from isHistoryMode; the
        // two are updated independently under bits 1 and 0x80.
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, groupName);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            mboundView9.setVisibility(historyVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            ImageViewUtils.setImageRes(backButton, tab2Icon);
        }
    }

    /**
     * The slot numbers in this cast list must match the base class parameters and the layout's
     * views. The value 12 is the number of observable fields, local ids 0 to 11, that the base
     * class tracks registrations for.
     */
    private TracksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (TextView) bindings[21]
            , (LinearLayout) bindings[36]
            , (View) bindings[28]
            , (ImageButton) bindings[14]
            , (TextView) bindings[34]
            , (ImageButton) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[8]
            , (MapView) bindings[26]
            , (View) bindings[37]
            , (View) bindings[25]
            , (ImageButton) bindings[12]
            , (RelativeLayout) bindings[27]
            , (CommonSearchLayout) bindings[33]
            , (ImageView) bindings[19]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (View) bindings[35]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[29]
            , (ImageButton) bindings[22]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views carry no
        // leftover tag values.
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.menuButton.setTag(null);
        this.countText.setTag(null);
        this.locateButton.setTag(null);
        // Views the base class does not hold are kept in this class's own fields and cleared the
        // same way.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (ImageButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.backButton.setTag(null);
        this.listContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.addButton.setTag(null);
        // Stores this binding on root so it can be looked up from that view later.
        setRootTag(root);
        // Marks every view dirty and requests the first pass, so the views are written once even
        // before a view model is set. With no view model, that pass clears texts and listeners.
        invalidateAll();
    }

    /**
     * Every nested listener has the same shape. setValue stores the view model and returns the
     * listener, or null for a null view model, so the view gets no listener. Within this class,
     * value is only set from a non-null view model, and onClick forwards the clicked view to one
     * view model method. This one serves menuButton and calls onGroupTabClick.
     */
    public static class GroupTabClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public GroupTabClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onGroupTabClick(view);
        }
    }

    /**
     * This one is attached to both mboundView16 and mboundView2, so onLocationClick receives
     * whichever view was clicked and can tell the two apart by that argument.
     */
    public static class LocationClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public LocationClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onLocationClick(view);
        }
    }

    /**
     * Attached to backButton, this calls onPhotographerTabClick.
     */
    public static class PhotographerTabClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public PhotographerTabClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onPhotographerTabClick(view);
        }
    }

    /**
     * Attached to mboundView23, this calls onDismissClick.
     */
    public static class ToolButtonClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public ToolButtonClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onDismissClick(view);
        }
    }

    /**
     * Attached to mboundView24, this calls onRestoreClick.
     */
    public static class RestoreClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public RestoreClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onRestoreClick(view);
        }
    }

    /**
     * Attached to mboundView1, this calls the view model's back method.
     */
    public static class BackClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public BackClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.back(view);
        }
    }

    /**
     * Attached to avatarImage, this calls onDataClick.
     */
    public static class DataClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public DataClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onDataClick(view);
        }
    }

    /**
     * Attached to addButton, this calls onPrimaryActionClick.
     */
    public static class PrimaryActionClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public PrimaryActionClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onPrimaryActionClick(view);
        }
    }

    /**
     * Attached to mboundView3, this calls onSettingClick.
     */
    public static class SettingClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public SettingClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSettingClick(view);
        }
    }

    /**
     * Attached to logoImage, the view that also shows tab3Icon, this calls onFriendsTabClick.
     */
    public static class FriendsTabClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public FriendsTabClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onFriendsTabClick(view);
        }
    }

    /**
     * Attached to mboundView17, this calls onSecondaryActionClick.
     */
    public static class SecondaryActionClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public SecondaryActionClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSecondaryActionClick(view);
        }
    }

    /**
     * Shared by locateButton and mboundView9. While isHistoryMode is false, mboundView9 is GONE
     * and receives no clicks, so only locateButton reaches onGroupClick.
     */
    public static class GroupClickListener implements View.OnClickListener {
        private MainTracksViewModel value;

        public GroupClickListener setValue(MainTracksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onGroupClick(view);
        }
    }
}
