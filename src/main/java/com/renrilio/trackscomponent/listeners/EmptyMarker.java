/*
 * Marker interface with no methods; it declares no behavior itself.
 */
package com.renrilio.trackscomponent.listeners;

public interface EmptyMarker {
}
