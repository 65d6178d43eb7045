/*
 * Lets the user view and replace the front and back photos of an ID card, and then save both image
 * URLs. onCreate fetches any existing photos, which fills frontUrl and backUrl and the two
 * previews. Tapping an image sets imageViewTag and calls takePhoto, and the onReturnBmp and
 * onUploadBmp overrides route the bitmap and URL by that tag. Save requires both URLs to be
 * non-null, posts them with the user's mobile number, and on success opens NewAuthActivity and
 * closes this screen.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.IDUrlReqData;
import com.ralvavio.yaoyaojiu.data.response.IDCardRespData;
import com.ralvavio.yaoyaojiu.data.response.IDCardUpRespData;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.BitmapUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadIDCardActivity extends BaseActivity
    implements View.OnClickListener {

  @Bind(R.id.iv_idcard_front) ImageView imageViewIDCardFront;
  @Bind(R.id.iv_idcard_back) ImageView imageViewIDCardBack;
  @Bind(R.id.btn_save) Button buttonSave;
  @Bind(R.id.btn_back) Button buttonBack;
  /**
   * Set just before each takePhoto call. A value of 1 routes the returned bitmap and the upload
   * URL to the front; any other value routes them to the back.
   */
  private int imageViewTag;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getIDCardData();
    initView();
    initEvent();
  }

  private void initEvent() {
    imageViewIDCardFront.setOnClickListener(this);
    imageViewIDCardBack.setOnClickListener(this);
    buttonSave.setOnClickListener(this);
    buttonBack.setOnClickListener(this);
  }

  /**
   * Both stay null until the server returns existing photos or an upload completes. Save checks
   * only for null, so an empty string from the server passes the check.
   */
  String frontUrl, backUrl;

  private void getIDCardData() {
    NewAuthApi newAuthApi =
        ServiceFactory.createNewRetrofitService(NewAuthApi.class);
    if (newAuthApi != null) {
      newAuthApi.getIDCardPic(new AuthData(GlobalConfig.getUser().mobile)
              .encrypt())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new BaseSubscriber<ResponseData<IDCardRespData>>() {
                @Override public void onNext(
                    ResponseData<IDCardRespData> responseData) {
                  // On failure the server message is shown and both URLs stay null, so save
                  // prompts for uploads.
                  if (!responseData.success) {
                    ToastUtils.show(responseData.msg);
                  } else {
                    Picasso.with(UploadIDCardActivity.this)
                        .load(responseData.data.card1)
                        .placeholder(
                            getResources().getDrawable(R.drawable.id_1))
                        .resize(250,250)
                        .into(imageViewIDCardFront);
                    // Keeping the server URLs lets the user save without uploading both sides
                    // again.
                    frontUrl = responseData.data.card1;
                    Picasso.with(UploadIDCardActivity.this)
                        .load(responseData.data.card2)
                        .placeholder(
                            getResources().getDrawable(R.drawable.id_2))
                        .resize(250,250)
                        .into(imageViewIDCardBack);
                    backUrl = responseData.data.card2;
                  }
                }
              });
    }
  }

  private void initView() {
    textViewTitle.setText("上传认证资料");
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_upload_idcard;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_idcard_front:
        // Set before takePhoto because the result callbacks read it to choose which side to
        // update.
        imageViewTag = 1;
        takePhoto();
        break;
      case R.id.iv_idcard_back:
        imageViewTag = 2;
        takePhoto();
        break;
      case R.id.btn_save:
        // Front is checked first, so when both photos are missing only the front prompt appears.
        if (frontUrl == null)
          ToastUtils.show("请先上传身份证正面照片");
        else if (backUrl == null)
          ToastUtils.show("请先上传身份证反面照片");
        else
          saveIDpic();
        break;
      case R.id.btn_back:
        finish();
        break;
      default:
        break;
    }
  }

  private void saveIDpic() {
    NewAuthApi newAuthApi =
        ServiceFactory.createNewRetrofitService(NewAuthApi.class);
    if (newAuthApi != null) {
      // The dialog is dismissed in onNext before the result is checked, so it closes on both
      // outcomes.
      DialogUtils.showProgressDialog(this, "正在保存,请稍后...");
      newAuthApi.saveIDCardPic(
              new IDUrlReqData(frontUrl, backUrl, GlobalConfig.getUser().mobile)
                  .encrypt())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new BaseSubscriber<ResponseData<IDCardUpRespData>>() {
                @Override public void onNext(
                    ResponseData<IDCardUpRespData> responseData) {
                  DialogUtils.dismissProgressDialog();
                  ToastUtils.show(responseData.msg);
                  // Success opens NewAuthActivity and closes this screen; on failure the user
                  // stays here with the server's message.
                  if (responseData.success) {
                    Intent intent =
                        new Intent(UploadIDCardActivity.this, NewAuthActivity.class);
                    startActivity(intent);
                    finish();
                  }
                }
              });
    }
  }

  @Override protected void onReturnBmp(Bitmap bitmap) {
    super.onReturnBmp(bitmap);
    Bitmap scaledBitmap = BitmapUtils.createScaleBitmap(bitmap, 250, 250);
    // Tag 1 selects the front. Any other value, including the initial 0, selects the back.
    if (1 == imageViewTag)
      imageViewIDCardFront.setImageBitmap(scaledBitmap);
    else
      imageViewIDCardBack.setImageBitmap(scaledBitmap);
  }

  /**
   * A new upload for one side replaces the earlier URL for that side only.
   */
  @Override protected void onUploadBmp(String imageUrl) {
    super.onUploadBmp(imageUrl);
    if (1 == imageViewTag)
      frontUrl = imageUrl;
    else
      backUrl = imageUrl;
  }
}
