package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;

class ProductAdapter$ImageViewHolder$1 implements View.OnClickListener {


  final ProductAdapter.ImageViewHolder holder;
  final ProductAdapter adapter;





   ProductAdapter$ImageViewHolder$1(ProductAdapter.ImageViewHolder holder, ProductAdapter outerAdapter) {
    this.holder = holder;
    adapter = outerAdapter;

  }

  /**
   * The item is looked up through holder.getPosition() on each click. ".apk" matches anywhere in
   * the url, e.g. "x.apk?v=2".
   */
  @Override
  public void onClick(View view) {
    // APK links are handed to the system viewer, everything else opens in the in-app browser
    if(adapter.data.get(holder.getPosition()).url.indexOf(".apk") >= 0) {
      // The analytics event is recorded only for APK links.
      MobclickAgent.onEvent(adapter.mContext, "dangle123");
      Intent intent = new Intent();
      // ACTION_VIEW with the raw url lets the system choose the handler.
      intent.setAction("android.intent.action.VIEW");
      Uri contentUrl = Uri.parse(adapter.data.get(holder.getPosition()).url);
      intent.setData(contentUrl);
      adapter.mContext.startActivity(intent);
    } else {
      Intent intent = new Intent(adapter.mContext, WebBrowerActivity.class);
      // The same extras are used as for guide links.
      intent.putExtra("WEBVIEW_URL", adapter.data.get(holder.getPosition()).url);
      intent.putExtra("ORDER_COOKIE", true);
      adapter.mContext.startActivity(intent);
    }

  }
}
