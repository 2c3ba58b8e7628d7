/*
 * Builds styled text as a SpannableStringBuilder, one segment at a time. newBuilder sets the first
 * segment's text, and setters such as bold and url record pending options in SpanBuilder fields.
 * text(...) or build() then runs applySpans. That step appends the pending text, puts one span per
 * set option over exactly that appended range, and resets each option so it does not carry into
 * the next segment. Example: newBuilder("ab").bold().text("cd").url(u).build() yields "abcd" with
 * a bold span over 0..2 and a URL span over 2..4.
 */
package com.renrilio.goskibase.widget.g;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

public class SpanUtils {
    public SpanUtils() {
    }

    public static SpanBuilder newBuilder(CharSequence text)
    {
        return new SpanBuilder(text);
    }


    /**
     * True for null, for an empty string, and for the literal four-character text "null", so a
     * value that was stringified from null also counts as empty.
     */
    public static boolean isEmptyText(String text) {
        return text == null || text.length() == 0 || "null".equals(text);
    }

    /**
     * Holds the pending text and pending style options for the current segment, plus the shared
     * output builder that every segment is appended to.
     */
    public static class SpanBuilder {
        private CharSequence text;
        private int spanFlags;
        private int foregroundColor;
        private int backgroundColor;
        private int quoteColor;
        private int firstMargin;
        private int restMargin;
        private int bulletGap;
        private int bulletColor;
        private float relativeSize;
        private float scaleX;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String fontFamily;
        private Layout.Alignment alignment;
        private Bitmap bitmap;
        private boolean hasBitmap;
        private Drawable drawable;
        private boolean hasDrawable;
        private Uri uri;
        private boolean hasUri;
        private int resId;
        private boolean hasResId;
        private boolean hasLeadingMargin;
        private boolean hasBullet;
        private ClickableSpan clickSpan;
        private String url;
        private BlurMaskFilter.Blur blurStyle;
        private float blurRadius;
        private boolean hasBlur;
        /**
         * Accumulates every segment. build() returns this same instance rather than a copy, so
         * later calls on the SpanBuilder still change what was returned.
         */
        private SpannableStringBuilder builder;
        // sentinel meaning "no color set"
        private int unsetColor = 0x12000000;

        /**
         * Colors start at the sentinel so that any real color, including 0, counts as set.
         * relativeSize and scaleX start at -1.0f, which applySpans treats as "not set".
         */
        private SpanBuilder(CharSequence text) {
            this.text = text;
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = unsetColor;
            backgroundColor = unsetColor;
            quoteColor = unsetColor;
            relativeSize = -1.0f;
            scaleX = -1.0f;
            builder = new SpannableStringBuilder();
        }

        private void applySpans() {
            // start is taken before the append, so every span below covers only this segment's
            // characters. Example: with "ab" already appended and text "cd", start is 2 and end is
            // 4. Empty text gives start == end.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if(foregroundColor != unsetColor) {
                builder.setSpan(
                        new ForegroundColorSpan(foregroundColor),
                        start,
                        end,
                        spanFlags
                );
                // Each option is reset right after its span is set. This is what keeps one
                // segment's style from leaking into the next.
                foregroundColor = unsetColor;
            }

            if(backgroundColor != unsetColor) {
                builder.setSpan(
                        new BackgroundColorSpan(backgroundColor),
                        start,
                        end,
                        spanFlags
                );
                backgroundColor = unsetColor;
            }

            if(hasLeadingMargin) {
                builder.setSpan(
                        new LeadingMarginSpan.Standard(firstMargin, restMargin),
                        start,
                        end,
                        spanFlags
                );
                hasLeadingMargin = false;
            }

            // Quote and bullet spans are set with flags 0 rather than spanFlags, so any change to
            // spanFlags does not reach them.
            if(quoteColor != unsetColor) {
                builder.setSpan(
                        new QuoteSpan(quoteColor),
                        start,
                        end,
                        0
                );
                quoteColor = unsetColor;
            }

            if(hasBullet) {
                builder.setSpan(
                        new BulletSpan(bulletGap, bulletColor),
                        start,
                        end,
                        0
                );
                hasBullet = false;
            }

            // A size of exactly -1.0f is indistinguishable from "unset", so a caller-supplied
            // -1.0f adds no span. The same holds for scaleX below.
            if(relativeSize != -1.0f) {
                builder.setSpan(
                        new RelativeSizeSpan(relativeSize),
                        start,
                        end,
                        spanFlags
                );
                relativeSize = -1.0f;
            }

