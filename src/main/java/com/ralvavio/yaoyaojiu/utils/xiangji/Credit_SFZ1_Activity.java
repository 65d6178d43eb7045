/*
 * Lets the user supply three identity-card images (front, back and hand-held) and submit them
 * together. initData fetches any images already on record and shows them; tapping an empty slot
 * takes a photo, while tapping a filled slot opens a preview dialog offering retake or upload.
 * onActivityResult turns a photo into a resized local file, marks that slot pending and opens its
 * preview. The upload button hands the bitmap to UpdataImage and records the slot in filetype, so
 * onUploadBmp knows which slot's source to replace with the returned string. submitSFZ sends the
 * three sources only once none is empty or pending.
 */
package com.ralvavio.yaoyaojiu.utils.xiangji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ae;
import com.blankj.utilcode.utils.ag;
import com.dou361.dialogui.DialogUIUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.mylhyl.acp.b;
import com.mylhyl.acp.d;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.api.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.api.http.UserApi;
import com.ralvavio.yaoyaojiu.api.request.AuthData;
import com.ralvavio.yaoyaojiu.api.request.NewCredit_SFRZ;
import com.ralvavio.yaoyaojiu.api.services.BaseRespData;
import com.ralvavio.yaoyaojiu.api.services.BaseSubscriber;
import com.ralvavio.yaoyaojiu.api.services.ResponseData;
import com.ralvavio.yaoyaojiu.api.services.ServiceFactory;
import com.ralvavio.yaoyaojiu.model.BasicData;
import com.ralvavio.yaoyaojiu.utils.ToastUtil;
import com.ralvavio.yaoyaojiu.utils.xiangji.util.BitmapUtils;
import com.ralvavio.yaoyaojiu.utils.xiangji.util.CommonUtils;
import com.ralvavio.yaoyaojiu.utils.xiangji.util.FrescoUtils;

import io.reactivex.c.g;
import io.reactivex.i;

import java.io.File;
import java.util.List;

import rx.a.b.a;
import rx.e.c;

public class Credit_SFZ1_Activity extends xiangjiBaseActivity {


    /**
     * Holds the data field of the last fetch response; it is stored even when that response
     * reports no success.
     */
    private BasicData basic;

    @BindView(R.id.sfz_zm)
    SimpleDraweeView sfzZm;
    @BindView(R.id.sfz_fm)
    SimpleDraweeView sfzFm;
    @BindView(R.id.szf_sc)
    SimpleDraweeView szfSc;
    @BindView(R.id.credit_sfz_submit)
    Button creditSfzSubmit;

    /**
     * 当前拍照图片路径
     */
    File mFile;
    /**
     * Slot code of the last upload started from a preview dialog: 100 front, 101 back, 200
     * hand-held, -1 before any upload. onUploadBmp reads it to pick the slot to update.
     */
    int filetype = -1;

    String fli1 = "";
    String fli2 = "";
    String fli3 = "";

    /**
     * Local file paths of the processed photos, decoded again by the upload buttons; they stay ""
     * until a photo has been taken for that slot.
     */
    String wenjian1 = "";
    String wenjian2 = "";
    String wenjian3 = "";

