/*
 * Base list adapter that recycles row views through a Holder stored in each view's tag. getView
 * inflates getLayout() only when no view is recycled, and then builds a holder with
 * newHolderInstance. It always calls bindView afterwards to fill the row for the position.
 */
package com.ralvavio.yaoyaojiu.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGuaNiuAdapter<E> extends BaseAdapter {

    protected Context context;
    protected List<E> datas = new ArrayList<E>();

    public BaseGuaNiuAdapter(Context context, List<E> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Only swaps the list reference, so callers must call notifyDataSetChanged for the list view
     * to redraw.
     */
    public void setDatas(List<E> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(getLayout(), null, false);
            holder = newHolderInstance(convertView);
            convertView.setTag(holder);
        }
        bindView(position, convertView, holder);
        return convertView;
    }

    public abstract int getLayout();

    public abstract void bindView(int position, View convertView, Holder holder);

    public abstract Holder newHolderInstance(View convertView);

    public static abstract class Holder {
        public Holder(View view){
            ButterKnife.bind(this, view);
        }

    }
}
