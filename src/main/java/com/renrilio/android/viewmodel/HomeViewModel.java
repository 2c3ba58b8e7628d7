/*
 * Gives the home page the list of head configs, one tab per entry, plus an error flag the page
 * observes. The list comes from the version info already cached on the current account, or else
 * from a fetch. The fetch runs off the main thread and delivers its result on it. Its subscription
 * is registered with the base model, so it ends when the model does. A successful fetch also
 * stores the search box hint, which the search click later passes on. The two click handlers only
 * route to other screens.
 */
package com.renrilio.android.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.HeadConfig;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home page's model: the server's head config (one tab per entry) from the version info, and
 * the clicks of the home bar (tracks icon, search box).
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * Set only on the main thread, either directly in loadHeadConfigs or from the fetch's success
     * callback.
     */
    private final MutableLiveData<List<HeadConfig>> headConfigs = new MutableLiveData<>();
    /** True when loading the configs failed, false when it succeeded. */
    private final MutableLiveData<Boolean> netError = new MutableLiveData<>();

    public HomeViewModel(Application app) {
        super(app, new DisposableHolder());
    }

    public MutableLiveData<List<HeadConfig>> getHeadConfigs() {
        return headConfigs;
    }

    public MutableLiveData<Boolean> getNetError() {
        return netError;
    }

    /**
     * The head configs of the version info already on the account are used at once; otherwise the
     * version info (1086) is loaded and kept on the account.
     */
    public void loadHeadConfigs() {
        VersionInfo known = Account.getCurrentAccount().getVersionInfo();
        // A cached list is used only when it is non-null and non-empty, so an empty cached list
        // still triggers a fetch. The cached path leaves netError untouched.
        if (known != null && known.getHeadConfigs() != null && !known.getHeadConfigs().isEmpty()) {
            headConfigs.setValue(known.getHeadConfigs());
            return;
        }
        RequestParams params = new RequestParams(getContext());
        params.setHref("1086");
        // Adding the subscription to the base model's disposables drops the request when the model
        // is cleared.
        addDisposable(ApiClient.getCommonApi().fetchVersionInfo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<VersionInfo>>() {
                    @Override
                    public void handleFailure(BaseResp<VersionInfo> response) {
                        // Server-reported failures keep the base consumer's handling and then
                        // raise the error flag.
                        super.handleFailure(response);
                        netError.setValue(true);
                    }

                    @Override
                    public void onSuccess(BaseResp<VersionInfo> response) {
                        VersionInfo info = response.getDat();
                        if (info == null) {
                            // An answer with no body is reported the same way as a failed request.
                            netError.setValue(true);
                            return;
                        }
                        // Version info the account already holds is not overwritten; only an
                        // account with none takes this one.
                        if (Account.getCurrentAccount().getVersionInfo() == null) {
                            Account.getCurrentAccount().setVersionInfo(info);
                        }
                        UrlConfig.getInstance(getContext()).setSearchBoxHint(info.getWords());
                        // netError is cleared before the list is published, so an observer of the
                        // list sees the error already reset.
                        netError.setValue(false);
                        headConfigs.setValue(info.getHeadConfigs());
                    }
                }, throwable -> netError.setValue(true)));
    }

    /**
     * The animated tracks icon of the home bar opens the tracking screen.
     */
    public void onTabClick(View view) {
        ARouter.getInstance().build("/tracks/startrecord").navigation(view.getContext());
    }

    /**
     * The search box opens the search screen with the server's hint words.
     */
    public void onSearchClick(View view) {
        // The hint is whatever UrlConfig last stored, whether from loadHeadConfigs or from
        // MainViewModel's version load.
        ARouter.getInstance().build("/share/searchactivity")
                .withString("hint", UrlConfig.getInstance(getContext()).getSearchBoxHint())
                .navigation(view.getContext());
    }
}
