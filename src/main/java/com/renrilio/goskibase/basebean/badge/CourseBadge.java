/*
 * A read-only pair of a badge name and its icon, with no setters.
 */
package com.renrilio.goskibase.basebean.badge;

/**
 * The badge the account earned in the teaching courses, kept on the current account.
 */
public class CourseBadge {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
