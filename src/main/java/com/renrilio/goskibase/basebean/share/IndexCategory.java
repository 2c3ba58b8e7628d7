/*
 * Read-only button data; title, icon and link are null whenever the response leaves them out, so
 * link may be null when a button is opened.
 */
package com.renrilio.goskibase.basebean.share;

/**
 * One category button of the home feed: its title, icon URL and the link it opens.
 */
public class IndexCategory {

    private String title;
    private String icon;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
