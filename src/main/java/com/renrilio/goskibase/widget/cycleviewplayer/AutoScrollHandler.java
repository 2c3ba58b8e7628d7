/*
 * Turns messages into timed page advances for a CycleViewPager, reading and writing the pager's
 * position, scrolling flag, last scroll time and runnable directly. Each handled message cancels
 * any pending autoScrollRunnable on this handler and posts it again after the pager's interval.
 */
package com.renrilio.goskibase.widget.cycleviewplayer;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoScrollHandler extends Handler {
    /**
     * 防止内存泄漏，引入弱引用
     */
    private WeakReference<CycleViewPager> pagerRef;

    public AutoScrollHandler(CycleViewPager pager) {
        this.pagerRef = new WeakReference<CycleViewPager>(pager);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CycleViewPager pager = pagerRef.get();
        if (msg.what == pager.MSG_SCROLL && pager.imageViews.size() != 0) {
            if (!pager.scrolling) {
                int lastIndex = pager.imageViews.size() + 1;
                // The next page wraps to 0: with 4 views and currentPosition 3, (3 + 1) % 4 = 0.
                int currentlast = (pager.currentPosition + 1) % pager.imageViews.size();
                pager.viewPager.setCurrentItem(currentlast, true);
                if (currentlast == lastIndex) {
                    pager.viewPager.setCurrentItem(1, false);
                }

            }
            pager.lastScrollTime = System.currentTimeMillis();
            this.removeCallbacks(pager.autoScrollRunnable);
            this.postDelayed(pager.autoScrollRunnable, pager.interval);
        } else if (msg.what == pager.MSG_WAIT && pager.imageViews.size() != 0) {
            // A wait message skips the advance and only restarts the countdown.
            this.removeCallbacks(pager.autoScrollRunnable);
            this.postDelayed(pager.autoScrollRunnable, pager.interval);
        }
    }
}
