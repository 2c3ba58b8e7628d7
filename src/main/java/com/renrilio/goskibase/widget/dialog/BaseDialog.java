/*
 * Base for the package's dialogs. The constructor removes the title bar, gives the window a
 * transparent background, and sizes it to 85% of the screen width and the full height. Subclasses
 * inflate their own layout in onCreate and report button taps through the shared listener field,
 * whose setter returns this so calls can be chained before show().
 */
package com.renrilio.goskibase.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.goskibase.R;

public class BaseDialog extends Dialog {
    protected Context context;
    protected WindowManager.LayoutParams layoutParams;

    protected ConfirmListener listener;

    public BaseDialog(Context context) {
        super(context);

        setupWindow(context);
    }

    /**
     * Runs from the constructor, before any content view exists. requestWindowFeature has to come
     * before setContentView, which subclasses call only later, in onCreate.
     */
    private void setupWindow(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.context = context;
        getWindow().setBackgroundDrawableResource(R.drawable.common_transparent_bg);

        this.context = context;
        Window mWindow = getWindow();
        layoutParams = mWindow.getAttributes();
        if (layoutParams != null) {
            layoutParams.alpha = 1.0f;
            // Worked example: on a 1080-pixel-wide screen, 1080 * 0.85 = 918 pixels. The int cast
            // truncates any fraction.
            layoutParams.width = (int)(DeviceUtils.getScreenWidth(getContext()) * 0.85);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        mWindow.setAttributes(layoutParams);
    }

    public BaseDialog setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Subclasses call onSureClick or onCancleClick only after a button tap. Dialogs without a
     * cancel button never call the second one.
     */
    public interface ConfirmListener {
        void onSureClick();
        void onCancleClick();
    }

    /**
     * Receives the tapped view and the text read from an input field. UpdateCodeDialog uses this
     * instead of ConfirmListener.
     */
    public interface InputListener {
        void onConfirm(View view, String text);
    }
}
