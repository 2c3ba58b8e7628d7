/*
 * Read-only holder of a single page address; url is null when the parsed JSON has no such key.
 */
package com.renrilio.goskibase.utils;

/**
 * The JSON carried in the "params" query parameter of a JD deep link
 * (openapp.jdmobile://virtual?params={...}): the page it opens. LinkRouter opens that page on the
 * web when the JD app is not installed.
 */
public class UrlParam {

    private String url;

    public String getUrl() {
        return url;
    }
}
