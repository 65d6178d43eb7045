/*
 * Shows each contact's name, relation label, phone and address prefixed with "地址:". Row taps are
 * reported to an optional OnItemClickListener as the holder's adapter position. The relation
 * arrives as text and is parsed to an int before MapUtils turns it into a label.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.LinkMan;
import com.ralvavio.yaoyaojiu.utils.MapUtils;

import java.util.List;

public class LinkManListAdapter extends BaseQuickAdapter<LinkMan> {
    private Context context;
    OnItemClickListener listener;
    public LinkManListAdapter(Context context, int layoutResId, List<LinkMan> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkMan item) {
       // Integer.parseInt throws NumberFormatException when relation is null or not a decimal
       // integer. For example, "2" becomes 2 before the lookup.
       helper.setText(R.id.tv_linkman_name,item.name)
               .setText(R.id.tv_relationship,MapUtils.getRelationName(Integer.parseInt(item.relation)))
               .setText(R.id.tv_linkman_phone,item.mobile)
               .setText(R.id.tv_linkman_address,"地址:"+item.address);
       // Passing the holder instead of a position lets the click read the position when the tap
       // happens, so the value stays right after rows move.
       helper.itemView.setOnClickListener(new ItemClickListener(this, helper));
    }


    /**
     * The listener can be set or replaced at any time. Taps that happen while none is set are
     * ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        public void onClick(int position);
    }

    private static class ItemClickListener implements View.OnClickListener {

        final LinkManListAdapter adapter;
        final BaseViewHolder baseViewHolder;

        ItemClickListener(LinkManListAdapter adapter, BaseViewHolder baseViewHolder) {
            this.adapter = adapter;
            this.baseViewHolder = baseViewHolder;
        }

        @Override
        public void onClick(View view) {
            if(adapter.listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, and that value is passed on unchanged.
                adapter.listener.onClick(baseViewHolder.getAdapterPosition());
            }
        }
    }
}
