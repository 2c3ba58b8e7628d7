/*
 * Read-only wrapper around the ticket list; getTicket returns null, not an empty list, when
 * nothing filled it.
 */
package com.renrilio.goskibase.basebean.ticket;

import java.util.List;

/**
 * A ski field's page data as far as tag binding needs it: the tickets sold for it.
 */
public class SkiFieldData {

    private List<TicketBean> ticket;

    public List<TicketBean> getTicket() {
        return ticket;
    }
}
