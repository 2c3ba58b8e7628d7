// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served by the registry): options
// of one loginAuth call.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    private boolean autoFinish = true;
    private int timeout = 10000;

    public LoginSettings() {
    }

    /** Close the authorization page by itself once login ends. */
    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    /** Time limit of the login, in milliseconds. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    boolean isAutoFinish() {
        return autoFinish;
    }

    int getTimeout() {
        return timeout;
    }
}
