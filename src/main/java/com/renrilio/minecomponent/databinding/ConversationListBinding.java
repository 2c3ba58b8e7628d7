/*
 * Abstract binding that exposes the layout's EaseConversationList; the subclass constructor passes
 * the list in, as NoticesBinding does with the view found at R.id.list.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.widget.EaseConversationList;

public abstract class ConversationListBinding extends ViewDataBinding {

    public final EaseConversationList conversationList;
    protected ConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount, EaseConversationList conversationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conversationList = conversationList;
    }



}
