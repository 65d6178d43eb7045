// Stand-in for SwipeMenuListView's SwipeMenu (b): the items of one row's menu and that row's view type.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b {
    final Context context;
    final List<e> items = new ArrayList<e>();
    private final int viewType;

    public b(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    /** getViewType: the adapter's view type of the row */
    public int c() {
        return viewType;
    }

    /** addMenuItem */
    public void a(e item) {
        items.add(item);
    }
}
