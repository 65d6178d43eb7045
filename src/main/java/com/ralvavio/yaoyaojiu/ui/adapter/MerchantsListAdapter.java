/*
 * Fills a merchant row with the shop name, phone, contact name, address and logo. The phone number
 * is wrapped in HTML font markup, which Html.fromHtml turns into styled text before it is set. A
 * PhoneClickListener holding this adapter is attached to the phone view. Picasso shows the thumb
 * drawable until the logo loads.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.response.ShopRespData;

import java.util.List;

public class MerchantsListAdapter extends BaseQuickAdapter<ShopRespData> {

    private Context context;

    public MerchantsListAdapter(Context context,int layoutResId, List<ShopRespData> data) {
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRespData item) {
       // getNicheng fills the merchant name, and getNickname below fills the separate linkman
       // field.
       helper.setText(R.id.tv_merchant_name,item.getNicheng());
       helper.setText(R.id.tv_merchant_phone,Html.fromHtml("<font color='#7ec7e6' text-decoration='underline'>"+item.getMobile()+"</font>"));
       helper.setOnClickListener(R.id.tv_merchant_phone, new PhoneClickListener(this));
       helper.setText(R.id.tv_merchant_linkman,item.getNickname());
       helper.setText(R.id.tv_merchant_address,item.getAddress());
       Picasso.with(context)
               .load(item.getHzsh_shop_photo())
               .placeholder(R.drawable.thumb)
               .into((ImageView) helper.getView(R.id.iv_merchant_logo));
    }

    static class PhoneClickListener implements View.OnClickListener {
        final MerchantsListAdapter adapter;

        PhoneClickListener(MerchantsListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
