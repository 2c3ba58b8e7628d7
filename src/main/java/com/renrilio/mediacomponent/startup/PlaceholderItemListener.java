/*
 * Class that implements StartupTag and declares no members of its own.
 */
package com.renrilio.mediacomponent.startup;

import com.renrilio.goskibase.startup.StartupTag;

public class PlaceholderItemListener implements StartupTag {

}
