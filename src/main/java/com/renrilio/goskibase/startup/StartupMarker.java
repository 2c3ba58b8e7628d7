/*
 * Marker interface with no members; implementors carry only this type.
 */
package com.renrilio.goskibase.startup;

public interface StartupMarker {
}
