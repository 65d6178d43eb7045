/*
 * Asks for the next page when a RecyclerView with a LinearLayoutManager is scrolled to its end.
 * The caller uses setRefreshing to pause and resume these requests.
 */
package com.ralvavio.yaoyaojiu.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;


    /**
     * Starting as true means no page is requested until the caller passes false to setRefreshing.
     */
    private boolean loading = true;
    private int currentPage = 1;

    private LinearLayoutManager mLinearLayoutManager;

    public RecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // request the next page once the end of the list is visible
        if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public void setRefreshing(boolean loading){
        this.loading = loading;
    }

    public abstract void onLoadMore(int currentPage);

}
