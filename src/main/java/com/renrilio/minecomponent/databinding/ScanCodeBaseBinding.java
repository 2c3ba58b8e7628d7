/*
 * Abstract data binding base for the code-scanning screen that stores the toolbar and the ZBarView
 * scanner view and reserves a protected view model field; subclasses pass the two cast views,
 * toolbar first, and implement setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel;

public abstract class ScanCodeBaseBinding extends ViewDataBinding {


    // views
    public final Toolbar toolbar;
    public final ZBarView scanView;
    
    // variables
    protected UserScanCodeViewModel viewModel;

    protected ScanCodeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar, ZBarView scanView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.scanView = scanView;
    }
    public abstract void setViewModel(@Nullable UserScanCodeViewModel UserScanCodeViewModel);

}
