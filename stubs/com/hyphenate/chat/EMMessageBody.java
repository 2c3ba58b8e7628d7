// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): message content.
package com.hyphenate.chat;

/**
 * The content of a message; one subclass per message type that carries content.
 */
public abstract class EMMessageBody {
}
