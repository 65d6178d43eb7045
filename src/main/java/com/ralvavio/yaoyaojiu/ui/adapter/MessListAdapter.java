/*
 * Shows each message's content and add time, and hides btn_upload in every row. Unlike the other
 * adapters here, the constructor takes the context last. The list is handed to BaseQuickAdapter
 * and also kept in the private field.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Message;

import java.util.List;


public class MessListAdapter extends BaseQuickAdapter<Message> {
    private List<Message> data;



    private Context mContext;
    public MessListAdapter(int layoutResId, List<Message> data,Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.tv_message, item.content)
              .setText(R.id.tv_time,item.addtime)
              .setVisible(R.id.btn_upload,false);
    }
}
