/*
 * Builds the borrow tab: a horizontal product list, a seek arc that picks a withdrawal amount, a
 * daily/monthly switch, a contact popup, and entry points to the login, verification, order and
 * guide screens. onCreateView binds the views, reads the shared config and user from GlobalConfig
 * to set arcMax, and wires the listeners. onResume refreshes the user's limits from the server and
 * re-runs updateArc, so the label matches the new bound. The withdraw button reads the amount back
 * out of the arc's label text and gates it on login, auth status and switchValue before starting
 * the withdraw screen.
 */
package com.ralvavio.yaoyaojiu.ui.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AdProduct;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.manage.UpdateManager;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.response.RefreshAmtRespData;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.NewAuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.OrderListActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ReadContactActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadIDCardActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UseGuideActivity;
import com.ralvavio.yaoyaojiu.ui.activity.WithDrawActivity;
import com.ralvavio.yaoyaojiu.ui.adapter.ProductAdapter;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.SeekArc;
import com.ralvavio.yaoyaojiu.widget.VerticalSpaceItemDecoration;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页借款Tab的Fragment
 */
public class BorrowTabFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "BorrowTabFragment";

    /**
     * Toggled between 1 and 2 by the switchbar case of onClick. The withdraw button compares it
     * against fq_min and passes it to the withdraw screen as the "rule" extra.
     */
    int switchValue = 1;//1-按天分期 2-按月分期

    @Bind(R.id.rl_titlebar_left)
    RelativeLayout relativeLayoutLeft;

    @Bind(R.id.btn_withdraw)
    Button buttonWithDraw;

    @Bind(R.id.rl_progress_query)
    RelativeLayout relativeLayoutProgress;

    @Bind(R.id.rl_titlebar_right)
    RelativeLayout relativeLayoutRight;

    @Bind(R.id.rl_my_check)
    RelativeLayout relativeLayoutCheck;

    @Bind(R.id.rl_today_sign)
    RelativeLayout relativeLayoutSign;

    @Bind(R.id.rv_products)
    RecyclerView mRecyclerView;

    @Bind(R.id.seekArc)
    SeekArc seekArc;

    @Bind(R.id.tv_lable_tatol)
    TextView textViewTotal;

    @Bind(R.id.tv_withdraw)
    TextView textViewWithdraw;

    @Bind(R.id.tv_amount)
    TextView textViewAmount;

    @Bind(R.id.iv_switch)
    ImageView ivSwitch;
    @Bind(R.id.tv_switch_right)
    TextView tvSwitchRight;
    @Bind(R.id.tv_switch_left)
    TextView tvSwitchLeft;
    @Bind(R.id.switchbar)
    RelativeLayout switchbar;

    private RelativeLayout popTop;
    private Button btnDismiss;
    /**
     * Created once by initPopupItemWindow. The left title-bar button shows it, and each contact
     * action in it dismisses it.
     */
    PopupWindow popWindow;
    /**
     * Upper amount for the arc: the smaller of the user's amount and config.tx_end when logged in,
     * otherwise tx_end. updateArc and its listener read it.
     */
    int arcMax;

    /**
     * Both are filled from GlobalConfig in onCreateView and onResume. loginUser stays null while
     * logged out, so only the logged-in branches read it.
     */
    User loginUser = null;
    AppConfig config = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_borrow, container, false);

        // Binding must happen before any @Bind field below is touched; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        // 初始化联系我们弹窗
        initPopupItemWindow();
        // The product list scrolls horizontally, and setHasFixedSize(true) lets the RecyclerView
        // skip re-measuring itself when the adapter's contents change.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(20));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置产品列表
        List<AdProduct> productList = null;
        // If the config or its home_ads cannot be read, the exception is swallowed and the list is
        // left with no adapter.
        try {
            productList = GlobalConfig.getAppConfig().home_ads;
            mRecyclerView.setAdapter(new ProductAdapter(getActivity(), productList));
        } catch (Exception e) {
        }

        // These views share the fragment's onClick, which switches on the view id.
        // initPopupItemWindow routes the popup icons there as well.
        relativeLayoutCheck.setOnClickListener(this);
        relativeLayoutProgress.setOnClickListener(this);
        relativeLayoutSign.setOnClickListener(this);
        relativeLayoutRight.setOnClickListener(this);
        switchbar.setOnClickListener(this);

        config = GlobalConfig.getAppConfig();
        try {
            // When logged in, amount 5000 with tx_end 3000 gives arcMax 3000, while amount 800
            // gives 800. An exception before the assignment, such as a null user or config, leaves
            // arcMax at its default of 0.
            if (GlobalConfig.isLogin()) {
                loginUser = GlobalConfig.getUser();
                textViewTotal.setText("钱包额度：" + loginUser.qblimit + "元");
                //当前限额的逻辑是，以总额跟最大额度进行比较
                arcMax = loginUser.amount > config.tx_end ? config.tx_end : loginUser.amount;
            } else {
                textViewTotal.setText("钱包额度：" + config.tx_remain + "元");
                arcMax = config.tx_end;
            }
        } catch (Exception e) {
        }

        //设置默认启动值
        seekArc.setProgress(50);//默认值
        seekArc.setClickable(false);
        try {
            // Shows the amount for the 50% default right away.
            updateArc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //弹出联系我的列表
        relativeLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the contact popup at the bottom of the activity's content view. popWindow
                // exists here because initPopupItemWindow ran earlier in onCreateView.
                popWindow.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            }
        });
        //弹出提现页面
        buttonWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The checks run in order and the first match wins: login first, then auth status,
                // then the amount against fq_min for the chosen mode. A logged-in user whose
                // status is none of those listed reaches the final branch.
                AuthRate authStatus = GlobalConfig.getAuthStatus();
                // The amount comes from the label that updateArc writes, such as "1700元". Each
                // parse below takes the text before the last 元 as an int.
                String s = textViewWithdraw.getText().toString();
                //先检查是否登录了，没有登录跳到登录页面
                if (!GlobalConfig.isLogin()) {
                    ToastUtils.show("你还没有登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else if (authStatus == null || authStatus.status == -2) {
                    //如果没有上传身份证，跳转到上传身份证界面
                    intent = new Intent(getActivity(), UploadIDCardActivity.class);
                    startActivity(intent);
                } else if (authStatus.status == 0) {
                    // 跳去读取联系人页面
                    intent = new Intent(getActivity(), ReadContactActivity.class);
                    startActivity(intent);
                } else if (authStatus.status == -1) {
                    // 跳去授信页面
                    intent = new Intent(getActivity(), NewAuthActivity.class);
                    startActivity(intent);
                } else if (authStatus.status == 1 || authStatus.status == -99) {
                    ToastUtils.show("您暂不符合我们的授信要求，谢谢您的关注");
                } else if (authStatus.status == 2) {
                    ToastUtils.show("您的钱包正在审核中,通过后才可以申请提现");
                } else if (switchValue == 1 && Integer.parseInt(s.substring(0, s.lastIndexOf("元"))) > GlobalConfig.getAppConfig().fq_min) {
                    ToastUtils.show(s + "以上请选择按月分期");
                } else {
                    // 更新一下钱包的额度
                    NewAuthApi service = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
                    if (service != null) {
                        service.getlimit(new AuthData(GlobalConfig.getUser().mobile).encrypt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseData<RefreshAmtRespData>>() {
                            @Override
                            public void onNext(ResponseData<RefreshAmtRespData> refreshAmtRespDataResponseData) {
                                DialogUtils.dismissProgressDialog();
                                if (refreshAmtRespDataResponseData.success) {
                                    User user = GlobalConfig.getUser();
                                    user.fqlimit = refreshAmtRespDataResponseData.data.getFqlimit();
                                    user.qblimit = refreshAmtRespDataResponseData.data.getQblimit();
                                    user.amount = refreshAmtRespDataResponseData.data.getAmount();
                                    user.canfenqi = refreshAmtRespDataResponseData.data.getCanfenqi();
                                    GlobalConfig.setUser(user);
                                }
                            }
                        });
                    }
                    // Monthly mode needs at least fq_min. With fq_min 1000, 800元 is refused and
                    // 1000元 goes through.
                    if (switchValue == 2 && Integer.parseInt(s.substring(0, s.lastIndexOf("元"))) < GlobalConfig.getAppConfig().fq_min) {
                        ToastUtils.show(s + "以下只能按天分期");
                    } else {
                        intent = new Intent(getActivity(), WithDrawActivity.class);
                        // The withdraw screen receives the parsed amount as "money" and
                        // switchValue as "rule".
                        intent.putExtra("money", Integer.parseInt(s.substring(0, s.lastIndexOf("元"))));
                        intent.putExtra("rule", switchValue);
                        startActivity(intent);
                    }
                }
            }
        });

        //检测升级
        new UpdateManager(getActivity()).checkUpdateMain();
        return view;
    }

    /**
     * Sets the withdraw label for the arc's current progress, then installs a listener that maps arc
     * progress (0-100) to an amount in tx_interval steps above tx_start. For example, arcMax 3000,
     * tx_start 500 and tx_interval 100 give 25 steps. At 50% the label shows 12*100+500 = 1700元, and
     * at 100% it shows 3000元. The 0.99 is added before scaling and the product is truncated.
     */
    final void updateArc() {
        int initArc = (int) (((arcMax - config.tx_start) / config.tx_interval + 0.99) * (seekArc.getProgress() / 100.0));
        textViewWithdraw.setText(initArc * config.tx_interval + config.tx_start + "元");
        // The listener reads the arcMax field on each change, so a new bound set later in onResume
        // also applies to later drags.
        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                int initArc = (int) (((arcMax - config.tx_start) / config.tx_interval + 0.99) * (progress / 100.0));
                textViewWithdraw.setText(initArc * config.tx_interval + config.tx_start + "元");
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {

            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Handles both the fragment's own views and the popup icons registered in
        // initPopupItemWindow; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.rl_my_check://我的授信
                if (GlobalConfig.isLogin()) {
                    startActivity(new Intent(getActivity(), NewAuthActivity.class));
                } else {
                    ToastUtils.show("你还没有登录，请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_progress_query://申请流程
                startActivity(new Intent(getActivity(), UseGuideActivity.class));
                break;
            case R.id.rl_today_sign://订单列表
                if (GlobalConfig.isLogin()) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                } else {
                    ToastUtils.show("你还没有登录，请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // ACTION_CALL dials at once and needs the call-phone permission; without it the dialer opens.
            case R.id.iv_contact_phone://拨打客服电话
                String strUri = "tel:" + GlobalConfig.getAppConfig().kf_phone;
                intent = new Intent(getActivity().checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent.setData(Uri.parse(strUri));
                startActivity(intent);
                popWindow.dismiss();
                break;
            case R.id.iv_contact_wx://复制微信号码
                // Copies the configured contact id to the clipboard and closes the popup. The QQ
                // case below does the same with kf_qq.
                ClipboardManager cm1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText(GlobalConfig.getAppConfig().kf_weixin);
                ToastUtils.show("幺幺玖微信号已复制，请在您的微信中自行添加幺幺玖微信");
                popWindow.dismiss();
                break;
            case R.id.iv_contact_qq://复制QQ号码
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(GlobalConfig.getAppConfig().kf_qq);
                ToastUtils.show("幺幺玖QQ号已复制，请在您的QQ中自行添加幺幺玖QQ");
                popWindow.dismiss();
                break;
            case R.id.rl_titlebar_right://分享
                // Sharing needs a login because initShare appends the user's mobile number to the
                // target link.
                if (GlobalConfig.isLogin()) {
                    initShare();
                } else {
                    ToastUtils.show("你还没有登录，请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.switchbar://转换显示内容
                // Flips between the two modes. From 1 it shows the right label with the switch_l
                // image and sets 2. From 2 it restores the left label with switch_r and sets 1.
                if (switchValue == 2) {
                    tvSwitchLeft.setVisibility(View.VISIBLE);
                    tvSwitchRight.setVisibility(View.GONE);
                    ivSwitch.setBackgroundResource(R.drawable.switch_r);
                    switchValue = 1;
                } else {
                    tvSwitchRight.setVisibility(View.VISIBLE);
                    tvSwitchLeft.setVisibility(View.GONE);
                    ivSwitch.setBackgroundResource(R.drawable.switch_l);
                    switchValue = 2;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so the labels and arc follow changes made on other
        // screens.
        try {
            // 更新钱包余额
            if (GlobalConfig.isLogin()) {

                // The cached user is shown first. When the server reply arrives on the main
                // thread, it overwrites the stored user's limits and rebuilds the labels and arc a
                // second time.
                NewAuthApi service = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
                if (service != null) {
                    service.getlimit(new AuthData(GlobalConfig.getUser().mobile).encrypt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResponseData<RefreshAmtRespData>>() {
                        @Override
                        public void onNext(ResponseData<RefreshAmtRespData> refreshAmtRespDataResponseData) {
                            DialogUtils.dismissProgressDialog();
                            if (refreshAmtRespDataResponseData.success) {
                                User user = GlobalConfig.getUser();
                                user.fqlimit = refreshAmtRespDataResponseData.data.getFqlimit();
                                user.qblimit = refreshAmtRespDataResponseData.data.getQblimit();
                                user.amount = refreshAmtRespDataResponseData.data.getAmount();
                                user.canfenqi = refreshAmtRespDataResponseData.data.getCanfenqi();
                                GlobalConfig.setUser(user);
                                // The labels and arcMax are recomputed from the new amount exactly
                                // as in the cached path below, then updateArc refreshes the label.
                                loginUser.amount = refreshAmtRespDataResponseData.data.getAmount();
                                textViewAmount.setText(loginUser.amount + "元");
                                textViewTotal.setText("钱包额度：" + GlobalConfig.getUser().qblimit + "元");
                                arcMax = loginUser.amount > config.tx_end ? config.tx_end : loginUser.amount;
                                updateArc();
                            }
                        }
                    });
                }
                // This runs before the reply above, because the request is subscribed on the io
                // scheduler and its result is delivered to the main thread later.
                loginUser = GlobalConfig.getUser();
                textViewAmount.setText(loginUser.amount + "元");
                textViewTotal.setText("钱包额度：" + GlobalConfig.getUser().qblimit + "元");
                arcMax = loginUser.amount > config.tx_end ? config.tx_end : loginUser.amount;
                updateArc();
            } else {
                // When logged out, the amount, limit and arc bound are the config's, as in onCreateView.
                textViewAmount.setText(config.tx_remain + "元");
                textViewTotal.setText("钱包额度：" + config.tx_remain + "元");
                arcMax = config.tx_end;
                updateArc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initPopupItemWindow() {
        // The view is inflated without a parent, since it belongs to the PopupWindow rather than
        // the fragment's layout.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_contact_me, null, false);
        btnDismiss = (Button) popupView.findViewById(R.id.btn_dismiss);
        ImageView iv_contact_phone = (ImageView) popupView.findViewById(R.id.iv_contact_phone);
        iv_contact_phone.setOnClickListener(this);//批量事件
        ImageView iv_contact_wx = (ImageView) popupView.findViewById(R.id.iv_contact_wx);
        iv_contact_wx.setOnClickListener(this);//批量事件
        ImageView iv_contact_qq = (ImageView) popupView.findViewById(R.id.iv_contact_qq);
        iv_contact_qq.setOnClickListener(this);//批量事件
        TextView tvTime = (TextView) popupView.findViewById(R.id.tv_time);
        tvTime.setTypeface(null, Typeface.BOLD);

        popTop = (RelativeLayout) popupView.findViewById(R.id.rl_pop_top);
        // The popup is full width and as tall as its content. Setting a background drawable
        // together with setOutsideTouchable lets a tap outside the popup close it.
        popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        // Both the dismiss button and the popup's top area close it.
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    private void initShare() {
        // The share panel offers these four targets; its text, image and link all come from the
        // app config.
        SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.SMS
        };
        new ShareAction(getActivity()).setDisplayList(shareMedias)
                .withText(GlobalConfig.getAppConfig().share_content)
                .withMedia(new UMImage(getActivity(), GlobalConfig.getAppConfig().share_pic))
                .withTargetUrl(GlobalConfig.getAppConfig().share_url_user + GlobalConfig.getUser().mobile)
                .open();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated ViewBinder once the view is gone.
        ButterKnife.unbind(this);
    }
}
