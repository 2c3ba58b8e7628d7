// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): command content.
package com.hyphenate.chat;

/**
 * The action of a CMD message: an instruction between clients, never shown or stored.
 */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
