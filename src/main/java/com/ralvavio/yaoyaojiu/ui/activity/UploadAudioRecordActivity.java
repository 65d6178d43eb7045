/*
 * Lets the user record the hint text from the app config as an AMR file, upload it Base64-encoded,
 * then register the returned URL for the logged-in mobile number. One button toggles recording: a
 * non-null mediaRecorder means a recording is running, and hasRecord tells whether the last stop
 * produced a usable file. Submit first stops any running recording, then refuses to upload until
 * hasRecord is true. Upload and save run as two chained requests behind one progress dialog, and a
 * successful save closes the screen with RESULT_OK.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.BankCard;
import com.ralvavio.yaoyaojiu.data.request.FaceIconData;
import com.ralvavio.yaoyaojiu.data.request.UploadFile;
import com.ralvavio.yaoyaojiu.data.response.UploadImgRespData;
import com.ralvavio.yaoyaojiu.service.FileApi;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.BitmapUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.FileUtil;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Disc:钱包开通录音, record the hint text read aloud, upload it, then save its url
 */
public class UploadAudioRecordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_record_hint)
    TextView textViewHint;
    @Bind(R.id.btn_record)
    Button buttonRecord;
    @Bind(R.id.btn_submit)
    Button buttonSubmit;

    /**
     * Non-null only between a successful start and the following stop, failure or destroy; onClick
     * uses this to choose between starting and stopping.
     */
    MediaRecorder mediaRecorder;
    /**
     * A fixed path in the temp folder, so each new recording overwrites the previous file.
     */
    String recordPath;
    /**
     * True only after a stop that did not throw; a re-recording stopped too early sets it back to
     * false.
     */
    boolean hasRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_audio_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("钱包开通录音");
        textViewHint.setText(GlobalConfig.getAppConfig().record_hint);
        recordPath = new File(FileUtil.getTmpPath(), "record.amr").getAbsolutePath();
        buttonRecord.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_record:
                if (mediaRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
                break;
            case R.id.btn_submit:
                // Stopping first finishes the file so the upload reads complete data and hasRecord
                // reflects this take.
                if (mediaRecorder != null) {
                    stopRecord();
                }
                if (!hasRecord) {
                    ToastUtils.show("请先录音");
                } else {
                    upload();
                }
                break;
        }
    }

    private void startRecord() {
        mediaRecorder = new MediaRecorder();
        try {
            // Source, format, encoder and output file are set in this order before prepare and
            // start, the sequence MediaRecorder requires.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            buttonRecord.setText("停止录音");
        } catch (Exception e) {
            // Any failure in setup or start releases the half-configured recorder and nulls it, so
            // the next tap tries a fresh start rather than a stop.
            mediaRecorder.release();
            mediaRecorder = null;
            ToastUtils.show("录音失败，请检查录音权限");
        }
    }

    private void stopRecord() {
        try {
            mediaRecorder.stop();
            hasRecord = true;
        } catch (RuntimeException e) {
            // stop right after start leaves no valid file
            hasRecord = false;
        }
        // Release runs whether or not stop succeeded, so the native recorder is freed on both
        // paths.
        mediaRecorder.release();
        mediaRecorder = null;
        buttonRecord.setText("重新录音");
    }

    private void upload() {
        // Reads the whole file into memory; null when the file is missing or unreadable.
        String contents = BitmapUtils.base64File(recordPath);
        FileApi fileApi = ServiceFactory.createNewRetrofitService(FileApi.class);
        if (contents == null) {
            ToastUtils.show("录音文件读取失败，请重新录音");
        } else if (fileApi != null) {
            DialogUtils.showProgressDialog(this, "正在上传，请稍后...");
            fileApi.uploadImg(new UploadFile(contents, UploadFile.WAV).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<UploadImgRespData>() {
                        @Override
                        public void onNext(UploadImgRespData uploadImgRespData) {
                            // Only the failure branch dismisses the dialog; on success it stays
                            // open through saveRecord, which dismisses it.
                            if (!uploadImgRespData.success) {
                                DialogUtils.dismissProgressDialog();
                                ToastUtils.show(uploadImgRespData.msg);
                            } else {
                                saveRecord(uploadImgRespData.data.imgurl);
                            }
                        }
                    });
        }
    }

    private void saveRecord(String url) {
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (newAuthApi == null) {
            DialogUtils.dismissProgressDialog();
            return;
        }
        newAuthApi.saveRecord(new FaceIconData(GlobalConfig.getUser().mobile, url).encrypt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ListResponseData<BankCard>>() {
                    @Override
                    public void onNext(ListResponseData<BankCard> response) {
                        // The server message is toasted either way; only success sets RESULT_OK
                        // and closes the screen, so a failed save leaves the user free to submit
                        // again.
                        DialogUtils.dismissProgressDialog();
                        ToastUtils.show(response.msg);
                        if (response.success) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Frees the recorder when the screen closes mid-recording, so the native recorder and
        // microphone are released even without a stop.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        super.onDestroy();
    }
}
