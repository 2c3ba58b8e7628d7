/*
 * Wires an EditText to a KeyboardController. Gaining focus attaches the controller to that field.
 * A tap shows the keyboard again if the controller is already attached, and otherwise attaches it,
 * which also builds and shows the keyboard.
 */
package com.renrilio.trackscomponent.widget.keyboard;

import android.view.View;
import android.widget.EditText;

public class KeyboardBinder {

    public static void bind(final KeyboardController controller,
                            final EditText editText) {
        /*1、当获取焦点时，绑定一个attach*/
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Losing focus does nothing, so the keyboard stays up until the controller
                    // hides it.
                    controller.attach(editText);
                }
            }
        });
        /*2、当点击时，显示键盘*/
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*如果已经绑定了，则直接show()就行了*/
                if (controller.attached) {
                    controller.show();
                } else {
                    controller.attach(editText);
                }
            }
        });
    }

}
