/*
 * Draws a divider line below each visible child of a RecyclerView, spanning the padded width. It
 * can skip the divider under the last visible child.
 */
package com.ralvavio.yaoyaojiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvavio.yaoyaojiu.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    /**
     * When false, the loop skips the last visible child, not the last adapter item. For example, 5
     * children give 4 dividers.
     */
    private boolean lastDivider=true;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }
    public SimpleDividerItemDecoration(Context context,boolean lastDivider) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        this.lastDivider=lastDivider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < (lastDivider?childCount:childCount-1); i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's own height. onDrawOver paints it on top of the items.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

}
