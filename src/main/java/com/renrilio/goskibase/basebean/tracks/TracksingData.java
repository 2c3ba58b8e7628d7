/*
 * Keeps running tracking totals. The distance, fall and record-time setters add the absolute value
 * of their argument instead of replacing the total. setSpeed keeps the larger speed, while run
 * count and turn point are simply overwritten.
 */
package com.renrilio.goskibase.basebean.tracks;

/**
 * 跟踪计算结果
 */

public class TracksingData {
    /**
     * 总里程 单位米
     */
    private float mSummaryDistance;
    /**
     * 落差
     */
    private float mSummaryFallDistance;
    /**
     * 次数
     */
    private int mRunCount;
    /**
     * 速度
     */
    private float mLastSpeed;
    /**
     * 是否上升转折点
     */
    private boolean isTurnPoint;
    /**
     * 总耗时
     */
    private long mTotalRecordTime;
    /**
     * Seeds the totals from ints widened to float and long; run count starts at 0 and turn point
     * at false.
     */
    public TracksingData(int summaryDistance,float lastSpeed,int fallDistance,int totalTime) {
        mSummaryDistance = summaryDistance;
        mLastSpeed = lastSpeed;
        mSummaryFallDistance = fallDistance;
        mTotalRecordTime = totalTime;
    }

    public float getLastSpeed() {
        return mLastSpeed;
    }

    public int getRunCount() {
        return mRunCount;
    }

    public float getSummaryDistance() {
        return mSummaryDistance;
    }

    public float getSummaryFallDistance() {
        return mSummaryFallDistance;
    }

    public long getTotalRecordTime() {
        return mTotalRecordTime;
    }

    public boolean isTurnPoint() {
        return isTurnPoint;
    }

    public void setFallDistance(float distance) {
        // Adds the magnitude, so setFallDistance(-12) on a total of 30 gives 42; pass a step, not
        // a new total.
        this.mSummaryFallDistance += Math.abs(distance);
    }

    public void setRunCount(int RunCount) {
        this.mRunCount = RunCount;
    }

    public void setSkiRecordDistance(float skiRecordDistance) {
        this.mSummaryDistance += Math.abs(skiRecordDistance);
    }

    public void setSpeed(float speed) {
        // Keeps the maximum: with 5 stored, setSpeed(3) leaves 5, so getLastSpeed returns the
        // largest speed seen, not the latest.
        this.mLastSpeed = Math.max(speed,mLastSpeed);
    }

    public void setTotalRecordTime(long totalRecordTime) {
        this.mTotalRecordTime += Math.abs(totalRecordTime);;
    }

    public void setTurnPoint(boolean turnPoint) {
        isTurnPoint = turnPoint;
    }
}
