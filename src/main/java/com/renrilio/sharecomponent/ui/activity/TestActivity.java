/*
 * Plain routed screen that shows a fixed layout and lets the back key first leave a full-screen
 * video player.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

@Route(path = "/share/testActivity")
public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renrilio.sharecomponent.R.layout.share_activity_test);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the video manager reports it left full-screen, the key is consumed so the
            // activity stays open; otherwise default back handling runs.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
