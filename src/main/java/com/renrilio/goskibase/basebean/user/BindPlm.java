/*
 * Keeps the account's bound phone number and one int flag per linked platform, each starting at 0,
 * and every isBind method turns its flag into a boolean.
 */
package com.renrilio.goskibase.basebean.user;

public class BindPlm {
    private String phone;
    /**
     * The default 0 counts as unbound until a setter or parser stores 1.
     */
    private int QQ = 0;
    private int WX = 0;
    private int WB = 0;
    private int FB = 0;
    private int COROS = 0;

    public int getCOROS() {
        return COROS;
    }

    public int getFB() {
        return FB;
    }


    public String getPhone() {
        return phone;
    }

    public int getQQ() {
        return QQ;
    }

    public int getWB() {
        return WB;
    }

    public int getWX() {
        return WX;
    }

    /**
     * True only for exactly 1; values such as 0, 2 or -1 all read as unbound, and the same rule
     * holds for every isBind method below.
     */
    public boolean isBindCOROS() {
        return COROS == 1;
    }

    public boolean isBindFB() {
        return FB == 1;
    }

    public boolean isBindQQ() {
        return QQ == 1;
    }

    public boolean isBindWB() {
        return WB == 1;
    }

    public boolean isBindWX() {
        return WX == 1;
    }

    public void setCOROS(int COROS) {
        this.COROS = COROS;
    }

    public void setFB(int FB) {
        this.FB = FB;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQQ(int QQ) {
        this.QQ = QQ;
    }

    public void setWB(int WB) {
        this.WB = WB;
    }

    public void setWX(int WX) {
        this.WX = WX;
    }
}
