package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.j;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.BankCard;

import java.util.List;

public class BankCardListAdapter extends e<BankCard> {
    private Context context;
    public BankCardListAdapter(Context context, int layoutResId, List<BankCard> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(j helper, BankCard item) {
      helper.a(R.id.tv_card_info,item.bank+"("+item.bankno+")");
    }
}
