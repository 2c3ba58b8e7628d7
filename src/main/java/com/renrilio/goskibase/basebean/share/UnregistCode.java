/*
 * Holds a single string value, chk, with a getter and a setter.
 */
package com.renrilio.goskibase.basebean.share;

public class UnregistCode {

    private String chk;

    public String getChk() {
        return chk;
    }

    public void setChk(String chk) {
        this.chk = chk;
    }
}
