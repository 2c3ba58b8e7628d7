/*
 * Mutable country entry for a sortable list, holding a name, a code and a checked flag in
 * package-private fields next to what SortModel adds.
 */
package com.renrilio.logincomponent.model;

import com.renrilio.goskibase.basebean.SortModel;

public class CoutryCode extends SortModel {
    String countryName;
    String countryCode;
    boolean isChecked;

    /**
     * All three values are stored as given, with no checks, so null name or code is kept.
     */
    public CoutryCode(String countryName, String countryCode, boolean isChecked) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.isChecked = isChecked;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
