/*
 * Left-pointing tag view that inflates its own layout and binds the text, icon and pointer views
 * into the fields it inherits from CommonTagView. A null context returns before inflating, which
 * leaves those fields unset.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.goskibase.R;

/**
 * Tags View
 */
public class TagViewLeft extends CommonTagView {
    public TagViewLeft(Context context) {
        this(context, null);
    }

    public TagViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null)  return;
        LayoutInflater.from(context).inflate(R.layout.common_layout_tag_view_left, this);
        tagText = (TextView) findViewById(R.id.text);
        tagText.setVisibility(VISIBLE);
        blackIcon = (ImageView) findViewById(R.id.blackIcon1);
        flagIcon = (ImageView) findViewById(R.id.flagIcon);
        viewPointer = (ImageView) findViewById(R.id.viewPointer);


    }

}
