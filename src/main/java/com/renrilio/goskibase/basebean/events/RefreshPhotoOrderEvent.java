/*
 * Data-free object whose type alone signals its meaning to receivers.
 */
package com.renrilio.goskibase.basebean.events;

public class RefreshPhotoOrderEvent {
    public RefreshPhotoOrderEvent() {
    }
}
