/*
 * Collects a 学信网 account, a phone number and up to eight photos, then submits them in one request.
 * Tapping a picture view stores its index in imageIndex and starts the photo flow; the overridden
 * onReturnBmp and onUploadBmp then write the preview and the uploaded URL into that same slot.
 * urls holds one uploaded URL per slot, and commit sends only filled slots but refuses to send
 * while any of the first four is empty. When started with the HASVALUED extra, earlier data is
 * fetched and fills the fields, the URLs and the pictures.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.Auth3Data;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.response.Auth3RespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.BitmapUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 已废弃用于 认证 (step 3: 学信网账号, phone and pictures)
 */
@Deprecated
public class UserAuthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Picture labels in the order of the image views; the first four are required.
     */
    private static final String[] IMGS = {Auth3Data.IMG1, Auth3Data.IMG2, Auth3Data.IMG3, Auth3Data.IMG4,
            Auth3Data.IMG5, Auth3Data.IMG6, Auth3Data.IMG7, Auth3Data.IMG8};

    @Bind(R.id.et_xxw)
    EditText editTextXxw;
    @Bind(R.id.et_usermobile)
    EditText editTextUserMobile;
    @Bind(R.id.iv_auth3_img1)
    ImageView imageView1;
    @Bind(R.id.iv_auth3_img2)
    ImageView imageView2;
    @Bind(R.id.iv_auth3_img3)
    ImageView imageView3;
    @Bind(R.id.iv_auth3_img4)
    ImageView imageView4;
    @Bind(R.id.iv_auth3_img5)
    ImageView imageView5;
    @Bind(R.id.iv_auth3_img6)
    ImageView imageView6;
    @Bind(R.id.iv_auth3_img7)
    ImageView imageView7;
    @Bind(R.id.iv_auth3_img8)
    ImageView imageView8;

    /**
     * Indexes line up with IMGS and urls; each view's tag holds its own index.
     */
    ImageView[] imageViews;
    /**
     * One uploaded URL per slot, null until a picture for that slot is uploaded or loaded from the
     * server.
     */
    String[] urls = new String[IMGS.length];
    /**
     * Index of the picture being taken; onReturnBmp and onUploadBmp use it.
     */
    int imageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results are delivered through the main thread after onCreate returns, so imageViews,
        // assigned below, is set by the time they are used.
        if (getIntent().hasExtra(AuthActivity.HASVALUED)) {
            getStatus();
        }
        textViewTitle.setText("用户认证");
        relativeLayoutRight.setVisibility(View.VISIBLE);
        textViewRight.setText("提交");
        textViewRight.setVisibility(View.VISIBLE);
        imageViewRight.setVisibility(View.GONE);
        relativeLayoutRight.setOnClickListener(this);
        imageViews = new ImageView[]{imageView1, imageView2, imageView3, imageView4,
                imageView5, imageView6, imageView7, imageView8};
        for (int i = 0; i < imageViews.length; i++) {
            // The tag is the slot index read back in onClick; for example a tap on imageView3 sets
            // imageIndex to 2.
            imageViews[i].setTag(i);
            imageViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is a picture view, since only those and the title-bar button get
        // this listener.
        if (v.getId() == R.id.rl_titlebar_right) {
            commit();
        } else {
            imageIndex = (Integer) v.getTag();
            takePhoto();
        }
    }

    @Override
    protected void onReturnBmp(Bitmap bmp) {
        super.onReturnBmp(bmp);
        // The preview is scaled to 250 by 250 pixels whatever the source's aspect ratio.
        imageViews[imageIndex].setImageBitmap(BitmapUtils.createScaleBitmap(bmp, 250, 250));
    }

    @Override
    protected void onUploadBmp(String imageUrl) {
        super.onUploadBmp(imageUrl);
        // imageIndex is read when this runs, so the URL goes to whichever slot was tapped last.
        urls[imageIndex] = imageUrl;
    }

    private void commit() {
        // Text fields are checked before pictures, and each check returns at once, so only the
        // first missing item is reported.
        if (EditTextUtils.isEmptyInput(editTextXxw, false)) {
            ToastUtils.show("学信网账号不能为空");
            return;
        }
        if (EditTextUtils.isEmptyInput(editTextUserMobile, false)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        List<Auth3Data.Img> exhibit = new ArrayList<>();
        // Slots are scanned in order: a missing slot among the first four stops the commit with
        // its label, while empty slots five to eight are simply left out. For example urls filled
        // at 0, 1, 2, 3 and 6 sends five images in slot order.
        for (int i = 0; i < IMGS.length; i++) {
            if (urls[i] != null) {
                exhibit.add(new Auth3Data.Img(urls[i], IMGS[i]));
            } else if (i < 4) {
                ToastUtils.show("请上传" + IMGS[i]);
                return;
            }
        }
        // The first argument is the logged-in user's mobile, separate from the phone number typed
        // into the form.
        Auth3Data auth3Data = new Auth3Data(GlobalConfig.getUser().mobile,
                editTextXxw.getEditableText().toString(),
                editTextUserMobile.getEditableText().toString(), exhibit);
        AuthApi authApi = ServiceFactory.createRetrofitService(AuthApi.class);
        if (authApi != null) {
            DialogUtils.showProgressDialog(this, "正在提交，请稍后...");
            authApi.putAuth3(auth3Data.encrypt()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData response) {
                            // On success the screen closes without setting a result; on failure it
                            // stays open and shows the server message.
                            DialogUtils.dismissProgressDialog();
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                            } else {
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * 获取用户认证数据
     */
    private void getStatus() {
        AuthApi authApi = ServiceFactory.createRetrofitService(AuthApi.class);
        if (authApi != null) {
            authApi.getAuth3(new AuthData(GlobalConfig.getUser().mobile).encrypt()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Auth3RespData>() {
                        @Override
                        public void onNext(Auth3RespData response) {
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                                return;
                            }
                            editTextXxw.setText(response.data.xxw);
                            editTextUserMobile.setText(response.data.usermobile);
                            // Pictures are matched to their view by label.
                            for (Auth3Data.Img img : response.data.exhibit) {
                                // A picture whose label matches none of IMGS is ignored; each
                                // match fills both the URL slot and the view, so commit resends an
                                // unchanged picture.
                                for (int i = 0; i < IMGS.length; i++) {
                                    if (IMGS[i].equals(img.alt)) {
                                        urls[i] = img.url;
                                        Picasso.with(UserAuthActivity.this).load(img.url).into(imageViews[i]);
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
