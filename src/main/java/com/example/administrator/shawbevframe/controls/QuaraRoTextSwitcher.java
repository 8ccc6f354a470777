/*
 * A TextSwitcher over a list of items that shows one item at a time as text. The text comes from a
 * TextFormatter when one is set, and from String.valueOf of the item otherwise. switchTask moves
 * currentIndex forward cyclically, sets the text and re-posts itself on scheduler after 3000 ms.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import com.example.administrator.shawbevframe.util.DelayedHandler;

import java.util.ArrayList;

public class QuaraRoTextSwitcher extends TextSwitcher {
    private ArrayList<Object> items = new ArrayList<>();
    private int currentIndex = 0;
    private TextFormatter listener;
    private DelayedHandler scheduler = new DelayedHandler();
    private Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start, so with three items index 2 goes to 0. The list must not be
            // empty when this runs, because getItemText(0) indexes into it.
            currentIndex = currentIndex < items.size() - 1 ? currentIndex + 1 : 0;
            setText(getItemText(currentIndex));
            scheduler.postDelayed(this, 3000);
        }
    };

    public QuaraRoTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getItemText(int position) {
        // position must lie in 0..size-1; the formatter receives the raw item together with its
        // index.
        return listener == null ? String.valueOf(items.get(position)) : listener.formatItem(position, items.get(position));
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void setQuaraRoTextSwitcherListener(TextFormatter listener) {
        this.listener = listener;
    }

    public interface TextFormatter {
        String formatItem(int position, Object item);
    }
}
