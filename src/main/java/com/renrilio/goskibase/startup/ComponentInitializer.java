/*
 * Contract for a component that is set up by being handed the Application.
 */
package com.renrilio.goskibase.startup;

import android.app.Application;

public interface ComponentInitializer {
    void initialization(Application application);
}
