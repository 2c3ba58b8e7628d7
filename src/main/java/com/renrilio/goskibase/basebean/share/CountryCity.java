/*
 * Holds a country name with its list of province names. The list getter and setter pass the same
 * ArrayList reference in and out.
 */
package com.renrilio.goskibase.basebean.share;

import java.util.ArrayList;

public class CountryCity {
    private String country;
    private ArrayList<String> province;

    public String getCountry() {
        return country;
    }

    public ArrayList<String> getProvince() {
        return province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(ArrayList<String> province) {
        this.province = province;
    }
}
