package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import com.ralvavio.yaoyaojiu.widget.QRcodeDialog;

/**
 * Fenqi button handler.
 */
class MerchantShopActivity$1
  implements View.OnClickListener
{
  final MerchantShopActivity activity;

  MerchantShopActivity$1(MerchantShopActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    //显示二维码
    new QRcodeDialog(this.activity, this.activity.UserId, this.activity.url, new MerchantShopActivity$1$1(this)).show();
  }
}
