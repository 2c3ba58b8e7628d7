package com.renrilio.goskibase.widget.link;

/**
 * This class defines the interface of link listener
 */
public interface LinkClickCallback {
    /**
     * Receives the text after the last '@' of the link, without scheme or '@'.
     */
    void onMention(String mention);
}
