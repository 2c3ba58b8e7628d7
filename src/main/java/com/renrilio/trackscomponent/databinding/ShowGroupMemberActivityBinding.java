/*
 * Holds the group member layout's id-only views and the ShowGroupMemberViewModel that a subclass
 * binds. The protected constructor fixes the views once.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel;

/**
 * Abstract base that exposes the group member layout's views. A subclass provides the binding
 * logic.
 */
public abstract class ShowGroupMemberActivityBinding extends ViewDataBinding {
	// views
	public final View contentView;
	public final FrameLayout frameLayout;
	public final Toolbar toolbar;
	/**
	 * Protected so that the subclass can store the model its binding pass reads; it is null until
	 * a model is set.
	 */
	protected ShowGroupMemberViewModel viewModel;

	protected ShowGroupMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Toolbar toolbar
		, FrameLayout frameLayout
		, View contentView
		) {
		// _localFieldCount sets how many observable slots the subclass may register.
		super(_bindingComponent, _root, _localFieldCount);
		// Parameters arrive in the order toolbar, frame layout, content view, and the subclass
		// must pass its slots in that order.
		this.contentView = contentView;
		this.frameLayout = frameLayout;
		this.toolbar = toolbar;
	}
	/**
	 * A subclass must store the model and schedule a rebind.
	 */
	public abstract void setViewModel(ShowGroupMemberViewModel viewModel);
}
