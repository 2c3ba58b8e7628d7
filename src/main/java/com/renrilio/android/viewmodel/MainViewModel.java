/*
 * Runs the main screen's start-up requests, each an independent call the screen triggers. Each
 * executes on an IO thread, applies its result on the main thread and is tied to the model's
 * lifetime. Most results go into shared singletons rather than the model: ads into AdCache and the
 * account, version info into the account, UrlConfig and LinkRouter, the app config into the
 * account and EventBus, and the profile into the account. The screen observes only two values
 * here, the update type and the home pop-up ad. Failures are only printed; nothing is retried or
 * reported to the screen.
 */
package com.renrilio.android.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.events.AppConfEvent;
import com.renrilio.goskibase.basebean.parsedata.AppConfDat;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.basebean.version.AppHost;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.LinkRouter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen's model: loads the ad list (keeping it in AdCache for the splash screen and the
 * other pages, and offering the home pop-up ad), the version and remote config (hosts, routes,
 * search hint, limits, and whether an update is due), the app config carried by the first page of
 * the default feed, and the signed-in user's own profile.
 */
public class MainViewModel extends BaseViewModel {

    /** Request code of the ad list. */
    public static final String HREF_AD_LIST = "1034";
    /** Ad id of the splash screen's ad (read by AdvertisementActivity). */
    public static final int SPLASH_AD_ID = 7;
    /** Ad id of the pop-up shown once on the main screen. */
    public static final int HOME_AD_ID = 8;

    /** Update type: 0 none, 1 optional update (newer ver), 2 forced update (below min). */
    private final MutableLiveData<Integer> updateType = new MutableLiveData<>(0);
    /**
     * Set only when the home ad exists and is running at the moment the list arrives; otherwise it
     * keeps its previous value.
     */
    private final MutableLiveData<ADModel> homeAd = new MutableLiveData<>();

    public MainViewModel(Application app) {
        super(app, new DisposableHolder());
    }

    public MutableLiveData<Integer> getUpdateType() {
        return updateType;
    }

    public MutableLiveData<ADModel> getHomeAd() {
        return homeAd;
    }

