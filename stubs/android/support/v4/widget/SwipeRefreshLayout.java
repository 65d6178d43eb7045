// Stand-in for the support library's SwipeRefreshLayout: pull down at the top of its one child to refresh.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {

    /** OnRefreshListener */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar progress;
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downX, downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * getResources().getDisplayMetrics().density;
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        addView(progress);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progress.setTranslationY(0);
        // The indicator appears or disappears at once here, whereas the library's layout animates
        // its spinner in and out.
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** isRefreshing */
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            // Only the first colour is used, as a tint, whereas the library's layout cycles its
            // spinner through every colour given.
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(progress); // the indicator is drawn over the child
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progress) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View t = target();
        if (t != null) {
            t.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        measureChild(progress, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = target();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        int pw = progress.getMeasuredWidth();
        int left = (r - l - pw) / 2;
        int top = getPaddingTop() + (int) (8 * getResources().getDisplayMetrics().density);
        progress.layout(left, top, left + pw, top + progress.getMeasuredHeight());
    }

    private boolean canStart() {
        View t = target();
        return isEnabled() && !refreshing && t != null && !t.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && canStart() && dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only one finger is followed, whereas the library's layout tracks the active pointer
        // across ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nothing below took the touch: follow it here if a pull can start
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return canStart();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStart() && dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                }
                if (dragging) {
                    progress.setVisibility(VISIBLE);
                    progress.setTranslationY(Math.min(dy, threshold * 1.5f) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean pulled = ev.getActionMasked() == MotionEvent.ACTION_UP && dy > threshold;
                    setRefreshing(pulled);
                    if (pulled && listener != null) {
                        listener.onRefresh();
                    }
                }
                return true;
        }
        return false;
    }
}
