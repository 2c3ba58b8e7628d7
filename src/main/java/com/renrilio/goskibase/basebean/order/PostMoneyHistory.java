/*
 * Read-only record of one withdrawal; the int status is exposed only through paySuccess, so
 * callers see paid or not paid rather than the raw code, and an absent status reads as 0, which is
 * not paid.
 */
package com.renrilio.goskibase.basebean.order;

/**
 * One withdrawal: when it was made, the amount, its serial number (used to retry it) and its
 * status (1 = paid out; anything else can be retried).
 */
public class PostMoneyHistory {

    private String createDate;
    private String price;
    private String serialNo;
    private int status;

    public String getCreateDate() {
        return createDate;
    }

    public String getPrice() {
        return price;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public boolean paySuccess() {
        return status == 1;
    }
}
