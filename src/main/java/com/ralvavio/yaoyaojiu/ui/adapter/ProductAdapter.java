/*
 * Shows ad products as images in a RecyclerView and routes taps by url. Each holder gets one
 * ImageClickListener when it is created. At click time the listener reads the holder's current
 * position and the adapter's list, so a recycled holder opens whichever item it shows now. Urls
 * containing ".apk" send an analytics event and go to a VIEW intent; all other urls open
 * WebBrowerActivity.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.AdProduct;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ImageViewHolder> {

    Context mContext;
    List<AdProduct> data;

    public ProductAdapter(Context context, List<AdProduct> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public ProductAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored; every row inflates item_product.
        return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ImageViewHolder holder, int position) {
        // ad1_pic is shown until Picasso finishes loading the thumb.
        Picasso.with(mContext).load(data.get(position).thumb).placeholder(R.drawable.ad1_pic).into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder  {

       @Bind(R.id.iv_product)
        ImageView mImageView;

        ImageViewHolder(View itemView) {
            super(itemView);
             ButterKnife.bind(this, itemView);

            // The listener is set once per holder, not on each bind, which is why it looks up the
            // position only when clicked.
            itemView.setOnClickListener(new ImageClickListener(this, ProductAdapter.this));
        }
    }

    /**
     * A static class that keeps explicit references to the holder and adapter instead of relying
     * on an implicit outer instance.
     */
    static class ImageClickListener implements View.OnClickListener {
        final ProductAdapter.ImageViewHolder holder;
        final ProductAdapter adapter;

        ImageClickListener(ProductAdapter.ImageViewHolder holder, ProductAdapter outerAdapter) {
            this.holder = holder;
            adapter = outerAdapter;

        }

        @Override
        public void onClick(View view) {
            // APK links are handed to the system viewer, everything else opens in the in-app browser
            if(adapter.data.get(holder.getPosition()).url.indexOf(".apk") >= 0) {
                // The event is sent before startActivity, so it is recorded even if no app can
                // handle the url and startActivity throws ActivityNotFoundException.
                MobclickAgent.onEvent(adapter.mContext, "dangle123");
                Intent intent = new Intent();
                // This string is Intent.ACTION_VIEW; with the parsed url as data, the system picks
                // an app that can open it.
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(adapter.data.get(holder.getPosition()).url);
                intent.setData(contentUrl);
                adapter.mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.mContext, WebBrowerActivity.class);
                intent.putExtra("WEBVIEW_URL", adapter.data.get(holder.getPosition()).url);
                // These are the same extras GuideListAdapter sends: the url under WEBVIEW_URL, and
                // ORDER_COOKIE set to true.
                intent.putExtra("ORDER_COOKIE", true);
                adapter.mContext.startActivity(intent);
            }

        }
    }

}
