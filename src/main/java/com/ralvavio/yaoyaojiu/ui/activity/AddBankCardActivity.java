/*
 * Screen where the signed-in user adds a bank card by photographing it. On creation it asks the
 * auth service for an existing card and, if one is on record, shows its bank name and last four
 * digits. Photo capture is started by takePhoto(), and results arrive through the onReturnBmp and
 * onUploadBmp overrides. Saving sends the uploaded image URL with the user's mobile number and
 * closes the screen on success. Every call to finish() reports RESULT_OK, including the back
 * button and the back key.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.BankCard;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.FaceIconData;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.BitmapUtils;
import com.ralvavio.yaoyaojiu.utils.DeviceUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.MapUtils;
import com.ralvavio.yaoyaojiu.utils.StringUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.iv_head_photo)
    ImageView imageViewHeadPhoto;
    @Bind(R.id.btn_save)
    Button buttonSave;
    @Bind(R.id.btn_back)
    Button buttonBack;
    @Bind(R.id.ll_upload)
    LinearLayout linearLayoutUpload;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.ll_already_card)
    LinearLayout llAlreadyCard;
    /**
     * Set from the lookup reply in getData only when that reply reports success.
     */
    BankCard bankCard;
    /**
     * Image URL delivered by onUploadBmp; saving is refused while StringUtils.isEmpty reports it
     * empty.
     */
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
        getData();
    }

    private void initView() {
        textViewTitle.setText("银行卡添加");
    }


    private void initEvent() {
        imageViewHeadPhoto.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
        buttonBack.setOnClickListener(this);
        linearLayoutUpload.setOnClickListener(this);
    }

    private void getData(){
        // Returns null when offline, after ServiceFactory has already shown a toast, so the lookup
        // is then skipped without further notice.
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if(newAuthApi != null) {
            newAuthApi.getBanks(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<BankCard>>() {
                        @Override
                        public void onNext(ResponseData<BankCard> bankCardResponseData) {
                            if(bankCardResponseData.success){
                                bankCard=bankCardResponseData.data;
                                // A card counts as present only when its bank code is non-empty;
                                // for example, a bankno ending in 1234 shows as the mapped bank
                                // name followed by (尾号:1234).
                                if(!StringUtils.isEmpty(bankCard.bank)){
                                    llAlreadyCard.setVisibility(View.VISIBLE);
                                    tvBankName.setText(MapUtils.getBankName(bankCard.bank)+"(尾号:"+bankCard.bankno.substring(bankCard.bankno.length()-4)+")");
                                }else {
                                    llAlreadyCard.setVisibility(View.GONE);
                                }
                            }else {
                                // A failed reply hides the card row the same way an empty bank
                                // code does.
                                llAlreadyCard.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping either the upload row or the photo starts the same photo capture.
            case R.id.ll_upload:
            case R.id.iv_head_photo:
                takePhoto();
                break;
            case R.id.btn_save:
                // The upload must have delivered a URL through onUploadBmp before the card can be
                // saved.
                if(StringUtils.isEmpty(imgUrl)){
                    ToastUtils.show("请先上传银行卡照片");
                    return;
                }
                NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
                if (newAuthApi != null) {
                    // The dialog is dismissed in onNext, after the reply's message has been
                    // toasted.
                    DialogUtils.showProgressDialog(this,"正在提交,请稍后...");
                    newAuthApi.saveBankCard(new FaceIconData(GlobalConfig.getUser().mobile, imgUrl).encrypt())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<ListResponseData<AuthRate>>() {
                                @Override
                                public void onNext(ListResponseData<AuthRate> responseData) {
                                    ToastUtils.show(responseData.msg);
                                    DialogUtils.dismissProgressDialog();
                                    if (responseData.success) {
                                        DeviceUtils.submitAnalysisInfo(AddBankCardActivity.this, "3");
                                        // Only a successful save closes the screen; on failure the
                                        // user stays and can retry.
                                        finish();
                                    }
                                }
                            });

                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onUploadBmp(String strUrl) {
        imgUrl = strUrl;
    }

    @Override
    protected void onReturnBmp(Bitmap bitmap) {
        super.onReturnBmp(bitmap);
        // Scaled to 600 by 400 for the preview only; saving sends the URL from onUploadBmp, not
        // this bitmap.
        Bitmap scaledBitmap = BitmapUtils.createScaleBitmap(bitmap, 600, 400);
        imageViewHeadPhoto.setImageBitmap(scaledBitmap);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through finish(), so it also reports RESULT_OK; every key
        // event returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void finish() {
        // The result is set before super.finish() so it reaches the caller, and it is RESULT_OK
        // whether or not a card was saved.
        setResult(RESULT_OK);
        super.finish();
    }
}
