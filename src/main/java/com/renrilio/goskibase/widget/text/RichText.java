/*
 * from() seeds a Builder with plain text. append adds rendered HTML, setLink adds URLSpans over
 * web addresses found in the shown text, and build returns a copy. All steps share one
 * SpannableStringBuilder, so setLink only sees text appended before it is called.
 */
package com.renrilio.goskibase.widget.text;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds styled text from HTML pieces for a TextView.
 */
public class RichText {

    /**
     * Matches http and https addresses made up of the characters allowed in URLs.
     */
    private static final Pattern WEB_URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    public static Builder from(String text) {
        return new Builder(text);
    }

    public static class Builder {

        /**
         * The starting text is kept so prepare can rebuild from it.
         */
        private final String initial;
        private final SpannableStringBuilder text = new SpannableStringBuilder();

        Builder(String initial) {
            // Null starting text is treated as empty.
            this.initial = initial == null ? "" : initial;
            text.append(this.initial);
        }

        /**
         * Starts over from the text given to from().
         */
        public Builder prepare() {
            text.clear();
            // Spans are cleared as well, so no styles or links survive the restart.
            text.clearSpans();
            text.append(initial);
            return this;
        }

        /**
         * Appends html rendered by the framework (tags become styles, &lt;a&gt; become links).
         */
        public Builder append(String html) {
            if (html != null) {
                text.append(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            }
            return this;
        }

        /**
         * Makes every web address that source contains clickable where it shows in the text,
         * unless it is inside a link already.
         */
        public Builder setLink(String source) {
            if (source == null) {
                return this;
            }
            // Addresses are found in source but placed by plain string search in the shown text,
            // so an address only gets a span where it appears verbatim. Every occurrence of it
            // gets one.
            String shown = text.toString();
            Matcher matcher = WEB_URL.matcher(source);
            while (matcher.find()) {
                String url = matcher.group();
                int from = 0;
                int at;
                while ((at = shown.indexOf(url, from)) >= 0) {
                    int end = at + url.length();
                    // Ranges that already carry a URLSpan are skipped, whether it came from an <a>
                    // tag in append or from an earlier match.
                    if (text.getSpans(at, end, URLSpan.class).length == 0) {
                        text.setSpan(new URLSpan(url), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The search continues after this occurrence, so overlapping repeats are not
                    // linked.
                    from = end;
                }
            }
            return this;
        }

        public CharSequence build() {
            // The result is a copy, so later builder calls do not change text already handed out.
            return new SpannableStringBuilder(text);
        }
    }
}
