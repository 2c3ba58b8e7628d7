/*
 * Declares the reads, writes and aggregates on the per-point detail table. Many of its methods
 * select rows by a skiId and uid pair, which the composite index on those columns serves.
 * AppDatabase_Impl hands out one shared instance through getDetailDao, and callers reach it via
 * AppDataBaseHelper once init has run.
 */
package com.renrilio.goskibase.dao;

import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;

import java.util.List;

public interface SkiRecordDetailDao {

    /*
           填入id，删除id
        */
    void deleteRecordDetailData(long skiId, int uid);

    void deleteEmptyDetailData(long skiId, int uid);

    /*
    插入多个数据
         */
    void insertSkiRecordDetailBeen(List<SkiRecordDetailBean> list);

    /*
    插入一个数据
         */
    void insertSkiRecordDetailBean(SkiRecordDetailBean Bean);

    /**
     * Varargs, so one call can pass any number of beans, including none.
     */
    void updateRecordDetailBean(SkiRecordDetailBean... recordDetailBeans);

    /**
     * @return
     * 根据skiId，uid 查询滑雪所有的数据
     */
    int queryCountDetailSize(long skiId, int uid);

    SkiRecordDetailBean queryMinIdDetailBean(long skiId, int uid);

    SkiRecordDetailBean queryMaxIdDetailBean(long skiId, int uid);


    /**
     * @return <5>
     * 根据uid获取该用户的所有滑雪id。
     */
    List<Integer> getSkiRecordIdList(int uid);

    List<SkiRecordDetailBean> getRecordDetailByCollectTime(long skiId, int uid);

    List<SkiRecordDetailBean> getEmptyDetailPoints(long skiId, int uid);


    /*
             *根据 传入的采集时间
             * 获取具体某条数据。
             */
    List<SkiRecordDetailBean> querySpecifyTimeDetailBean(long skiId, int uid, String time);

    int getMaxRecordDetailId(int uid);


    String getCollectionTime(int idx);

    //查询某次完整的 采集时间
    long getRecordTotalTime(long skiId, int uid);

    //查询滑雪的 滑雪点
    int getSkiCount(long skiId, int uid);

    /**
     * Takes skiId as a long, like most methods here.
     */
    void resetSkiTypeDetailBeans(long skiId, int uid, int skiType);

    /**
     * Takes skiId as an int, unlike resetSkiTypeDetailBeans. A caller holding a long skiId must
     * narrow it, so values beyond the int range cannot be passed.
     */
    void updateRecordTypeSkiing(int skiId, int uid, int skiType);


    int getSkiFieldId(long skiId, int uid);

    //查询单次滑雪 的所有 采集数据 在数据库中 按时间排序
    List<SkiRecordDetailBean> getDetailBySkiTypeCollectTime(long skiId, int skiFiledId);

    //查询单次滑雪 的所有 采集数据 在数据库中 按速度排序
    List<SkiRecordDetailBean> getDetailBySkiTypeSpeed(long skiId, int skiFiledId);

    //根据该滑雪id加载单段滑行时候的实体集合
    List<SkiRecordDetailBean> getSignleRunDetailBeans(long skiId, int uid, int runCount);

    /**
     * Both bounds are int idx values. getGreaterDetailBeans below takes only the lower bound.
     */
    List<SkiRecordDetailBean> getBetweenIdxDetailBeans(long skiId, int uid, int startIdx, int endIdx);


    List<SkiRecordDetailBean> getGreaterDetailBeans(long skiId, int uid, int startIdx);

    //根据skiId  查询滑雪最大纬度
    double getMaxLatitude(long skiId, int uid);

    //根据skiId  查询滑雪最小纬度
    double getMinLatitude(long skiId, int uid);

    //根据skiId  查询滑雪最大经度
    double getMaxLongitude(long skiId, int uid);

    //根据skiId  查询滑雪最小经度
    double getMinLongitude(long skiId, int uid);

    float getMaxAltitude(long skiId, int uid);


    /**
     * 查询 单次滑雪 第runCount段滑雪的 单次最大海拔值。
     */
    float getSignleRunRecordMaxAltitude(long skiId, int uid, int runCount);

    /**
     * 查询 单次滑雪 第runCount段滑雪的 单次最小海拔值。
     */
    float getSignleRunRecordMinAltitude(long skiId, int uid, int runCount);

    /**
     * 查询 单次滑雪 第runCount段滑雪的 单次最大速度。
     */
    int getSignleRunRecordMaxSpeed(long skiId, int uid, int runCount);

    int getSignleRunRecordId(long skiId, int uid, int runCount);

    /**
     * 查询 单次滑雪 第runCount段滑雪的 单次最大角度。
     */
    int getSignleRunRecordMaxAngle(long skiId, int uid, int runCount);


    /**
     *查询 单次滑雪 第runCount段滑雪的 距离。
     */
    float getSignleRunDistance(long skiId, int uid, int runCount);

    int queryMinIdx(long skiId, int uid);

    /**
     * 查询 两个区间的，滑行时间
     */
    long getBetweenIdxTotalTime(long skiId,int uid,int startIndex,int endIndex);
}
