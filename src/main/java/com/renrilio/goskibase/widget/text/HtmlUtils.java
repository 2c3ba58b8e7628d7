/*
 * Offers a single null-safe check that searches the text for one HTML tag or entity.
 */
package com.renrilio.goskibase.widget.text;

import java.util.regex.Pattern;

/**
 * Tells HTML markup from plain text.
 */
public class HtmlUtils {

    /** An opening, closing or self-closing tag, or an entity such as &amp;nbsp; or &amp;#39;. */
    private static final Pattern HTML = Pattern.compile(
            "<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?\\s*>|&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]+);");

    /**
     * find() means one match anywhere is enough. "Tom &amp; Jerry" counts as HTML, "1 < 2" does
     * not, and null gives false.
     */
    public static boolean isHtml(String text) {
        return text != null && HTML.matcher(text).find();
    }
}
