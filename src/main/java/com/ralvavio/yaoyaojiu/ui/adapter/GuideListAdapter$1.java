package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvavio.yaoyaojiu.data.response.GuideListRespData;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;

class GuideListAdapter$1 implements View.OnClickListener {


  final GuideListAdapter adapter;
  final GuideListRespData data;



  GuideListAdapter$1(GuideListAdapter adapter, GuideListRespData data) {
    this.adapter = adapter;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    // Opens the guide url in WebBrowerActivity. The ORDER_COOKIE extra is true, as it is for
    // product links.
    Intent intent = new Intent(adapter.context, WebBrowerActivity.class);
    intent.putExtra("WEBVIEW_URL", data.url);
    intent.putExtra("ORDER_COOKIE", true);
    adapter.context.startActivity(intent);
  }
}
