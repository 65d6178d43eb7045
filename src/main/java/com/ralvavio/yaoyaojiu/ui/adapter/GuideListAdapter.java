/*
 * Renders each guide as a name and a thumbnail that Picasso scales to 90 by 90 pixels. Tapping the
 * ll_guide area opens WebBrowerActivity on the guide's url. The list passed in is handed to
 * BaseQuickAdapter and also kept in list. UseGuideActivity creates a new instance for each
 * successful response.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.response.GuideListRespData;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;

import java.util.ArrayList;

public class GuideListAdapter extends BaseQuickAdapter<GuideListRespData> {

    ArrayList<GuideListRespData> list;
    Context context;

    public GuideListAdapter(Context context,int layoutResId, ArrayList<GuideListRespData> data) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideListRespData item) {
      helper.setText(R.id.tv_guide_name,item.cate_name);
        Picasso.with(context).load(item.thumb).resize(90,90).into((ImageView) helper.getView(R.id.iv_guide_icon));
        // The listener holds the item itself rather than a position, so a tap always opens the url
        // of the item bound at that moment.
        helper.setOnClickListener(R.id.ll_guide, new GuideClickListener(this, item));
    }

    static class GuideClickListener implements View.OnClickListener {

        final GuideListAdapter adapter;
        final GuideListRespData data;

        GuideClickListener(GuideListAdapter adapter, GuideListRespData data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(adapter.context, WebBrowerActivity.class);
            // The same two extras are used by ProductAdapter's browser branch: the url under
            // WEBVIEW_URL, and ORDER_COOKIE set to true.
            intent.putExtra("WEBVIEW_URL", data.url);
            intent.putExtra("ORDER_COOKIE", true);
            adapter.context.startActivity(intent);
        }
    }
}
