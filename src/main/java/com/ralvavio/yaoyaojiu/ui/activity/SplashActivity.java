/*
 * Shows a full-screen image for three seconds, then opens MainActivity and finishes, so going back
 * does not return here. Picasso loads the image into a plain ImageView that is cropped to fill the
 * screen. The delayed start is posted on a Handler created on the main thread.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;

/**
 * 引导页
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);

        Picasso.with(this).load(R.drawable.page).into(view);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(view);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }
}
