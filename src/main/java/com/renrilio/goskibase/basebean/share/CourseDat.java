/*
 * Course block data: a description, a label title, tag configuration, a list of shares, and an
 * ADInfo returned by getTagDescData. Only tagConf carries Gson annotations, which read it from the
 * JSON key "tag_conf"; the other fields map by their own names.
 */
package com.renrilio.goskibase.basebean.share;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ADInfo;

import java.util.List;

public class CourseDat {
    private ADInfo activitie;
    private String desc;
    private String title;
    private @Expose
    @SerializedName("tag_conf")
    TagConfigDat tagConf;
    private List<ShareDat> share;

    /**
     * 获取课程描述
     */
    public String getCourseDesc() {
        return desc;
    }

    /**
     * 课程标签标题
     */
    public String getLabelTitle() {
        return title;
    }

    public List<ShareDat> getShareList() {
        return share;
    }

    /**
     * 获取标签配置属性
     */
    public TagConfigDat getTagConf() {
        return tagConf;
    }

    /**
     * 课程展示视图角标跳转
     */
    public ADInfo getTagDescData() {
        return activitie;
    }

}
