// Stand-in for the support library's RecyclerView: a plain list that keeps a holder for every item.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    Adapter adapter;
    LinearLayoutManager layout;
    List<ViewHolder> holders = new ArrayList<ViewHolder>();
    final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();
    final List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();
    final State state = new State();
    // rowStart[i]: where row i begins along the scroll axis; the last entry is the content length
    int[] rowStart = {0};
    int offset, cell, first = -1, last = -1;
    float lastTouch;
    boolean dragging;
    final int slop;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layout = manager;
        if (manager != null) manager.rv = this;
        requestLayout();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.rv = null;
        adapter = newAdapter;
        if (newAdapter != null) newAdapter.rv = this;
        holders.clear();
        offset = 0;
        rebuild();
    }

    /**
     * The flag is ignored here, whereas the library's list uses it to avoid requesting a new
     * layout of itself when only adapter contents change.
     */
    public void setHasFixedSize(boolean fixed) {}

    /**
     * No animator is kept here, so item changes are never animated. The library's list animates
     * adds, removes and changes through its item animator.
     */
    public void setItemAnimator(DefaultItemAnimator animator) {}

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    boolean vertical() { return layout == null || layout.orientation == LinearLayoutManager.VERTICAL; }

    int span() { return layout == null ? 1 : Math.max(1, layout.span()); }

    // Makes (or reuses, when the view type at that position is unchanged) and binds a holder for every item.
    void rebuild() {
        // Every item gets a view and a bind here, even far off screen, so notifyDataSetChanged
        // costs one bind per item. The library's list binds only the items it lays out near the
        // viewport.
        removeAllViews();
        List<ViewHolder> old = holders;
        holders = new ArrayList<ViewHolder>();
        int n = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            int type = adapter.getItemViewType(i);
            // Holders are kept by position and reused only when the type matches, whereas the
            // library's list recycles holders through a shared pool keyed by view type.
            ViewHolder h = i < old.size() && old.get(i).type == type ? old.get(i) : adapter.onCreateViewHolder(this, type);
            h.type = type;
            holders.add(h);
            bind(i);
        }
        requestLayout();
    }

    void bind(int position) {
        if (position < 0 || position >= holders.size()) return;
        ViewHolder h = holders.get(position);
        h.pos = position;
        ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
        LayoutParams lp = p instanceof LayoutParams ? (LayoutParams) p
                : p == null ? generateDefaultLayoutParams() : generateLayoutParams(p);
        lp.holder = h;
        h.itemView.setLayoutParams(lp);
        adapter.onBindViewHolder(h, position);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean v = vertical();
        int span = span(), n = holders.size();
        int crossSpec = v ? widthSpec : heightSpec;
        int mainPad = v ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / span;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.getMode(crossSpec));
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        rowStart = new int[(n + span - 1) / span + 1];
        int maxCross = 0;
        Rect tmp = new Rect();
        for (int i = 0; i < n; i++) {
            View c = holders.get(i).itemView;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            lp.insets.setEmpty();
            for (ItemDecoration d : decorations) {
                tmp.setEmpty();
                d.getItemOffsets(tmp, c, this, state);
                lp.insets.left += tmp.left;
                lp.insets.top += tmp.top;
                lp.insets.right += tmp.right;
                lp.insets.bottom += tmp.bottom;
            }
            int mh = lp.insets.left + lp.insets.right + lp.leftMargin + lp.rightMargin;
            int mv = lp.insets.top + lp.insets.bottom + lp.topMargin + lp.bottomMargin;
            if (v) c.measure(getChildMeasureSpec(cellSpec, mh, lp.width), getChildMeasureSpec(free, mv, lp.height));
            else c.measure(getChildMeasureSpec(free, mh, lp.width), getChildMeasureSpec(cellSpec, mv, lp.height));
            int main = v ? c.getMeasuredHeight() + mv : c.getMeasuredWidth() + mh;
            maxCross = Math.max(maxCross, v ? c.getMeasuredWidth() + mh : c.getMeasuredHeight() + mv);
            int row = i / span;
            rowStart[row + 1] = Math.max(rowStart[row + 1], rowStart[row] + main);
        }
        int mainSize = rowStart[rowStart.length - 1] + mainPad, crossSize = maxCross * span + crossPad;
        setMeasuredDimension(resolveSize(Math.max(v ? crossSize : mainSize, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(v ? mainSize : crossSize, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        offset = clamp(offset);
        // as the real widget does, a layout that changes the visible range reports a scroll of 0, 0
        if (place()) dispatchScrolled(0, 0);
    }

    int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int clamp(int o) { return Math.max(0, Math.min(o, rowStart[rowStart.length - 1] - viewport())); }

    // Attaches the items that are in view (in position order), positions them; true when the visible range changed.
    boolean place() {
        int span = span();
        if (rowStart.length != (holders.size() + span - 1) / span + 1) return false;
        boolean v = vertical();
        int view = viewport(), f = -1, l = -1;
        for (int i = 0; i < holders.size(); i++) {
            int row = i / span;
            if (rowStart[row + 1] > offset && rowStart[row] < offset + view) {
                if (f < 0) f = i;
                l = i;
            }
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            int p = ((LayoutParams) getChildAt(i).getLayoutParams()).holder.pos;
            if (p < f || p > l) removeViewsInLayout(i, 1);
        }
        for (int i = Math.max(f, 0); i <= l; i++) {
            View c = holders.get(i).itemView;
            if (c.getParent() == null) addViewInLayout(c, i - f, c.getLayoutParams(), true);
        }
        for (int i = Math.max(f, 0); i <= l; i++) {
            View c = holders.get(i).itemView;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int main = (v ? getPaddingTop() : getPaddingLeft()) + rowStart[i / span] - offset;
            int cross = (v ? getPaddingLeft() : getPaddingTop()) + (i % span) * cell;
            int x = (v ? cross : main) + lp.insets.left + lp.leftMargin;
            int y = (v ? main : cross) + lp.insets.top + lp.topMargin;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
        invalidate();
        boolean changed = f != first || l != last;
        first = f;
        last = l;
        return changed;
    }

    @Override
    public void scrollBy(int x, int y) { scrollItems(vertical() ? y : x); }

    void scrollItems(int delta) {
        int o = clamp(offset + delta);
        if (o == offset) return;
        int moved = o - offset;
        offset = o;
        place();
        dispatchScrolled(vertical() ? 0 : moved, vertical() ? moved : 0);
    }

    void dispatchScrolled(int dx, int dy) {
        // Only onScrolled is called here. The library's list also reports changes between idle,
        // dragging and settling through onScrollStateChanged, which this listener type does not
        // have.
        for (OnScrollListener listener : new ArrayList<OnScrollListener>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    @Override
    public boolean canScrollVertically(int direction) { return vertical() && canScroll(direction); }

    @Override
    public boolean canScrollHorizontally(int direction) { return !vertical() && canScroll(direction); }

    boolean canScroll(int direction) { return direction < 0 ? offset > 0 : offset < clamp(Integer.MAX_VALUE / 2); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    // Drags the list along its axis once the finger has moved past the touch slop.
    void track(MotionEvent event) {
        float p = vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = p;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(p - lastTouch) > slop) {
                    dragging = true;
                    lastTouch = p;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int d = (int) (lastTouch - p);
                    lastTouch -= d;
                    scrollItems(d);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops the list where it is, whereas the library's list flings
                // on with the finger's velocity.
                dragging = false;
                break;
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) d.onDraw(c, this, state);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : decorations) d.onDrawOver(c, this, state);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView rv;

        public int getItemViewType(int position) { return 0; }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() { if (rv != null) rv.rebuild(); }

        /**
         * The change is rebound at once here, whereas the library's list defers it to its next
         * layout and cross-fades the change by default.
         */
        public final void notifyItemChanged(int position) { if (rv != null) rv.bind(position); }
    }

    public static class ViewHolder {
        public final View itemView;
        int pos = -1, type;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        public final int getAdapterPosition() { return pos; }

        public final int getPosition() { return pos; }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {}

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {}

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) { outRect.set(0, 0, 0, 0); }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    public static class State {}

    public static class LayoutParams extends MarginLayoutParams {
        final Rect insets = new Rect();
        ViewHolder holder;

        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(MarginLayoutParams source) { super(source); }

        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
    }
}
