// Stand-in for the support library's LinearLayoutManager (member names as the app's build uses them): the stand-in RecyclerView's orientation and positions.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int orientation;
    RecyclerView rv;

    public LinearLayoutManager(Context context) { this(context, VERTICAL, false); }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { this.orientation = orientation; }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (rv != null) rv.requestLayout();
    }

    public void b(int orientation) { setOrientation(orientation); }

    // item count of the adapter
    public int S() { return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount(); }

    // position of the first item in view, -1 when none
    public int r() { return rv == null ? -1 : rv.first; }

    int span() { return 1; }
}
