/*
 * Marker class that implements StartupTag and adds no members.
 */
package com.renrilio.minecomponent.callback;

import com.renrilio.goskibase.startup.StartupTag;

public class DefaultRelationCallback implements StartupTag {
}
