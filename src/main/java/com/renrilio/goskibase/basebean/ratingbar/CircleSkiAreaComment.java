/*
 * Holds a ski area's combined ratings: a user count, four category totals and four
 * level-suitability vote counts, each held as a digit string inside RatingBarData. The score
 * getters parse those strings each time they are called and nothing is cached. The category totals
 * become per-user averages, both one at a time and overall in getScore. The level counts become
 * shares on a 0 to 10 scale of the sum from getTotalMatchLvScore. Only userNum and the four
 * categories have setters, so the level fields are filled by Gson or by the Parcel constructor.
 */
package com.renrilio.goskibase.basebean.ratingbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 滑雪场动态评分类
 */
public class CircleSkiAreaComment implements Parcelable {
    /**
     * The divisor for every per-user average; a value of 0 or less makes those averages return 0.
     */
    @Expose
    @SerializedName("user_num")
    private int userNum;
    /**
     * Each category's getValue string is used as a running total that gets divided by userNum;
     * only non-empty, all-digit strings are counted.
     */
    private RatingBarData infrastructure;//基础设施
    private RatingBarData snow;//雪质
    private RatingBarData service;//服务
    private RatingBarData teaching;//学习氛围
    /**
     * Vote counts for each level; they feed getTotalMatchLvScore and the ratio getters, not the
     * per-user averages.
     */
    @Expose
    @SerializedName("match_lv_0")
    private RatingBarData matchLv0;//适合0级/需求
    @Expose
    @SerializedName("match_lv_1")
    private RatingBarData matchLv1;//适合1级/需求
    @Expose
    @SerializedName("match_lv_2")
    private RatingBarData matchLv2;//适合2级/需求
    @Expose
    @SerializedName("match_lv_3")
    private RatingBarData matchLv3;//适合3级/需求

    public RatingBarData getInfrastructure() {
        return infrastructure;
    }

    //基础设施的平均得分值
    public double getInfrastructureAvgScore() {
        // TextUtils.isDigitsOnly is true for an empty string, so empty values are skipped;
        // digit strings past the int range still throw.
        if (infrastructure != null && !TextUtils.isEmpty(infrastructure.getValue())
                && TextUtils.isDigitsOnly(infrastructure.getValue()) && userNum > 0) {
            // Per-user average: a total of 45 from 10 users gives 4.5. userNum of 0 returns 0.
            return 1.0 * Integer.parseInt(infrastructure.getValue()) / userNum;
        }
        return 0;
    }

    public RatingBarData getMatchLv0() {
        return matchLv0;
    }

    public RatingBarData getMatchLv1() {
        return matchLv1;
    }

    public RatingBarData getMatchLv2() {
        return matchLv2;
    }

    public RatingBarData getMatchLv3() {
        return matchLv3;
    }

    /**
     * Share of level-0 votes on a 0–10 scale: 3 of 12 total votes gives 10 * 3 / 12 = 2.5. A total
     * of 0 returns the 0.01 floor.
     */
    public float getRatioLv0Score() {
        // getTotalMatchLvScore is called twice here, re-parsing all four level values each time.
        // When all four values are digit strings, the four ratios add up to 10.
        if (matchLv0 != null && !TextUtils.isEmpty(matchLv0.getValue()) && TextUtils.isDigitsOnly(matchLv0.getValue()) && getTotalMatchLvScore() > 0) {
            return 10f * Integer.parseInt(matchLv0.getValue()) / getTotalMatchLvScore();
        }
        // The fallback is 0.01, not 0; it covers a null, empty or non-digit level value as well as
        // a zero total.
        return 0.01f;
    }

    /**
     * Same rule as level 0: counts 3, 5, 4 and 0 give a total of 12, so level 1 scores 10 * 5 /
     * 12, about 4.17.
     */
    public float getRatioLv1Score() {
        if (matchLv1 != null && !TextUtils.isEmpty(matchLv1.getValue()) && TextUtils.isDigitsOnly(matchLv1.getValue()) && getTotalMatchLvScore() > 0) {
            return 10f * Integer.parseInt(matchLv1.getValue()) / getTotalMatchLvScore();
        }
        return 0.01f;
    }

    public float getRatioLv2Score() {
        if (matchLv2 != null && !TextUtils.isEmpty(matchLv2.getValue()) && TextUtils.isDigitsOnly(matchLv2.getValue()) && getTotalMatchLvScore() > 0) {
            return 10f * Integer.parseInt(matchLv2.getValue()) / getTotalMatchLvScore();
        }
        return 0.01f;
    }

    public float getRatioLv3Score() {
        if (matchLv3 != null && !TextUtils.isEmpty(matchLv3.getValue()) && TextUtils.isDigitsOnly(matchLv3.getValue()) && getTotalMatchLvScore() > 0) {
            return 10f * Integer.parseInt(matchLv3.getValue()) / getTotalMatchLvScore();
        }
        return 0.01f;
    }

    /**
     * The result equals the mean of the per-user averages of the categories that were counted. For
     * example, infrastructure 4.0 and snow 3.0 give 3.5.
     */
    public double getScore() {
        int scoreSum = 0;
        int len = 0;
        String value;
        // Each category is counted only if its value is all digits; the sum is divided by userNum
        // times the number of counted categories. Example: values 40 and 30 from 10 users give 70
        // / (10 * 2) = 3.5. With no category counted, len is 0 and the result is 0.
        if (infrastructure != null && !TextUtils.isEmpty(value = infrastructure.getValue()) && TextUtils.isDigitsOnly(value)) {
            scoreSum += Integer.parseInt(value);
            len++;
        }
        if (snow != null && !TextUtils.isEmpty(value = snow.getValue()) && TextUtils.isDigitsOnly(value)) {
            scoreSum += Integer.parseInt(value);
            len++;
        }
        if (service != null && !TextUtils.isEmpty(value = service.getValue()) && TextUtils.isDigitsOnly(value)) {
            scoreSum += Integer.parseInt(value);
            len++;
        }
        if (teaching != null && !TextUtils.isEmpty(value = teaching.getValue()) && TextUtils.isDigitsOnly(value)) {
            scoreSum += Integer.parseInt(value);
            len++;
        }
        // userNum of 0 or less yields 0 here; the per-category averages return 0 when userNum is 0.
        return userNum > 0 && len > 0 ? 1.0 * scoreSum / (userNum * len) : 0;
    }

