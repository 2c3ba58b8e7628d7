// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served by the registry).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {

    /** code 7000 means the number was pre-fetched; other codes are failures described by content. */
    void onResult(int code, String content);
}
