/*
 * Location source lifecycle; AmapLocationController expects initClient, then configureOption, then
 * start, and destroyClient releases the client.
 */
package com.renrilio.goskibase.unread;

import android.content.Context;

public interface LocationController {
    void restartLocation();

    void startLocationIfEnabled(String gps);

    void configureOption();

    void setBackgroundLocationDisabled(boolean disabled);

    void setLocationCallback(LocationCallback callback);

    void stopLocation();

    void initClient(Context context);

    void destroyClient();
}
