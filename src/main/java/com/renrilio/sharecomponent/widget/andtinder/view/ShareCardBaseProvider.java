/*
 * Abstract card source for CardContainer: it holds a list of shares, answers count and item
 * lookups by position, and leaves building each card's view to the subclass.
 */
package com.renrilio.sharecomponent.widget.andtinder.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrilio.goskibase.basebean.share.ShareDat;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the cards of a CardContainer: holds the shares in order and builds the view of one
 * share. Subclasses build the view in getView.
 */
public abstract class ShareCardBaseProvider {

    private final Context context;
    private List<ShareDat> shareList = new ArrayList<>();

    public ShareCardBaseProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Hands over the whole list of shares; the container keeps its current position in it.
     */
    public void setShareList(List<ShareDat> shareList) {
        // The caller's list is kept as is, not copied, so later changes to it show in getCount;
        // null becomes an empty list.
        this.shareList = shareList != null ? shareList : new ArrayList<>();
    }

    public int getCount() {
        return shareList.size();
    }

    public ShareDat getItem(int position) {
        // Out-of-range positions give null instead of throwing; CardContainer relies on this when
        // it asks for the card after the last.
        if (position < 0 || position >= shareList.size()) {
            return null;
        }
        return shareList.get(position);
    }

    public abstract View getView(int position, ShareDat dat, View convertView, ViewGroup parent);
}
