/*
 * Fixed integer request codes for pay and web screens; NONE is zero.
 */
package com.renrilio.goskibase;

public class RequestCodes {
    public static final int NONE=0;

    public static final int REQUEST_PAY=85;
    public static final int REQUEST_WXPAY=132;

    public static final int REQUEST_WEB=138;

}
