/*
 * Opens a layout, fills its FlagTextView with a flag label and a long text, and offers jump, which
 * navigates to the "/share/testActivity" route.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.widget.text.FlagTextView;
import com.renrilio.sharecomponent.R;

public class FirstActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_layout);

        FlagTextView flagTextView = findViewById(R.id.flag);
        flagTextView.setFlagText("开始");
        flagTextView.setStringText("sdfskdfjsdkjfjsdkfsdfskdfjsdkjfjsdkfsdfskdfjsdkjfjsdkfsdfskdfjsdkjfjsdkf");
    }

    /**
     * Takes the clicked View only to fit a click-handler signature; the view is not used.
     */
    public void jump(View view) {
        ARouter.getInstance().build("/share/testActivity").navigation();
    }
}
