/*
 * One shared RecycledViewPool that hands out only BaseViewHolder instances.
 */
package com.renrilio.goskibase.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 视图缓存池
 */
public class BaseHolderPool extends RecyclerView.RecycledViewPool{
    private static BaseHolderPool instance = new BaseHolderPool();

    private BaseHolderPool(){

    }

    public static BaseHolderPool getInstance() {
        return instance;
    }

    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        RecyclerView.ViewHolder holder = super.getRecycledView(viewType);
        // super has already taken a holder of another type out of the pool, so returning null
        // drops it and RecyclerView creates a fresh one.
        if (holder instanceof BaseViewHolder)
            return holder;
        return null;
    }
}
