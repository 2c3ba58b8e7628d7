/*
 * Loads a user's ski-track history for a year and optional month, and supplies the detail entries
 * of a selected record. loadTracksHistory posts the per-day summary list and the whole history
 * object. onRecordSelected stores the summary in the local database, then posts the stored
 * details. If none are stored, it downloads a zip archive, unpacks it, parses a JSON text file
 * into detail beans, saves them to the database and posts them.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.ZipUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.skitracks.SkiTracksHistory;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.dao.SkiRecordSummaryDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TracksHistoryViewModel extends BaseViewModel {

    private MutableLiveData<List<SkiRecordSummaryBean>> summaryList = new MutableLiveData<>();
    private MutableLiveData<SkiTracksHistory> tracksHistory = new MutableLiveData<>();
    private MutableLiveData<List<SkiRecordDetailBean>> recordDetails = new MutableLiveData<>();
    /**
     * Raised only by onRecordSelected before a download, and cleared by the download observer on
     * error or completion.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Request parameters set through setYear and setMonth before loadTracksHistory. year is always
     * sent; month is sent only when it is non-empty and not "0", so either of those requests the
     * whole year.
     */
    private String year;
    private String month;


    public TracksHistoryViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void loadTracksHistory() {
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("1148");
        requestParams.addString("year", year);
        if (!TextUtils.isEmpty(month) && !"0".equals(month)) {
            requestParams.addString("month", month);
        }
        Disposable disposable = ApiClient.getCommonApi().fetchSkiTracksHistory(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<SkiTracksHistory>>() {
                    // Failure and error clear only the summary list; tracksHistory keeps its
                    // previous value and becomes null only when a successful response has no data.
                    @Override
                    public void handleFailure(BaseResp resp) {
                        super.handleFailure(resp);
                        summaryList.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<SkiTracksHistory> response) {
                        if (response.getDat() != null) {
                            // The per-day list from getEveryDay becomes the summary list, posted
                            // before the history object itself.
                            List<SkiRecordSummaryBean> outList = response.getDat().getEveryDay();
                            summaryList.postValue(outList);
                            tracksHistory.postValue(response.getDat());
                        } else {
                            tracksHistory.postValue(null);
                            summaryList.postValue(null);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        summaryList.postValue(null);
                    }
                });
        addDisposable(disposable);
    }


    public MutableLiveData<List<SkiRecordSummaryBean>> getSummaries() {
        return summaryList;
    }

    /**
     * Database work runs on the calling thread. A summary the user does not yet have for this
     * skiId is inserted with isSuccess 1; otherwise only its total time is updated. A non-empty
     * stored detail list is posted at once, while a null or empty one starts the download.
     */
    public void onRecordSelected(SkiRecordSummaryBean recordSummaryBean) {
        if (recordSummaryBean == null) {
            return;
        }
        long skiId = recordSummaryBean.getSkiId();
        int userId = Account.getCurrentAccount().getUserId();

        SkiRecordSummaryDao summaryDao = AppDataBaseHelper.getInstance().getSkiRecordSummaryDao();

        // Details are read before the summary is written, keyed by skiId and the current account's
        // user id.
        List<SkiRecordDetailBean> recordDetailBeen = AppDataBaseHelper.getInstance().getSkiRecordDetailDao()
                .getRecordDetailByCollectTime(skiId, userId);
        if (summaryDao.getRecordSummaryBySkiId(skiId, userId) == null) {
            recordSummaryBean.setIsSuccess(1);
            summaryDao.insertSkiRecordSummary(recordSummaryBean);
        } else {
            summaryDao.updateRecordTotalTime(recordSummaryBean.getSkiId(), recordSummaryBean.getTotalTime());
        }

        //如果数据库中记录明细有数据，直接使用数据库里面的数据
        if (recordDetailBeen != null && recordDetailBeen.size() != 0) {
            recordDetails.postValue(recordDetailBeen);
        } else {
            loading.postValue(true);
            subscribeRecordDetails(userId, recordSummaryBean);
        }
    }

    /**
     * Posting null first clears the shown list before the new request answers.
     */
    public void refresh() {
        summaryList.postValue(null);
        loadTracksHistory();
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public MutableLiveData<SkiTracksHistory> getTracksHistory() {
        return tracksHistory;
    }

    public MutableLiveData<List<SkiRecordDetailBean>> getRecordDetails() {
        return recordDetails;
    }

    /**
     * Emits at most one list: the details parsed from filename plus ".txt" inside the archive
     * named by res_url. An empty body, a missing text file, an empty file or any thrown exception
     * each end in onError. Parsed beans are inserted into the detail table before they are
     * emitted, so the next selection of this record reads them from the database.
     */
    private Observable downloadRecordDetails(final String filename, final SkiRecordSummaryBean bean) {
        return Observable.create(
                new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter emitter) {
                        try {
                            //获取下载Url
                            String url = bean.getRes_url();
                            // The archive URL is the account's image request base, then "/", then
                            // res_url.
                            String imageUrl = Account.getCurrentAccount().getImageRequestUrl() + "/" + url;
                            OkHttpClient okHttpClient = new OkHttpClient();
                            Request.Builder builder = new Request.Builder();
                            builder.url(imageUrl);
                            Response response = okHttpClient.newCall(builder.build()).execute();
                            byte[] body = response.body().bytes();
                            if (body != null && body.length > 0) {
                                File detailFile = new File(FileUtils.getDirPath(5));
                                if (!detailFile.exists()) {
                                    //创建文件目录
                                    detailFile.mkdir();
                                }
                                // The zip is saved under the last path segment of res_url:
                                // "a/b/c.zip" becomes "c.zip" in the detail directory.
                                String[] split_result = url.split("\\/");
                                //创建压缩文件
                                File zip_file = new File(detailFile.getAbsolutePath() + "/" + split_result[split_result.length - 1]);
                                FileOutputStream fileOutputStream = new FileOutputStream(zip_file);
                                fileOutputStream.write(body, 0, body.length);
                                fileOutputStream.close();
                                //解压文件
                                ZipUtils.unzip(zip_file, detailFile.getAbsolutePath());
                                File txtFile = new File(detailFile.getAbsolutePath() + "/" + filename + ".txt");
                                List<SkiRecordDetailBean> detailBeen = null;
                                if (txtFile.exists()) {
                                    // 获取输入流
                                    InputStream inputStream = new FileInputStream(txtFile);
                                    InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
                                    StringBuilder result = new StringBuilder();
                                    BufferedReader reader = new BufferedReader(isr);
                                    String mLine;
                                    while ((mLine = reader.readLine()) != null) {
                                        result.append(mLine);
                                    }
                                    isr.close();
                                    if (result.length() == 0) {
                                        emitter.onError(new RuntimeException());
                                    } else {
                                        //Gson
                                        Gson gson = new Gson();
                                        detailBeen = gson.fromJson(result.toString(),
                                                new TypeToken<List<SkiRecordDetailBean>>() {
                                                }.getType());
                                        AppDataBaseHelper.getInstance().getSkiRecordDetailDao().insertSkiRecordDetailBeen(detailBeen);
                                        emitter.onNext(detailBeen);
                                    }
                                } else {
                                    emitter.onError(new RuntimeException());
                                }
                            } else {
                                emitter.onError(new RuntimeException());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                        // After onError the RxJava create emitter is already terminated and
                        // ignores this call, so it reaches the observer only after onNext.
                        emitter.onComplete();
                    }
                }
        );
    }

    private void subscribeRecordDetails(int userId, SkiRecordSummaryBean bean) {
        // The user id and ski id are joined with no separator: user 12 and ski 345 give "12345".
        String filename = "" + userId + bean.getSkiId();
        downloadRecordDetails(filename, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast; the upstream only ever emits a List of
                        // SkiRecordDetailBean.
                        List<SkiRecordDetailBean> oList = (List<SkiRecordDetailBean>) o;
                        recordDetails.postValue(oList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download clears loading and posts null details.
                        loading.postValue(false);
                        recordDetails.postValue(null);
                    }

                    @Override
                    public void onComplete() {
                        loading.postValue(false);
                    }
                });
    }
}
