// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): push settings.
package com.hyphenate.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Which third-party push channels the app has keys for. Built with EMPushConfig.Builder and passed
 * to EMOptions.setPushConfig.
 */
public class EMPushConfig {
    private static final String HMS_APP_ID_META_DATA = "com.huawei.hms.client.appid";

    private final Set<EMPushType> enabledPushTypes;
    private final String miAppId;

    private EMPushConfig(Builder builder) {
        this.enabledPushTypes = Collections.unmodifiableSet(EnumSet.copyOf(builder.enabledPushTypes));
        this.miAppId = builder.miAppId;
    }

    public Set<EMPushType> getEnabledPushTypes() {
        return enabledPushTypes;
    }

    public String getMiAppId() {
        return miAppId;
    }

    public static class Builder {
        private final Context context;
        private final Set<EMPushType> enabledPushTypes = EnumSet.noneOf(EMPushType.class);
        private String miAppId;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Enables Xiaomi push with the app's MiPush id and key; both must be non-empty. The key
         * only matters to MiPush's own client, which is not part of this build.
         */
        public Builder enableMiPush(String appId, String appKey) {
            if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
                throw new IllegalArgumentException("MiPush needs an app id and an app key");
            }
            this.miAppId = appId;
            enabledPushTypes.add(EMPushType.MIPUSH);
            return this;
        }

        /**
         * Huawei push needs no key here: it is enabled when the app's manifest carries the HMS app
         * id meta-data, which HMS itself reads.
         */
        public EMPushConfig build() {
            // Unlike the SDK's builder, where Huawei push is switched on by calling
            // enableHWPush(), this stub enables it whenever the manifest carries the HMS app id
            // meta-data.
            if (context != null && hasMetaData(HMS_APP_ID_META_DATA)) {
                enabledPushTypes.add(EMPushType.HMSPUSH);
            }
            return new EMPushConfig(this);
        }

        private boolean hasMetaData(String name) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                return metaData != null && metaData.get(name) != null;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
