// Stand-in for BaseRecyclerViewAdapterHelper 1.x BaseQuickAdapter: one row layout per item filled by convert(), an optional footer row, item clicks.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    static final int FOOTER = -1;
    protected List<T> mData;
    final int layoutResId;
    View footer;
    OnRecyclerViewItemClickListener listener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) { this.listener = listener; }

    public void addFooterView(View view) {
        footer = view;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() { return mData.size() + (footer == null ? 0 : 1); }

    @Override
    public int getItemViewType(int position) { return position == mData.size() ? FOOTER : 0; }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(viewType == FOOTER ? footer : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position >= mData.size()) return;
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { listener.onItemClick(v, holder.getAdapterPosition()); }
            });
        }
        convert(holder, mData.get(position));
    }

    protected abstract void convert(BaseViewHolder helper, T item);
}
