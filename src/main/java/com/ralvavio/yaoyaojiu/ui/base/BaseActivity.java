/*
 * Supplies shared activity behaviour: it sets the subclass's layout, binds the title bar, tracks
 * itself in the application's activity list, checks login expiry on each resume and reports resume
 * and pause to the analytics agent. Images come back through onActivityResult, which passes the
 * bitmap to onReturnBmp and a file path to uploadFile. The upload encodes on a worker thread,
 * sends the request on the io scheduler and reports the result on the main thread to onUploadBmp.
 * Subclasses supply getLayoutId and may override both hooks.
 */
package com.ralvavio.yaoyaojiu.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.ralvavio.yaoyaojiu.GlApp;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.UploadFile;
import com.ralvavio.yaoyaojiu.data.response.UploadImgRespData;
import com.ralvavio.yaoyaojiu.service.FileApi;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MainActivity;
import com.ralvavio.yaoyaojiu.utils.BitmapUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.FileUtil;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.io.File;
import java.io.InputStream;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends Activity {

    /**
     * Request codes that onActivityResult uses to tell a camera result from a picked-picture
     * result.
     */
    private static final int REQ_CODE_CAMERA = 0x01;
    private static final int REQ_CODE_PICTURE = 0x02;
    @Bind(R.id.tv_titlebar_title)
    public TextView textViewTitle;
    @Bind(R.id.tv_titlebar_left)
    protected TextView textViewLeft;
    @Bind(R.id.tv_titlebar_right)
    protected TextView textViewRight;
    @Bind(R.id.rl_titlebar_left)
    protected RelativeLayout relativeLayoutLeft;
    @Bind(R.id.rl_titlebar_right)
    protected RelativeLayout relativeLayoutRight;
    @Bind(R.id.iv_titlebar_right)
    protected ImageView imageViewRight;
    /**
     * Set when the user confirms the expiry dialog, so that the dismiss listener, which also runs
     * after a confirm, skips its own logout and redirect.
     */
    boolean checkYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and it must contain all six title-bar
        // ids because every binding is required.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The right title-bar area is hidden by default; subclasses that need it make it visible
        // again.
        relativeLayoutRight.setVisibility(View.GONE);
        initEventListener();
        // Added here and removed in onDestroy, which keeps the application's list in step with
        // this activity's lifetime.
        GlApp.getApplication().addActivity(this);
    }

    private void initEventListener() {
        relativeLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area reports RESULT_OK to any caller that started this activity for a
                // result, then closes it.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlApp.getApplication().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //登录过期检测
        if (GlobalConfig.isLogin() && GlobalConfig.isLoginExpire()) {
            DialogUtils.createMessageDialog(this, "温馨提示", "登录过期，请重新登录", "立即登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //执行登出
                            GlobalConfig.setLogin(false);
                            checkYes = true;
                            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    , "取消", true, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (!checkYes) {
                                //执行登出
                                GlobalConfig.setLogin(false);
                                //跳转主页面
                                Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 抽象方法 获得布局layout
     */
    protected abstract int getLayoutId();


    /**
     * 拍摄图片
     */
    protected void takePhoto() {
        Intent intent = new Intent();
        PackageManager manager = getPackageManager();
        // The stock camera package is used when it can be launched; otherwise the intent stays
        // implicit and the system picks a capture app.
        if (manager.getLaunchIntentForPackage("com.android.camera") != null) {
            intent.setPackage("com.android.camera");
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtil.getTmpPath(), "image.jpg")));
        startActivityForResult(intent, REQ_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_CAMERA:
                    // The camera wrote its picture to tmp/image.jpg. A null decode, e.g. when no
                    // file was written, ends this case with no upload.
                    Bitmap cameraBitmap = BitmapFactory.decodeFile(FileUtil.getTmpPath() + "/image.jpg");
                    if (cameraBitmap == null) {
                        break;
                    }
                    Log.i("devlog","srcBmp size:" + cameraBitmap.getByteCount() + "width:" + cameraBitmap.getWidth() + "height:" + cameraBitmap.getHeight());
                    // onReturnBmp runs before the upload, and its default rewrites image.jpg, so
                    // the camera path uploads the rewritten file.
                    onReturnBmp(cameraBitmap);
                    uploadFile(FileUtil.getTmpPath() + "/image.jpg");
                    break;
                case REQ_CODE_PICTURE:
                    Bitmap bitmap;
                    try {
                        // Any failure while opening, decoding or querying the picked image lands
                        // in the catch below and shows an upload-failed toast.
                        Uri selectedImageUri = data.getData();
                        InputStream inputStream = getContentResolver().openInputStream(selectedImageUri);
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        Log.i("devlog","srcBmp size:" + bitmap.getByteCount() + "width:" + bitmap.getWidth() + "height:" + bitmap.getHeight());
                        // The DATA column gives a file path for the picked Uri. uploadFile then
                        // reads that file, not image.jpg.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imagePath = cursor.getString(columnIndex);
                        cursor.close();
                        onReturnBmp(bitmap);
                        uploadFile(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("上传失败，请重新上传");
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes a file path, not a bitmap. The file is encoded by BitmapUtils.base64File on a new
     * thread, so reading and encoding stay off the UI thread.
     */
    private void uploadFile(final String filePath) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String contents = BitmapUtils.base64File(filePath);
                // A null encoding or a null service ends the thread quietly, with no dialog and no
                // toast.
                if (null != contents) {
                    UploadFile uploadFile = new UploadFile(contents, UploadFile.JPG);
                    FileApi fileApi = ServiceFactory.createNewRetrofitService(FileApi.class);
                    if (fileApi != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showProgressDialog(BaseActivity.this, "正在上传，请稍后...");
                            }
                        });
                        // The request runs on the io scheduler and its callbacks run on the main
                        // thread, so each callback may touch dialogs, toasts and subclass views.
                        fileApi.uploadImg(uploadFile.encrypt()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UploadImgRespData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogUtils.dismissProgressDialog();
                                ToastUtils.show("上传失败，请重新上传");
                            }

                            @Override
                            public void onNext(UploadImgRespData uploadImgRespData) {
                                DialogUtils.dismissProgressDialog();
                                // Both callbacks dismiss the dialog first. A reply with success
                                // false shows the server's msg; otherwise the image URL from data
                                // goes to onUploadBmp.
                                if (!uploadImgRespData.success) {
                                    ToastUtils.show(uploadImgRespData.msg);
                                } else {
                                    ToastUtils.show("上传成功");
                                    onUploadBmp(uploadImgRespData.data.imgurl);
                                }
                            }
                        });
                    }
                }
            }
        }.start();

    }

    /**
     * Default hook for a returned image: it passes the image to BitmapUtils.createScaleBitmap with
     * 600 and 800 and writes the result to tmp/image.jpg, replacing the camera's file. An override
     * that skips this changes what the camera path uploads.
     */
    protected void onReturnBmp(Bitmap bmp) {
        Bitmap outputBmp = BitmapUtils.createScaleBitmap(bmp, 600, 800);
        BitmapUtils.bitmap2File(FileUtil.getTmpPath()+"/image.jpg", outputBmp);
    }

    /**
     * Called on the main thread with the uploaded image's URL after a successful reply; empty by
     * default.
     */
    protected void onUploadBmp(String imageUrl) {

    }


}
