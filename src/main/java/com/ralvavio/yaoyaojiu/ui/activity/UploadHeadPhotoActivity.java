/*
 * Lets the user pick and upload either a personal head photo or, when the intent extra "isFace" is
 * true, an interview photo for an order, and then saves the uploaded image URL to the server.
 * getData reads the intent and starts one of two background requests: one loads the existing head
 * photo for preview, the other caches the order's contact record for later. Tapping the image or
 * the upload area calls takePhoto. The onReturnBmp and onUploadBmp overrides then show the scaled
 * bitmap and store the uploaded URL in imgUrl, which the save step posts. After a successful
 * interview-photo save, the cached contact is handed to ReadContactActivity.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.FaceIconData;
import com.ralvavio.yaoyaojiu.data.request.MerchantIconData;
import com.ralvavio.yaoyaojiu.data.request.OrderDetailData;
import com.ralvavio.yaoyaojiu.data.response.InterviewPicRespData;
import com.ralvavio.yaoyaojiu.service.MerchantShopAPI;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.BitmapUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.StringUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadHeadPhotoActivity extends BaseActivity
    implements View.OnClickListener {

  @Bind(R.id.iv_head_photo) ImageView imageViewHeadPhoto;
  @Bind(R.id.btn_save) Button buttonSave;
  @Bind(R.id.btn_back) Button buttonBack;
  @Bind(R.id.ll_upload) LinearLayout linearLayoutUpload;
  @Bind(R.id.tv_tips) TextView tvTips;
  String imgUrl;
  private String orderId;
  private boolean isFace;

  /**
   * getData must run before initView, because initView branches on the isFace flag that getData
   * sets.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getData();
    initView();
    initEvent();
  }

  /**
   * Filled only when isFace is true and the contact request succeeds. saveFacepic needs it to move
   * on to ReadContactActivity.
   */
  FqContact fqContact;

  /**
   * A missing "isFace" extra defaults to false, so the screen opens in head-photo mode. orderId is
   * only used in interview mode.
   */
  private void getData() {
    orderId = getIntent().getStringExtra("orderid");
    isFace = getIntent().getBooleanExtra("isFace", false);
    if (!isFace) {
      getHeadpicData();
    } else {
      getContact(orderId);
    }
  }

  /**
   * fqContact stays null if the service is unavailable, the request fails, or success is false.
   * saveFacepic then shows a network-error toast instead of moving on.
   */
  private void getContact(final String orderid) {
    MerchantShopAPI merchantShopAPI =
        ServiceFactory.createNewRetrofitService(MerchantShopAPI.class);
    if (merchantShopAPI != null) {
      merchantShopAPI.getContact(
          new OrderDetailData(orderid, GlobalConfig.getUser().mobile).encrypt())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber<ResponseData<FqContact>>() {
            @Override public void onNext(ResponseData<FqContact> responseData) {
              if (responseData.success) {
                fqContact = responseData.data;
                // Copies the order id onto the contact so the next screen receives it with the
                // rest of the record.
                fqContact.id = orderid;
              }
            }
          });
    }
  }

  /**
   * Sets imgUrl from the server's saved photo, so in head-photo mode the user can press save
   * without uploading a new picture.
   */
  private void getHeadpicData() {
    NewAuthApi newAuthApi =
        ServiceFactory.createNewRetrofitService(NewAuthApi.class);
    if (newAuthApi != null) {
      newAuthApi.getFaceIcon(
          new AuthData(GlobalConfig.getUser().mobile).encrypt())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new BaseSubscriber<ResponseData<com.ralvavio.yaoyaojiu.data.response.FaceIconData>>() {
                @Override public void onNext(
                    ResponseData<com.ralvavio.yaoyaojiu.data.response.FaceIconData> responseData) {
                  if (responseData.success) {
                    imgUrl = responseData.data.url;
                    // When the URL is empty, nothing is loaded and the layout's own image stays in
                    // place.
                    if (!StringUtils.isEmpty(imgUrl)) {
                      Picasso.with(UploadHeadPhotoActivity.this)
                          .load(imgUrl)
                          .placeholder(R.drawable.ic_upload_head)
                          .resize(400,400)
                          .into(imageViewHeadPhoto);
                    }
                  }
                }
              });
    }
  }

  private void initView() {
    // The title and the hint both follow the mode: "interview photo upload" in interview mode,
    // "personal photo upload" otherwise.
    if (isFace) {
      textViewTitle.setText("面签照片上传");
      tvTips.setText("请上传面签照片");
    } else {
      textViewTitle.setText("个人照片上传");
      tvTips.setText("请上传你的头像照片");
    }
  }

  private void initEvent() {
    imageViewHeadPhoto.setOnClickListener(this);
    buttonSave.setOnClickListener(this);
    buttonBack.setOnClickListener(this);
    linearLayoutUpload.setOnClickListener(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_upload_head_photo;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // The upload area and the image share one path, so tapping either one starts a photo.
      case R.id.ll_upload:
      case R.id.iv_head_photo:
        // Interview mode always allows a new photo. Head-photo mode refuses when the auth status
        // equals 99 and disables the image, so later taps on it do nothing.
        if (isFace
            || GlobalConfig.getAuthStatus().status
            != 99) {
          takePhoto();
        } else {
          ToastUtils.show("不能修改咯");
          imageViewHeadPhoto.setEnabled(false);
        }
        break;
      case R.id.btn_save:
        if (isFace) {
          saveFacepic();
        } else {
          saveHeadpic();
        }
        break;
      case R.id.btn_back:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * In interview mode no saved photo is fetched, so imgUrl is only set once onUploadBmp has
   * delivered an uploaded URL.
   */
  private void saveFacepic() {
    if (StringUtils.isEmpty(imgUrl)) {
      ToastUtils.show("请先上传面签照片");
    } else {
      MerchantShopAPI merchantShopAPI =
          ServiceFactory.createNewRetrofitService(MerchantShopAPI.class);
      if (merchantShopAPI != null) {
        DialogUtils.showProgressDialog(this, "正在保存,请稍后...");
        merchantShopAPI.saveInterviewPicData(
                new MerchantIconData(orderId, imgUrl).encrypt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseSubscriber<ResponseData<InterviewPicRespData>>() {
                  @Override
                  public void onNext(
                      ResponseData<InterviewPicRespData> responseData) {
                    // The dialog is dismissed before the branch, so it closes whether the save
                    // succeeded or not.
                    DialogUtils.dismissProgressDialog();
                    if (!responseData.success) {
                      ToastUtils.show(responseData.msg);
                    } else {
                      Intent intent =
                          new Intent(UploadHeadPhotoActivity.this,
                              ReadContactActivity.class);
                      intent.putExtra("fenqi", true);
                      // The save has already reported success here, but without the contact record
                      // the screen stays open.
                      if (fqContact == null) {
                        ToastUtils.show("网络错误,请重试");
                      } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("contact", fqContact);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                      }
                    }
                  }
                });
      }
    }
  }

  /**
   * Posts the user's mobile number with imgUrl. The server message is shown for both outcomes, and
   * the screen closes only on success.
   */
  private void saveHeadpic() {
    if (StringUtils.isEmpty(imgUrl)) {
      ToastUtils.show("请先上传头像");
    } else {
      NewAuthApi newAuthApi =
          ServiceFactory.createNewRetrofitService(NewAuthApi.class);
      if (newAuthApi != null) {
        DialogUtils.showProgressDialog(this, "正在保存,请稍后...");
        newAuthApi.saveFaceIcon(new FaceIconData(GlobalConfig.getUser().mobile,imgUrl).encrypt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseSubscriber<ListResponseData<AuthRate>>() {
                  @Override
                  public void onNext(ListResponseData<AuthRate> responseData) {
                    DialogUtils.dismissProgressDialog();
                    ToastUtils.show(responseData.msg);
                    if (responseData.success) {
                      finish();
                    }
                  }
                });
      }
    }
  }

  /**
   * Only the preview changes here; imgUrl is set solely by onUploadBmp, so saving needs that
   * callback to have run.
   */
  @Override protected void onReturnBmp(Bitmap bitmap) {
    super.onReturnBmp(bitmap);
    Bitmap scaledBitmap = BitmapUtils.createScaleBitmap(bitmap, 400, 400);
    imageViewHeadPhoto.setImageBitmap(scaledBitmap);
  }

  /**
   * Back closes through the overridden finish, so the caller still receives RESULT_OK.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      this.finish();
    }
    return false;
  }

  /**
   * Every close path, including the back button and a successful save, reports RESULT_OK whether
   * or not anything was saved.
   */
  @Override public void finish() {
    setResult(RESULT_OK);
    super.finish();
  }

  @Override protected void onUploadBmp(String imageUrl) {
    imgUrl = imageUrl;
  }
}
