/*
 * Photo picker callbacks: one carries a photo URL string, the other takes nothing.
 */
package com.renrilio.goskibase.unread;

public interface PhotoPickerListener {

    void onCallPhotograph(String photoUrl);

    void onContactPhotograph();
}
