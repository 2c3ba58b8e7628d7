/*
 * Carries no data; the object's type alone is the message.
 */
package com.renrilio.goskibase.basebean.events;

public class FinishPhotoDetailActivityEvent{
    public FinishPhotoDetailActivityEvent() {
    }
}
