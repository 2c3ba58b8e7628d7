/*
 * Read-only holder of a cash account's payout ids, name and money figures; it has no setters and
 * no constructor logic, so each field keeps whatever the parser assigned and stays null when the
 * response leaves it out.
 */
package com.renrilio.goskibase.basebean.order;

/**
 * A photographer's cash account: the WeChat ids it pays out to, the real name, and the amounts
 * (as decimal strings): total earned, st0 waiting to be settled, st2 ready to withdraw,
 * feeMoney the service fee, fee the fee rate in percent.
 */
public class PostCashMoney {

    private String unionid;
    private String openid;
    private String realName;
    /**
     * Amounts are kept as the strings received, so any caller doing arithmetic has to parse them
     * itself and handle null or non-numeric text.
     */
    private String totalMoney;
    private String st0;
    private String st2;
    private String feeMoney;
    private String fee;

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRealName() {
        return realName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getSt0() {
        return st0;
    }

    public String getSt2() {
        return st2;
    }

    public String getFeeMoney() {
        return feeMoney;
    }

    public String getFee() {
        return fee;
    }
}