    /**
     * Loads the ad list, stores it for everyone (AdCache), and offers the home ad when it is
     * running now.
     */
    public void requestHomeAd() {
        RequestParams params = new RequestParams(getContext());
        params.setHref(HREF_AD_LIST);
        addDisposable(ApiClient.getCommonApi().fetchAdModels(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<ADModel>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<ADModel>> response) {
                        List<ADModel> ads = response.getDat();
                        // A null list leaves the cache, the account and homeAd as they were.
                        if (ads == null) {
                            return;
                        }
                        // The cache is filled first because the lookups below read the ads back
                        // from it by id.
                        AdCache.getInstance().saveAds(ads);
                        // The splash ad is handed to the account as the splash screen stores it, so
                        // the next launch fetches and shows it.
                        ADModel splash = AdCache.getInstance().getAd(SPLASH_AD_ID);
                        // When the list has no splash ad, the account keeps the splash picture,
                        // link and close time it already had.
                        if (splash != null) {
                            Account account = Account.getCurrentAccount();
                            account.setADImage(splash.getIcon());
                            account.setADurl(splash.getUrl());
                            account.setCloseADTime(splash.getEndDate());
                        }
                        ADModel ad = AdCache.getInstance().getAd(HOME_AD_ID);
                        // A home ad outside its dates is still cached but is not offered to the
                        // screen.
                        if (ad != null && isRunning(ad)) {
                            homeAd.setValue(ad);
                        }
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Dates are "yyyy-MM-dd HH:mm:ss" strings and compare as text; a missing date leaves that side
     * open.
     */
    private static boolean isRunning(ADModel ad) {
        String now = DateUtils.getCurrentDateTime();
        // Text order matches time order only because both sides share the same fixed-width format.
        // A start equal to now counts as started, and an end equal to now still counts as running.
        boolean started = TextUtils.isEmpty(ad.getStartDate()) || ad.getStartDate().compareTo(now) <= 0;
        boolean ended = !TextUtils.isEmpty(ad.getEndDate()) && ad.getEndDate().compareTo(now) < 0;
        return started && !ended;
    }

    /**
     * Loads the version info and remote config (1086): keeps it on the account, points the app at
     * the hosts it names, saves the route config, and reports the update type.
     */
    public void requestVersionInfo() {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1086");
        addDisposable(ApiClient.getCommonApi().fetchVersionInfo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<VersionInfo>>() {
                    @Override
                    public void onSuccess(BaseResp<VersionInfo> response) {
                        VersionInfo info = response.getDat();
                        if (info == null) {
                            return;
                        }
                        // The config is applied before the update type is reported, so an observer
                        // reacting to an update already sees the new hosts and limits.
                        applyVersionInfo(info);
                        updateType.setValue(updateTypeOf(info));
                    }
                }, Throwable::printStackTrace));
    }

    private void applyVersionInfo(VersionInfo info) {
        Account account = Account.getCurrentAccount();
        // The fetched info replaces whatever the account held, unlike HomeViewModel's load, which
        // only fills an empty slot.
        account.setVersionInfo(info);
        UrlConfig urlConfig = UrlConfig.getInstance(getContext());
        AppHost host = info.getAppHost();
        if (host != null) {
            String protocol = TextUtils.isEmpty(host.getHttpProtocol()) ? "https://" : host.getHttpProtocol();
            // All three host URLs go to the account in one call, together with getQuanSq.
            account.setRequestUrl(hostUrl(protocol, host.getHttpHost()), hostUrl(protocol, host.getActHost()),
                    hostUrl(protocol, host.getImgHost()), info.getQuanSq());
            // An empty detail URL or service phone leaves the value already on the account in
            // place.
            if (!TextUtils.isEmpty(host.getSnowballDetailUrl())) {
                account.setSnowballDetailUrl(host.getSnowballDetailUrl());
            }
        }
        // The hint and both limits are written on every load, even when the answer leaves them
        // out.
        urlConfig.setSearchBoxHint(info.getWords());
        urlConfig.setVideoMaxSeconds(info.getVideoMaxSeconds());
        urlConfig.setTrackUpSeconds(info.getTrackUpSeconds());
        if (!TextUtils.isEmpty(info.getServicePhone())) {
            account.setServicePhone(info.getServicePhone());
        }
        // Nothing is saved to LinkRouter when the answer carries no route config.
        if (info.getAppRouterConf() != null) {
            LinkRouter.getInstance().saveRouterConf(getContext(), info.getAppRouterConf());
        }
    }

    /**
     * Protocol plus host, ending in "/" as the request clients need; empty when there is no host,
     * which the setters ignore.
     */
    private static String hostUrl(String protocol, String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        String url = host.startsWith("http://") || host.startsWith("https://") ? host : protocol + host;
        return url.endsWith("/") ? url : url + "/";
    }

    private int updateTypeOf(VersionInfo info) {
        String local = CommonUtils.getVersionName(getContext());
        // When the installed version name cannot be read, no update is reported.
        if (TextUtils.isEmpty(local)) {
            return 0;
        }
        // The minimum is checked first, so a forced update wins over an optional one when both
        // apply. A missing min or ver skips that check.
        if (!TextUtils.isEmpty(info.getMin()) && CommonUtils.isVersionNewer(local, info.getMin())) {
            return 2;
        }
        if (!TextUtils.isEmpty(info.getVer()) && CommonUtils.isVersionNewer(local, info.getVer())) {
            return 1;
        }
        return 0;
    }

    /**
     * The app config comes with the first page of the default feed (2019); it is kept on the
     * account and announced with an AppConfEvent.
     */
    public void requestAppConf() {
        RequestParams params = new RequestParams(getContext());
        params.setHref("2019");
        params.setPage(0);
        addDisposable(ApiClient.getCommonApi().fetchCommonShares(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CommonShareDat>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<CommonShareDat>> response) {
                        if (response.getDat() == null) {
                            return;
                        }
                        // Every AppConfDat in the page is handled and each posts its own event, so
                        // the last one's coach URL is the one kept. Other feed items are ignored.
                        for (CommonShareDat shareDat : response.getDat()) {
                            if (shareDat instanceof AppConfDat) {
                                AppConfDat appConfDat = (AppConfDat) shareDat;
                                if (appConfDat.getAppConfBean() != null) {
                                    Account.getCurrentAccount().setCoachUrl(appConfDat.getAppConfBean().getTechUrl());
                                }
                                // The event is posted even when the config bean is null, in which
                                // case the coach URL is left unchanged.
                                EventBus.getDefault().post(new AppConfEvent(appConfDat));
                            }
                        }
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Loads the signed-in user's profile (1047) and keeps what the menus read on the account.
     */
    public void requestUserInfo() {
        // Without an access token no request is made, so a signed-out user's profile fields on the
        // account stay untouched.
        if (TextUtils.isEmpty(Account.getCurrentAccount().getAccessToken())) {
            return;
        }
        RequestParams params = new RequestParams(getContext());
        params.setHref("1047");
        addDisposable(ApiClient.getCommonApi().fetchUserHomeDetail(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<UserHomeData>>() {
                    @Override
                    public void onSuccess(BaseResp<UserHomeData> response) {
                        UserHomeData data = response.getDat();
                        if (data == null) {
                            return;
                        }
                        Account account = Account.getCurrentAccount();
                        // The whole profile is stored, then each field is copied to its own
                        // setter, overwriting earlier values even when the new ones are empty or
                        // zero.
                        account.setUserHomeData(data);
                        account.setAccredit(data.getAccredit());
                        account.setHongbao(data.getHongbao());
                        account.setInviteFriend(data.getLaxinUrl());
                        account.setGuk(data.getGuk());
                        account.setHasPassword(data.isPassword());
                        account.setMaxHbId(data.getMaxHBID());
                        account.setLastBuyPhotoId(data.getLastBuyPhotoID());
                        account.setLastFavPhotoId(data.getLastFavPhotoID());
                        // Equipment is the exception: a zero or negative value keeps the equipment
                        // already on the account.
                        if (data.getEquipment() > 0) {
                            account.setEquipment(data.getEquipment());
                        }
                    }
                }, Throwable::printStackTrace));
    }
}
