package com.renrilio.goskibase.dao;

import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

import java.util.List;

/**
 * Summary rows are keyed by skiId together with uid, matching the index on the summary table.
 */
public interface SkiRecordSummaryDao {
    /**
     * <p>
     *     获取数据库SkiRecordSummaryBean表中所有数据
     * </p>
     * @return    :查询到的数据表行
     */
    List<SkiRecordSummaryBean> getAllSummaryBeans();

    /**
     * <p>
     *     根据条目的ID获取汇总信息。
     *     参数
     *     @param id 指定该行的id数据
     * </p>
     * @return    :返回指定条目的汇总信息
     */
    SkiRecordSummaryBean getFailedSkiIdSummaryData(long id, int uid);

    /**
     * Rows whose upload has not succeeded, for the given uid.
     */
    List<SkiRecordSummaryBean> getUploadFailedSummaryData(int getUid);

    /**
     * <p>
     *     插入数据操作
     * </p>
     * @param tasks 向本地数据库中插入的数据
     */
    void insertSkiRecordSummary(SkiRecordSummaryBean... tasks);

    /**
     * A list overload of the varargs insert above.
     */
    void insertSkiRecordSummary(List<SkiRecordSummaryBean> tasks);

    /*
     *   修改滑雪总时间
     * */

    void updateRecordTotalTime(long skiId, long totalTime);

    /**
     * Counterpart of updateRecordTotalTime; both look rows up by skiId alone, without uid.
     */
    long getSummaryTotalTime(long skiId);

    /**
     * <p>
     *     更新多个数据操作
     * </p>
     * @param tasks 需要更新的数据
     */
    void updateSkiRecordSummary(SkiRecordSummaryBean... tasks);

    /**
     * A single summary row chosen by uid.
     */
    SkiRecordSummaryBean getDetailMaxIdSummaryBean(int uid);

    /*
     *   根据skiId  查询单次滑雪汇总信息
     * */
    SkiRecordSummaryBean getRecordSummaryBySkiId(long skiId, int uid);


    //修改滑雪汇总的类型
    void updateRecordTypeSkiing(long skiId,String skiType);

    /*
     *   查询该用户记录详情
     * */
    List<SkiRecordSummaryBean> getUserAllRecordSummary(int uid);


}
