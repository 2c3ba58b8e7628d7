/*
 * Read-only result of a phone lookup holding the number, the country code and an answer code; an
 * absent code reads as 0 and absent strings as null.
 */
package com.renrilio.goskibase.basebean.parsedata;

/**
 * The phone number the one-key login token resolves to, its country code and the answer code.
 */
public class UserPhone {

    private String phone;
    private String countryCode;
    private int code;

    public String getPhone() {
        return phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCode() {
        return code;
    }
}
