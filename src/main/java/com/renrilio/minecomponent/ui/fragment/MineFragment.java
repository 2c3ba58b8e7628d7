package com.renrilio.minecomponent.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.BitmapLoadingCallbackImpl;
import com.common.component.basiclib.utils.BitmapUtils;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.events.UnreadCountEvent;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.CheckInBean;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.viewmodel.CheckInItemViewModel;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.CommonSureDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.dialog.CheckinSuccessDialog;
import com.renrilio.goskibase.widget.headerview.HeaderClickListener;
import com.renrilio.goskibase.widget.recycleview.SpaceItemDecoration;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.MineBindingBase;
import com.renrilio.minecomponent.adapter.CheckInAdapter;
import com.renrilio.minecomponent.viewmodel.MineViewModel;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "mine" home tab. It shows the user header, the check-in strip, and dots for the photo and
 * red packages.
 */
@Route(path = "/mine/home")
public class MineFragment extends BaseFragment<MineViewModel, MineBindingBase> implements ViewPager.OnPageChangeListener, HeaderClickListener, Refreshable {
    private BaseDialog mDialog;
    long mLastHbId;
    long mLastColPhotoId;
    PreferenceHelper perferencesUtils;

    CheckInAdapter checkinAdapter;

    TabFragmentAdapter mFragmentAdapter;

