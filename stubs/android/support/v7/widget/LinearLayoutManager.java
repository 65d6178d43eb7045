// Stand-in for the support library's LinearLayoutManager: the stand-in RecyclerView's orientation and positions.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int orientation;
    RecyclerView rv;

    public LinearLayoutManager(Context context) { this(context, VERTICAL, false); }

    /**
     * reverseLayout is ignored here; the library's manager lays items out from the end when it is
     * true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { this.orientation = orientation; }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (rv != null) rv.requestLayout();
    }

    public int getItemCount() { return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount(); }

    public int findFirstVisibleItemPosition() { return rv == null ? -1 : rv.first; }

    int span() { return 1; }
}
