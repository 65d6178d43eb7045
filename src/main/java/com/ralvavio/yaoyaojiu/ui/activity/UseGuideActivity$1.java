package com.ralvavio.yaoyaojiu.ui.activity;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.response.GuideListRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.ui.adapter.GuideListAdapter;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Response handler for the guide list. It writes straight into the activity's package-private
 * fields.
 */
class UseGuideActivity$1 extends BaseSubscriber<ListResponseData<GuideListRespData>> {

  final UseGuideActivity activity;

  UseGuideActivity$1(UseGuideActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onNext(ListResponseData<GuideListRespData> respData) {
    // On failure only a toast is shown, and any earlier list and adapter stay in place.
    if(!respData.success) {
      ToastUtils.show(respData.msg);
    } else {
      // Each successful response builds a fresh adapter and replaces the previous one.
      activity.list = (ArrayList)respData.data;
      activity.adapter = new GuideListAdapter(activity, R.layout.item_guide, activity.list);
      activity.recyclerViewGuides.setAdapter(activity.adapter);
    }
  }
}