    public RatingBarData getService() {
        return service;
    }

    /**
     * Per-user average of the service total, so 36 from 12 users gives 3.0; empty or non-digit
     * values return 0.
     */
    public double getServiceAvgScore() {
        if (service != null && !TextUtils.isEmpty(service.getValue()) && TextUtils.isDigitsOnly(service.getValue()) && userNum > 0) {
            return 1.0 * Integer.parseInt(service.getValue()) / userNum;
        }
        return 0;
    }

    public RatingBarData getSnow() {
        return snow;
    }

    /**
     * Same per-user average for snow, so a total of 27 with 9 users gives 3.0.
     */
    public double getSnowAvgScore() {
        if (snow != null && !TextUtils.isEmpty(snow.getValue()) && TextUtils.isDigitsOnly(snow.getValue()) && userNum > 0) {
            return 1.0 * Integer.parseInt(snow.getValue()) / userNum;
        }
        return 0;
    }

    public RatingBarData getTeaching() {
        return teaching;
    }

    /**
     * Same per-user average for teaching; a null teaching field returns 0 without any parsing.
     */
    public double getTeachingAvgScore() {
        if (teaching != null && !TextUtils.isEmpty(teaching.getValue()) && TextUtils.isDigitsOnly(teaching.getValue()) && userNum > 0) {
            return 1.0 * Integer.parseInt(teaching.getValue()) / userNum;
        }
        return 0;
    }

    /**
     * Adds up the four level counts and skips null, empty or non-digit entries, so counts 3, 5, 4
     * and an empty value give 12. If no entry counts, the result is 0, which sends every ratio
     * getter to its 0.01 fallback.
     */
    public int getTotalMatchLvScore() {
        int value = 0;
        if (matchLv0 != null && !TextUtils.isEmpty(matchLv0.getValue()) && TextUtils.isDigitsOnly(matchLv0.getValue())) {
            value += Integer.parseInt(matchLv0.getValue());
        }
        if (matchLv1 != null && !TextUtils.isEmpty(matchLv1.getValue()) && TextUtils.isDigitsOnly(matchLv1.getValue())) {
            value += Integer.parseInt(matchLv1.getValue());
        }
        if (matchLv2 != null && !TextUtils.isEmpty(matchLv2.getValue()) && TextUtils.isDigitsOnly(matchLv2.getValue())) {
            value += Integer.parseInt(matchLv2.getValue());
        }
        if (matchLv3 != null && !TextUtils.isEmpty(matchLv3.getValue()) && TextUtils.isDigitsOnly(matchLv3.getValue())) {
            value += Integer.parseInt(matchLv3.getValue());
        }
        return value;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setInfrastructure(RatingBarData infrastructure) {
        this.infrastructure = infrastructure;
    }

    public void setService(RatingBarData service) {
        this.service = service;
    }

    public void setSnow(RatingBarData snow) {
        this.snow = snow;
    }

    public void setTeaching(RatingBarData teaching) {
        this.teaching = teaching;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<CircleSkiAreaComment> CREATOR = new Creator<CircleSkiAreaComment>() {
        @Override
        public CircleSkiAreaComment createFromParcel(Parcel in) {
            return new CircleSkiAreaComment(in);
        }

        @Override
        public CircleSkiAreaComment[] newArray(int size) {
            return new CircleSkiAreaComment[size];
        }
    };


    /**
     * Every field starts as null or 0 until Gson or the setters fill it; in that state each score
     * getter returns its fallback.
     */
    public CircleSkiAreaComment() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field by field: userNum
        // first, then the four categories, then levels 0 to 3.
        dest.writeInt(userNum);
        // writeParcelable writes a null marker for a null field, and readParcelable turns it back
        // into null, so missing categories survive the round trip.
        dest.writeParcelable(infrastructure, flags);
        dest.writeParcelable(snow, flags);
        dest.writeParcelable(service, flags);
        dest.writeParcelable(teaching, flags);
        dest.writeParcelable(matchLv0, flags);
        dest.writeParcelable(matchLv1, flags);
        dest.writeParcelable(matchLv2, flags);
        dest.writeParcelable(matchLv3, flags);
    }

    protected CircleSkiAreaComment(Parcel in) {
        // Reads in the same order as writeToParcel; the RatingBarData class loader resolves the
        // nested parcelables.
        userNum = in.readInt();
        infrastructure = in.readParcelable(RatingBarData.class.getClassLoader());
        snow = in.readParcelable(RatingBarData.class.getClassLoader());
        service = in.readParcelable(RatingBarData.class.getClassLoader());
        teaching = in.readParcelable(RatingBarData.class.getClassLoader());
        matchLv0 = in.readParcelable(RatingBarData.class.getClassLoader());
        matchLv1 = in.readParcelable(RatingBarData.class.getClassLoader());
        matchLv2 = in.readParcelable(RatingBarData.class.getClassLoader());
        matchLv3 = in.readParcelable(RatingBarData.class.getClassLoader());
    }
}
