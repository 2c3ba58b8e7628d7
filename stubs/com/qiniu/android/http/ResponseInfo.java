// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk): the outcome of one upload,
// an HTTP status or one of Qiniu's negative client-side codes.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** Client-side codes, as in Qiniu's SDK. */
    public static final int NetworkError = -1;
    public static final int Cancelled = -2;
    public static final int InvalidArgument = -3;
    public static final int InvalidFile = -4;
    public static final int InvalidToken = -5;

    public final int statusCode;
    /** What went wrong, or null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
