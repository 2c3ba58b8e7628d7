/*
 * The fields are protected because the class has no setters and subclasses fill them directly.
 * Being Serializable lets instances be written out whole.
 */
package com.renrilio.goskibase.basebean.contact;

import java.io.Serializable;

/**
 * A person's name and phone number; ContactBean adds the booking details on top.
 */
public class Contact implements Serializable {

    protected String name;
    protected String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
