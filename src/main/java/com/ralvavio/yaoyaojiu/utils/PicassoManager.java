package com.ralvavio.yaoyaojiu.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;

/**
 * Holds one Picasso handle per instance, taken at construction from GlobalConfig's context.
 */
public class PicassoManager {
    private Picasso mPicasso;
    public PicassoManager() {
        mPicasso = Picasso.with(GlobalConfig.getContext());
    }
    public void load(String url,ImageView imageView,boolean isDrawHolder){
        // cancel any pending request for this view before loading a new image
        mPicasso.cancelRequest(imageView);
        // Nothing is loaded when isDrawHolder is true.
        if(!isDrawHolder){
            mPicasso.load(url).into(imageView);
        }

    }


}
