package com.common.component.basiclib.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

/**
 * @描述: 包含actionbar
 */
public abstract class BaseActionBarActivity extends BaseActivity {

    protected ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            // The ActionBar setters here use single-letter names; the title resource comes from
            // the subclass.
            mActionBar.t(true);
            mActionBar.v(true);
            mActionBar.x(setTitleId());
        }
    }


    protected abstract int setTitleId();

    protected void setTitle(String title) {
        if (mActionBar != null) {
            mActionBar.y(title);
        }
    }
}
