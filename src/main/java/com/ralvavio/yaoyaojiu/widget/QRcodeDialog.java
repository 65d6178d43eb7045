/*
 * A borderless dialog that shows a QR code image loaded from a URL. onCreate sets the window size
 * from the screen size, binds the views, and wires the two buttons. The close image dismisses the
 * dialog. The submit button uses the listener passed in by the caller. The constructor stores the
 * context and URL that onCreate needs later.
 */
package com.ralvavio.yaoyaojiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;

public class QRcodeDialog extends Dialog {

    private String url;
    private Context context;
    private int userid;
    @Bind(R.id.iv_qrdialog_close)
    ImageView ivQrdialogClose;
    @Bind(R.id.tv_qrdialog_title)
    TextView tvQrdialogTitle;
    @Bind(R.id.iv_qrdialog_code)
    ImageView ivQrdialogCode;
    @Bind(R.id.btn_qrdialog_submit)
    Button btnQrdialogSubmit;
    private View.OnClickListener listener;

    public QRcodeDialog(Context context, int userid, String url, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.userid = userid;
        this.listener = listener;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qrcodedialog);
        // Binding has to follow setContentView so the layout's views exist.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height come from the screen size. For example, a 1080×1920 screen gives a
        // window of 648×1056 pixels.
        params.width = (int) (metrics.widthPixels * 0.6);
        params.height = (int) (metrics.heightPixels * 0.55);
        window.setAttributes(params);
        // A transparent window background lets only the layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initEvent();
        // The qrcode drawable is shown until the image at the URL has loaded.
        Picasso.with(context).load(url).placeholder(R.drawable.qrcode).into(ivQrdialogCode);
    }

    private void initEvent() {
        ivQrdialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRcodeDialog.this.dismiss();
            }
        });
        // If the listener is null, the submit button has no click handler.
        btnQrdialogSubmit.setOnClickListener(listener);
    }
}
