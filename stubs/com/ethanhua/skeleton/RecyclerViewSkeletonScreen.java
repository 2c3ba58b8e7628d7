// Stand-in for Skeleton (com.ethanhua:skeleton, not served by the registry): swaps a list's adapter
// for one that repeats a placeholder layout (optionally pulsing, in place of the library's shimmer)
// and puts the real adapter back on hide().
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final SkeletonAdapter skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        skeletonAdapter = new SkeletonAdapter(builder.itemResID, builder.itemCount, builder.shimmer);
    }

    /** Puts the placeholder rows in the list. */
    public void show() {
        // The list is not frozen here, so the placeholder rows can be scrolled; Skeleton by
        // default freezes the list's layout while they show and unfreezes it on hide().
        recyclerView.setAdapter(skeletonAdapter);
    }

    /** Puts the real adapter back (only if the placeholders are still showing). */
    public void hide() {
        // Skeleton itself sets the real adapter back without checking which adapter the list
        // holds.
        if (recyclerView.getAdapter() == skeletonAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        /**
         * With no load() call this stays 0, which cannot be inflated; Skeleton itself defaults to
         * a placeholder row layout of its own.
         */
        private int itemResID;
        private int itemCount = 10;
        private boolean shimmer = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The adapter hide() puts back. */
        public Builder adapter(RecyclerView.Adapter adapter) {
            actualAdapter = adapter;
            return this;
        }

        /** How many placeholder rows to show. */
        public Builder count(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        /** The placeholder row's layout. */
        public Builder load(@LayoutRes int skeletonLayoutResID) {
            itemResID = skeletonLayoutResID;
            return this;
        }

        /** Whether the placeholder rows pulse while they show. */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** One fade from full to faint, in milliseconds. */
        private static final int PULSE_DURATION = 1000;

        private final int layoutResId;
        private final int count;
        private final boolean shimmer;

        SkeletonAdapter(int layoutResId, int count, boolean shimmer) {
            this.layoutResId = layoutResId;
            this.count = count;
            this.shimmer = shimmer;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            if (shimmer) {
                ObjectAnimator pulse = ObjectAnimator.ofFloat(row, View.ALPHA, 1f, 0.4f);
                pulse.setDuration(PULSE_DURATION);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                row.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        pulse.start();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        pulse.cancel();
                        v.setAlpha(1f);
                    }
                });
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // every placeholder row looks the same; there is nothing to fill in
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
