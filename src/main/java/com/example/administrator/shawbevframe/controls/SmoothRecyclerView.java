/*
 * A RecyclerView with an auto-advance task. Each run, if the list is idle and has an adapter, the
 * task smooth-scrolls to the item after the first visible one, wrapping to 0 at the end, and then
 * re-posts itself after intervalMillis (3000 by default). setSmoothLayoutManager installs a
 * SmoothScrollLayoutManager, so these scrolls use its slower speed.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.administrator.shawbevframe.util.DelayedHandler;

public class SmoothRecyclerView extends RecyclerView {
    private long intervalMillis = 3000L;
    private DelayedHandler scheduler = new DelayedHandler();
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // While the user drags or a scroll is settling, this run skips the scroll but still
            // re-posts, so advancing resumes later.
            if (getScrollState() == SCROLL_STATE_IDLE && getAdapter() != null) {
                // The cast requires a LinearLayoutManager or a subclass, such as the one that
                // setSmoothLayoutManager installs.
                int curPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();

                // With 5 items, a first visible position of 2 scrolls to 3, and a first visible
                // position of 4 scrolls back to 0.
                if (curPosition < getAdapter().getItemCount() - 1) {
                    smoothScrollToPosition(curPosition + 1);
                } else {
                    smoothScrollToPosition(0);
                }
            }
            // intervalMillis is read on every run, so setInterval takes effect from the next
            // re-post.
            scheduler.postDelayed(autoScrollTask, intervalMillis);
        }
    };

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSmoothLayoutManager(int orientation, boolean reverseLayout) {
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getContext());
        layoutManager.setOrientation(orientation);
        layoutManager.setReverseLayout(reverseLayout);
        setLayoutManager(layoutManager);
    }

    public void setInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setLayoutManager(int orientation) {
        setSmoothLayoutManager(orientation, false);
    }
}
