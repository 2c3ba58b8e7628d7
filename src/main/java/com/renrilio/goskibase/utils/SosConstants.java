/*
 * Holds shared SOS values: display types 0 for none, 1 for single and 2 for team, a 30-second wait
 * after an SOS starts, and string keys and actions.
 */
package com.renrilio.goskibase.utils;

public class SosConstants {
    public static int typeNone = 0; //不显示黑胶界面
    public static int typeSingle = 1; //单人SOS
    public static int typeAll = 2; //团队SOS
    public static int countdownSeconds = 30; //发起SOS后的等待秒数
    public static String keySosEnable = "sos_enable";
    public static String keyByUser = "by_user"; //来自本地
    public static String keyByPhone = "by_phone"; //来自短信
    public static String keyByPhoneEnable = "by_phone_enable"; //来自短信
    public static String cancelAction = "cancel"; // 取消SOS

}
