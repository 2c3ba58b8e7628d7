/*
 * Shows a user's profile page with a header, a description line that can expand, and a tab pager
 * of that user's content lists, where each tab is a fragment built through ARouter. initData
 * injects the routed name and uid, marks the header as the viewer's own when uid matches the
 * current account, asks PersonViewModel to load the user, then subscribes to its LiveData. The
 * user-id result starts loading the tab titles, and the tab titles build the pager; user data is
 * handed to a hosting PersonRelationListener. A network change reloads the user, and onDestroy
 * unregisters from NetworkMonitor and removes the pager's child fragments.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.viewmodel.PersonViewModel;
import com.renrilio.goskibase.widget.headerview.HeaderClickListener;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.PersonFragmentBinding;
import com.renrilio.minecomponent.listener.PersonRelationListener;

@Route(path = "/mine/person")
public class PersonFragment extends BaseFragment<PersonViewModel, PersonFragmentBinding> implements HeaderClickListener {

    /**
     * Set in onAttach only when the host context implements PersonRelationListener. It stays null
     * otherwise, and the user-data observer then neither notifies nor stores the data.
     */
    private PersonRelationListener mRelationChangeListener;
    /**
     * Filled from the fragment arguments by ARouter.inject in initData, so both fields are null
     * before that call. mUid is later overwritten by the view model's user-id result.
     */
    @Autowired(name = "name")
    String mName;
    @Autowired(name = "uid")
    String mUid;

    /**
     * The last user data passed to the relation listener. It is read when the tabs are built to
     * decide on the extra photographer tab, and is still null there if no user data has arrived or
     * no listener is attached.
     */
    private UserHomeData mUserHomeData;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_fragment_person;
    }

    @Override
    public void initData() {
        // Must run before mName and mUid are read below, because inject is what fills them from
        // the arguments.
        ARouter.getInstance().inject(this);
        // Registering makes NetworkMonitor call the @NetMethod network method on connectivity
        // changes; onDestroy undoes it.
        NetworkMonitor.getInstance().register(this);
        binding.headerView.setUserHeaderClickListener(this);
        binding.headerView.setShowBack(false);
        binding.headerView.setShowMore(false);
        // A null or empty uid counts as someone else's profile, so the header is neither self nor
        // editable. Only an exact string match with the current account's id turns both on.
        if (!TextUtils.isEmpty(mUid) && mUid.equals(Account.getCurrentAccount().getUserIdStr())) {
            binding.headerView.setSelf(true);
            binding.headerView.setEditable(true);
        } else {
            binding.headerView.setSelf(false);
            binding.headerView.setEditable(false);
        }
        // Loads by the routed name and uid. initObserve is registered right after, and its user-id
        // observer drives the rest of the loading.
        viewModel.loadUser(mName, mUid);
        initObserve();
    }

    /**
     * NetworkMonitor calls this with the new network type. Any type other than NONE reloads the
     * user with the same name and uid, so loading is tried again once a connection returns.
     */
    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType netType) {
        if (netType != NetType.NONE) {
            viewModel.loadUser(mName, mUid);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is used as a listener only when it implements the interface; any other host
        // leaves mRelationChangeListener null.
        if (context instanceof PersonRelationListener) {
            mRelationChangeListener = (PersonRelationListener) context;
        }
    }


    @Override
    public void bindViewModel() {
        binding.setPersonViewModel(viewModel);
    }

    /**
     * Rebuilt each time the tab-title LiveData emits. onDestroy reads the pager's current adapter
     * rather than this field when it clears fragments.
     */
    TabFragmentAdapter fragmentAdapter;

    /**
     * Wires five observers in a chain. The user id starts the tab-title load, the tab titles build
     * the pager, and the description, user data and expanded flag each update the header area on
     * their own.
     */
    private void initObserve() {
        ((PersonViewModel) viewModel).getUserIdLiveData().observe(this, uid -> {
            // Replaces the routed uid with the id the view model resolved, so the tab requests
            // built below use that id.
            mUid = uid;
            binding.headerView.setLoaded(true);
            // Tab titles are loaded only after the user id is known, so the content-type observer
            // can rely on mUid.
            viewModel.loadContentTypes();
        });
        ((PersonViewModel) viewModel).getContentTypesLiveData().observe(this, tabs -> {
            // A fresh adapter is made on every emission. Pages are added in order, with the
            // optional photographer tab first and then four share-content tabs that differ only in
            // shr_type, and tab titles are paired with pages by index.
            fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
            if (mUserHomeData != null) {
                // The photographer tab is added only when user data has already arrived, the user
                // is flagged as a photographer, and photographer details exist. Otherwise the
                // pager has four pages.
                if (mUserHomeData.isPhotoGraph() && mUserHomeData.getPhotographer() != null) {
                    Fragment mSpecialUserFragment = (Fragment) ARouter.getInstance().build("/share/skifieldphotofragment").withString("userId", mUserHomeData.getUserId()).withBoolean("hideCareButton", true).withParcelable("photographInfo", mUserHomeData.getPhotographer().getUdat()).navigation();
                    fragmentAdapter.addFragment(mSpecialUserFragment);
                }
            }
            // Every request map here uses the same href, tag, show_type and all values and differs
            // only in shr_type. The first tab sends the whole comma-separated list, and each of
            // the next three sends a single value.
            RequestParams requestParams = new RequestParams(getContext());
            requestParams.setHref("2603");
            requestParams.addString("tag", "#最新内容");
            requestParams.addString("show_type", "share");
            requestParams.addString("shr_type", "0,1,2,5,100");
            requestParams.addString("all", "1");
            // uid is left out of the request map when it is empty, while the route's userId extra
            // still receives mUid as it is.
            if (!TextUtils.isEmpty(mUid))
                requestParams.addString("uid", mUid);
            // The request map is serialized to JSON and passed as a route string, and the target
            // fragment gets isOtherUser and hideCareButton set to true.
            Fragment allFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment").withBoolean("isOtherUser", true).withBoolean("hideCareButton", true).withString("userId", mUid).withString("requestMap", JsonUtils.toJson(requestParams.getParams())).navigation();
            fragmentAdapter.addFragment(allFragment);
            RequestParams requestParams1 = new RequestParams(getContext());
            requestParams1.setHref("2603");
            requestParams1.addString("tag", "#最新内容");
            requestParams1.addString("show_type", "share");
            requestParams1.addString("shr_type", "2");
            requestParams1.addString("all", "1");
            if (!TextUtils.isEmpty(mUid))
                requestParams1.addString("uid", mUid);
            Fragment videoFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment").withBoolean("isOtherUser", true).withBoolean("hideCareButton", true).withString("userId", mUid).withString("requestMap", JsonUtils.toJson(requestParams1.getParams())).navigation();
            fragmentAdapter.addFragment(videoFragment);

            RequestParams requestParams2 = new RequestParams(getContext());
            requestParams2.setHref("2603");
            requestParams2.addString("tag", "#最新内容");
            requestParams2.addString("show_type", "share");
            requestParams2.addString("shr_type", "5");
            requestParams2.addString("all", "1");
            if (!TextUtils.isEmpty(mUid))
                requestParams2.addString("uid", mUid);
            Fragment photoFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment").withBoolean("isOtherUser", true).withBoolean("hideCareButton", true).withString("userId", mUid).withString("requestMap", JsonUtils.toJson(requestParams2.getParams())).navigation();
            fragmentAdapter.addFragment(photoFragment);

            RequestParams requestParams3 = new RequestParams(getContext());
            requestParams3.setHref("2603");
            requestParams3.addString("tag", "#最新内容");
            requestParams3.addString("show_type", "share");
            requestParams3.addString("shr_type", "100");
            requestParams3.addString("all", "1");
            if (!TextUtils.isEmpty(mUid))
                requestParams3.addString("uid", mUid);
            Fragment lineFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment").withBoolean("isOtherUser", true).withBoolean("hideCareButton", true).withString("userId", mUid).withString("requestMap", JsonUtils.toJson(requestParams3.getParams())).navigation();
            fragmentAdapter.addFragment(lineFragment);
            // The tab layout pairs the strings in tabs with pages by index, so the first title
            // labels the first fragment added above.
            binding.viewPager.setAdapter(fragmentAdapter);
            binding.tabLayout.setViewPager(binding.viewPager, tabs.toArray(new String[tabs.size()]));
            // Selects the tab layout's current index again after the new adapter is attached, so
            // the same index stays selected across rebuilds.
            binding.tabLayout.setCurrentTab(binding.tabLayout.getCurrentTab());
        });
        ((PersonViewModel) viewModel).getDescLiveData().observe(this, userName -> {
            // A null or empty description hides the name view, the background and the container. A
            // non-empty one shows the container and sets the text, and the posted check below then
            // decides the background.
            binding.nameView.setVisibility(TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(userName)) {
                binding.background.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
            } else {
                binding.container.setVisibility(View.VISIBLE);
                binding.nameView.setText(userName);
            }
            // Posted so the line count is read after layout. For example, text that wraps to three
            // lines gives a count of 3, which is more than 1, so the background is shown and the
            // text is then cut to one line; text on a single line leaves the background hidden.
            binding.nameView.post(() -> {
                binding.background.setVisibility(binding.nameView.getLineCount() > 1 ? View.VISIBLE : View.GONE);
                binding.nameView.setMaxLines(1);
            });
        });
        ((PersonViewModel) viewModel).getUserLiveData().observe(this, userHomeData -> {
            // Null emissions are ignored, so earlier user data stays in place.
            if (userHomeData == null) return;
            if (mRelationChangeListener != null) {
                //让宿主Activity接收关系变更的事件
                mRelationChangeListener.onPersonRelationChange(userHomeData);
                // Stored only inside the listener check, so without a host listener mUserHomeData
                // stays null and no photographer tab is built.
                mUserHomeData = userHomeData;
            }
        });

        ((PersonViewModel) viewModel).expanded.observe(this, isExpanded -> {
            // When expanded, the description shows up to 100 lines; when collapsed, it shows one.
            binding.nameView.setMaxLines(isExpanded ? 100 : 1);
        });
    }

    @Override
    public void onUserInfoClickListener(String userId) {

    }

    @Override
    public void onCareClickListener(String userId, boolean isCare) {
        // Maps the header's follow toggle to FollowStatus.FOLLOW or FollowStatus.UNFOLLOW for the
        // given user id.
        viewModel.updateTag(isCare ? FollowStatus.FOLLOW : FollowStatus.UNFOLLOW, userId);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the early return, so network callbacks stop even when the binding is
        // gone.
        NetworkMonitor.getInstance().unregister(this);
        if (binding == null) {
            super.onDestroy();
            return;
        }
        // Reads the adapter from the pager rather than fragmentAdapter, so nothing is cleared if
        // the tabs were never built. removeAllFragments receives the same child fragment manager
        // the adapter was created with.
        TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
        if (adapter != null) {
            adapter.removeAllFragments(binding.viewPager, getChildFragmentManager());
        }
        super.onDestroy();
    }
}
