/*
 * A LinearLayout subclass with no behaviour of its own; both constructors just pass the context
 * and attributes to the parent.
 */
package com.renrilio.sharecomponent.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PhotographyListHeader extends LinearLayout {
     public PhotographyListHeader(Context context) {
        super(context);

    }

    public PhotographyListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
