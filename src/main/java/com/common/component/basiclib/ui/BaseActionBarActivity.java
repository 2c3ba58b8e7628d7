/*
 * Adds a title-showing action bar on top of BaseActivity, whose onCreate has already installed any
 * toolbar before getSupportActionBar is read here.
 */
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
            // The title resource comes from the subclass.
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle(setTitleId());
        }
    }


    protected abstract int setTitleId();

    /**
     * Does nothing when the layout supplies no action bar, since mActionBar then stays null.
     */
    protected void setTitle(String title) {
        if (mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }
}
