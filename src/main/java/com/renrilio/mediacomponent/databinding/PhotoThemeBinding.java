/*
 * Abstract data-binding base for a photo theme screen. It keeps the toolbar, content container,
 * search layout and top view as final public fields, and leaves binding a PhotoThemeViewModel to
 * subclasses.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.viewmodel.PhotoThemeViewModel;

public abstract class PhotoThemeBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final FrameLayout contentLayout;

    public final CommonSearchLayout searchLayout;

    public final View topView;

    /**
     * The child views arrive already located by the subclass's mapBindings call; this constructor
     * only stores them.
     */
    protected PhotoThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, FrameLayout contentLayout, CommonSearchLayout searchLayout, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.topView = topView;
    }

    public abstract void setViewModel(PhotoThemeViewModel ViewModel);
}
