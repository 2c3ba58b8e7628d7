// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served by the registry): the look
// of the one-key login page, kept as set.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    /** A view the app adds to the page, whether tapping it closes the page, and its click callback. */
    static final class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder builder) {
        this.settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    Map<String, Object> getSettings() {
        return settings;
    }

    List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class Builder {

        private final Map<String, Object> settings = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder() {
        }

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        /** Background image, by drawable resource name. */
        public Builder setAuthBGImgPath(String name) {
            return set("authBGImgPath", name);
        }

        public Builder setNavHidden(boolean hidden) {
            return set("navHidden", hidden);
        }

        public Builder setNavTransparent(boolean transparent) {
            return set("navTransparent", transparent);
        }

        public Builder setLogoWidth(int dp) {
            return set("logoWidth", dp);
        }

        public Builder setLogoHeight(int dp) {
            return set("logoHeight", dp);
        }

        public Builder setLogoHidden(boolean hidden) {
            return set("logoHidden", hidden);
        }

        public Builder setLogoOffsetY(int dp) {
            return set("logoOffsetY", dp);
        }

        /** Logo image, by drawable resource name. */
        public Builder setLogoImgPath(String name) {
            return set("logoImgPath", name);
        }

        public Builder setNumberColor(int color) {
            return set("numberColor", color);
        }

        public Builder setNumberSize(int sp) {
            return set("numberSize", sp);
        }

        public Builder setNumFieldOffsetY(int dp) {
            return set("numFieldOffsetY", dp);
        }

        public Builder setLogBtnText(String text) {
            return set("logBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return set("logBtnTextColor", color);
        }

        /** Login button background, by drawable resource name. */
        public Builder setLogBtnImgPath(String name) {
            return set("logBtnImgPath", name);
        }

        public Builder setLogBtnHeight(int dp) {
            return set("logBtnHeight", dp);
        }

        public Builder setLogBtnOffsetY(int dp) {
            return set("logBtnOffsetY", dp);
        }

        public Builder setSloganTextColor(int color) {
            return set("sloganTextColor", color);
        }

        public Builder setSloganOffsetY(int dp) {
            return set("sloganOffsetY", dp);
        }

        /** Whether the privacy checkbox starts ticked. */
        public Builder setPrivacyState(boolean checked) {
            return set("privacyState", checked);
        }

        public Builder setPrivacyOffsetY(int dp) {
            return set("privacyOffsetY", dp);
        }

        /** Colours of the privacy text: plain text and the linked terms. */
        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            settings.put("privacyBaseColor", baseColor);
            return set("privacyLinkColor", linkColor);
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
