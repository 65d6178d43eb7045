// Stand-in for SwipeMenuListView's SwipeMenuCreator (d): fills a row's menu.
package com.baoyz.swipemenulistview;

public interface d {
    void create(b menu);
}
