/*
 * Plain public-field holder for one activity with an int status code.
 */
package com.renrilio.goskibase.basebean.tracks;

public class TracksAllActivityBean {
    public String id;
    public String name;
    public String cover;
    public String time;
    /**
     * 0待开始，1进行中，2是结束
     */
    public int status;
}
