// Stand-in for SwipeMenuListView's SwipeMenuItem (e): one button of a row's menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class e {
    final Context context;
    Drawable background;
    int width;
    String title;
    int titleSize;
    Integer titleColor;

    public e(Context context) {
        this.context = context;
    }

    /** setBackground */
    public void b(Drawable background) {
        this.background = background;
    }

    /** setWidth, in pixels */
    public void g(int width) {
        this.width = width;
    }

    /** setTitle */
    public void a(String title) {
        this.title = title;
    }

    /** setTitleSize, in sp */
    public void b(int size) {
        this.titleSize = size;
    }

    /** setTitleColor */
    public void c(int color) {
        this.titleColor = color;
    }
}
