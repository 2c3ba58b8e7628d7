// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): connection events.
package com.hyphenate;

/**
 * Connection state of the signed-in client. The stand-in has no server: it is connected while a
 * user is signed in and the device has a network, and reports changes of either. Called on the
 * thread that caused the change.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
