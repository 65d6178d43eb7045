// Stand-in for BaseRecyclerViewAdapterHelper 1.x BaseViewHolder: finds views in a row and sets their text, visibility and click listener.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class j extends RecyclerView.ViewHolder {
    public j(View itemView) { super(itemView); }

    public View b(int viewId) { return itemView.findViewById(viewId); }

    public j a(int viewId, CharSequence text) {
        ((TextView) b(viewId)).setText(text);
        return this;
    }

    public j a(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public j a(int viewId, View.OnClickListener listener) {
        b(viewId).setOnClickListener(listener);
        return this;
    }
}
