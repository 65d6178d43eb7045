/*
 * Shows referral records in a RecyclerView with one extra load-more footer after the last record.
 * Positions below the list size are record rows, filled with the referrer's name, the formatted
 * referral date, a settlement label and the content text. The position after them is the footer,
 * which is inflated but never filled. The adapter keeps the caller's list rather than a copy of
 * its own, so that list decides every row.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Recommand;
import com.ralvavio.yaoyaojiu.utils.TimeUtils;

import java.util.List;

public class RecommandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Recommand> data;

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    public RecommandListAdapter(Context context, List<Recommand> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // With five records, positions 0 to 4 are items and position 5 is the footer counted by
        // getItemCount.
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_list_recommand, parent, false);
            viewHolder = new ItemViewHolder(view);

        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_load_more, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only item positions are cast to ItemViewHolder. addtime is formatted through
        // TimeUtils.time2Date, and status 0 picks the unsettled label while any other value picks
        // the settled one.
        if (position < data.size()) {
            ((ItemViewHolder) viewHolder).textName.setText("推荐我的人:" + data.get(position).fromname);
            ((ItemViewHolder) viewHolder).textDate.setText("推荐日期:" + TimeUtils.time2Date(data.get(position).addtime));
            ((ItemViewHolder) viewHolder).textViewState.setText(data.get(position).status == 0 ? "未结算" : "已结算");
            ((ItemViewHolder) viewHolder).textViewTitle.setText(data.get(position).content);

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, while an empty list still gives the single footer row.
        return data == null ? 0 : data.size() + 1;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView textViewTitle;
        @Bind(R.id.tv_name)
        TextView textName;
        @Bind(R.id.tv_date)
        TextView textDate;
        @Bind(R.id.tv_state)
        TextView textViewState;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
