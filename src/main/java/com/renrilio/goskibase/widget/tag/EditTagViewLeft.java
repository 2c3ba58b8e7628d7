/*
 * Left-pointing edit tag: inflates its layout into itself and binds the four child views that
 * EditCommonTagView animates and fills, which must exist before setData runs. With a null context
 * it stops after the super call and binds nothing.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class EditTagViewLeft extends EditCommonTagView {

    public EditTagViewLeft(Context context) {
        this(context, null);
    }

    public EditTagViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (null == context) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.common_layout_tag_view_left, this);
        tagText = (TextView) findViewById(R.id.text);
        tagText.setVisibility(VISIBLE);
        blackIcon = (ImageView) findViewById(R.id.blackIcon1);
        flagIcon = (ImageView) findViewById(R.id.flagIcon);
        viewPointer = (ImageView) findViewById(R.id.viewPointer);
    }
}
