/*
 * Abstract binding that only holds three views of a list header layout: a title TextView, a
 * RecyclerView and a second TextView, mMoreText; it declares no bound variable and no
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView mTitleText;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView mMoreText;
    
    //
    // Constructors
    //
    protected ListHeaderBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView mTitleText
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.widget.TextView mMoreText
        ) {
        // The base constructor takes the binding component, the root view and the local field
        // count before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.mTitleText = mTitleText;
        this.mRecyclerView = mRecyclerView;
        this.mMoreText = mMoreText;
    }
}
