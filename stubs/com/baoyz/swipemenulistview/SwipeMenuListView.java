// Stand-in for SwipeMenuListView: a ListView whose rows reveal a menu of buttons when swiped sideways.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

    /** OnMenuItemClickListener: return true to keep the menu open */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator creator;
    private OnMenuItemClickListener menuListener;
    private int direction = 1; // 1: swipe left, menu on the right; -1: swipe right, menu on the left
    private final SparseArray<SwipeMenu> menus = new SparseArray<SwipeMenu>();
    private final int slop;
    private float downX, downY;
    private int touchPos = INVALID_POSITION;
    private boolean swiping, inMenu, blocked;
    private View row;
    private LinearLayout menuView; // non-null while a menu is shown
    private int menuWidth;
    private ListAdapter observed;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            menus.clear();
            close();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
        menus.clear();
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observed != null) observed.unregisterDataSetObserver(observer);
        observed = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        menus.clear();
        close();
        super.setAdapter(adapter);
    }

    private SwipeMenu menuFor(int position) {
        SwipeMenu menu = menus.get(position);
        if (menu == null) {
            menu = new SwipeMenu(getContext(), getAdapter().getItemViewType(position));
            if (creator != null) creator.create(menu);
            menus.put(position, menu);
        }
        return menu;
    }

    private boolean startSwipe() {
        // getChildAt gives the adapter's own row view here; in the library each list child is a
        // wrapper layout that holds the row's content and its menu side by side.
        row = getChildAt(touchPos - getFirstVisiblePosition());
        if (row == null || getAdapter() == null) return false;
        final int position = touchPos;
        final SwipeMenu menu = menuFor(position);
        LinearLayout view = new LinearLayout(getContext());
        int width = 0;
        for (int i = 0; i < menu.items.size(); i++) {
            final int index = i;
            SwipeMenuItem item = menu.items.get(i);
            // Each button is a plain TextView, so a menu item shows no icon here; the library's
            // menu view can put an icon and a title into each button.
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.title);
            button.setBackground(item.background);
            if (item.titleSize > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            if (item.titleColor != null) button.setTextColor(item.titleColor);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener == null || !menuListener.onMenuItemClick(position, menu, index)) close();
                }
            });
            view.addView(button, new LinearLayout.LayoutParams(item.width, LinearLayout.LayoutParams.MATCH_PARENT));
            width += item.width;
        }
        if (width <= 0) {
            row = null;
            return false;
        }
        menuWidth = width;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.EXACTLY));
        int left = direction > 0 ? row.getRight() : row.getLeft() - width;
        view.layout(left, row.getTop(), left + width, row.getBottom());
        menuView = view;
        getOverlay().add(view); // drawn over the list, moved along with the row
        return true;
    }

    /**
     * Row and menu jump straight to each offset, including the final open or closed place on
     * release; the library scrolls them there with an animation.
     */
    private void setOffset(float dx) {
        float offset = direction > 0 ? Math.max(-menuWidth, Math.min(0, dx)) : Math.min(menuWidth, Math.max(0, dx));
        row.setTranslationX(offset);
        menuView.setTranslationX(offset);
    }

    private void close() {
        if (menuView != null) {
            getOverlay().remove(menuView);
            menuView = null;
        }
        if (row != null) {
            row.setTranslationX(0);
            row = null;
        }
    }

    private View menuItemAt(float x, float y) {
        if (menuView == null || y < menuView.getTop() || y >= menuView.getBottom()) return null;
        float mx = x - menuView.getLeft() - menuView.getTranslationX();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            if (mx >= child.getLeft() && mx < child.getRight()) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                swiping = inMenu = blocked = false;
                downX = x;
                downY = y;
                if (menuView != null) {
                    // a menu is open: a touch on it picks an item, any other touch only closes it
                    if (menuItemAt(x, y) != null) {
                        inMenu = true;
                    } else {
                        close();
                        blocked = true;
                    }
                    return true;
                }
                touchPos = pointToPosition((int) x, (int) y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (inMenu || blocked) return true;
                float dx = x - downX;
                if (!swiping && touchPos != INVALID_POSITION && Math.abs(dx) > slop
                        && Math.abs(dx) > Math.abs(y - downY) && dx * direction < 0 && startSwipe()) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    setOffset(dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inMenu) {
                    inMenu = false;
                    View item = menuItemAt(x, y);
                    if (item != null && action == MotionEvent.ACTION_UP) item.performClick();
                    return true;
                }
                if (blocked) {
                    blocked = false;
                    return true;
                }
                if (swiping) {
                    swiping = false;
                    // Only the drag distance decides whether the menu stays open; the library also
                    // opens it on a fast fling toward the menu side, even after a short drag.
                    if (action == MotionEvent.ACTION_UP && Math.abs(row.getTranslationX()) > menuWidth / 2f) {
                        setOffset(-direction * menuWidth);
                    } else {
                        close();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
