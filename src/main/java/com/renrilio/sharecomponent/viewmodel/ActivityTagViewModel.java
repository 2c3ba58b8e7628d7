/*
 * Builds paged course-list requests for one tag, optionally limited to an activity, and publishes
 * each response through a single LiveData. Callers set tag, activityId, orderMode and
 * useLastShare, then call loadCourses again for each further page. orderMode takes precedence over
 * useLastShare, which takes precedence over plain page numbering. The last-share cursor is read
 * from whatever the LiveData currently holds, so resetPage, which zeroes the counter and clears
 * that value, restarts both paging styles from the beginning.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.CourseDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

public class ActivityTagViewModel extends BaseViewModel {
    private MutableLiveData<CourseDat> courseData;
    /**
     * Next page number to send; loadCourses post-increments it, so a fresh model sends 0, then 1,
     * then 2.
     */
    public int page;
    public String activityId;
    public String tag;
    /**
     * True by default, so unless orderMode is set, requests page by the last shown share ID rather
     * than by page number.
     */
    public boolean useLastShare = true;
    public boolean orderMode;

    public ActivityTagViewModel(Application application) {
        super(application, new DisposableHolder());
        page = 0;
        orderMode = false;
        courseData = new MutableLiveData<>();
    }

    public MutableLiveData<CourseDat> getCourseData() {
        return courseData;
    }

    public void loadCourses() {
        RequestParams req = new RequestParams(getContext());
        req.setHref("2024");
        req.addString("tag", tag);
        req.addInt("showtype", 1);
        if (!TextUtils.isEmpty(activityId)) {
            req.addString("aid", activityId);
        }
        if (orderMode) {
            req.addString("all", "0");
            req.addString("orderby", "order_list desc");
            req.addInt("page", page++);
        } else if (useLastShare) {
            req.addString("all", "1");
            CourseDat old = courseData.getValue();
            // Only a non-empty held list yields a cursor; on the first load or after resetPage, no
            // lastShareID is sent.
            if (old != null && old.getShareList() != null && old.getShareList().size() > 0) {
                req.addString("lastShareID", old.getShareList().get(old.getShareList().size() - 1).getShareId());
            }
        } else {
            req.addString("all", "2");
            req.addInt("page", page++);
        }
        addDisposable(ApiClient.getCommonApi().fetchCourse(req.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<CourseDat>>() {
                    @Override
                    public void handleFailure(BaseResp<CourseDat> result) {
                        super.handleFailure(result);
                        courseData.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<CourseDat> baseResp) {
                        // A response without data leaves the held value untouched instead of
                        // posting null.
                        if (baseResp == null || baseResp.getDat() == null) {
                            return;
                        }
                        CourseDat res = baseResp.getDat();
                        courseData.postValue(res);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        courseData.postValue(null);
                    }
                }));
    }

    public void resetPage() {
        page = 0;
        //清空
        if (Looper.myLooper() == Looper.getMainLooper()) {
            courseData.setValue(null);
        } else {
            courseData.postValue(null);
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setUseLastShare(boolean useLastShare) {
        this.useLastShare = useLastShare;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOrderMode(boolean orderMode) {
        this.orderMode = orderMode;
    }
}
