package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Confirm button handler.
 */
class MerchantOrderCheckActivity$2
  implements View.OnClickListener
{
  final MerchantOrderCheckActivity activity;

  MerchantOrderCheckActivity$2(MerchantOrderCheckActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, UploadHeadPhotoActivity.class);
    intent.putExtra("orderid", this.activity.id);
    intent.putExtra("isFace", true);
    this.activity.startActivity(intent);
    // The same order id goes to the photo upload screen with isFace true. Finishing here keeps
    // Back from returning to this screen.
    this.activity.finish();
  }
}
