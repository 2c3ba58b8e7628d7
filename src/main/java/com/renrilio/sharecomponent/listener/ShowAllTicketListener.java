/*
 * Single no-argument callback method, showAllTicket, with no return value.
 */
package com.renrilio.sharecomponent.listener;

public interface ShowAllTicketListener {
    void showAllTicket();
}
