/*
 * Shows one merchant order fetched from the server and lets the user go on to the next step.
 * onCreate reads the order id from the intent, starts an asynchronous orderDetail request and
 * wires the confirm button. The request runs on an IO thread, and its reply comes back on the main
 * thread to OrderDetailSubscriber. On success that subscriber stores the order in data and fills
 * the text views through initView. The confirm button passes the same order id to
 * UploadHeadPhotoActivity with isFace set to true, then closes this screen.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.OrderDetail;
import com.ralvavio.yaoyaojiu.data.request.OrderDetailData;
import com.ralvavio.yaoyaojiu.service.OrderApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述: 商户订单查看
 */
public class MerchantOrderCheckActivity extends BaseActivity {
    /**
     * Null until a successful detail reply arrives; initView dereferences it, so initView must
     * only run after this is set.
     */
    OrderDetail data;
    String orderId;
    @Bind(R.id.tv_title)
    TextView textViewName;//名称
    @Bind(R.id.tv_price)
    TextView textViewMoney;//售价
    @Bind(R.id.tv_date)
    TextView textViewDate;//购买日期
    @Bind(R.id.tv_first)
    TextView textViewFirst;//首付
    @Bind(R.id.tv_plan)
    TextView textViewPlan;//分期详情
    @Bind(R.id.tv_remark)
    TextView textViewRemark;//备注
    @Bind(R.id.tv_order_state)
    TextView textViewOrderState;//订单状态

    @Bind(R.id.btn_confirm_order)
    Button buttonConfirmOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // This only starts the request, and the views stay unfilled until the reply arrives.
        getData();

        initEvent();

    }

    private void getData() {

        // Read as a String extra, so callers must put it as a String. If the extra is absent, orderId +
        // "" below sends the text "null".
        orderId = getIntent().getStringExtra("orderid");

        OrderApi service = ServiceFactory.createNewRetrofitService(OrderApi.class);
        // If the factory returns null, no request is sent and the screen stays unfilled.
        if (null != service) {
            service.orderDetail(new OrderDetailData( orderId + "", GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailSubscriber(this));

        }
    }

    private void initEvent() {

        buttonConfirmOrder.setOnClickListener(new ConfirmClickListener(this));

    }

    final void initView() {

        textViewTitle.setText("商户订单查看");

        textViewName.setText(data.title);
        textViewMoney.setText(data.price);
        textViewDate.setText(data.addtime);
        textViewFirst.setText(data.first);
        // Joins the two values with an asterisk; for example, "300" and "12" show as "300*12".
        textViewPlan.setText(data.monpay + "*" + data.divide);
        textViewRemark.setText(data.bz);
        textViewOrderState.setText(data.status_desc);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_order_check;
    }

    static class OrderDetailSubscriber extends BaseSubscriber<ResponseData<OrderDetail>> {
        final MerchantOrderCheckActivity activity;

        OrderDetailSubscriber(MerchantOrderCheckActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(ResponseData<OrderDetail> result) {
            // A failed reply only shows its message, so data stays null and the views are never
            // filled.
            if (!result.success) {
                ToastUtils.show(result.msg);
                return;
            }
            this.activity.data = result.data;
            this.activity.initView();
        }
    }

    static class ConfirmClickListener
      implements View.OnClickListener
    {
        final MerchantOrderCheckActivity activity;

        ConfirmClickListener(MerchantOrderCheckActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(this.activity, UploadHeadPhotoActivity.class);
            // Passes on orderId exactly as getData read it, which is null if the extra was absent.
            intent.putExtra("orderid", this.activity.orderId);
            intent.putExtra("isFace", true);
            this.activity.startActivity(intent);
            // finish removes this screen, so going back from the next screen does not return here.
            this.activity.finish();
        }
    }
}
