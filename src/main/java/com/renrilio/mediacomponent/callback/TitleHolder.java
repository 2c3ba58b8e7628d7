/*
 * Holds one String, which is set only by the constructor and read back through getText.
 */
package com.renrilio.mediacomponent.callback;

public class TitleHolder {
    private String text;

    public TitleHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
