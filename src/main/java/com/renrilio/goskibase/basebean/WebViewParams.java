package com.renrilio.goskibase.basebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Holds a parsed web request: func names the action, param holds its string arguments, and
 * callBack, read from the JSON key "call_back", names the function and custom value to send back.
 */
public class WebViewParams {
    private String func;
    private HashMap<String, String> param;
    @Expose
    @SerializedName("call_back")
    private CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public String getFunc() {
        return func;
    }

    /**
     * The getter and setter use the name params, but Gson fills the field from the JSON key
     * "param".
     */
    public HashMap<String, String> getParams() {
        return param;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setParams(HashMap<String, String> params) {
        this.param = params;
    }

    public class CallBack {
        private String func;
        /**
         * Declared as Object, so when Gson fills it the value may be a string, number, map or
         * list, while setCustom only stores Strings.
         */
        private Object custom;

        public Object getCustom() {
            return custom;
        }

        public String getFunc() {
            return func;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public void setFunc(String func) {
            this.func = func;
        }
    }
}
