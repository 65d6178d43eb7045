/*
 * Renders each bank card as one line in tv_card_info: the bank name followed by the card number in
 * parentheses. For example, bank "X" with bankno "1234" shows "X(1234)". The layout id and list
 * are handed straight to BaseQuickAdapter.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.BankCard;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCard> {
    private Context context;
    public BankCardListAdapter(Context context, int layoutResId, List<BankCard> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCard item) {
      helper.setText(R.id.tv_card_info,item.bank+"("+item.bankno+")");
    }
}
