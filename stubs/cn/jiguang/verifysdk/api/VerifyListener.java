// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served by the registry).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    /**
     * code 6000 means success and content is then the login token; other codes are failures
     * described by content. operator names the carrier, or is null.
     */
    void onResult(int code, String content, String operator);
}
