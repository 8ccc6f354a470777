/*
 * An item decoration for grid RecyclerViews that gives each item offsets and paints a coloured
 * block behind every attached child. getItemOffsets classes each item by row (first, last or
 * other) and by column (position divisible by the span count, last column, or other). From that
 * class it picks the four offsets, using spacing plus leftSpacing, topSpacing, bottomSpacing and
 * lastColumnSpacing, each of which is 0 until set. onDraw fills one rectangle around each child in
 * a vertical pass, then another in a horizontal pass, using the paint and also the divider
 * drawable when it is non-null.
 */
package com.example.administrator.shawbevframe.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{16843284};
    private Drawable divider;
    private int spacing = 0;
    private int bottomSpacing = 0;
    private int topSpacing = 0;
    private int leftSpacing = 0;
    private int lastColumnSpacing = 0;
    private Paint paint;

    public SpacingItemDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        // Returns -1 for any manager that is not a grid. Because every int % -1 is 0, each item in
        // a LinearLayoutManager falls into the last branch of getItemOffsets and takes
        // leftSpacing.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isEndOfRow(int itemPosition, int spanCount) {
        // With three spans this matches positions 0, 3, 6 and so on, which are the cells that
        // start each row of a vertical grid.
        return itemPosition % spanCount == 0;
    }

    private boolean isFirstRow(RecyclerView parent, int itemPosition) {
        // Only a GridLayoutManager has a first row here; staggered grids never match.
        return (parent.getLayoutManager() instanceof GridLayoutManager) && itemPosition < getSpanCount(parent);
    }

    private boolean isLastColumn(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With three spans this matches positions 2, 5 and 8.
            if ((itemPosition + 1) % spanCount == 0)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            }
            // StaggeredGridLayoutManager 且横向滚动
            else {
                // Rounds the adapter item count down to a multiple of the span count, so with 10
                // items and 3 spans only position 9 and later count as last.
                childCount = childCount - childCount % spanCount;
                if (itemPosition >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int columns = childCount % spanCount;
            // 10 items in 3 spans leave a last row of 1, so positions from 9 on match; 9 items
            // give a full row of 3, so positions from 6 on match.
            int lastRowCount = columns == 0 && childCount > 0 ? spanCount : columns;

            if (itemPosition >= childCount - lastRowCount) {
                return true;
            }
        }
        return false;
    }

    public void setBottomSpacing(int spacing) {
        this.bottomSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used, so rows and columns follow the current layout order.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = this.getSpanCount(parent);
        // The adapter must be non-null, because it is dereferenced here.
        int childCount = parent.getAdapter().getItemCount();
        // First row is tested before last row, so in a grid with a single row (3 items, 3 spans)
        // every item gets topSpacing and a bottom of spacing, never bottomSpacing.
        if (this.isFirstRow(parent, itemPosition)) {
            // The first-column test runs before the last-column test, so with one span every
            // position satisfies p % 1 == 0 and lastColumnSpacing is never used.
            if (this.isEndOfRow(itemPosition, this.getSpanCount(parent))) {
                outRect.set(leftSpacing, topSpacing, spacing, spacing);
            } else {
                if (this.isLastColumn(parent, itemPosition, spanCount, childCount)) {
                    outRect.set(0, topSpacing, lastColumnSpacing, spacing);
                } else {
                    outRect.set(0, topSpacing, spacing, spacing);
                }
            }
        } else if (this.isLastRow(parent, itemPosition, spanCount, childCount)) {
            // In the last row, bottomSpacing replaces spacing as the bottom offset.
            if (this.isEndOfRow(itemPosition, this.getSpanCount(parent))) {
                outRect.set(leftSpacing, 0, spacing, bottomSpacing);
            } else {
                if (this.isLastColumn(parent, itemPosition, spanCount, childCount)) {
                    outRect.set(0, 0, lastColumnSpacing, bottomSpacing);
                } else {
                    outRect.set(0, 0, spacing, bottomSpacing);
                }
            }
        } else {
            if (this.isEndOfRow(itemPosition, this.getSpanCount(parent))) {
                outRect.set(leftSpacing, 0, spacing, spacing);
            } else {
                if (this.isLastColumn(parent, itemPosition, spanCount, childCount)) {
                    outRect.set(0, 0, lastColumnSpacing, spacing);
                } else {
                    outRect.set(0, 0, spacing, spacing);
                }

            }
        }
    }

    public void setTopSpacing(int spacing) {
        this.topSpacing = spacing;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Item decorations draw before the children, so the filled rectangles are visible only in
        // the gaps that the offsets open up.
        this.drawVerticalDividers(canvas, parent);
        this.drawHorizontalDividers(canvas, parent);
    }

    public void setLeftSpacing(int spacing) {
        this.leftSpacing = spacing;
    }

    public void setLastColumnSpacing(int spacing) {
        this.lastColumnSpacing = spacing;
    }

    public void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts spacing above the child and stops at its bottom, and it reaches
            // spacing beyond each side.
            int top = child.getTop() + params.topMargin - this.spacing;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getLeft() + params.leftMargin - this.spacing;
            int right = child.getRight() + params.rightMargin + this.spacing;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() + params.leftMargin - this.spacing;
            int right = child.getRight() + params.rightMargin + this.spacing;
            int top = child.getTop() + params.topMargin - this.spacing;
            // This rectangle reaches spacing past all four edges of the child, including the
            // bottom, which the horizontal pass leaves out.
            int bottom = child.getBottom() + params.bottomMargin + this.spacing;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
