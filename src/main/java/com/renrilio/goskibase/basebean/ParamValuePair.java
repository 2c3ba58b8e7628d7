package com.renrilio.goskibase.basebean;

/**
 * Holds one parameter name and value pair as Strings; the fields are public, so the setters are
 * not the only way to change them.
 */
public class ParamValuePair {
    public String mParameter;
    public String mValue;

    public ParamValuePair(String parameter, String value) {
        mParameter = parameter;
        mValue = value;
    }

    public String getParameter() {
        return mParameter;
    }

    public String getValue() {
        return mValue;
    }

    public void setParameter(String parameter) {
        mParameter = parameter;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
