/*
 * Pairs a share id with a tag. toString joins them as tag:id, so tag "hot" and id "12" give
 * "hot:12".
 */
package com.renrilio.goskibase.basebean.share;

public class NewShares {
    private String shr_id;
    private String tag;

    public String getShr_id(){
        return shr_id;
    }

    public String getTag(){
        return tag;
    }

    public void setShr_id(String id){
        this.shr_id=id;
    }

    public void setTag(String tag){
        this.tag=tag;
    }

    public String toString() {
        return tag + ":" + shr_id;
    }
}
