/*
 * Right-pointing counterpart of TagViewLeft. It inflates the right-hand layout and fills the same
 * inherited fields from views with the same ids, and it has no null-context check.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class TagViewRight extends CommonTagView {
    public TagViewRight(Context context) {
        this(context, null);
    }

    public TagViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_layout_tag_view_right, this);
        tagText = (TextView) findViewById(R.id.text);
        tagText.setVisibility(VISIBLE);
        blackIcon = (ImageView) findViewById(R.id.blackIcon1);
        flagIcon = (ImageView) findViewById(R.id.flagIcon);
        viewPointer = (ImageView) findViewById(R.id.viewPointer);
    }
}
