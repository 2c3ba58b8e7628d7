// Stand-in for androidx.databinding.adapters.Converters (data-binding adapters library, not served): turns a
// color an expression gives into the Drawable an attribute such as android:background takes.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
