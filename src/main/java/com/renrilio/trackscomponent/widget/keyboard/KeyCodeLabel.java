/*
 * Immutable pair of a key code and its label, used to carry shuffled digits onto keyboard keys.
 */
package com.renrilio.trackscomponent.widget.keyboard;

public class KeyCodeLabel {
    private Integer code;
    private String label;

    public KeyCodeLabel(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
