/*
 * Read-only pair of description and applicant strings; nothing in the class sets them.
 */
package com.renrilio.goskibase.basebean.circle;

public class CircleConfig {

    private String desc;
    private String applicant;

    public String getApplicant() {
        return applicant;
    }

    public String getDesc() {
        return desc;
    }

}
