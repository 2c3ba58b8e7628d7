/*
 * Holds one record as public mutable fields with no methods; callers assign and read them
 * directly, and every field is a String except the int type.
 */
package com.renrilio.trackscomponent.model;

public class RecommendTechBean {

    public String content_id;
    public String num;
    public String rank;
    public int type;
    public String name;
    public String cover;
    public String description;
    public String new_shr_id;
    public String position;
    public String fid;
    public String startTime;
    public String endTime;
    public String is_cancel;
    public String focus_type;
}
