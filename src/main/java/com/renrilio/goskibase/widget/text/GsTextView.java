/*
 * Extends an emoji-capable text view so that mentions can become clickable links, and reports
 * clicks to a SelectionListener. A mention click posts message 100 carrying the user id under
 * "name". A plain click on the view posts message 200. messageHandler turns these into onSelect or
 * onClear. The suppressClick flag lets a mention tap skip the onClear that the view's own click
 * listener would otherwise send. Links are added only while addLink is true, whether it was set
 * from XML or through the setter.
 */
package com.renrilio.goskibase.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.unread.SelectionListener;
import com.renrilio.goskibase.widget.emojicon.EmojiconTextView;
import com.renrilio.goskibase.widget.link.LinkClickCallback;
import com.renrilio.goskibase.widget.link.LinkifyHelper;

public class GsTextView extends EmojiconTextView {


    private boolean addLink = false;

    private SelectionListener textClickListener;
    private boolean suppressClick = false;
    /**
     * This no-argument Handler is bound to the looper of the thread that builds the view, so
     * listener callbacks run there after the click has returned.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (textClickListener != null) {
                        String id = msg.getData().getString("name");
                        textClickListener.onSelect(id);
                    }
                    break;
                case 200:
                    if (textClickListener != null) {
                        textClickListener.onClear();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public GsTextView(Context context) {
        super(context);
        init(context, null);
    }


    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.common_GsTextView);

            // The XML attribute can only switch linking on here; when attrs is null the field
            // keeps its current value.
            addLink = t.getBoolean(R.styleable.common_GsTextView_addLink, false);
        }
        if (addLink) {
            LinkifyHelper helper = new LinkifyHelper();
            helper.linkifyView(this);
        }
    }

    public void setAddLink(boolean addLink) {
        this.addLink = addLink;
    }

    public void setGsHtmlText(String text){
        setText(Html.fromHtml(text));
    }

    public void setGsText(String txt) {
        // Only the exact literal "<br/>" is stripped; other forms such as "<br>" or "<br />" stay
        // in the text.
        txt = txt.replaceAll("<br/>", "");
        setText(txt);
        if (addLink) {
            LinkifyHelper helper = new LinkifyHelper();
            helper.setMentionListener(new LinkClickCallback() {
                @Override
                public void onMention(String userID) {
                    // The mention callback sets this flag so that the view click that follows is
                    // swallowed once, rather than also firing onClear.
                    suppressClick = true;
                    Message msg = new Message();
                    msg.what = 100;
                    Bundle bundle = new Bundle();
                    bundle.putString("name", userID);
                    msg.setData(bundle);
                    messageHandler.sendMessage(msg);
                }
            });
            helper.linkifyView(this);
            // Each call replaces the view's click listener. The listener resets the flag it
            // consumes, so only one click is suppressed per mention.
            setOnClickListener(v -> {
                if (suppressClick) {
                    suppressClick = false;
                    return;
                }
                messageHandler.sendEmptyMessage(200);
            });
        }
    }

    public void setNoHtmlText(String text){
        CharSequence charSequence = Html.fromHtml(text);
        setText(charSequence);
        // The HTML is parsed first so tags become plain text. Each CR or LF is then removed, so
        // for example "a<br>b" ends up as "ab", and any spans from the HTML are dropped before
        // setGsText runs.
        String fromHtml = getText().toString().replaceAll("\r|\n", "");
        setGsText(fromHtml);

    }

    public void setOnTextClickListener(SelectionListener onClickListener) {
        this.textClickListener = onClickListener;
    }


    public GsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
