/*
 * Binds a PersonViewModel to a profile page. The model's description LiveData fills the name text,
 * its userHome field fills four formatted counters and the header view, and three click listeners
 * forward taps on the background, follows and fans areas back to the model. Changes set bits in
 * dirtyFlags and schedule a rebind; executeBindings takes and clears them and redoes only the
 * groups whose bits are set. The click listeners are cached per binding and are rebound to the
 * model only when the model changes or everything is invalidated.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.viewmodel.PersonViewModel;
import com.renrilio.goskibase.widget.headerview.UserInfoHeaderView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class MineBinding extends PersonFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag; they sit after the tagged views, at indices
     * 10 to 13 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener instances are kept across passes: executeBindings creates each one at most once and
     * afterwards only swaps in the current model.
     */
    private TabClickListener tabClickListener;
    private HeaderClickListener headerClickListener;
    private LinkClickListener linkClickListener;
    // pending update bits: 1 = name, 2 = user data, 4 = view model; -1 until the first bind
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout followsLayout;
    private final TextView followsCountText;
    private final LinearLayout fansLayout;
    private final TextView fansCountText;
    private final TextView likedCountText;
    private final TextView distanceCountText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_appbarlayout, 10);
        sViewsWithIds.put(R.id.user_desc_layout, 11);
        sViewsWithIds.put(R.id.mine_home_tab, 12);
        sViewsWithIds.put(R.id.mine_view_pager, 13);
    }

    public MineBinding(DataBindingComponent component, View view) {
        // 14 is the size of the mapped view array: ten tagged views plus the four id-located ones.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 holds the model's description LiveData, and only BR._all changes set bit 1. As a
     * LiveData slot, it is observed only while the binding has a lifecycle owner.
     */
    private boolean onUserNameChanged(androidx.lifecycle.MutableLiveData<String> name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, model.userHome; a set on the field reports BR._all and sets bit 2.
     */
    private boolean onUserDataChanged(ObservableField<UserHomeData> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int index) {
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            return onUserDataChanged((ObservableField) value, index);
        }
        return onUserNameChanged((androidx.lifecycle.MutableLiveData) value, index);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (BR.personViewModel == variableId) {
            setPersonViewModel((PersonViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setPersonViewModel(PersonViewModel viewModel) {
        mPersonViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.personViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear the flags under the lock, so changes arriving during this pass
            // are kept for the next one.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        PersonViewModel model = mPersonViewModel;
        TabClickListener tabListener;
        LinkClickListener linkListener;
        String nameText;
        String followsText;
        String likedText;
        String distanceText;
        UserHomeData userData;
        String fansText;
        HeaderClickListener headerListener;
        if ((0xfL & dirty) != 0L) {
            // Listeners are rebuilt only when the model or a full refresh is dirty (mask 0xc), and
            // only for a non-null model. Otherwise they stay null, which clears the views' click
            // handlers whenever that mask applies.
            if ((dirty & 0xcL) != 0L && model != null) {
                TabClickListener tabCache = tabClickListener;
                if (tabCache == null) {
                    tabCache = new TabClickListener();
                    tabClickListener = tabCache;
                }
                // Because model is non-null here, setModel returns the same cached instance.
                tabListener = tabCache.setModel(model);
                HeaderClickListener headerCache = headerClickListener;
                if (headerCache == null) {
                    headerCache = new HeaderClickListener();
                    headerClickListener = headerCache;
                }
                headerListener = headerCache.setModel(model);
                LinkClickListener linkCache = linkClickListener;
                if (linkCache == null) {
                    linkCache = new LinkClickListener();
                    linkClickListener = linkCache;
                }
                linkListener = linkCache.setModel(model);
            } else {
                tabListener = null;
                headerListener = null;
                linkListener = null;
            }
            // Stays 0 when userData is null, like the other counters below.
            int fansCount = 0;
            // Mask 0xd means the name LiveData, the model or a full refresh is dirty.
            if ((dirty & 0xdL) != 0L) {
                LiveData nameLiveData;
                if (model != null) {
                    nameLiveData = model.getDescLiveData();
                } else {
                    nameLiveData = null;
                }
                // Registering on each pass moves the slot 0 observer to the current model's
                // LiveData, or removes it when the model is null.
                updateLiveDataRegistration(0, nameLiveData);
                if (nameLiveData != null) {
                    // getValue can be null before the LiveData is first set, and that null text is
                    // then applied.
                    nameText = (String) nameLiveData.getValue();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            // Mask 0xe means the user data, the model or a full refresh is dirty.
            if ((dirty & 0xeL) != 0L) {
                ObservableField<UserHomeData> userDataField;
                if (model != null) {
                    userDataField = model.userHome;
                } else {
                    userDataField = null;
                }
                updateRegistration(1, userDataField);
                if (userDataField != null) {
                    userData = userDataField.get();
                } else {
                    userData = null;
                }
                int follows;
                int likedNum;
                int totalSumDistance;
                // A null UserHomeData gives zero for all four counts, so an empty userHome field
                // still produces formatCount(0) four times.
                if (userData != null) {
                    fansCount = userData.getFans();
                    follows = userData.getFollows();
                    likedNum = userData.getLikedNum();
                    totalSumDistance = userData.getTotalSumDistance();
                } else {
                    follows = 0;
                    likedNum = 0;
                    totalSumDistance = 0;
                }
                fansText = CommonUtils.formatCount(fansCount);
                followsText = CommonUtils.formatCount(follows);
                likedText = CommonUtils.formatCount(likedNum);
                distanceText = CommonUtils.formatCount(totalSumDistance);
            } else {
                fansText = null;
                followsText = null;
                likedText = null;
                userData = null;
                distanceText = null;
            }
        } else {
            fansText = null;
            followsText = null;
            likedText = null;
            tabListener = null;
            userData = null;
            nameText = null;
            distanceText = null;
            headerListener = null;
            linkListener = null;
        }
        // Click listeners are applied only under the same mask that built them.
        if ((dirty & 0xcL) != 0L) {
            background.setOnClickListener(headerListener);
            followsLayout.setOnClickListener(tabListener);
            fansLayout.setOnClickListener(linkListener);
        }
        // The counters and the header update together, and headerView also receives null when
        // there is no user data.
        if ((0xeL & dirty) != 0L) {
            TextViewBindingAdapter.setText(followsCountText, followsText);
            TextViewBindingAdapter.setText(fansCountText, fansText);
            TextViewBindingAdapter.setText(likedCountText, likedText);
            TextViewBindingAdapter.setText(distanceCountText, distanceText);
            headerView.setUserData(userData);
        }
        if ((dirty & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(nameView, nameText);
        }
    }

    private MineBinding(DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount 2 matches the two observed slots. Indices 10 to 13 are the id-located
        // views, and the rest come from binding tags.
        super(component, view, 2, (ImageView) bindings[3], (AppBarLayout) bindings[10], (SlidingTabLayout) bindings[12], (ViewPager) bindings[13],
                (TextView) bindings[2], (FrameLayout) bindings[11], (UserInfoHeaderView) bindings[1]);
        background.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        followsLayout = (LinearLayout) bindings[4];
        followsLayout.setTag(null);
        followsCountText = (TextView) bindings[5];
        followsCountText.setTag(null);
        fansLayout = (LinearLayout) bindings[6];
        fansLayout.setTag(null);
        fansCountText = (TextView) bindings[7];
        fansCountText.setTag(null);
        likedCountText = (TextView) bindings[8];
        likedCountText.setTag(null);
        distanceCountText = (TextView) bindings[9];
        distanceCountText.setTag(null);
        nameView.setTag(null);
        headerView.setTag(null);
        // invalidateAll sets bit 8 and schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Forwards clicks on fansLayout to the model's onFansClick.
     */
    public static class LinkClickListener implements View.OnClickListener {
        private PersonViewModel model;

        /**
         * Returns null for a null model, so the view gets no listener instead of one holding a
         * null model; the other two listeners behave the same way.
         */
        public LinkClickListener setModel(PersonViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onFansClick(view);
        }
    }

    /**
     * Forwards clicks on the background image to the model's onBackgroundClick.
     */
    public static class HeaderClickListener implements View.OnClickListener {
        private PersonViewModel model;

        public HeaderClickListener setModel(PersonViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onBackgroundClick(view);
        }
    }

    /**
     * Forwards clicks on followsLayout to the model's onFollowingClick.
     */
    public static class TabClickListener implements View.OnClickListener {
        private PersonViewModel model;

        public TabClickListener setModel(PersonViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onFollowingClick(view);
        }
    }
}
