// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): checked error.
package com.hyphenate.exceptions;

/**
 * Thrown by client calls that fail synchronously; the code is one of EMError's.
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
