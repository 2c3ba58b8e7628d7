/*
 * Holds the values of a previous ski session as private fields behind plain getters and setters,
 * with no logic of its own.
 */
package com.renrilio.goskibase.basebean.tracks;

/**
 * 上次滑雪数据
 */

public class SkiingDataBean {
    //id
    private long skiId;
    //滑雪次数
    private int totalCount;
    //最大海拔
    private long maxHeight;
    //最大速度
    private float lastMaxSpeed;
    //最大落差
    private float lastMaxFall;
    //最大角度
    private float lastMaxAngle;

    public float getLastMaxAngle() {
        return lastMaxAngle;
    }

    public float getLastMaxFall() {
        return lastMaxFall;
    }

    public float getLastMaxSpeed() {
        return lastMaxSpeed;
    }

    public long getMaxHeight() {
        return maxHeight;
    }

    /**
     * skiId is a long that stays 0 until set.
     */
    public long getSkiId() {
        return skiId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setLastMaxAngle(float lastMaxAngle) {
        this.lastMaxAngle = lastMaxAngle;
    }

    public void setLastMaxFall(float lastMaxFall) {
        this.lastMaxFall = lastMaxFall;
    }

    public void setLastMaxSpeed(float lastMaxSpeed) {
        this.lastMaxSpeed = lastMaxSpeed;
    }

    /**
     * Takes a long, so a fractional height must be rounded or truncated by the caller, unlike the
     * float speed, fall and angle values.
     */
    public void setMaxHeight(long maxHeight) {
        this.maxHeight = maxHeight;
    }


    public void setSkiId(long skiId) {
        this.skiId = skiId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