    /**
     * Pending flags per slot. A photo is taken but not yet uploaded while the flag is true. They
     * block submitSFZ and make the preview dialogs swallow the back key; onUploadBmp clears them.
     */
    boolean zmfiles = false;
    boolean fmfiles = false;
    boolean scfiles = false;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("身份证");
        initData();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_credit_sfz;
    }

    /**
     * Shows a loading dialog, then asks for the user's basic data using the mobile of the current
     * user. If createNewRetrofitService returns null, no request is made and the loading dialog is
     * left showing.
     */
    private void initData() {
        dialogInterface = DialogUIUtils.showLoading(mActivity, "正在加载", true, true, false, false).show();
        AuthData data = new AuthData(GlobalConfig.getUser().mobile);
        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class, mActivity);
        if (api != null) {

            api.Get_newCredit_Jbxx(data.decode())
                    // 在IO线程进行网络请求
                    .d(c.c())
                    // 回到主线程去处理请求结果
                    .a(a.a())
                    .b(new BaseSubscriber<ResponseData<BasicData>>() {

                        @Override
                        public void onNext(final ResponseData<BasicData> response) {
                            // The loading dialog is dismissed whatever the outcome, but the slots
                            // are filled only when success is true.
                            DialogUIUtils.dismiss(dialogInterface);
                            basic = response.data;
                            if (response.success) {
                                setData(basic);

                            }
                        }
                    });
        }
    }


    /**
     * For each of sfz_front, sfz_back and face_self where ae.a returns false, the value becomes
     * that slot's source and is loaded into its view. The other slots keep their current source,
     * "" on first load.
     */
    private void setData(BasicData basicData) {
        if (!ae.a((CharSequence) basicData.sfz_front)) {
            fli1 = basicData.sfz_front;
            FrescoUtils.load(fli1).into(sfzZm);
        }
        if (!ae.a((CharSequence) basicData.sfz_back)) {
            fli2 = basicData.sfz_back;
            FrescoUtils.load(fli2).into(sfzFm);
        }
        if (!ae.a((CharSequence) basicData.face_self)) {
            fli3 = basicData.face_self;
            FrescoUtils.load(fli3).into(szfSc);
        }
    }


    /**
     * A slot with a source opens its preview in mode 1, where tapping the image just closes it.
     * Front and back photos go through takePhoto with request codes 100 and 101. The hand-held
     * photo uses the system camera with request code 200.
     */
    @OnClick({R.id.credit_sfz_submit, R.id.sfz_zm, R.id.sfz_fm, R.id.szf_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.credit_sfz_submit:
                submitSFZ();
                break;
            case R.id.sfz_zm:
                if (!fli1.isEmpty()) {
                    showFrontPreview(1);
                } else {
                    takePhoto(100);
                }
                break;
            case R.id.sfz_fm:
                if (!fli2.isEmpty()) {
                    showBackPreview(1);
                } else {
                    takePhoto(101);
                }
                break;
            case R.id.szf_sc:
                if (!fli3.isEmpty()) {
                    showHandHeldPreview(1);
                } else {

                    // Camera permission is requested first; the capture starts only in onGranted,
                    // and a denial does nothing.
                    com.mylhyl.acp.a.a(mActivity)
                            .a(new d.a()
                                    .a(new String[]{android.Manifest.permission.CAMERA})
                                    .c("相机权限已关闭,如需开启,请点击\"立即开启\"")
                                    .e("立即开启")
                                    .d("关闭")
                                    .b("确定")
                                    .a("使用此功能需要相机权限!")
                                    .a(),
                            new b() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    /*
                                     * 创建用于保存图片的文件
                                     */
                                    mFile = CommonUtils.createImageFile("mFile");
                                    Uri uri = null;
                                    // The authority string must match the FileProvider declared in
                                    // the manifest, or getUriForFile throws. The camera app then
                                    // writes the picture to mFile through this content URI.
                                    uri = FileProvider.getUriForFile(Credit_SFZ1_Activity.this, getPackageName() + ".FileProvider", mFile);
                                    // Every activity that can handle the capture intent gets read
                                    // and write access to the URI, because it is unknown
                                    // beforehand which camera app the user will pick. This package
                                    // is granted too.
                                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                    for (ResolveInfo resolveInfo : resInfoList) {
                                        String packageName = resolveInfo.activityInfo.packageName;
                                        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    }
                                    grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                /*
                                 * 将拍取的照片保存到指定URI
                                 */
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                                    // Request code 200 routes the result to the hand-held branch
                                    // of onActivityResult.
                                    startActivityForResult(intent, 200);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });
                }

                break;
            default:
                break;
        }
    }


    /**
     * 查看大图  查看重拍  或者上传该图片
     *
     * @param isUpload 是否进行上传
     */
    private void showFrontPreview(final int isUpload) {

        // isUpload 1 is used when reopening an existing image, and tapping the picture closes the
        // dialog. isUpload 2 is used right after a photo is taken; tapping the picture then only
        // shows a toast, leaving retake or upload as the way out.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.xiangcedialog, null, false);
        SimpleDraweeView iv_dialog_big = view.findViewById(R.id.iv_dialog_big);
        Button diag_chongpai = view.findViewById(R.id.dialog_chongpai);
        Button diag_upload = view.findViewById(R.id.dialag_shangchuang);
        FrescoUtils.load(fli1).into(iv_dialog_big);
        final android.support.v7.app.b dialog = new android.support.v7.app.b.a(this, R.style.Dialog_Translucent).b(view).b();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // While the front photo is pending, the back key is consumed with a toast so the
                // dialog cannot be left without a choice. Returning false otherwise keeps the
                // default back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && zmfiles) {
                    ToastUtil.shortShow("请点击上传图片或重拍后进行上传");
                    return true;
                }
                return false;
            }
        });
        iv_dialog_big.setOnClickListener(v -> {
            if (isUpload == 1) {
                dialog.dismiss();
            } else {
                ToastUtil.shortShow("请点击上传图片或重拍后进行上传");
            }

        });
        diag_chongpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Retake dismisses the dialog and restarts the in-app camera with code 100, so the
                // new photo replaces the front slot.
                takePhoto(100);
            }
        });
        diag_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Nothing is uploaded unless a local photo is pending: an image that came from the
                // server has no file in wenjian1. filetype is set only when the bitmap decodes to
                // non-null.
                if (zmfiles) {
                    Bitmap bitmap = getBitemapFromFile(wenjian1);
                    if (bitmap != null) {
                        UpdataImage(bitmap);
                        filetype = 100;
                    }
                }
            }
        });
        dialog.show();


    }

    /**
     * 查看大图  查看重拍  或者上传该图片
     *
     * @param isUpload 是否进行上传
     */
    private void showBackPreview(final int isUpload) {
        // Same flow as showFrontPreview, bound to the back slot: source fli2, file wenjian2, flag
        // fmfiles, retake code 101 and filetype 101.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.xiangcedialog, null, false);
        SimpleDraweeView iv_dialog_big = view.findViewById(R.id.iv_dialog_big);
        Button diag_chongpai = view.findViewById(R.id.dialog_chongpai);
        Button diag_upload = view.findViewById(R.id.dialag_shangchuang);
        FrescoUtils.load(fli2).into(iv_dialog_big);
        final android.support.v7.app.b dialog = new android.support.v7.app.b.a(this, R.style.Dialog_Translucent).b(view).b();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && fmfiles) {
                    ToastUtil.shortShow("请点击上传图片或重拍后进行上传");
                    return true;
                }
                return false;
            }
        });
        iv_dialog_big.setOnClickListener(v -> {
            if (isUpload == 1) {
                dialog.dismiss();
            } else {
                ToastUtil.shortShow("请点击上传图片或重拍后进行上传");
            }
        });
        diag_chongpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto(101);
            }
        });
        diag_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (fmfiles) {
                    Bitmap bitmap = getBitemapFromFile(wenjian2);
                    if (bitmap != null) {
                        UpdataImage(bitmap);
                        filetype = 101;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 查看大图  查看重拍  或者上传该图片
     *
     * @param isUpload 是否进行上传
     */
    private void showHandHeldPreview(final int isUpload) {
        // Same flow as the other previews, bound to the hand-held slot (fli3, wenjian3, scfiles,
        // filetype 200). Retake uses the system camera with code 200 rather than takePhoto.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.xiangcedialog, null, false);
        SimpleDraweeView iv_dialog_big = view.findViewById(R.id.iv_dialog_big);
        Button diag_chongpai = view.findViewById(R.id.dialog_chongpai);
        Button diag_upload = view.findViewById(R.id.dialag_shangchuang);
        FrescoUtils.load(fli3).into(iv_dialog_big);
        final android.support.v7.app.b dialog = new android.support.v7.app.b.a(this, R.style.Dialog_Translucent).b(view).b();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && scfiles) {
                    ToastUtil.shortShow("请点击上传图片或重拍后进行上传");
                    return true;
                }
                return false;
            }
        });
        iv_dialog_big.setOnClickListener(v -> {
            if (isUpload == 1) {
                dialog.dismiss();
            } else {
                ToastUtil.shortShow("请点击上传图片或重拍后进行上传");
            }
        });
        diag_chongpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Repeats the permission request and system-camera launch from onViewClicked, so
                // the new photo again arrives under request code 200.
                com.mylhyl.acp.a.a(mActivity)
                        .a(new d.a()
                                .a(new String[]{android.Manifest.permission.CAMERA})
                                .c("相机权限已关闭,如需开启,请点击\"立即开启\"")
                                .e("立即开启")
                                .d("关闭")
                                .b("确定")
                                .a("使用此功能需要相机权限!")
                                .a(),
                        new b() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                /*
                                 * 创建用于保存图片的文件
                                 */
                                mFile = CommonUtils.createImageFile("mFile");
                                Uri uri = null;
                                uri = FileProvider.getUriForFile(Credit_SFZ1_Activity.this, getPackageName() + ".FileProvider", mFile);
                                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                /*
                                 * 将拍取的照片保存到指定URI
                                 */
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                                startActivityForResult(intent, 200);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
            }

        });
        diag_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (scfiles) {
                    Bitmap bitmap = getBitemapFromFile(wenjian3);
                    if (bitmap != null) {
                        UpdataImage(bitmap);
                        filetype = 200;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the in-app CameraActivity after camera permission is granted. type becomes the request
     * code, and onActivityResult uses it to tell front (100) from back (101).
     */
    private void takePhoto(final int type) {
        com.mylhyl.acp.a.a(mActivity)
                .a(new d.a()
                        .a(new String[]{android.Manifest.permission.CAMERA})
                        .c("相机权限已关闭,如需开启,请点击\"立即开启\"")
                        .e("立即开启")
                        .d("关闭")
                        .b("确定")
                        .a("使用此功能需要相机权限!")
                        .a(),
                new b() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Credit_SFZ1_Activity.this, CameraActivity.class);
                        // A fresh target file is created per launch and passed by path.
                        // onActivityResult reads the path back from the "file" extra of the
                        // result.
                        mFile = CommonUtils.createImageFile("mFile");
                        intent.putExtra("file", mFile.toString());
                        intent.putExtra("hint", "请将证件放入框内。将裁剪图片，只保留框内区域的图像");
                        intent.putExtra("hideBounds", false); // 显示裁剪区域
                        // Caps the captured picture at 3840 * 2160 = 8,294,400 pixels. Processing
                        // later compresses to 1920 * 1080 = 2,073,600.
                        intent.putExtra("maxPicturePixels", 3840 * 2160);
                        startActivityForResult(intent, type);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count when the code is RESULT_OK (-1) or 200. Any other code, such as a cancel,
        // leaves every slot unchanged.
        if (resultCode == Activity.RESULT_OK || resultCode == 200) {
            if (requestCode == 100) {
                // The front branch needs data with a "file" extra; it reads the photo path from
                // there, not from the earlier mFile.
                mFile = new File(data.getStringExtra("file"));
                // The file goes through compressToResolution, then crop, then writeBitmapToFile
                // under the name "zmFile". The last lambda receives the written File.
                i.a(mFile)
                        .o(file -> BitmapUtils.compressToResolution(file, 1920 * 1080))
                        .o(BitmapUtils::crop)
                        .o(bitmap -> BitmapUtils.writeBitmapToFile(bitmap, "zmFile"))
                        .c(io.reactivex.f.a.b())
                        .a(io.reactivex.a.b.a.a())
                        .k((g<File>) mFile -> {
                            this.mFile = mFile;
                            Uri uri = Uri.parse("file://" + mFile.toString());
                            fli1 = uri.toString();
                            wenjian1 = mFile.toString();
                            ImagePipeline imagePipeline = Fresco.getImagePipeline();
                            imagePipeline.evictFromMemoryCache(uri);
                            imagePipeline.evictFromDiskCache(uri);
                            FrescoUtils.load(fli1).resize(240, 164).into(sfzZm);
                            // Marks the front slot pending before opening the preview in mode 2,
                            // so back-key blocking and the upload button act on this photo.
                            zmfiles = true;
                            showFrontPreview(2);
                        });
            }
            // Back-side counterpart of the front branch: output name "fmFile", fields fli2,
            // wenjian2 and fmfiles, and showBackPreview(2).
            if (requestCode == 101) {
                mFile = new File(data.getStringExtra("file"));
                i.a(mFile)
                        .o(file -> BitmapUtils.compressToResolution(file, 1920 * 1080))
                        .o(BitmapUtils::crop)
                        .o(bitmap -> BitmapUtils.writeBitmapToFile(bitmap, "fmFile"))
                        .c(io.reactivex.f.a.b())
                        .a(io.reactivex.a.b.a.a())
                        .k((g<File>) mFile -> {
                            this.mFile = mFile;
                            Uri uri = Uri.parse("file://" + mFile.toString());
                            fli2 = uri.toString();
                            wenjian2 = mFile.toString();
                            ImagePipeline imagePipeline = Fresco.getImagePipeline();
                            imagePipeline.evictFromMemoryCache(uri);
                            imagePipeline.evictFromDiskCache(uri);
                            FrescoUtils.load(fli2).resize(240, 164).into(sfzFm);
                            fmfiles = true;
                            showBackPreview(2);
                        });
            }
            // The hand-held branch does not read data. It gets its input file by calling
            // createImageFile with the same "mFile" name used before launching the system camera.
            if (requestCode == 200) {
                mFile = CommonUtils.createImageFile("mFile");
                // Unlike the card sides, this chain has no crop step: the image is only compressed
                // to 1920 * 1080 pixels and written as "scFile".
                i.a(mFile)
                        .o(file -> BitmapUtils.compressToResolution(file, 1920 * 1080))
                        .o(bitmap -> BitmapUtils.writeBitmapToFile(bitmap, "scFile"))
                        .c(io.reactivex.f.a.b())
                        .a(io.reactivex.a.b.a.a())
                        .k((g<File>) mFile -> {
                            this.mFile = mFile;
                            Uri uri = Uri.parse("file://" + mFile.toString());
                            fli3 = uri.toString();
                            wenjian3 = mFile.toString();
                            ImagePipeline imagePipeline = Fresco.getImagePipeline();
                            imagePipeline.evictFromMemoryCache(uri);
                            imagePipeline.evictFromDiskCache(uri);
                            FrescoUtils.load(fli3).resize(240, 164).into(szfSc);
                            scfiles = true;
                            showHandHeldPreview(2);
                        });
            }
        }
    }

    @Override
    protected void onUploadBmp(String str) {
        super.onUploadBmp(str);
        // str replaces the source of the slot named by filetype and clears that slot's pending
        // flag, so submitSFZ will then accept it. With filetype still -1, no slot changes.
        if (100 == filetype) {
            fli1 = str;
            zmfiles = false;
        }
        if (101 == filetype) {
            fli2 = str;
            fmfiles = false;
        }
        if (200 == filetype) {
            fli3 = str;
            scfiles = false;
        }
        Log.d("--------11-----------", str);
    }


    /**
     * Slots are checked in order front, back, hand-held, and only the first missing one is
     * reported. A slot passes if its value is non-empty and no local photo is waiting for upload.
     */
    private void submitSFZ() {
        // The pending flags also block submission, so a slot cannot be submitted while it still
        // shows an unuploaded local file URI.
        if (ae.a((CharSequence) fli1) || zmfiles) {
            ag.c(mActivity, "身份证正面不能为空!");
        } else if (ae.a((CharSequence) fli2) || fmfiles) {
            ag.c(mActivity, "身份证反面不能为空!");
        } else if (ae.a((CharSequence) fli3) || scfiles) {
            ag.c(mActivity, "手持身份证不能为空!");
        } else {
            dialogInterface = DialogUIUtils.showLoading(mActivity, "请稍候", true, true, false, false).show();
            // The request is built now, on the calling thread, from the mobile and the three
            // current sources; later changes to fli1..fli3 do not reach it.
            NewCredit_SFRZ data = new NewCredit_SFRZ(GlobalConfig.getUser().mobile, fli1, fli2, fli3);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // The worker thread waits 1500 ms before creating the service and sending
                        // the request. If it is interrupted, the stack trace is printed and the
                        // loading dialog stays open.
                        Thread.sleep(1500);
                        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class, mActivity);
                        if (api != null) {
                            api.Updata_newCredit_Sfz(data.decode())
                                    // 在IO线程进行网络请求
                                    .d(c.c())
                                    // 回到主线程去处理请求结果
                                    .a(a.a())
                                    .b(new BaseSubscriber<BaseRespData>() {

                                        @Override
                                        public void onNext(final BaseRespData result) {
                                            DialogUIUtils.dismiss(dialogInterface);
                                            ag.c(mActivity, result.msg);
                                            // The server message is always shown, but the screen
                                            // closes only when success is true; on failure the
                                            // user stays to retry.
                                            if (result.success) {
                                                finish();
                                            }
                                        }
                                    });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }

    }
}
