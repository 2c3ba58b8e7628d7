/*
 * Gson model for an app configuration response, read in two nested steps. The "app_conf" object
 * becomes an AppConfBean, and that object's "test_conf" object becomes a TestVersion. Callers go
 * through getAppConfBean() and then getTestVersion(). Either step returns null when its JSON key
 * is missing, so each result needs a check.
 */
package com.renrilio.goskibase.basebean.parsedata;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

public class AppConfDat extends CommonShareDat {

    @SerializedName("app_conf")
    @Expose
    private AppConfBean appConfBean;

    public AppConfBean getAppConfBean() {
        return appConfBean;
    }

    public void setAppConfBean(AppConfBean appConfBean) {
        this.appConfBean = appConfBean;
    }

    public static class AppConfBean {

        /**
         * Raw string from the key "imp", stored and returned without any checks.
         */
        @SerializedName("imp")
        @Expose
        private String imp;

        /**
         * The field is named techUrl but is bound to the JSON key "instructor". The "" initializer
         * is only a starting value: setTechUrl(null) can still leave the field null.
         */
        @SerializedName("instructor")
        @Expose
        private String techUrl = "";

        /**
         * Nested object under "test_conf". It stays null when the response omits it.
         */
        @SerializedName("test_conf")
        @Expose
        private TestVersion testVersion;

        public String getImp() {
            return imp;
        }

        /**
         * Turns both null and empty into "", so callers always get a non-null string, whatever was
         * parsed or set.
         */
        public String getTechUrl() {
            return TextUtils.isEmpty(techUrl) ? "" : techUrl;
        }

        public TestVersion getTestVersion() {
            return testVersion;
        }

        public void setImp(String imp) {
            this.imp = imp;
        }

        public void setTechUrl(String techUrl) {
            this.techUrl = techUrl;
        }

        public void setTestVersion(TestVersion testVersion) {
            this.testVersion = testVersion;
        }
    }

    /**
     * Plain holder for the "test_conf" object: four strings, each bound by the JSON key of the
     * same name and left null when that key is absent. Nothing here parses or compares the version
     * string.
     */
    public static class TestVersion {
        @SerializedName("content")
        @Expose
        private String content;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("version")
        @Expose
        private String version;


        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
