/*
 * Lists categories, each row showing its name and item count, and opens ProductActivity with the
 * category's id when a row is tapped. onCreateViewHolder inflates one layout for every row.
 * ItemViewHolder gets its text views from ButterKnife. onBindViewHolder fills the text and
 * attaches a CategoryClickListener that remembers the bound position. The list is held by
 * reference, and setData swaps it without notifying the RecyclerView.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Category;
import com.ralvavio.yaoyaojiu.ui.activity.ProductActivity;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    List<Category> data;

    public CategoryListAdapter(Context context, List<Category> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * reused for the same position. onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
        return new ItemViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.textViewCategory.setText(data.get(position).cate_name);
        // The count is wrapped in fixed text; for example, num 5 shows "共5件".
        itemViewHolder.textViewNum.setText("共"+data.get(position).num+"件");
        // A new listener is created on every bind and holds the position it was bound at.
        itemViewHolder.view.setOnClickListener(new CategoryClickListener(this, position));
    }

    /**
     * The RecyclerView is not notified here, so the new list shows only after the caller triggers
     * a refresh.
     */
    public void setData(List<Category> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_category)
      TextView textViewCategory;
        @Bind(R.id.tv_number)
        TextView textViewNum;


        public View view;

        ItemViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When clicked, it reads the category at the saved index from the adapter's current list. If
     * setData swapped the list after binding, the id comes from the new list at that index.
     */
    static class CategoryClickListener implements View.OnClickListener {
        final CategoryListAdapter adapter;
        final int position;

        CategoryClickListener(CategoryListAdapter adapter, int position) {
            super();
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(adapter.mContext, ProductActivity.class);
            intent.putExtra("category_id", adapter.data.get(position).cate_id);
            adapter.mContext.startActivity(intent);
        }
    }
}
