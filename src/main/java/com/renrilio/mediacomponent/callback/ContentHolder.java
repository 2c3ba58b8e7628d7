/*
 * Holds one String, which is set only by the constructor and read back through getText; null is
 * kept as given.
 */
package com.renrilio.mediacomponent.callback;

public class ContentHolder {
    private String text;

    public ContentHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
