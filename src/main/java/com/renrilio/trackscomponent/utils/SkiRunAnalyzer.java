/*
 * Derives per-run statistics from lists of track points and splits a ski record's stored points
 * into individual runs. Static helpers compute duration, slope, averaged angle, top speed,
 * vertical drop and distance, plus a place name, a map-coverage check and a feedback dialog.
 * markSkiRuns and recalculateSkiRecord share one sequence against the detail DAO: read how many
 * runs are already numbered, reset point types from a starting idx, reload the points after it,
 * detect runs and number them after the existing count. recalculateSkiRecord then summarises the
 * highest-numbered run with the same helpers.
 */
package com.renrilio.trackscomponent.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.CoordinateConverter;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.basebean.tracks.MarkBean;
import com.renrilio.goskibase.basebean.tracks.RunIndexBean;
import com.renrilio.goskibase.basebean.tracks.RunTracksBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.dao.SkiRecordDetailDao;
import com.renrilio.goskibase.utils.GeoUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.RouteSimplifier;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.trackscomponent.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 计算单次滑行的内容
 */
public class SkiRunAnalyzer {
    /**
     * The AMap converter answers whether the fix lies where AMap map data exists; location must be
     * non-null.
     */
    public static boolean isInAMapCoverage(Context context, Location location) {
        CoordinateConverter coordinateConverter = new CoordinateConverter(context);
        return coordinateConverter.isAMapDataAvailable(location.getLatitude(),location.getLongitude());
    }
  
    /**
     * Place name of a fix from the platform geocoder (locality, else the admin area); empty when
     * no geocoder answers or the lookup fails.
     */
    public static String resolveLocation(Context context, Location location) {
        if (location == null || !Geocoder.isPresent()) {
            return "";
        }
        try {
            // Locale.CHINA sets the language of the returned names, and only one candidate address
            // is requested.
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            if (address.getLocality() != null) {
                return address.getLocality();
            }
            return address.getAdminArea() == null ? "" : address.getAdminArea();
        } catch (java.io.IOException | IllegalArgumentException e) {
            // The geocoder throws IOException when its service is unreachable and
            // IllegalArgumentException for out-of-range coordinates; both give an empty name.
            return "";
        }
    }

    //计算所有滑行记录中用户的滑行时间
    public static long getDurationSeconds(List<SkiRecordDetailBean> skiRecordDetailList){
        long duration = 0;
        // Only the first and last entries count, so the list must be in collection order; fewer
        // than two give 0. Example: 10:00:00 to 10:05:30 is 330000 ms, so 330.
        if(skiRecordDetailList!=null && skiRecordDetailList.size()>1){
            duration = (DateUtils.string2Time(skiRecordDetailList.get(skiRecordDetailList.size()-1).getCollectTime()).getTime()-
                    DateUtils.string2Time(skiRecordDetailList.get(0).getCollectTime()).getTime())/1000;
        }
        return duration;
    }

    //根据首尾两点的水平距离和高度差计算坡度角，最大45度
    public static float calculateSlopeAngle(List<SkiRecordDetailBean> detailBeanList) {
        float angle = 0.0f;
        if (detailBeanList != null && detailBeanList.size() != 0) {
            if (detailBeanList.size() == 1) {
                angle = detailBeanList.get(0).getAngle();
            } else if (detailBeanList.size() > 1) {
                SkiRecordDetailBean first = detailBeanList.get(0);
                SkiRecordDetailBean last = detailBeanList.get(detailBeanList.size() - 1);
                float distance = Math.abs(GeoUtils.distanceBetween(new LatLng(first.getLatitude(), first.getLongitude()),
                        new LatLng(last.getLatitude(), last.getLongitude())));
                // atan2 of the absolute altitude change over the horizontal distance, in degrees,
                // capped at 45: a 100 m drop over 173 m gives about 30, while zero distance with
                // any height change gives 90 and is capped to 45.
                angle = Math.abs((float) Math.min(Math.atan2(Math.abs(last.getAltitude() - first.getAltitude()), distance)
                        / Math.PI * 180.0, 45.0));
            }
        }
        return angle;
    }

