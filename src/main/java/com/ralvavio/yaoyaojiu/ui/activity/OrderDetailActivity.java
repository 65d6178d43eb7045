/*
 * Shows one order's details. onCreate reads the order id from the starting intent, asks the order
 * service for that order, and fills the bound views once the reply arrives on the main thread. The
 * same id is reused by the three buttons: delete calls the service and closes the screen on
 * success, while the other two open a web page built from the id. Which buttons appear, the
 * state's background color, and whether the repayment and remark sections show all depend on the
 * returned order.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.OrderDetail;
import com.ralvavio.yaoyaojiu.data.request.OrderDetailData;
import com.ralvavio.yaoyaojiu.service.OrderApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DeviceUtils;
import com.ralvavio.yaoyaojiu.utils.StringUtils;
import com.ralvavio.yaoyaojiu.utils.TimeUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity {

    /**
     * This is the intent extra key for the order id; a caller that omits it leaves orderId as the
     * empty string, which is still sent to the service.
     */
    public static final String ORDER_ID = "orderid";
    @Bind(R.id.tv_title)
    TextView textViewName;
    @Bind(R.id.tv_price)
    TextView textViewMoney;
    @Bind(R.id.tv_date)
    TextView textViewDate;
    @Bind(R.id.tv_first)
    TextView textViewFirst;
    @Bind(R.id.tv_plan)
    TextView textViewPlan;
    @Bind(R.id.tv_remark)
    TextView textViewRemark;

    @Bind(R.id.tv_state)
    TextView textViewState;
    @Bind(R.id.tv_shenhe)
    TextView textViewCheck;

    @Bind(R.id.btn_delete)
    Button buttonDel;

    @Bind(R.id.ll_remark)
    LinearLayout linearLayoutRemark;

    @Bind(R.id.tv_paydate)
    TextView textViewPaydate;
    @Bind(R.id.btn_delay_pay_back)
    Button buttonDelay;
    @Bind(R.id.btn_back_self)
    Button buttonBackSelf;
    @Bind(R.id.ll_payback)
    LinearLayout linearLayoutPayback;
    @Bind(R.id.ll_payback_item)
    LinearLayout linearLayoutPaybackItem;
    /**
     * Holds the last order returned by the detail request and stays null until the first
     * successful reply.
     */
    OrderDetail mOrderDetail;
    String orderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("账单详情");

        if (getIntent().hasExtra(ORDER_ID))
            orderId = getIntent().getStringExtra(ORDER_ID);
        // The request is asynchronous, so the click listeners below are installed before any order
        // data arrives; all three need only orderId.
        getOrderDetail(orderId);
        buttonDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the detail request, the order id is paired with the logged-in user's
                // mobile and the pair is encrypted before it is sent.
                OrderDetailData data = new OrderDetailData(orderId, GlobalConfig.getUser().mobile);
                OrderApi orderService = ServiceFactory.createNewRetrofitService(OrderApi.class);
                // If the factory returns no service, the click does nothing and shows no message.
                if (orderService != null) {
                    orderService.delOrder(data.encrypt())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseRespData>() {
                                @Override
                                public void onNext(BaseRespData response) {
                                    // Both branches show the server's message, but only success
                                    // closes this screen.
                                    if (!response.success) {
                                        ToastUtils.show(response.msg);
                                    } else {
                                        ToastUtils.show(response.msg);
                                        OrderDetailActivity.this.finish();

                                    }
                                }
                            });

                }
            }
        });
        buttonDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys must match what WebBrowerActivity reads; the page path ends in
                // the current orderId.
                Intent i = new Intent(OrderDetailActivity.this, WebBrowerActivity.class);
                String url = "https://api.loanshop.example/pay/order_delay/" + orderId;
                i.putExtra("WEBVIEW_URL", url);
                i.putExtra("ORDER_COOKIE", true);
                startActivity(i);
            }
        });
        buttonBackSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports an analysis event with code "5" before opening the page; in this file,
                // only this button reports one.
                DeviceUtils.submitAnalysisInfo(OrderDetailActivity.this, "5");
                Intent i = new Intent(OrderDetailActivity.this, WebBrowerActivity.class);
                String url = "https://api.loanshop.example/pay/order_pay/" + orderId;
                i.putExtra("WEBVIEW_URL", url);
                i.putExtra("ORDER_COOKIE", true);
                startActivity(i);
            }
        });
    }

    private void getOrderDetail(String order_id) {
        OrderDetailData data = new OrderDetailData(order_id, GlobalConfig.getUser().mobile);
        OrderApi orderService = ServiceFactory.createNewRetrofitService(OrderApi.class);
        if (orderService != null) {
            orderService.orderDetail(data.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<OrderDetail>>() {
                        @Override
                        public void onNext(ResponseData<OrderDetail> response) {
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                            } else {
                                // A failed reply only shows a toast, so the views keep whatever
                                // the layout gives them.
                                mOrderDetail = response.data;
                                setData2View(mOrderDetail);
                            }
                        }
                    });

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * 设置订单数据到view
     */
    final void setData2View(OrderDetail orderDetail) {
        textViewDate.setText(orderDetail.addtime);
        textViewName.setText(orderDetail.title);
        textViewMoney.setText(orderDetail.price + "元");
        textViewFirst.setText(orderDetail.first + "元");
        textViewRemark.setText(orderDetail.bz);
        // For example, monpay 500 and divide 12 shows "500元 - 12期".
        textViewPlan.setText(orderDetail.monpay + "元 - " + orderDetail.divide + "期");
        textViewCheck.setText(orderDetail.check);
        // next_paytime is converted by TimeUtils.long2Date into the text shown.
        textViewPaydate.setText(TimeUtils.long2Date(orderDetail.next_paytime));
        // One row per repayment entry is appended in list order, so 3 entries give 3 rows with the
        // first on top.
        if (orderDetail.repayment.size() == 0) {
            linearLayoutPayback.setVisibility(View.GONE);
        } else {
            linearLayoutPayback.setVisibility(View.VISIBLE);
            for (int i = 0; i < orderDetail.repayment.size(); i++) {
                addPayBackItem(orderDetail.repayment.get(i));
            }
        }
        // This only hides the remark section; when bz has text, the section keeps the visibility
        // the layout gives it.
        if (StringUtils.isEmpty(orderDetail.bz)) {
            linearLayoutRemark.setVisibility(View.GONE);
        }
        // Status -99 reveals the delete button and 99 reveals the delay and repay buttons; any
        // other status leaves all three as the layout sets them.
        if (orderDetail.status == -99) {
            buttonDel.setVisibility(View.VISIBLE);
        } else if (orderDetail.status == 99) {
            buttonDelay.setVisibility(View.VISIBLE);
            buttonBackSelf.setVisibility(View.VISIBLE);
        }
        textViewState.setText(orderDetail.status_desc);
        // Only these five color names change the background, compared case-sensitively, so "Red"
        // matches none and keeps the layout's background.
        if (orderDetail.status_color.equals("orange"))
            textViewState.setBackgroundColor(getResources().getColor(R.color.account_ing));
        else if (orderDetail.status_color.equals("red"))
            textViewState.setBackgroundColor(getResources().getColor(R.color.account_refuse));
        else if (orderDetail.status_color.equals("green"))
            textViewState.setBackgroundColor(getResources().getColor(R.color.account_approve));
        else if (orderDetail.status_color.equals("black"))
            textViewState.setBackgroundColor(getResources().getColor(R.color.account_black));
        else if (orderDetail.status_color.equals("blue"))
            textViewState.setBackgroundColor(getResources().getColor(R.color.account_blue));

    }

    /**
     * 还款状态地方item
     */
    private void addPayBackItem(OrderDetail.PayBack payBack) {

        // Passing the container as parent with attachToRoot false gives the row the container's
        // layout params; the explicit addView then attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_payback, linearLayoutPaybackItem, false);
        linearLayoutPaybackItem.addView(view);
        // The lookups search inside the new row rather than the activity, so the same ids repeated
        // in every row do not clash.
        TextView numberView = (TextView) view.findViewById(R.id.tv_pay_number);
        TextView moneyView = (TextView) view.findViewById(R.id.tv_pay_money);
        TextView zhiliuView = (TextView) view.findViewById(R.id.tv_pay_zhiliu);
        TextView timeView = (TextView) view.findViewById(R.id.tv_pay_time);

        // The fields do not map in view order: remark goes to the number view and fee goes to the
        // zhiliu view.
        moneyView.setText(payBack.money);
        numberView.setText(payBack.remark);
        timeView.setText(payBack.addtime);
        zhiliuView.setText(payBack.fee);
    }

}
