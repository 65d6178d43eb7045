/*
 * Supplies BaseGuaNiuAdapter with a row layout, a holder factory and a bindView that fills one
 * order row. The row shows title, amount, monthly payment times instalments, down payment, date
 * and state. The state background is picked from status_color. Orders with status -99 get a
 * separate view type, so recycled rows of refused and normal orders are kept apart even though
 * both use the same layout and binding code.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Order;
import com.ralvavio.yaoyaojiu.ui.base.BaseGuaNiuAdapter;

import java.util.List;

public class OrderListAdapter extends BaseGuaNiuAdapter<Order>{
    /**
     * The type values must stay within 0 to getViewTypeCount() - 1, as the Android adapter
     * contract requires.
     */
    static final int ITEM_TYPE_NORMAL=0;
    static final int ITEM_TYPE_REFUSED=1;


    public OrderListAdapter(Context context, List<Order> datas) {
        super(context, datas);
    }

    @Override
    public BaseGuaNiuAdapter.Holder newHolderInstance(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.item_accountlist;
    }

    /**
     * Two types, matching ITEM_TYPE_NORMAL and ITEM_TYPE_REFUSED.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Status -99 maps to ITEM_TYPE_REFUSED; any other status, such as 3, gives ITEM_TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).status==-99?ITEM_TYPE_REFUSED:ITEM_TYPE_NORMAL;
    }

    @Override
    public void bindView(int position, View convertView, BaseGuaNiuAdapter.Holder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textViewTitle.setText(datas.get(position).title);
        // For example, monpay 500 and divide 12 show "月供：500元*12期".
        viewHolder.textViewMonpay.setText("月供："+datas.get(position).monpay+"元*"+datas.get(position).divide+"期");
        viewHolder.textViewMoney.setText("金额："+datas.get(position).price+"元");
        viewHolder.textViewFirst.setText("首付："+datas.get(position).first+"元");
        viewHolder.textViewDate.setText(datas.get(position).addtime);
        // status_color must not be null, because the checks below call equals on it.
        viewHolder.textViewState.setText(datas.get(position).status_desc);
        // status_color is matched exactly against "orange", "red" and "green". Any other value
        // gets the layout's own background colour.
        if (datas.get(position).status_color.equals("orange")){
            viewHolder.textViewState.setBackgroundColor(context.getResources().getColor(R.color.account_ing));
        } else if (datas.get(position).status_color.equals("red")){
            viewHolder.textViewState.setBackgroundColor(context.getResources().getColor(R.color.account_refuse));
        } else if (datas.get(position).status_color.equals("green")){
            viewHolder.textViewState.setBackgroundColor(context.getResources().getColor(R.color.account_approve));
        } else {
            viewHolder.textViewState.setBackgroundColor(context.getResources().getColor(R.color.text_tab));
        }
    }

    public class ViewHolder extends BaseGuaNiuAdapter.Holder{
        @Bind(R.id.tv_title)
        TextView textViewTitle;
        @Bind(R.id.tv_money)
        TextView textViewMoney;
        @Bind(R.id.tv_monpay)
        TextView textViewMonpay;
        @Bind(R.id.tv_first)
        TextView textViewFirst;
        @Bind(R.id.tv_date)
        TextView textViewDate;
        @Bind(R.id.tv_state)
        TextView textViewState;

        public ViewHolder(View view) {

            super(view);
        }
    }
}