            if(scaleX != -1.0f) {
                builder.setSpan(
                        new ScaleXSpan(scaleX),
                        start,
                        end,
                        spanFlags
                );
                scaleX = -1.0f;
            }

            if(strikethrough) {
                builder.setSpan(
                        new StrikethroughSpan(),
                        start,
                        end,
                        spanFlags
                );
                strikethrough = false;
            }

            if(underline) {
                builder.setSpan(
                        new UnderlineSpan(),
                        start,
                        end,
                        spanFlags
                );
                underline = false;
            }

            if(superscript) {
                builder.setSpan(
                        new SuperscriptSpan(),
                        start,
                        end,
                        spanFlags
                );
                superscript = false;
            }

            if(subscript) {
                builder.setSpan(
                        new SubscriptSpan(),
                        start,
                        end,
                        spanFlags
                );
                subscript = false;
            }

            // bold, italic and boldItalic are checked independently, so several StyleSpans can
            // cover the same range.
            if(bold) {
                builder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        spanFlags
                );
                bold = false;
            }

            if(italic) {
                builder.setSpan(
                        new StyleSpan(Typeface.ITALIC),
                        start,
                        end,
                        spanFlags
                );
                italic = false;
            }

            if(boldItalic) {
                builder.setSpan(
                        new StyleSpan(Typeface.BOLD_ITALIC),
                        start,
                        end,
                        spanFlags
                );
                boldItalic = false;
            }

            if(fontFamily != null) {
                builder.setSpan(
                        new TypefaceSpan(fontFamily),
                        start,
                        end,
                        spanFlags
                );
                fontFamily = null;
            }

            if(alignment != null) {
                builder.setSpan(
                        new AlignmentSpan.Standard(alignment),
                        start,
                        end,
                        spanFlags
                );
                alignment = null;
            }

            // At most one image span goes on a segment. A bitmap wins over a drawable, a drawable
            // over a uri, and a uri over a resource id. Only the flag of the chosen source is
            // cleared, so a lower-priority source that was also set stays pending for the next
            // segment. The bitmap, uri and resource forms read AppContext.getAppContext(), which
            // throws if no context has been stored.
            if(hasBitmap || hasDrawable || hasUri || hasResId) {
                if(hasBitmap) {
                    builder.setSpan(
                            new ImageSpan(AppContext.getAppContext(), bitmap),
                            start,
                            end,
                            spanFlags
                    );
                    bitmap = null;
                    hasBitmap = false;
                } else if(hasDrawable) {
                    builder.setSpan(
                            new ImageSpan(drawable),
                            start,
                            end,
                            spanFlags
                    );
                    drawable = null;
                    hasDrawable = false;
                } else if(hasUri) {
                    builder.setSpan(
                            new ImageSpan(AppContext.getAppContext(), uri),
                            start,
                            end,
                            spanFlags
                    );
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(
                            new ImageSpan(AppContext.getAppContext(), resId),
                            start,
                            end,
                            spanFlags
                    );
                    resId = 0;
                    hasResId = false;
                }
            }

            // The caller's ClickableSpan object is attached as is, not wrapped.
            if(clickSpan != null) {
                builder.setSpan(
                        clickSpan,
                        start,
                        end,
                        spanFlags
                );
                clickSpan = null;
            }

            if(url != null) {
                builder.setSpan(
                        new URLSpan(url),
                        start,
                        end,
                        spanFlags
                );
                url = null;
            }

            // The blur uses the radius and style fields as they stand. Only hasBlur is reset, so
            // those values persist but are ignored until blur is requested again.
            if(hasBlur) {
                builder.setSpan(
                        new MaskFilterSpan(
                                new BlurMaskFilter(blurRadius, blurStyle)),
                        start,
                        end,
                        spanFlags
                );
                hasBlur = false;
            }

            // spanFlags returns to the default, so a flag choice applies to one segment only.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Flushes the current segment first. Setters called before text(...) therefore style the
         * previous text, and setters called after it style the new one.
         */
        public SpanBuilder text(CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Appends the pending text each time it runs. text is not cleared, so a second build()
         * appends the last segment again.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return builder;
        }

        public SpanBuilder bold() {
            bold = true;
            return this;
        }

        public SpanBuilder url(String url) {
            this.url = url;
            return this;
        }

    }
}
