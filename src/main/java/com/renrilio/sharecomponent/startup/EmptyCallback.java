/*
 * Implements StartupFlag without declaring any members of its own.
 */
package com.renrilio.sharecomponent.startup;

import com.renrilio.goskibase.startup.StartupFlag;

public class EmptyCallback implements StartupFlag {
}