    private void initObserve() {
        // A null home payload leaves the header as it was. Non-null data switches it to the
        // own-profile layout and refreshes the dots.
        viewModel.getUserHomeData().observe(this, new Observer<UserHomeData>() {
            @Override
            public void onChanged(UserHomeData mineBaseBean) {
                if (mineBaseBean != null) {
                    updateReadPackage();
                    binding.userHeader.setUserInfoVisible(true);
                    binding.userHeader.setEditVisible(true);
                    binding.userHeader.setLoginVisible(false);
                    binding.userHeader.setCareVisible(false);
                    // The blurred background is loaded only when a member picture URL exists.
                    // Otherwise the current background stays.
                    if (mineBaseBean.getMemberPic() != null && !TextUtils.isEmpty(mineBaseBean.getMemberPic().getUrl())) {
                        GlideUtils.loadBitmap(getContext(), false, mineBaseBean.getMemberPic().getUrl(), new BitmapLoadingCallbackImpl() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Exception e) {
                                // Passes null instead of e, so the base class never receives this
                                // exception.
                                super.onBitmapLoaded(bitmap, null);
                                if (bitmap != null) {
                                    // Blurs the loaded member picture for the header background,
                                    // with R.dimen.dp_230 as the size argument.
                                    Bitmap bg = BitmapUtils.fastblur(getChildFragmentManager(), getContext(), bitmap, R.dimen.dp_230, 0);
                                    binding.userHeader.setBackground(new BitmapDrawable(bg));
                                } else {
                                    binding.userHeader.setBackgroundResource(R.drawable.shape_normal_bg);
                                }
                            }

                            @Override
                            public void onLoadingFailed(Exception e) {
                                super.onLoadingFailed(null);
                                binding.userHeader.setBackgroundResource(R.drawable.shape_normal_bg);
                            }
                        });
                    }
                }
            }
        });

        viewModel.getScanCodeClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value triggers the permission request.
                if (aBoolean) {
                    requestScanCodePermission();
                }
            }
        });

        viewModel.checkInItems.observe(this, new Observer<List<CheckInItemViewModel>>() {
            @Override
            public void onChanged(List<CheckInItemViewModel> checkInItemViewModelList) {
                // A null list hides the check-in row. A non-empty or empty list shows it.
                if(checkInItemViewModelList != null) {
                    binding.checkinList.setVisibility(View.VISIBLE);
                    checkinAdapter.setNewData(checkInItemViewModelList);
                } else {
                    binding.checkinList.setVisibility(View.GONE);
                }
            }
        });

        viewModel.checkInResult.observe(this, new Observer<BaseResp<CheckInBean>>() {
            @Override
            public void onChanged(BaseResp<CheckInBean> needInfoCheckInBeanBaseResp) {
                // Expects the message to hold at least three newline-separated lines: content,
                // date text and max text. Fewer lines show no dialog.
                if (needInfoCheckInBeanBaseResp != null && needInfoCheckInBeanBaseResp.success() && !TextUtils.isEmpty(needInfoCheckInBeanBaseResp.getMsg())) {
                    String[] splits = needInfoCheckInBeanBaseResp.getMsg().split("\n");
                    if (splits.length >= 3) {
                        showCheckInSuccessDialog(splits[0], splits[1], splits[2]);
                    }

                }
            }
        });
    }

    @SuppressLint("CheckResult")
    final void requestScanCodePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission o) throws Exception {
                // When granted, the scanner opens directly. When denied, a dialog offers to open
                // this app's system settings page.
                if (o.granted) {
                    //已经同意权限
                    ARouter.getInstance().build("/mine/scancodeactivity").navigation();
                } else {
                    SureCancelDialog sureCancelDialog = new SureCancelDialog(getContext());
                    sureCancelDialog.setContent(getString(R.string.common_scan_code_permisson_tips));
                    sureCancelDialog.setCancelText(getString(R.string.common_cancle));
                    sureCancelDialog.setSureText(getString(R.string.common_goto_setview));
                    sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                        @Override
                        public void onSureClick() {
                            // 跳转到应用详情界面
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" scheme URI points the settings screen at this app's
                            // own details page.
                            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancleClick() {
                        }
                    });
                    sureCancelDialog.show();
                }
            }
        });

    }

    @Override
    public void bindViewModel() {
        binding.setMineViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return R.layout.mine_fragment_mine;
    }

    @Override
    public void initData() {
        // The guard avoids registering twice when initData runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this);
        }

        Log.d("MineFragment", "initData()");
        // Clears the last check-in result before observers attach, so an old result does not show
        // its dialog again.
        viewModel.checkInResult.postValue(null);
        mFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        // Observers are attached after the view model state is reset and before any loading
        // starts.
        initObserve();
        // Registered here and unregistered in onDestroy. It delivers connectivity changes to
        // network().
        NetworkMonitor.getInstance().register(this);
        binding.userHeader.setUserHeaderClickListener(this);
        binding.userHeader.isMine = true;

        checkinAdapter = new CheckInAdapter(new ArrayList<CheckInItemViewModel>());
        checkinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Check-in is sent only from today's cell and only while its status is 0.
                CheckInItemViewModel item = (CheckInItemViewModel) checkinAdapter.getData().get(position);
                if (item.getCheckIn().isToday() && item.getCheckIn().getCheckInStatus() == 0) {
                    viewModel.checkIn(null);
                }

            }
        });
        binding.checkinList.setAdapter(checkinAdapter);
        binding.checkinList.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(getContext(), 4.0F)));
        // Seven columns, one per day.
        binding.checkinList.setLayoutManager(new GridLayoutManager(getContext(), 7));
        perferencesUtils = new PreferenceHelper(getContext(), "data_perferences");

    }

    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType netType) {
        // Reloads when connectivity returns, but only if no home data is cached yet.
        if (netType != NetType.NONE && viewModel.getCachedHomeData() == null) {
            viewModel.loadUserHomeData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCareClickListener(String mineUserId, boolean isCare) {
        viewModel.changeFollowStatus(isCare ? FollowStatus.FOLLOW : FollowStatus.UNFOLLOW, mineUserId) ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        NetworkMonitor.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadCountEvent event) {
        // Runs on the main thread because it updates bound UI state.
        viewModel.noticeCount.set(event.getNoticeCountData());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Logs an analytics event for tabs 0 to 3. Other positions log nothing.
        switch (position) {
            case 0:
                MobclickAgent.onEvent(getContext(), "v3_my_picture_click");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "v3_my_article_click");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "v3_my_track_click");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "v3_my_remark_click");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check-ins, home data and account data are reloaded on every resume.
        viewModel.loadCheckInList();

        viewModel.loadUserHomeData();
        viewModel.refreshAccount();
        // Uses the account data held at this point. It runs again when the home data arrives.
        updateReadPackage();

        // Users without a phone number see a dialog they cannot dismiss on every resume until they
        // bind a number.
        if(TextUtils.isEmpty(Account.getCurrentAccount().getPhoneNum())) {
            // The dialog is created once and reused on later resumes.
            if (mDialog == null) {
                mDialog = new CommonSureDialog(getContext());
                ((CommonSureDialog) mDialog).setContent(getResources().getString(R.string.common_notice_user_bind_phone));
                ((CommonSureDialog)mDialog).setSureText(getResources().getString(R.string.common_ok));
                ((CommonSureDialog)mDialog).setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onSureClick() {
                        ARouter.getInstance().build("/login/newphoneactivity").navigation();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onCancleClick() {

                    }
                });
            }
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    public void onUserInfoClickListener(String userId) {
        LinkRouter.getInstance().openUserDetailByUid(userId);
    }

    @Override
    public void refreshData() {

    }

    public void showCheckInSuccessDialog(String content, String dateContent, String maxContent) {
        CheckinSuccessDialog dialog = new CheckinSuccessDialog(getContext());
        dialog.setTitleText(content);
        dialog.setContent(dateContent);
        dialog.setSubContent(maxContent);
        dialog.show();
    }

    /**
     * The photo dot stays hidden only while both stored ids are at least the account's latest buy
     * and favourite ids. A missing stored id counts as 0, so any positive account id shows the
     * dot.
     */
    public void updateReadPackage() {
        mLastHbId = Account.getCurrentAccount().getLastBuyPhotoId();
        mLastColPhotoId = Account.getCurrentAccount().getLastFavPhotoId();

        long buyId = (Long) perferencesUtils.get("lastBuyPhotoID", 0L);
        long colPhotoId = (Long) perferencesUtils.get("lastColPhotoID", 0L);
        if (buyId >= mLastHbId && colPhotoId >= mLastColPhotoId) {
            binding.photoPackageDot.setVisibility(View.GONE);
        } else {
            binding.photoPackageDot.setVisibility(View.VISIBLE);
        }

        // The red-package dot shows when the stored max id is below the account's max id. For
        // example, stored 5 and account 7 shows the dot.
        long maxhbId = (Long) perferencesUtils.get("maxHBID", 0L);
        if(maxhbId < Account.getCurrentAccount().getMaxHbId()) {
            binding.redPackageDot.setVisibility(View.VISIBLE);
        } else {
            binding.redPackageDot.setVisibility(View.GONE);
        }

    }
}
