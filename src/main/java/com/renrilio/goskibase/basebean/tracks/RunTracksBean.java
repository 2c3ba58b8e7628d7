/*
 * Pairs two SkiRecordDetailBean records that mark where a run starts and ends. The two-argument
 * constructor takes the start first and the end second, the reverse of the field declaration
 * order. The empty constructor leaves both null.
 */
package com.renrilio.goskibase.basebean.tracks;

/*
 * 雪道起止记录
 * */
public class RunTracksBean {

    private SkiRecordDetailBean endDetailBean;
    private SkiRecordDetailBean fromDetailBean;

    public SkiRecordDetailBean getEndDetailBean() {
        return endDetailBean;
    }

    public SkiRecordDetailBean getFromDetailBean() {
        return fromDetailBean;
    }

    public void setEndDetailBean(SkiRecordDetailBean endDetailBean) {
        this.endDetailBean = endDetailBean;
    }

    public void setFromDetailBean(SkiRecordDetailBean fromDetailBean) {
        this.fromDetailBean = fromDetailBean;
    }

    public RunTracksBean() {
    }

    public RunTracksBean(SkiRecordDetailBean fromDetailBean, SkiRecordDetailBean endDetailBean) {
        this.fromDetailBean = fromDetailBean;
        this.endDetailBean = endDetailBean;
    }
}
