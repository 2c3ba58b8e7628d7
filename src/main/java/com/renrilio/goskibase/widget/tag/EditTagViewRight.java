/*
 * Right-pointing edit tag: inflates the right layout into itself and binds the text, icon and
 * pointer views by the same ids as the left variant, so the shared touch, drag and animation code
 * works on either.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class EditTagViewRight extends EditCommonTagView {

    public EditTagViewRight(Context context) {
        this(context, null);
    }

    public EditTagViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_layout_tag_view_right, this);
        tagText = (TextView) findViewById(R.id.text);
        tagText.setVisibility(VISIBLE);
        blackIcon = (ImageView) findViewById(R.id.blackIcon1);
        flagIcon = (ImageView) findViewById(R.id.flagIcon);
        viewPointer = (ImageView) findViewById(R.id.viewPointer);
    }
}
