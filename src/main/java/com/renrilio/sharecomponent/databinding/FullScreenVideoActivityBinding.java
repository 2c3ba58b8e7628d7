/*
 * Declares the base binding for a layout that holds one FrameLayout video container. The
 * constructor passes the binding component, the root and the observed-field count to
 * ViewDataBinding, then keeps the container view. Subclasses must implement setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

/**
 * Base binding for a layout holding one video container; a subclass supplies setViewModel.
 */
public abstract class FullScreenVideoActivityBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass mapped; subclasses clear its tag
     * after construction.
     */
    public final android.widget.FrameLayout mVideoContainer;
    
    //
    // Constructors
    //
    protected FullScreenVideoActivityBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.FrameLayout mVideoContainer
        ) {
        // localFieldCount is the number of observed fields passed up from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.mVideoContainer = mVideoContainer;
    }
    
    //
    // Abstract Methods
    //
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.FullScreenVideoViewModel ViewModel);
}
