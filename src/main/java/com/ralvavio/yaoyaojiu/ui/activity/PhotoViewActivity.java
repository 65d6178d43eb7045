/*
 * Full-screen preview of one image whose URL comes in the IMGURL extra. The view is wrapped in a
 * PhotoViewAttacher for zoom and pan, and Picasso then loads the picture into it.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends BaseActivity {
    /**
     * Intent extra key that the caller sets with the URL of the image to show.
     */
    public static final String IMGURL = "IMGURL";

    @Bind(R.id.image)
    ImageView imageView;

    String url;

    PhotoViewAttacher mAttacher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(IMGURL);
        textViewTitle.setText("图片预览");
        mAttacher = new PhotoViewAttacher(imageView);
        Picasso.with(this).load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // The attacher is refreshed once the bitmap is in place, so its zoom state matches
                // the loaded drawable.
                mAttacher.update();
            }

            @Override
            public void onError() {

            }
        });
    }
}
