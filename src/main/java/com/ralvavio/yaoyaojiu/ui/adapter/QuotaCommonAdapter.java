/*
 * Lists authorization items, each with a name, a status label and color, and an icon, and opens a
 * follow-up screen when a row is tapped. The screen depends on the item's name, or for other names
 * on its status field. It starts for a result, with a request code built from the adapter's flag
 * and the row position. After setAnimation(true), a one-shot fade-in plays on the next row that
 * gets bound.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.response.AuthItemData;
import com.ralvavio.yaoyaojiu.ui.activity.LinkManListActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadAudioRecordActivity;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;

import java.util.List;

public class QuotaCommonAdapter extends BaseQuickAdapter<AuthItemData> {

    Activity context;
    /**
     * Selects the request-code base used on taps: 1, 2 or 3. With any other value, taps start
     * nothing.
     */
    int flag;

    public QuotaCommonAdapter(Activity context, int layoutResId, List<AuthItemData> data, int flag) {
        super(layoutResId, data);
        this.context = context;
        this.flag = flag;
    }

    /**
     * Set through setAnimation and cleared by the first bind that plays the fade, so each call
     * animates only one row.
     */
    private boolean animation;


    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final AuthItemData data) {

        viewHolder.setText(R.id.tv_item_name, data.name);

        TextView textView = (TextView) viewHolder.getView(R.id.tv_state);

        // There are three labels: one for 3, one for 2, and a shared one for every other value.
        // These match the three colors chosen below.
        textView.setText(data.rzstatus == 3 ?
                "完成" : (data.rzstatus == 2 ? "认证中" : "未认证"));
        // Statuses 3 and 2 have their own colors. Any other status takes the layout's color back.
        if (data.rzstatus == 3) {
            textView.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (data.rzstatus == 2) {
            textView.setTextColor(context.getResources().getColor(R.color.tab3));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.text_tab));
        }

        Picasso.with(context)
                .load(data.thumb)
                .into((ImageView) viewHolder.getView(R.id.iv_icon));

        viewHolder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Two item names map to fixed screens. Any other name opens the web page only when
                // status is the string "2", passing the item's URL and ORDER_COOKIE set to true.
                switch (data.name) {
                    case "钱包开通录音":
                        intent = new Intent(context, UploadAudioRecordActivity.class);
                        break;
                    case "联系人信息":
                        intent = new Intent(context, LinkManListActivity.class);
                        break;
                    default:
                        if ("2".equals(data.status)) {
                            intent = new Intent(context, WebBrowerActivity.class);
                            intent.putExtra("WEBVIEW_URL", data.url);
                            intent.putExtra("ORDER_COOKIE",true);
                        }
                        break;
                }
                // nothing to open for this item
                if (intent == null) {
                    return;
                }
                // The request code is the flag's base plus the adapter position. For example, flag
                // 2 at position 3 gives 10023, so the code carries both the list's base and the
                // row.
                if (flag == 1) {
                    QuotaCommonAdapter.this.context.startActivityForResult(intent, 10000 + viewHolder.getAdapterPosition());
                } else if (flag == 2) {
                    QuotaCommonAdapter.this.context.startActivityForResult(intent, 10020 + viewHolder.getAdapterPosition());
                }else if (flag==3){
                    QuotaCommonAdapter.this.context.startActivityForResult(intent, 10050 + viewHolder.getAdapterPosition());
                }
            }
        });
        if (animation) {
            // Fades from 20% to full opacity over 1.5 seconds. This local shadows the field, so
            // the field is cleared through this.
            AlphaAnimation animation = new AlphaAnimation(0.2F, 1.0F);
            animation.setDuration(1500);
            viewHolder.itemView.startAnimation(animation);
            this.animation = false;
        }

    }
}
