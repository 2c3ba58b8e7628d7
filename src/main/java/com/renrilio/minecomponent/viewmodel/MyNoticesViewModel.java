/*
 * Holds the state of the messages header. Unread counts come from the server, a flag records
 * whether the app may post notifications, and tap handlers open each notice list by route. The
 * screen calls setDotVisible after checking the permission and observes noticeEvent to open the
 * system settings. fetchUnreadCount replaces unreadCount only when the response carries data.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.msg.UnreadCountDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的消息: the header of the messages screen. It holds the unread counts per notice kind (comments,
 * new fans, system notices, likes), the notification-permission bar and the entries to each list.
 */
public class MyNoticesViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<Boolean> badgeVisible = new ObservableField<>(false);
    /**
     * Starts with an empty UnreadCountDat, so bindings can read counts before the first response
     * arrives.
     */
    public ObservableField<UnreadCountDat> unreadCount = new ObservableField<>(new UnreadCountDat());
    /**
     * True while the app may post notifications; the bar that asks to turn them on shows when false.
     */
    public ObservableField<Boolean> dotVisible = new ObservableField<>(true);
    /**
     * Gets true when the user taps the bar to open the system notification settings.
     */
    private MutableLiveData<Boolean> noticeEvent = new MutableLiveData<>();

    public MyNoticesViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Asks the server for the unread counts (a=1031); a failed request keeps the counts shown.
     */
    public void fetchUnreadCount() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1031");
        addDisposable(ApiClient.getCommonApi().fetchUnreadCount(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<UnreadCountDat>>() {
                    @Override
                    public void onSuccess(BaseResp<UnreadCountDat> resp) {
                        // A successful response without data also keeps the previous counts.
                        if (resp.getDat() != null) {
                            unreadCount.set(resp.getDat());
                        }
                    }
                }, new ErrorConsumer<Throwable>(false) {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    public void setDotVisible(boolean visible) {
        // The screen passes the current permission state each time it checks.
        dotVisible.set(visible);
    }

    public MutableLiveData<Boolean> getNoticeEvent() {
        return noticeEvent;
    }

    public void onNoticeClick(View view) {
        // Set on every tap. The value stays true, and LiveData still dispatches each setValue to
        // observers.
        noticeEvent.setValue(true);
    }

    public void onCommentClick(View view) {
        // Each list opens by route path, and these strings must match the routes declared on the
        // target screens.
        ARouter.getInstance().build("/mine/ntccmt").navigation();
    }

    public void onLikedClick(View view) {
        ARouter.getInstance().build("/mine/ntcliked").navigation();
    }

    public void onNewFansClick(View view) {
        ARouter.getInstance().build("/mine/newfans").navigation();
    }

    public void onNoticesListClick(View view) {
        ARouter.getInstance().build("/mine/noticeslistactivity").navigation();
    }
}
