/*
 * Binds a UserScanCodeViewModel to this screen: nine ObservableField<String> values fill an avatar
 * image and eight text views, and five view model methods become button click handlers. There are
 * three ways a change arrives: setViewModel, invalidateAll and onFieldChange. Each one only ORs a
 * bit into dirtyFlags and asks for a rebind. executeBindings later takes and clears the bits under
 * the lock, rereads just the groups whose bits are set, re-registers their observers, and then
 * writes only those values to the views. Every read and write of the flags holds the lock on this
 * object.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

/**
 * Keeps the concrete view references that the abstract parent does not make public, together with
 * the cached click listeners and the dirty-bit state.
 */
public class UserScanCodeBindingImpl extends UserScanCodeBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to slots 15, 16 and 17 of the bindings array. The constructor casts
     * these same slots into the toolbar, the code layout and the code image.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 15);
        sViewsWithIds.put(R.id.code_layout, 16);
        sViewsWithIds.put(R.id.user_code, 17);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1. It shows the image at viewModel.avatar through ImageViewUtils.setImageUrl.
     */
    @NonNull
    private final com.common.component.basiclib.widget.circleimage.NiceImageView avatar;
    /**
     * button1 to button5 fill slots 10 to 14. They get the dismiss, WeChat, WeChat Moments, Weibo
     * and QQ share listeners, in that order.
     */
    @NonNull
    private final android.widget.TextView button1;
    @NonNull
    private final android.widget.TextView button2;
    @NonNull
    private final android.widget.TextView button3;
    @NonNull
    private final android.widget.TextView button4;
    @NonNull
    private final android.widget.TextView button5;
    /**
     * value1 to value7 show username, joinDate, level, fansNum, followNum, shareNum and likeNum,
     * in that order.
     */
    @NonNull
    private final android.widget.TextView value1;
    @NonNull
    private final android.widget.TextView value2;
    @NonNull
    private final android.widget.TextView value3;
    @NonNull
    private final android.widget.TextView value4;
    @NonNull
    private final android.widget.TextView value5;
    @NonNull
    private final android.widget.TextView value6;
    @NonNull
    private final android.widget.TextView value7;
    // click listeners, created once and reused
    @Nullable
    private ShareToQqListener shareToQqListener;
    /**
     * Each listener stays null until the first pass with a non-null view model. After that the
     * same instance is kept and re-pointed at whichever view model a later pass sees.
     */
    @Nullable
    private ShareToWechatListener shareToWechatListener;
    @Nullable
    private ShareToWeiboListener shareToWeiboListener;
    @Nullable
    private ShareToWechatMomentsListener shareToWechatMomentsListener;
    @Nullable
    private DismissListener dismissListener;

    // bits 0x1-0x100: observable fields of the view model, 0x200: view model, 0x400: rebind all
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree under root and fills an 18-slot array (indices 0 to 17) with the
     * views this binding uses. The private constructor then casts the slots by index.
     */
    public UserScanCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private UserScanCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count: one observer slot per ObservableField, matching ids 0 to 8
        // in onFieldChange and in the updateRegistration calls. Slots 16, 15, 17 and 3 go to the
        // parent's public views in its parameter order.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[3]
        );
        // Slot 0 is the layout root. Each captured view has its tag cleared once it is held in a
        // field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1];
        this.avatar.setTag(null);
        this.button1 = (android.widget.TextView) bindings[10];
        this.button1.setTag(null);
        this.button2 = (android.widget.TextView) bindings[11];
        this.button2.setTag(null);
        this.button3 = (android.widget.TextView) bindings[12];
        this.button3.setTag(null);
        this.button4 = (android.widget.TextView) bindings[13];
        this.button4.setTag(null);
        this.button5 = (android.widget.TextView) bindings[14];
        this.button5.setTag(null);
        this.value1 = (android.widget.TextView) bindings[2];
        this.value1.setTag(null);
        this.value2 = (android.widget.TextView) bindings[4];
        this.value2.setTag(null);
        this.value3 = (android.widget.TextView) bindings[5];
        this.value3.setTag(null);
        this.value4 = (android.widget.TextView) bindings[6];
        this.value4.setTag(null);
        this.value5 = (android.widget.TextView) bindings[7];
        this.value5.setTag(null);
        this.value6 = (android.widget.TextView) bindings[8];
        this.value6.setTag(null);
        this.value7 = (android.widget.TextView) bindings[9];
        this.value7.setTag(null);
        // distanceView was assigned by the parent constructor from slot 3, so only its tag is
        // cleared here.
        this.distanceView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with 0x400 and schedules a full pass.
        // So every view is written once even before any view model is set; with no model, the
        // texts and image get null and the buttons get no listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x400 alone is enough because every group mask in executeBindings
     * contains it, so all views are rewritten and all observers re-registered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from any change until the executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id changes nothing and returns false, telling the
     * caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of every group mask. The next pass therefore rereads all nine fields and
     * rebuilds the five listeners. Passing null clears the texts, the image and the click handlers
     * on that pass.
     */
    @Override
    public void setViewModel(@Nullable com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property changed, before scheduling
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId changes. Ids 0 to 8 are level,
     * likeNum, joinDate, avatar, followNum, fansNum, distance, shareNum and username. Returning
     * true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldChanged1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFieldChanged2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFieldChanged3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFieldChanged4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFieldChanged5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onFieldChanged6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onFieldChanged7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onFieldChanged8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown id marks nothing and leads to no rebind.
        return false;
    }

    /**
     * ObservableField reports a set() with BR._all. That marks 0x1, so only the level group and
     * value3 are redone. Any other fieldId is ignored and returns false.
     */
    private boolean onFieldChanged0(androidx.databinding.ObservableField<java.lang.String> ViewModelLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. For example, likeNum.set("12") sets 0x2; 0x2 & 0x602 is nonzero
     * while 0x2 & 0x601 is zero, so of all the views only value7 is rewritten.
     */
    private boolean onFieldChanged1(androidx.databinding.ObservableField<java.lang.String> ViewModelLikeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to value2.
     */
    private boolean onFieldChanged2(androidx.databinding.ObservableField<java.lang.String> ViewModelJoinDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to the avatar image URL.
     */
    private boolean onFieldChanged3(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads to value5.
     */
    private boolean onFieldChanged4(androidx.databinding.ObservableField<java.lang.String> ViewModelFollowNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to value4.
     */
    private boolean onFieldChanged5(androidx.databinding.ObservableField<java.lang.String> ViewModelFansNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads to distanceView.
     */
    private boolean onFieldChanged6(androidx.databinding.ObservableField<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads to value6.
     */
    private boolean onFieldChanged7(androidx.databinding.ObservableField<java.lang.String> ViewModelShareNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to value1.
     */
    private boolean onFieldChanged8(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass that requestRebind scheduled, in two phases. The read phase fetches values
     * into locals for each group whose bit is set. The write phase then applies them. Views in
     * groups whose bits are clear are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that lands while this pass runs
            // sets a fresh bit, and the next pass picks it up rather than this pass wiping it out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals stay null when the view model or a field is null. The matching views then get
        // null text, a null image URL or no click listener.
        java.lang.String viewModelLevelGet = null;
        java.lang.String viewModelLikeNumGet = null;
        java.lang.String viewModelJoinDateGet = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelFollowNumGet = null;
        java.lang.String viewModelFansNumGet = null;
        java.lang.String viewModelDistanceGet = null;
        java.lang.String viewModelShareNumGet = null;
        // mViewModel is read once, so every group in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLevel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLikeNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJoinDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFollowNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFansNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        ShareToQqListener viewModelShareToQq = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareNum = null;
        java.lang.String viewModelUsernameGet = null;
        ShareToWechatListener viewModelShareToWechat = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        ShareToWeiboListener viewModelShareToWeibo = null;
        DismissListener viewModelDismiss = null;
        ShareToWechatMomentsListener viewModelShareToWechatMoments = null;

        // 0x7ff is the union of all eleven bits. When none are set, the read phase is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Listeners are rebuilt only for a new view model or a full invalidation, never when a
            // single field changes.
            if ((dirtyFlags & 0x600L) != 0) {
                // With no view model, setModel is not called and all five listener locals stay
                // null.
                if (viewModel != null) {
                    // read viewModel::shareToQq
                    viewModelShareToQq = (((this.shareToQqListener == null) ? (this.shareToQqListener = new ShareToQqListener()) : this.shareToQqListener).setModel(viewModel));
                    // read viewModel::shareToWechat
                    viewModelShareToWechat = (((this.shareToWechatListener == null) ? (this.shareToWechatListener = new ShareToWechatListener()) : this.shareToWechatListener).setModel(viewModel));
                    // read viewModel::shareToWeibo
                    viewModelShareToWeibo = (((this.shareToWeiboListener == null) ? (this.shareToWeiboListener = new ShareToWeiboListener()) : this.shareToWeiboListener).setModel(viewModel));
                    // read viewModel::shareToWechatMoments
                    viewModelShareToWechatMoments = (((this.shareToWechatMomentsListener == null) ? (this.shareToWechatMomentsListener = new ShareToWechatMomentsListener()) : this.shareToWechatMomentsListener).setModel(viewModel));
                    // read viewModel::dismiss
                    viewModelDismiss = (((this.dismissListener == null) ? (this.dismissListener = new DismissListener()) : this.dismissListener).setModel(viewModel));
                }
            }
            // Each field group's mask is its own bit plus 0x600. So it runs on its own change, on
            // a new view model, or on a full invalidation.
            if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel = viewModel.level;
                }
                // Points observer slot 0 at the current level field, or at nothing when it is
                // null. Later set() calls on that field then arrive as onFieldChanged0. This is
                // redone on each pass of the group so that a replaced view model's fields are the
                // ones observed.
                updateRegistration(0, viewModelLevel);


                if (viewModelLevel != null) {
                    // read viewModel.level.get()
                    viewModelLevelGet = viewModelLevel.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // read viewModel.likeNum
                    viewModelLikeNum = viewModel.likeNum;
                }
                // Slot 1 follows likeNum. The remaining groups repeat the same pattern with slots
                // 2 to 8.
                updateRegistration(1, viewModelLikeNum);


                if (viewModelLikeNum != null) {
                    // read viewModel.likeNum.get()
                    viewModelLikeNumGet = viewModelLikeNum.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                if (viewModel != null) {
                    // read viewModel.joinDate
                    viewModelJoinDate = viewModel.joinDate;
                }
                updateRegistration(2, viewModelJoinDate);


                if (viewModelJoinDate != null) {
                    // read viewModel.joinDate.get()
                    viewModelJoinDateGet = viewModelJoinDate.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                updateRegistration(3, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // read viewModel.followNum
                    viewModelFollowNum = viewModel.followNum;
                }
                updateRegistration(4, viewModelFollowNum);


                if (viewModelFollowNum != null) {
                    // read viewModel.followNum.get()
                    viewModelFollowNumGet = viewModelFollowNum.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fansNum
                    viewModelFansNum = viewModel.fansNum;
                }
                updateRegistration(5, viewModelFansNum);


                if (viewModelFansNum != null) {
                    // read viewModel.fansNum.get()
                    viewModelFansNumGet = viewModelFansNum.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.distance;
                }
                updateRegistration(6, viewModelDistance);


                if (viewModelDistance != null) {
                    // read viewModel.distance.get()
                    viewModelDistanceGet = viewModelDistance.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shareNum
                    viewModelShareNum = viewModel.shareNum;
                }
                updateRegistration(7, viewModelShareNum);


                if (viewModelShareNum != null) {
                    // read viewModel.shareNum.get()
                    viewModelShareNumGet = viewModelShareNum.get();
                }
            }
            // username uses observer slot 8 and bit 0x100, the highest field bit.
            if ((dirtyFlags & 0x700L) != 0) {


                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
                updateRegistration(8, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

            // The write phase tests the same masks as the read phase. So a view is written only in
            // a pass where its value was just reread.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatar, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // A null listener here removes the handler set by an earlier pass.
            this.button1.setOnClickListener(viewModelDismiss);
            this.button2.setOnClickListener(viewModelShareToWechat);
            this.button3.setOnClickListener(viewModelShareToWechatMoments);
            this.button4.setOnClickListener(viewModelShareToWeibo);
            this.button5.setOnClickListener(viewModelShareToQq);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value1, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value2, viewModelJoinDateGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value3, viewModelLevelGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value4, viewModelFansNumGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value5, viewModelFollowNumGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value6, viewModelShareNumGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value7, viewModelLikeNumGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // distanceView is the parent's public field from slot 3. It is written whenever bit
            // 0x40, 0x200 or 0x400 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, viewModelDistanceGet);
        }
    }
    // Listener Stub Implementations
    public static class ShareToWechatListener implements android.view.View.OnClickListener{
        /**
         * The binding caches one instance per button and re-points it through setModel on each
         * pass that rebuilds the listeners.
         */
        private com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model;

        /**
         * Returning null for a null model means the binding never attaches a listener whose model
         * is null.
         */
        public ShareToWechatListener setModel(com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's shareToWechat.
            this.model.shareToWechat(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on button4 to shareToWeibo.
     */
    public static class ShareToWeiboListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model;

        public ShareToWeiboListener setModel(com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.shareToWeibo(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on button1 to dismiss.
     */
    public static class DismissListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model;

        public DismissListener setModel(com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.dismiss(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on button3 to shareToWechatMoments.
     */
    public static class ShareToWechatMomentsListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model;

        public ShareToWechatMomentsListener setModel(com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.shareToWechatMoments(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on button5 to shareToQq.
     */
    public static class ShareToQqListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model;

        public ShareToQqListener setModel(com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.shareToQq(arg0);
        }
    }
}
