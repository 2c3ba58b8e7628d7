/*
 * Lists a circle's owners followed by its fans for the routed tag. initData injects tag, builds
 * the adapter with a tap handler that opens the user detail route by uid, and attaches observers.
 * onResume and pull-to-refresh then call loadTopPeople(tag). The fans observer works out the
 * current user's owner type, builds the owner rows and then the fan rows with that type, and keeps
 * the circle's CircleConfig. When a circle has no owners, it adds a one-time header inviting users
 * to apply. The view model's click event and that header both open URLs taken from the stored
 * config.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.circle.CircleConfig;
import com.renrilio.goskibase.basebean.circle.CircleFansData;
import com.renrilio.goskibase.basebean.circle.CircleFansDataParse;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CircleTopPeopleBinding;
import com.renrilio.sharecomponent.adapter.CircleKolAdapter;
import com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel;
import com.renrilio.sharecomponent.viewmodel.CircleMemberViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子下的中的  大V  人员列表
 */
@Route(path = "/share/kollistfragment")
public class CircleZonePeopleListFragment extends GsSwipeRefreshFragment<CircleTopPeopleViewModel, CircleTopPeopleBinding> {

    /**
     * Filled by ARouter.inject in initData; it is given to loadTopPeople and to the adapter
     * unchanged.
     */
    @Autowired()
    String tag;

    CircleKolAdapter mCircleKolAdapter;
    /**
     * The last CircleConfig from a non-null fans result. It stays null until the first such
     * result, and until then the description and apply clicks do nothing.
     */
    private CircleConfig mConfig;


    @Override
    public void requestDataRefresh() {
        // Same request as onResume; the result arrives through the fans observer.
        viewModel.loadTopPeople(tag);
    }


    /**
     * 初始化DataBinding
     */
    @Override
    public void bindViewModel() {
        binding.setModel(viewModel);
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return R.layout.share_fragment_circle_kol_list;
    }

    /**
     * 初始化相关资源
     */
    @Override
    public void initData() {
        // Must precede the adapter construction below, which captures tag.
        ARouter.getInstance().inject(this);
        mCircleKolAdapter = new CircleKolAdapter(new ArrayList<CircleMemberViewModel>(), tag);
        mCircleKolAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows are looked up by position in mCircleKolAdapter, and the row's user id is sent
            // as "uid".
            CircleMemberViewModel viewModel = mCircleKolAdapter.getItem(position);
            String uid = viewModel.getUserId();
            ARouter.getInstance().build("/mine/userdetailinfo")
                    .withString("uid", uid)
                    .navigation();
        });

        // Observers are attached here, before onResume triggers the first load.
        initObserver();


    }

    public void initObserver() {
        viewModel.getFansData().observe(this, new Observer<CircleFansDataParse>() {
            @Override
            public void onChanged(CircleFansDataParse circleFansDataParse) {

                // If the parsed result or its fans data is null, the previous rows are kept, but
                // the refresh still ends below.
                if (null != circleFansDataParse && null != circleFansDataParse.getFansData()) {
                    List<CircleMemberViewModel> listVm = new ArrayList<>();
                    CircleFansData fansData = circleFansDataParse.getFansData();
                    List<UserDat> owners = fansData.getOwner();
                    List<UserDat> users = fansData.getUser();
                    mConfig = fansData.getConf();
                    // Stays 0 when owners is null or the current account is not among them.
                    int type = 0;
                    if (null != owners) {
                        for (int i = 0; i < owners.size(); i++) {
                            UserDat userDat = owners.get(i);
                            // The first owner whose uid matches the current account supplies the
                            // owner type. For example, owners with uid 5 (type 2) and uid 9 (type
                            // 1) and current user 9 give type 1.
                            if (userDat.getUid() == Account.getCurrentAccount().getUserId()) {
                                type = userDat.getOwnType();
                                break;
                            }
                        }
                    }

                    // Owner rows come before fan rows, and every row gets the same viewer type.
                    listVm.addAll(setOwnerList(owners, type));
                    listVm.addAll(setGroupUserList(users, type));
                    mCircleKolAdapter.setNewData(listVm);
                }
                onRefreshComplete();
            }
        });



        viewModel.getClickEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the config's description URL only for true events once a config has been
                // stored.
                if (aBoolean && null != mConfig) {
                    ARouter.getInstance().build("/common/webview")
                            .withString("url", mConfig.getDesc())
                            .navigation();
                }
            }
        });

    }

    /**
     * Builds owner rows with index -1, and only the first row carries the manager title. For
     * example, 3 owners give titles manager, "", "". An empty or null list instead adds the apply
     * header and returns no rows.
     */
    private List<CircleMemberViewModel> setOwnerList(List<UserDat> dat, int userType) {
        List<CircleMemberViewModel> listVm = new ArrayList<>();
        if (null != dat && dat.size() > 0) {
            CircleMemberViewModel vm = null;
            for (int i = 0; i < dat.size(); i++) {
                String title;
                if (i == 0) {
                    title = getString(R.string.share_circle_manager);
                    vm = new CircleMemberViewModel(dat.get(i), -1, userType, title);
                } else {
                    vm = new CircleMemberViewModel(dat.get(i), -1, userType, "");
                }
                listVm.add(vm);
            }
        } else {
            // The header count guard adds the apply-for-owner header only once across repeated
            // refreshes.
            if (mCircleKolAdapter.getHeaderLayoutCount() == 0) {
                TextView textView = new TextView(getContext());
                // The row is 40dp high, with 15dp top and bottom margins and 20dp left and right
                // margins, each converted to pixels.
                int height = CommonUtils.dp2px(getContext(), 40.0F);
                int vertical = CommonUtils.dp2px(getContext(), 15.0F);
                int horizontal = CommonUtils.dp2px(getContext(), 20.0F);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
                params.setMargins(horizontal,vertical,horizontal,vertical);
                textView.setLayoutParams(params);
                textView.setBackgroundResource(R.drawable.common_round_corner_grey_white_20_bg);
                textView.setTextColor(getResources().getColor(R.color.common_colorBlueTextLight));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15.0F);
                textView.setText(getString(R.string.share_circle_apply_circle_owner));
                textView.setGravity(Gravity.CENTER);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the applicant URL with unDecodeUrl set to true, and does nothing
                        // if no config has arrived yet.
                        if (null != mConfig) {
                            ARouter.getInstance().build("/common/webview")
                                    .withString("url", mConfig.getApplicant())
                                    .withBoolean("unDecodeUrl",true)
                                    .navigation();
                        }
                    }
                });
                mCircleKolAdapter.addHeaderView(textView);

            }
        }
        return listVm;
    }

    /**
     * Builds fan rows indexed by their position, titling only the first. For example, 2 fans give
     * (0, fans title) and (1, ""). A null or empty list yields no rows.
     */
    private List<CircleMemberViewModel> setGroupUserList(List<UserDat> dat, int userType) {
        List<CircleMemberViewModel> listVm = new ArrayList<>();
        if (null != dat && dat.size() > 0) {
            CircleMemberViewModel vm = null;
            for (int i = 0; i < dat.size(); i++) {
                String title;
                if (i == 0) {
                    title = getString(R.string.share_circle_fans);
                } else {
                    title = "";
                }
                vm = new CircleMemberViewModel(dat.get(i), i, userType, title);
                listVm.add(vm);
            }
        }
        return listVm;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mCircleKolAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from a user detail page refreshes
        // the list.
        viewModel.loadTopPeople(tag);
    }
}
