package com.renrilio.goskibase.basebean;

/**
 * Wraps a server reply: st holds the status, msg and err the message and error code, and dat the
 * typed payload.
 */
public class BaseResp<T>{

    public static final int STAT_SUCC = 1;
    public static final int STAT_FAIL = 0;
    private int st;
    private String msg;
    private int err;
    private T dat;

    public T getDat() {
        return dat;
    }

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public int getSt() {
        return st;
    }

    public void setDat(T dat) {
        this.dat = dat;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSt(int st) {
        this.st = st;
    }

    /**
     * True only when st equals 1; since st defaults to 0, a reply with no status counts as failed.
     */
    public boolean success() {
        return st == STAT_SUCC;
    }
}
