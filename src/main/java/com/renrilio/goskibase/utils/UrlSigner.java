/*
 * Signs request parameters with MD5 and builds signed URLs. Each builder copies the parameters
 * into a TreeMap and joins them in sorted key order as key=value pairs with &. It appends the
 * secret key and takes the lowercase hex MD5 of that string as the sign. The URL builders then
 * place the query, without the secret, in front of &sign=.
 */
package com.renrilio.goskibase.utils;

import android.content.Context;
import android.text.TextUtils;

import com.renrilio.goskibase.config.UrlConfig;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class UrlSigner {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6','7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String buildActUrl(Context context,HashMap<String,String> params, String secretkey) {
        // Sorting the keys makes the signed string independent of the HashMap's iteration order.
        Set<Map.Entry<String, String>> entrys = new TreeMap<>(params).entrySet();
        String  value;
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : entrys) {
            value = entry.getValue();
            // Null or empty values are signed as empty and also written back as "" into the
            // caller's map; the loop walks the TreeMap copy, so that write does not disturb it.
            if (TextUtils.isEmpty(value)) {
                params.put(entry.getKey(), "");
                value = "";
            }
            stringBuilder.append(entry.getKey())
                    .append("=")
                    .append(value)
                    .append("&");
        }
        // Drops the trailing &. The map needs at least one entry: with none, deleteCharAt(-1)
        // throws StringIndexOutOfBoundsException.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append(secretkey);
        String md5key = md5(stringBuilder.toString());
        // Example: params b=2 and a=1 with key k sign the string a=1&b=2k and give
        // act.php?a=1&b=2&sign= followed by its MD5; the substring cuts the secret back off.
        return UrlConfig.getInstance(context).getActUrl()+"/act.php?" + stringBuilder.substring(0, stringBuilder.length() - secretkey.length()) + "&sign=" + md5key;
    }

    public static String md5(String plain) {
        String digest = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(plain.getBytes("UTF-8"));
            byte[] bytes = messageDigest.digest();
            // Any failure, such as a missing MD5 provider, leaves the empty string as the result.
            digest = toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * 获得数据的hex表示
     *
     * @param data 输入数据
     * @return hex字符串
     */
    private static String toHex(byte[] data) {
        final int size = data.length;
        StringBuilder sb = new StringBuilder(size * 2);
        int b;
        for (byte datum : data) {
            // Masking with 0xF drops the sign bits that a negative byte brings when shifted: byte
            // 0xAB gives the digits a and b.
            b = (datum >> 4) & 0xF;
            sb.append(HEX_DIGITS[b]);
            b = (datum) & 0xF;
            sb.append(HEX_DIGITS[b]);
        }
        return sb.toString();
    }

    public static String buildGoUrl(Context context,HashMap<String, String> params, String secretkey) {
        return buildUrl("", context,params, secretkey);
    }

    public static String buildUrl(String url ,Context context, HashMap<String, String> params, String secretkey) {
        Set<Map.Entry<String, String>> entrys = new TreeMap<String, String>(params).entrySet();
        String value;
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : entrys) {
            value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                params.put(entry.getKey(), "");
                value = "";
            }
            stringBuilder.append(entry.getKey())
                    .append("=")
                    .append(value)
                    .append("&");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append(secretkey);
        String md5key = md5(stringBuilder.toString());
        // A null or empty url falls back to the host url plus /go.php; otherwise the given url
        // gets the query.
        if (TextUtils.isEmpty(url)){
            url = UrlConfig.getInstance(context).getHostUrl()+"/go.php";
        }
        return url + "?" + stringBuilder.substring(0, stringBuilder.length() - secretkey.length()) + "&sign=" + md5key;
    }

    public static String buildSign(HashMap<String, String> map,String secretKey) throws IOException, NoSuchAlgorithmException {
        Set<Map.Entry<String, String>> entrys = new TreeMap<String, String>(map).entrySet();
        String value;
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : entrys) {
            value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                map.put(entry.getKey(), "");
                value = "";
            }
            stringBuilder.append(entry.getKey())
                    .append("=")
                    .append(value)
                    .append("&");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append(secretKey);
        String md5key = md5(stringBuilder.toString());
        return md5key;
    }
}
