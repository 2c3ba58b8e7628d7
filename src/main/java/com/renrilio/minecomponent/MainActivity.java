/*
 * Activity that does nothing on creation except show the mine_home layout as its content.
 */
package com.renrilio.minecomponent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_home);
    }
}
