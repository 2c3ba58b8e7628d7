/*
 * Abstract ViewDataBinding that exposes the views of one layout: a RadioGroup with two
 * RadioButtons, a toolbar and title, content and search frames, a cancel label, an item row with
 * its title, and three divider views. It also holds a protected MediaChoiceViewModel slot. A
 * subclass maps the views, passes them to the protected constructor and implements setViewModel.
 * The constructor stores each view unchanged in its final field. No binding logic lives here, so
 * setting a model has whatever effect the subclass's setViewModel gives it.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.MediaChoiceViewModel;

public abstract class MediaChoiceBinding extends ViewDataBinding {
    public final RadioGroup mRadioGroup;
    public final Toolbar mToolbar;
    public final TextView mTitleView;
    public final FrameLayout mContentLayout;
    public final FrameLayout mSearchLayout;
    public final TextView mCancelText;
    public final RadioButton mFirstRadioButton;
    public final View mDividerTop;
    public final RelativeLayout mItemLayout;
    public final TextView mItemTitle;
    public final View mDividerBottom;
    public final RadioButton mSecondRadioButton;
    public final View mDividerBase;
    protected MediaChoiceViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables a subclass may register.
     */
    protected MediaChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup mRadioGroup, Toolbar mToolbar, TextView mTitleView, FrameLayout mContentLayout, FrameLayout mSearchLayout, TextView mCancelText, RadioButton mFirstRadioButton, View mDividerTop, RelativeLayout mItemLayout, TextView mItemTitle, View mDividerBottom, RadioButton mSecondRadioButton, View mDividerBase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRadioGroup = mRadioGroup;
        this.mToolbar = mToolbar;
        this.mTitleView = mTitleView;
        this.mContentLayout = mContentLayout;
        this.mSearchLayout = mSearchLayout;
        this.mCancelText = mCancelText;
        this.mFirstRadioButton = mFirstRadioButton;
        this.mDividerTop = mDividerTop;
        this.mItemLayout = mItemLayout;
        this.mItemTitle = mItemTitle;
        this.mDividerBottom = mDividerBottom;
        this.mSecondRadioButton = mSecondRadioButton;
        this.mDividerBase = mDividerBase;
    }

    public abstract void setViewModel(MediaChoiceViewModel viewModel);
}
