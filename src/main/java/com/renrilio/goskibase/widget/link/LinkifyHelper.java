package com.renrilio.goskibase.widget.link;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkifyHelper {
    private static final Pattern webPattern = Pattern.compile("http(s?)://[a-zA-Z0-9+&@#/%?=~_\\-|!:,\\.;]*[a-zA-Z0-9+&@#/%=~_|]");
    private static final Pattern topicPattern = Pattern.compile("#[\\p{Print}\\p{InCJKUnifiedIdeographs}&&[^#]]+#");
    private static final Pattern mentionPattern = Pattern.compile("@[^\\s]+");
    private static final Pattern bracketPattern = Pattern.compile("\\[(\\S+?)\\]");
    private static final Pattern mailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    private LinkClickCallback mentionListener;

    // An '@' that sits inside an email address does not start a mention
    private static final Linkify.MatchFilter mentionFilter = new Linkify.MatchFilter() {
        @Override
        public boolean acceptMatch(CharSequence s, int start, int end) {
            Matcher mail = mailPattern.matcher(s);
            while (mail.find()) {
                if (start > mail.start() && start < mail.end()) {
                    return false;
                }
            }
            return true;
        }
    };

    // Bracket tags are matched but not turned into spans
    private static void scanBracketTags(SpannableString text) {
        Matcher mat = bracketPattern.matcher(text);
        while (mat.find()) {
            String tpc = mat.group(0);
            int begin = mat.start();
            int end = mat.end();
        }
    }

    private SpannableString linkifyText(String content, boolean isPrivate) {
        if (content.startsWith("[") && content.endsWith("]")) {
            content += " ";
        }
        SpannableString value = SpannableString.valueOf(content);

        Linkify.addLinks(value, mentionPattern, "mention://", mentionFilter, null);

        int len = value.length();
        URLSpan[] span = value.getSpans(0, len, URLSpan.class);

        for (URLSpan item : span) {
            LinkSpan link = new LinkSpan(item.getURL(), isPrivate);
            if (mentionListener != null) {
                link.setListener(mentionListener);
            }
            int start = value.getSpanStart(item);
            int end = value.getSpanEnd(item);
            // Removing the URLSpan first leaves a single click span on the range: the LinkSpan
            // that SpanMovementMethod looks up.
            value.removeSpan(item);
            value.setSpan(link, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        scanBracketTags(value);
        return value;
    }

    /**
     * Linkifies the mentions in the text of the view
     * @param view text view
     */
    public void linkifyView(TextView view) {
        // Only the plain string is linkified, so any spans the view's text already had are
        // dropped.
        String text = view.getText().toString();
        view.setText(linkifyText(text, false));
        boolean linkClickable = view.getLinksClickable();
        if (linkClickable) {
            view.setMovementMethod(SpanMovementMethod.sharedInstance());
        }
    }

    public void setMentionListener(LinkClickCallback listener) {
        mentionListener = listener;
    }
}
