/*
 * Binds progress records into rows through BaseQuickAdapter, which calls convert once per item.
 * The record's add time and note fill two text views, and the upload button is hidden in every
 * row.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Progress;

import java.util.List;

public class ProgressListAdapter extends BaseQuickAdapter<Progress> {

    private Context mContext;
    private List<Progress> data;

    public ProgressListAdapter(int layoutResId, List<Progress> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Progress item) {

        viewHolder.setText(R.id.tv_time, item.addtime)
                .setText(R.id.tv_message,item.bz)
                .setVisible(R.id.btn_upload, false);

    }

}
