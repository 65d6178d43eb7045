/*
 * Shows a list of products in a RecyclerView, followed by one extra load-more footer row.
 * getItemCount reports the list size plus one, and getItemViewType marks the position past the
 * list as the footer. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * fills only product rows with the title, price, monthly payment and thumbnail. Tapping a product
 * row opens the detail screen with that product's id. The adapter reads the caller's list
 * directly, so that list backs every position.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Product;
import com.ralvavio.yaoyaojiu.ui.activity.ProductDetailActivity;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<Product> data;


    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;


    public ProductListAdapter(Context context, List<Product> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // With three products, positions 0 to 2 are items and position 3, the extra one counted by
        // getItemCount, is the footer.
        if (position < data.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_list_product, parent, false);
            viewHolder = new ItemViewHolder(view);

        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_load_more, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer position is skipped, so only ItemViewHolder instances are cast here and the
        // footer keeps its inflated layout unchanged.
        if (position < data.size()) {
            ((ItemViewHolder) viewHolder).textName.setText(data.get(position).title);
            ((ItemViewHolder) viewHolder).textViewAmount.setText("售价:¥" + data.get(position).price);
            ((ItemViewHolder) viewHolder).textMonth.setText("¥" + data.get(position).monpay);
            // The placeholder icon shows until the thumbnail arrives, and Picasso drops any
            // earlier load aimed at a recycled image view.
            Picasso.with(mContext)
                    .load(data.get(position).thumb)
                    .placeholder(R.drawable.icon)
                    .into(((ItemViewHolder) viewHolder).imageViewIcon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows and no footer. Otherwise the footer adds one, so an empty
        // list still shows the footer on its own.
        return data == null ? 0 : data.size() + 1;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_money)
        TextView textViewAmount;
        @Bind(R.id.tv_name)
        TextView textName;
        @Bind(R.id.tv_month)
        TextView textMonth;
        @Bind(R.id.iv_icon)
        ImageView imageViewIcon;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position is read when the click happens, so a recycled holder opens whichever
            // product it shows at that moment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("id", data.get(getPosition()).id);
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
