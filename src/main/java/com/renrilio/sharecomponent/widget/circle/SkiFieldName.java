/*
 * Text view that holds two marker bitmaps, decoded lazily from resources and cached in fields, so
 * each is decoded at most once per view instance.
 */
package com.renrilio.sharecomponent.widget.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrilio.sharecomponent.R;

public class SkiFieldName extends AppCompatTextView {
    Bitmap haveBeenBitmap;
    Bitmap printerBitmap;

    public SkiFieldName(Context context) {
        super(context);
    }

    public SkiFieldName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkiFieldName(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Decodes on the first call only and returns the same Bitmap afterwards; the printer flag
     * getter below follows the same pattern.
     */
    private Bitmap getHaveBeenBitmap() {
        if (haveBeenBitmap == null) {
            haveBeenBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_photo_item_have_been);
        }
        return haveBeenBitmap;
    }

    private Bitmap getPrinterBitmap() {
        if (printerBitmap == null) {
            printerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_photo_item_printer_flag);
        }
        return printerBitmap;
    }





}
