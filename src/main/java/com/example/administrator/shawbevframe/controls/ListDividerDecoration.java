/*
 * Draws dividers between RecyclerView items and reserves space for them. During layout,
 * getItemOffsets adds a gap of dividerSize after each item, and can add one before the first item
 * and after the last. onDraw then paints a rectangle into each gap for the attached children,
 * using whichever of the drawable and the paint is set. The orientation chosen at construction
 * picks the vertical or horizontal path in both methods.
 */
package com.example.administrator.shawbevframe.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private int dividerSize = 2;

    private Paint paint;

    // 0: dividers below each item (vertical list), 1: dividers right of each item (horizontal list)
    private int orientation;

    private boolean drawFirst = false;

    private boolean drawLast = false;

    private int paddingStart = 0;
    private int paddingEnd = 0;

    public ListDividerDecoration(int orientation) {
        this.orientation = orientation;
        // Orientation is stored before the check, but any value other than 0 or 1 aborts
        // construction, so the draw and offset code only ever sees those two.
        if (orientation != 1
                && orientation != 0) {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Shortcut for a vertical list (orientation 0) with a solid colored divider.
     */
    public ListDividerDecoration(int dividerSize, int dividerColor) {
        this(0, dividerSize, dividerColor);
    }

    public ListDividerDecoration(int orientation, int dividerSize, int dividerColor) {
        this(orientation);
        this.dividerSize = dividerSize;
        // Only the color constructors create paint. With the one-argument constructor it stays
        // null, so the paint branch in both draw methods is skipped while offsets are still
        // reserved.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        switch (orientation) {
            case 0:
                drawVertical(c, parent);
                break;
            default:
                drawHorizontal(c, parent);
                break;
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just past the child's bottom margin, inside the gap reserved by
            // getItemOffsets: a child bottom of 100 with bottomMargin 4 and dividerSize 2 gives
            // top 104 and bottom 106.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            // Horizontally the strip spans the child's width minus its margins, then is inset
            // further by the padding from setPadding.
            final int left = child.getLeft() + params.leftMargin + paddingStart;
            final int right = child.getRight() - params.rightMargin - paddingEnd;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Vertical dividers span the parent's full height inside its top and bottom padding, not
        // each child's height.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Holds the last adapter position, for example 4 for five items; the RecyclerView must
        // have an adapter set.
        int itemCount = parent.getAdapter().getItemCount() - 1;
        if (orientation == 0) {
            if (position == 0) {
                // The first item always gets the bottom gap, and gets a top gap too only when
                // drawFirst is set.
                outRect.set(0, drawFirst ? dividerSize : 0, 0, dividerSize);
            } else {
                // Every later item gets a bottom gap except the last one when drawLast is false:
                // with five items, position 4 gets 0.
                outRect.set(0, 0, 0, position == itemCount && !drawLast ? 0 : dividerSize);
            }
        } else {
            if (drawFirst && position == 0) {
                // With drawFirst, the first item reserves a gap on both its left and right sides.
                outRect.set(dividerSize, 0, dividerSize, 0);
            } else {
                outRect.set(0, 0, position == itemCount && !drawLast ? 0 : dividerSize, 0);
            }
        }
    }

    public void setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
    }

    public void setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
    }

    public void setPadding(int paddingStart, int paddingEnd) {
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }
}
