/*
 * Builds and refreshes the nine summary tiles shown for a ski track, keyed 1 to 9 in a shared
 * SparseArray, from the latest summary and detail records held by SkiTracksManager. One
 * process-wide instance is reached through getInstance. load must run first, because it creates
 * the array and sets the manager that refreshData reads from. load fills the tiles through
 * initItems, which ends by refreshing every key; callers later pass only the keys they want
 * recomputed to refreshData. Views read the tiles through getItem, getItems and getKeyOf and
 * toggle their selection state with setItemSelected.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.util.SparseArray;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;

public class TracksSummaryBuilder {
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile TracksSummaryBuilder sInstance;
    /**
     * Null until load runs; getItem, setItemSelected and refreshData treat null as not loaded and
     * return without doing anything.
     */
    public SparseArray<TracksSummaryItemData> items;

    private SkiTracksManager trackManager;
    private SkiRecordDetailBean detailBean;
    private SkiRecordSummaryBean summaryBean;

    private TracksSummaryBuilder() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static TracksSummaryBuilder getInstance() {
        if (sInstance == null) {
            synchronized (TracksSummaryBuilder.class) {
                if (sInstance == null) {
                    sInstance = new TracksSummaryBuilder();
                }
            }
        }
        return sInstance;
    }

    /**
     * Keys 1 to 9 are the ones the switch in refreshData handles. Each tile gets its title from a
     * string resource and the same image for both icon arguments, and the method ends by filling
     * every tile so none starts without a value.
     */
    private void initItems(Context context) {

        TracksSummaryItemData speedItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_speed), R.mipmap.tracks_avg_speed, R.mipmap.tracks_avg_speed);
        TracksSummaryItemData distanceItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_distance), R.mipmap.tracks_total_distance, R.mipmap.tracks_total_distance);
        TracksSummaryItemData timingItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_time), R.mipmap.tracks_total_time, R.mipmap.tracks_total_time);
        TracksSummaryItemData skiTimesItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_run_count), R.mipmap.tracks_run_count, R.mipmap.tracks_run_count);
        TracksSummaryItemData lastSpeedItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_last_speed), R.mipmap.tracks_last_speed, R.mipmap.tracks_last_speed);
        TracksSummaryItemData lastSlopItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_last_slop), R.mipmap.tracks_last_angle, R.mipmap.tracks_last_angle);
        TracksSummaryItemData castItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_cast_cal), R.mipmap.tracks_speed_cast_cal, R.mipmap.tracks_speed_cast_cal);
        TracksSummaryItemData lastTimingItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_record_time), R.mipmap.tracks_record_total_time, R.mipmap.tracks_record_total_time);
        TracksSummaryItemData heighItemData = new TracksSummaryItemData(context.getString(R.string.tracks_ski_current_heigh), R.mipmap.tracks_max_height, R.mipmap.tracks_max_height);


        items.put(1, speedItemData);
        items.put(2, distanceItemData);
        items.put(3, timingItemData);
        items.put(4, skiTimesItemData);
        items.put(5, lastSpeedItemData);
        items.put(6, lastSlopItemData);
        items.put(7, castItemData);
        items.put(8, lastTimingItemData);
        items.put(9, heighItemData);


        refreshData(1, 2, 3,
                4, 5, 6,
                7, 8, 9);
    }

    public TracksSummaryItemData getItem(int key) {
        if (items == null) {
            return null;
        }
        return items.get(key);
    }

    /**
     * indexOfValue matches by reference, so the argument must be the very object stored in items,
     * such as one returned by getItem; a null argument gives -1.
     */
    public int getKeyOf(TracksSummaryItemData item) {
        if (item == null)
            return -1;
        return items.keyAt(items.indexOfValue(item));
    }

    /**
     * Returns the live array rather than a copy, so changes made through it are what getItem and
     * refreshData see.
     */
    public SparseArray<TracksSummaryItemData> getItems() {
        return items;
    }

    /**
     * Each call replaces the array with freshly built tiles, which drops any selection state set
     * earlier.
     */
    public void load(Context context) {
        trackManager = SkiTracksManager.getInstance();
        items = new SparseArray<>();
        if (trackManager != null) {
            summaryBean = trackManager.getLastSummary();
        }
        if (detailBean != null) {
            detailBean = trackManager.getLastDetail();
        }
        initItems(context);
    }

    public void setItemSelected(int key, boolean selected) {
        if (items == null) {
            return;
        }
        TracksSummaryItemData item = items.get(key);
        if (item != null) {
            item.setSelected(selected);
        }
    }

    /**
     * Rereads both records from the manager on every call before formatting, so the values follow
     * the manager's current state. It needs load to have run, since trackManager is only set
     * there. Each tile starts from "0" and keeps that value when its record is missing.
     */
    public void refreshData(int... items) {
        if (this.items == null) {
            return;
        }
        summaryBean = trackManager.getLastSummary();
        detailBean = trackManager.getLastDetail();

        // A key outside 1 to 9 matches no case and finds no tile, so null is stored under that key
        // by the put at the end of the loop.
        for (int item : items) {
            TracksSummaryItemData itemData = this.items.get(item);


            String data = "0";

            switch (item) {
                case 2:
                    if (detailBean != null) {
                        // The distance is divided by 1000 before one-decimal formatting; for
                        // example, 12345 becomes 12.345 and is then formatted.
                        data = CommonUtils.formatFloatOneDecimal(detailBean.getSkiDistance() / 1000f);
                    }
                    itemData.setData(data);
                    break;
                case 1:
                    if (detailBean != null) {
                        data = String.valueOf(detailBean.getSpeed());
                    }
                    itemData.setData(data);
                    break;
                case 3: {

                    // A missing detail record shows "00:00" here instead of the "0" default.
                    data = detailBean == null ? "00:00" : CommonUtils.formatDuration(detailBean.getSkiTotalTime());
                    itemData.setData(data);
                    break;
                }

                case 4: {

                    if (summaryBean != null) {
                        data = String.valueOf(summaryBean.getSkiCount());

                    }
                    itemData.setData(data);
                    break;
                }
                case 5: {

                    if (summaryBean != null) {
                        data = String.valueOf(CommonUtils.formatDecimal(summaryBean.getMaxSpeed() * 1.0));

                    }
                    itemData.setData(data);
                    break;
                }
                case 6: {
                    if (summaryBean != null) {
                        data = CommonUtils.formatFloatOneDecimal(summaryBean.getMaxAngle());
                    }
                    itemData.setData(data);
                    break;
                }
                case 7: {
                    if (detailBean != null) {
                        // Total time is divided by 60, multiplied by 8.5 and truncated: 600 gives
                        // 10 × 8.5 = 85, and 610 gives 86.44, which becomes 86.
                        data = String.valueOf((int) (detailBean.getSkiTotalTime() / 60f * 8.5f));
                    }
                    itemData.setData(data);
                    break;
                }
                case 8: {
                    // Key 8 comes straight from the manager's formatted duration and does not
                    // depend on either record.
                    itemData.setData(trackManager.getFormattedDuration());
                    break;
                }
                case 9: {
                    // Key 9 shows the manager's distance, read through getInstance rather than
                    // through the trackManager field.
                    itemData.setData(String.valueOf(CommonUtils.formatDecimal(SkiTracksManager.getInstance().getDistance())));
                    break;
                }
            }
            // For keys 1 to 9 this writes back the same object already stored under that key.
            this.items.put(item, itemData);
        }
    }

}
