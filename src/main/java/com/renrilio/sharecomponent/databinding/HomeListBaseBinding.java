/*
 * Abstract data-binding base that only holds references to the views of a list screen: a
 * RecyclerView, a title and a subtitle, three frames each paired with an image, an action row and
 * four text views. The protected constructor stores whichever views a generated subclass casts out
 * of its mapped view array. It declares no view-model field and no setViewModel, so any binding
 * variables are left to subclasses.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final LinearLayout actionLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;

    /**
     * Each view is assigned once to a final field, and the parameter order must match the casts a
     * subclass makes from its bindings array.
     */
    protected HomeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleView, TextView subtitleView, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, ImageView imageOne, ImageView imageTwo, ImageView imageThree, LinearLayout actionLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.actionLayout = actionLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
