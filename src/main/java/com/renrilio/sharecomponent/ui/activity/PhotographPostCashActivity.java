/*
 * Shows the withdrawable cash amount and a list of past withdrawals, and lets a row ask the view
 * model to retry one. initData sets up the list, then the observer, then starts both loads. The
 * cash figure is loaded again on every resume, while the history list loads only in initData.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.ui.BaseActivity;
import com.renrilio.goskibase.basebean.order.PostMoneyHistory;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.PostMoneyAdapter;
import com.renrilio.sharecomponent.databinding.PhotographPostCastBinding;
import com.renrilio.sharecomponent.listener.PostMoneyRetryListener;
import com.renrilio.sharecomponent.viewmodel.PhotographPostCastViewModel;
import com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

/*
    可提现现金界面
 */
@Route(path = "/share/showpostcash")
public class PhotographPostCashActivity extends BaseActivity<PhotographPostCastViewModel, PhotographPostCastBinding> implements PostMoneyRetryListener {

    private final int MSG_LOGIN = 2;
    private final int MSG_AUTH_ERROR = 4;
    /**
     * Created in initView; the history observer writes into it, so initView must run before
     * initObserver.
     */
    PostMoneyAdapter mRcordAdapter;
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_photograph_post_cash;
    }

    @Override
    public void initData() {
        initView();
        initObserver();
        viewModel.loadCashMoney();
        viewModel.loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadCashMoney();
    }

    private void initObserver(){
        viewModel.getHistoryList().observe(this, list -> {
            // A null or empty result leaves whatever rows are already shown.
            if (list != null && list.size() > 0) {
                List<PostMoneyHistoryViewModel> models = new ArrayList<>();
                for (PostMoneyHistory history : list) {
                    // Each row model gets this activity as its retry listener, which is how
                    // retryPostMoney below is reached.
                    models.add(new PostMoneyHistoryViewModel(history,this));
                }
                mRcordAdapter.setNewData(models);
            }
        });
    }

    private void initView() {
        mRcordAdapter = new PostMoneyAdapter(new ArrayList<>());
        binding.timeMedalList.setLayoutManager(new LinearLayoutManager(this));
        binding.timeMedalList.setAdapter(mRcordAdapter);
    }

    /**
     * Passes the id of the withdrawal to retry straight to the view model's withdraw call.
     */
    @Override
    public void retryPostMoney(String id) {
        viewModel.withdraw(id);
    }

}
