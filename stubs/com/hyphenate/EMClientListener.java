// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): client events.
package com.hyphenate;

/**
 * Client events. onMigrate2x reports that the signed-in user's local message store has been
 * brought into the current format; the stand-in reports it after each login, once that user's
 * in-memory store has been switched in.
 */
public interface EMClientListener {
    void onMigrate2x(boolean success);
}