    /**
     * The sure button opens a page under the configured host in LinkRouter's web view; the cancel
     * button routes to the common web view with the report URL formatted from the same host.
     */
    public static BaseDialog buildFeedbackDialog(final Context context, String message) {
        SureCancelDialog dialog = new SureCancelDialog(context);
        dialog.setContent(message);
        dialog.setSureText(context.getString(R.string.tracks_ski_tracks_show_check_text));
        dialog.setCancelText(context.getString(R.string.tracks_ski_tracks_feedback_now));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                LinkRouter.getInstance().openWebView(
                        UrlConfig.getInstance(context).getHostUrl() + "/upload_renrilio/u/h5/gskshr/speed_set.html");
            }

            @Override
            public void onCancleClick() {
                ARouter.getInstance().build("/common/webview").withString("url",
                        context.getString(R.string.tracks_ski_tracks_report_web_url,
                                UrlConfig.getInstance(context).getHostUrl())).navigation();
            }
        });
        return dialog;
    }

    /**
     * 获取一直详情数据里面的最大倾角
     * */
    public static float maxAverageAngle(List<SkiRecordDetailBean> detailBeanList) {
        // Starting at 0 and keeping maxima means the result is never negative; a null or empty
        // list gives 0.
        float angle = 0.0f;
        if (detailBeanList != null && detailBeanList.size() != 0) {
            if (detailBeanList.size() == 1) {
                angle = detailBeanList.get(0).getAngle();
            } else if(detailBeanList.size()<8){
                float sum = 0;
                for (int i = 0; i <= detailBeanList.size()-2; i++) {
                    sum = 0;
                    for (int j = 0; j < 2; j ++) {
                        sum = sum + detailBeanList.get(i + j).getAngle();
                    }
                    angle = Math.max(sum / 2.0f, angle);
                }

            } else {
                // With eight or more points each window of three is averaged over only its points
                // whose angle is not exactly 35 and whose altitude change is not positive: angles
                // 20, 35, 30 with none rising give 50 / 2 = 25. A fully excluded window gives 0 /
                // 1 = 0.
                float sum = 0.0f;
                for (int i = 0; i <= detailBeanList.size() - 3; i = i + 1) {
                    float temp = 0.0f;
                    int validavgcount = 3;
                    for (int j = 0; j < 3; j++) {
                        //排除掉35度对最大倾角的影响
                        if (detailBeanList.get(i + j).getAngle() == 35.0f
                                || detailBeanList.get(i + j).getAltitudeChange() > 0) {  //排除向上的倾角
                            validavgcount --;
                            continue;
                        }
                        temp = temp + detailBeanList.get(i + j).getAngle();
                    }
                    sum = temp / Math.max(validavgcount, 1);
                    angle = Math.max(sum, angle);
                }
            }
        }
        return angle;
    }

    /**
     * 获取最大速度
     * @param detailList
     * @return
     */
    //利用根据速度排序之后再加上下标的方式
    public static float getTopSpeed(List<SkiRecordDetailBean> detailList) {
        ArrayList<SkiRecordDetailBean> list = new ArrayList<SkiRecordDetailBean>();
        list.addAll(detailList);
        if(list.size()==0){
            return 0;
        }
        Collections.sort(list, new Comparator<SkiRecordDetailBean>() {
            @Override
            public int compare(SkiRecordDetailBean o1, SkiRecordDetailBean o2) {
                if(o1.getSpeed()>o2.getSpeed()){
                    return 1;
                }else if(o1.getSpeed()<o2.getSpeed()){
                    return -1;
                }
                return 0;
            }
        });
        // A copy sorted ascending leaves the caller's order intact; with more than three points
        // the third-highest is returned: speeds 5, 9, 12, 30, 40 give index 2, so 12. Three or
        // fewer give the maximum.
        if(list.size()>3) {
            return list.get(list.size()-3).getSpeed();
        }else{
            return list.get(list.size()-1).getSpeed();
        }
    }
    //计算用户在这段时间的垂直下降
    public static float getVerticalDrop(List<SkiRecordDetailBean> detailBeanList) {
        // One point uses its stored altitude change; otherwise only the first and last altitudes
        // count, so 2000 to 1900 to 1950 reports 50.
        float verticalDrop = detailBeanList.size()==1? Math.abs(detailBeanList.get(0).getAltitudeChange()) :
                Math.abs(detailBeanList.get(detailBeanList.size() - 1).getAltitude() - detailBeanList.get(0).getAltitude());
        return verticalDrop;
    }

    public void markSkiRuns(long skiId) {
        int uid = Account.getCurrentAccount().getUserId();
        SkiRecordDetailDao recordDetailDao = AppDataBaseHelper.getInstance().getSkiRecordDetailDao();
        int tags = recordDetailDao.getSkiCount(skiId, uid);
        // With no numbered runs reprocessing starts at the record's smallest idx, otherwise at the
        // idx the DAO returns for run number tags.
        int minIdx = tags == 0 ? recordDetailDao.queryMinIdx(skiId, uid) : recordDetailDao.getSignleRunRecordId(skiId, uid, tags);
        recordDetailDao.resetSkiTypeDetailBeans(skiId,uid, minIdx); //重置
        List<SkiRecordDetailBean> recordDetailBeans = recordDetailDao.getGreaterDetailBeans(skiId, uid, minIdx);
        if(recordDetailBeans != null && recordDetailBeans.size()>0) {
            List<RunTracksBean> runs = detectDescents(recordDetailBeans);
            // Runs are numbered tags + 1, tags + 2 and so on, each written over the idx range from
            // its start point to its end point.
            for(RunTracksBean runTracksBean : runs){
                tags++;
                recordDetailDao.updateRecordTypeSkiing(tags, runTracksBean.getFromDetailBean().getIdx(), runTracksBean.getEndDetailBean().getIdx());
            }
        }
    }

    public List<RunTracksBean> detectDescents(List<SkiRecordDetailBean> points) {
        final double maxError = 5;
        RouteSimplifier routeSimplifier = new RouteSimplifier(points, maxError);
        ArrayList<SkiRecordDetailBean> filtered = routeSimplifier.simplify();

        ArrayList<RunTracksBean> descents = new ArrayList<>();
        RunTracksBean descent = null;
        SkiRecordDetailBean previous = null;
        final int init = 0;
        final int climb = 1;
        final int descend = 2;

        int state = init;
        for (int j = 0; j < filtered.size(); j++) {
            SkiRecordDetailBean current = filtered.get(j);
            if (previous == null) {
                previous = current;
                continue;
            }
            // Steps under 5 m are skipped without moving previous, so small changes accumulate
            // against the same reference until they reach 5 m.
            if (Math.abs(previous.getAltitude() - current.getAltitude()) < 5) {
                continue;
            }
            // slope is previous minus current altitude: positive when the track falls, negative
            // when it rises. In init the first large step picks the state: rising leads to
            // descend, falling to climb.
            switch (state) {
                case init:
                    double slope = (previous.getAltitude() - current.getAltitude());
                    if (slope < 0) {
                        state = descend;
                    } else {
                        state = climb;
                    }
                    previous = current;
                    break;
                case climb:
                    slope = (previous.getAltitude() - current.getAltitude());
                    // In climb, a rise closes the open run at previous, the low point before the
                    // rise; if none was opened, the run starts at the first raw point, not the
                    // first filtered one.
                    if (slope < 0) {
                        if (descent == null) {
                            descent = new RunTracksBean();
                            descent.setFromDetailBean(points.get(0));
                        }
                        descent.setEndDetailBean(previous);
                        // If the drop is too small the state stays climb and the run stays open,
                        // so each later rise moves its end to the point before that rise and
                        // checks again.
                        boolean isAdd = addRunIfSignificantDrop(descents, descent);
                        if (isAdd) {
                            state = descend;
                        } else {
                            state = climb;
                        }

                    }
                    break;
                case descend:
                    slope = (previous.getAltitude() - current.getAltitude());
                    // In descend, a fall opens a new run at previous, the high point before it,
                    // and switches to climb to wait for its end.
                    if (slope > 0) {
                        descent = new RunTracksBean();
                        descent.setFromDetailBean(previous);
                        state = climb;
                    }
                    break;
            }
            previous = current;
        }
        // With no run ever opened the whole track is one candidate from the first raw point; a run
        // still open is closed at the last filtered point and kept only if its drop passes. A
        // rejected run already has an end and is not retried here.
        if (descent == null) {
            descent = new RunTracksBean();
            descent.setFromDetailBean(points.get(0));
        }
        if(descent != null && descent.getEndDetailBean()==null){
            descent.setEndDetailBean(filtered.get(filtered.size()-1));
            addRunIfSignificantDrop(descents, descent);
        }
        return descents;
    }

    /**
     * The drop is absolute, so a rise over 20 also passes: 2100 to 2075 is 25 and is added, 2090
     * to 2075 is 15 and is not.
     */
    private boolean addRunIfSignificantDrop(List<RunTracksBean> results, RunTracksBean run) {
        float low = run.getEndDetailBean().getAltitude();
        float high = run.getFromDetailBean().getAltitude();
        float drop = high - low;
        if (Math.abs(drop) > 20) {
            return results.add(run);
        }
        return false;
    }

    /**
     * 重新计算一次滑行记录
     * 先重置所有的滑行和索道数据，再重新计算用户的滑行情况。
     * */
    //清空滑行索道表，然后重新生成滑行索道表
    public SkiRecordSummaryBean recalculateSkiRecord(long skiId) {
        int uid = Account.getCurrentAccount().getUserId();
        SkiRecordDetailDao recordDetailDao = AppDataBaseHelper.getInstance().getSkiRecordDetailDao();
        // Same reset and reload as markSkiRuns, but runs come from findRunIndexes over the raw
        // points.
        int tags = recordDetailDao.getSkiCount(skiId, uid);
        int minIdx = tags == 0 ? recordDetailDao.queryMinIdx(skiId, uid) : recordDetailDao.getSignleRunRecordId(skiId, uid, tags);
        recordDetailDao.resetSkiTypeDetailBeans(skiId,uid, minIdx); //重置
        List<SkiRecordDetailBean> recordDetailBeans = recordDetailDao.getGreaterDetailBeans(skiId, uid, minIdx);
        if(recordDetailBeans != null && recordDetailBeans.size()>0) {
            //标记出每一次滑行
            List<RunIndexBean> runs = findRunIndexes(recordDetailBeans); //核心逻辑并标记滑行
            for (RunIndexBean runTracksBean : runs) {
                tags++;
                recordDetailDao.updateRecordTypeSkiing(tags, runTracksBean.getFromIndex(), runTracksBean.getEndIndex());
            }
            // findRunIndexes never returns null, so run number tags is summarised: with 3 existing
            // runs and 2 found, runs 4 and 5 are written and run 5 is summarised; with none found,
            // the previous last run is.
            return buildSummaryFromDetails(skiId, runs == null ? 0 : tags);
        }
        return null;
    }

    private SkiRecordSummaryBean buildSummaryFromDetails(long skiRecordId, int skiCount) {
        SkiRecordSummaryBean summaryBean = new SkiRecordSummaryBean();
        int uid = Account.getCurrentAccount().getUserId();
        SkiRecordDetailDao recordDetailDao = AppDataBaseHelper.getInstance().getSkiRecordDetailDao();
        // Only points stored under run number skiCount are used; with none, the bean comes back
        // with no fields set.
        List<SkiRecordDetailBean> detailBeanList = recordDetailDao.getSignleRunDetailBeans(skiRecordId, uid, skiCount);
        FileUtils.isSupported("开始计算上一次滑行数据 getSkiRecordSummaryBySkiingData detailBeanList-->" + (detailBeanList == null ? "null" : detailBeanList.size()));
        if(detailBeanList != null && detailBeanList.size()>0) {
            SkiRecordDetailBean detailBean = detailBeanList.get(0);
            summaryBean.setSkiId(detailBean.getSkiId());
            summaryBean.setSkiDate(detailBean.getCollectTime());
            summaryBean.setLatitude(detailBean.getLatitude());
            summaryBean.setLongitude(detailBean.getLongitude());
            summaryBean.setUid(uid);
            summaryBean.setSkiCount(skiCount);
            // Total time comes from the DAO for the idx range of the run's first and last points,
            // not from collect times.
            long totalTime = recordDetailDao.getBetweenIdxTotalTime(skiRecordId, uid,
                    detailBeanList.get(0).getIdx(),
                    detailBeanList.get(detailBeanList.size()-1).getIdx());
            summaryBean.setTotalTime(totalTime);
            summaryBean.setMaxAngle(maxAverageAngle(detailBeanList));
            float altitude = Math.abs(detailBeanList.get(detailBeanList.size() - 1).getAltitude() - detailBeanList.get(0).getAltitude());
            summaryBean.setMaxFall(altitude);
            summaryBean.setDistance(getTotalDistance(detailBeanList));
            summaryBean.setMaxSpeed(getTopSpeed(detailBeanList));
            FileUtils.isSupported("开始计算上一次滑行数据 getSkiRecordSummaryBySkiingData" + summaryBean.toString());
        }
        return summaryBean;
    }

    //按窗口大小对海拔取滑动平均，根据高度变化的转折点划分出每一次下滑
    private List<RunIndexBean> findRunIndexes(List<SkiRecordDetailBean> detailBeanList) {
        List<RunIndexBean> results = new ArrayList<>();
        // These are a bit arbitrary...
        if (detailBeanList == null || detailBeanList.size() < 5) {
            return results;
        }
        int windowsize = 10;
        // Under 25 points no runs are found; 25 to 89 use a moving-average window of 10, 90 or
        // more use 25.
        if (detailBeanList.size() >= 25) {
            if (detailBeanList.size() >= 90) {
                windowsize = 25;
            } else {
                windowsize = 10;
            }
        } else {
            return results;
        }
        try {
            List<MarkBean> marks = findTurningMarks(detailBeanList, windowsize);
            // A segment is a run only when its end is more than 16 m below its start. With no
            // turning marks the whole list is one candidate: 2100 to 2080 gives -20 and is kept.
            if(marks == null || marks.size() == 0){
                if (detailBeanList.get(detailBeanList.size() - 1).getAltitude() - detailBeanList.get(0).getAltitude() < -16) {
                    results.add(new RunIndexBean(detailBeanList.get(0).getIdx(),
                            detailBeanList.get(detailBeanList.size() - 1).getIdx()));
                }
                return results;
            }
            // One mark splits the list into at most two runs, before and after it, each checked
            // alone.
            if(marks.size() == 1){
                if (marks.get(0).getAltitude() - detailBeanList.get(0).getAltitude() < -16) {
                    results.add(new RunIndexBean(detailBeanList.get(0).getIdx(),
                            marks.get(0).getIndex()));
                }
                if (detailBeanList.get(detailBeanList.size() - 1).getAltitude() - marks.get(0).getAltitude() < -16){
                    results.add(new RunIndexBean(marks.get(0).getIndex(),
                            detailBeanList.get(detailBeanList.size() - 1).getIdx()));
                }
                return results;
            }

            // Two or more marks give marks.size() + 1 segments: first point to first mark, each
            // consecutive mark pair, and last mark to the end.
            for(int i=0;i<marks.size()+1;i++) {
                if (i == 0) {
                    MarkBean spot = marks.get(i);
                    if (spot.getAltitude() - detailBeanList.get(i).getAltitude() < -16) {
                        results.add(new RunIndexBean(detailBeanList.get(i).getIdx(),
                                spot.getIndex()));
                    }
                } else if (i == marks.size()) {
                    MarkBean spot = marks.get(i-1);
                    if (detailBeanList.get(detailBeanList.size() - 1).getAltitude() - spot.getAltitude() < -16) {
                        // This end idx is the last point's idx plus windowsize - 1, unlike the
                        // zero- and one-mark cases.
                        results.add(new RunIndexBean(spot.getIndex(),
                                detailBeanList.get(detailBeanList.size() - 1).getIdx() + windowsize - 1));
                    }
                } else {
                    if (i != 0 && i != marks.size()) {
                        MarkBean startSpot = marks.get(i-1);
                        MarkBean endSpot = marks.get(i);

                        // Middle segments also need mark idx values more than 5 apart: idx 120 at
                        // 2000 m and 180 at 1950 m give -50 and a gap of 60, so run 120 to 180 is
                        // added.
                        if(endSpot.getAltitude() - startSpot.getAltitude()<-16 && endSpot.getIndex()-startSpot.getIndex()>5){
                                results.add(new RunIndexBean(startSpot.getIndex(), endSpot.getIndex()));
                        }
                    }
                }
            }

        } catch (Exception e){
            // The exception is printed and the runs gathered so far are still returned.
            e.printStackTrace();
        }
        return results;
    }

    //找出平均海拔变化方向的转折点
    private List<MarkBean> findTurningMarks(List<SkiRecordDetailBean> detailBeanList,int windowsize) throws Exception {
        // n points with window w give n - w + 1 means and one fewer differences: 30 points and
        // window 10 give 21 and 20. The caller has already checked n is at least 25 and w at most
        // 25.
        int gcount = detailBeanList.size() - windowsize + 1;
        double[] gmeans = new double[gcount];
        //差分
        double[] gdiff = new double[gcount - 1];
        List<MarkBean> results = new ArrayList<MarkBean>();


        int length = detailBeanList.size();
        if(length< windowsize){
            return null;
        }
        for (int i = 0; i <= length - windowsize; i++) {
            for(int j=0;j<windowsize;j++){
                // Each altitude is divided by the window before summing, so gmeans[i] is the mean
                // of points i to i + w - 1.
                gmeans[i] += detailBeanList.get(i+j).getAltitude()/windowsize;
            }
            if (i > 0 && gcount >= 2) gdiff[i-1] = gmeans[i] - gmeans[i-1];
            // From the fourth mean on, the three latest differences are compared, dmem oldest and
            // dmeat newest: -2, +1, -3 makes dmem * dmeat positive and dmem * dmear negative, so
            // +1 becomes -1.
            if (i > 2) {
                double dmem = gdiff[i - 3];
                double dmear = gdiff[i - 2];
                double dmeat = gdiff[i - 1];
                //前后同向而中间反向时，将中间的差分翻转
                if (dmeat * dmem > 0
                        && dmem * dmear < 0) {
                    // A lone reversed step between two steps of the same sign is treated as noise
                    // and flipped in place, so the next iteration sees it smoothed; the turn check
                    // below uses the flipped value.
                    gdiff[i - 2] = -gdiff[i - 2];
                    dmear = gdiff[i - 2];
                }
                // A sign change between the older two differences marks a turn, zero counting as
                // either sign: after the flip, -2 then -1 gives no mark, while 0 then +1 does. The
                // mark sits at point i - 2; turn type 1 means the means start rising, 0 that they
                // start falling.
                if ((dmem <= 0 && dmear > 0)||(dmem >= 0 && dmear < 0)) {
                    MarkBean markBean = new MarkBean();
                    SkiRecordDetailBean recordDetailBean = detailBeanList.get(i-2);
                    markBean.setIndex(recordDetailBean.getIdx());
                    markBean.setAltitude(recordDetailBean.getAltitude());
                    markBean.setTurnType(dmear > 0 ? 1 : 0);
                    results.add(markBean);
                }
            }
        }
        return results;
    }

    private float getTotalDistance(List<SkiRecordDetailBean> detailBeanList){
        // A null or empty list gives 0; otherwise each point's stored distance is added.
        float distance = 0;
        if(detailBeanList != null && detailBeanList.size()>0){
            for(SkiRecordDetailBean detailBean : detailBeanList){
                distance+=detailBean.getDistance();
            }
        }
        return distance;
    }

}
