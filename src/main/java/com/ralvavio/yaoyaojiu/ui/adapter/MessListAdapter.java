package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.j;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Message;

import java.util.List;


public class MessListAdapter extends e<Message> {
    private List<Message> data;



    private Context mContext;
    /**
     * The argument order differs from the other adapters here: layout id first, context last.
     */
    public MessListAdapter(int layoutResId, List<Message> data,Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(j helper, Message item) {
        helper.a(R.id.tv_message, item.content)
              .a(R.id.tv_time,item.addtime)
              .a(R.id.btn_upload,false);
    }
}
