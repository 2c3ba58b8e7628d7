/*
 * Holds six averaged ski statistics as floats. Setters store the raw values, while every getter
 * clamps its result to at least 1.
 */
package com.renrilio.goskibase.basebean.tracks;

public class SkiDataAvgSummary {

    private float avgFall;
    private float avgTotalTime;
    private float avgMaxAngle;
    private float avgDistance;
    private float avgSkiCount;
    private float avgMaxSpeed;

    // 各平均值最小返回1
    public float getAvgDistance() {
        // Math.max lifts 0, negative values and fractions below 1 to 1.0, so 0.4 returns 1.0 and
        // 12.5 is returned unchanged. A NaN average still comes back as NaN, because Math.max
        // returns NaN when either argument is NaN.
        return Math.max(avgDistance, 1);
    }

    public float getAvgFall() {
        return Math.max(avgFall, 1);
    }

    public float getAvgMaxAngle() {
        return Math.max(avgMaxAngle, 1);
    }

    public float getAvgMaxSpeed() {
        return Math.max(avgMaxSpeed, 1);
    }

    public float getAvgSkiCount() {
        return Math.max(avgSkiCount, 1);
    }

    public float getAvgTotalTime() {
        return Math.max(avgTotalTime, 1);
    }

    public void setAvgDistance(float avgDistance) {
        this.avgDistance = avgDistance;
    }

    public void setAvgFall(float avgFall) {
        this.avgFall = avgFall;
    }

    public void setAvgMaxAngle(float avgMaxAngle) {
        this.avgMaxAngle = avgMaxAngle;
    }

    public void setAvgMaxSpeed(float avgMaxSpeed) {
        this.avgMaxSpeed = avgMaxSpeed;
    }

    public void setAvgSkiCount(float avgSkiCount) {
        this.avgSkiCount = avgSkiCount;
    }

    public void setAvgTotalTime(float avgTotalTime) {
        this.avgTotalTime = avgTotalTime;
    }
}
