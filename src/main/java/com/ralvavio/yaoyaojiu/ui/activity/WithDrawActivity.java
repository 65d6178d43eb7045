/*
 * A loan or withdrawal screen: onCreate builds the choices for amount, purpose and term from the
 * app config and intent extras, and shows the user's bank card. The send-code button first asks
 * the server for a fee quote on the chosen amount and term and shows its terms; confirming calls
 * sendCode, which requests an SMS code and runs a 60 second countdown. submit needs both a quote
 * (fenqiFee) and a typed code. For rule 2 it goes through commit, which requests a contract and
 * opens ReadContactActivity; any other rule uses getCash, then refreshes the user's limits and
 * offers a progress query. Picking a new amount or term clears fenqiFee, so a fresh quote must be
 * fetched before submitting.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.FengqiData;
import com.ralvavio.yaoyaojiu.data.request.FengqiFeeData;
import com.ralvavio.yaoyaojiu.data.request.GetVerifyCodeData;
import com.ralvavio.yaoyaojiu.data.request.WithdrawData;
import com.ralvavio.yaoyaojiu.data.response.FenqiFeeRespData;
import com.ralvavio.yaoyaojiu.data.response.GetVerifyCodeRespData;
import com.ralvavio.yaoyaojiu.data.response.RefreshAmtRespData;
import com.ralvavio.yaoyaojiu.service.FengQiApi;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DeviceUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.MapUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现
 */

public class WithDrawActivity extends BaseActivity {
    private static final String TAG = "WithDrawActivity";

    @Bind(R.id.rl_yongtu)
    RelativeLayout relativeLayoutYongTu;
    @Bind(R.id.rl_money)
    RelativeLayout relativeLayoutMoney;
    @Bind(R.id.rl_time)
    RelativeLayout relativeLayoutTime;
    @Bind(R.id.tv_yongtu)
    TextView textViewYongtu;
    @Bind(R.id.tv_money)
    TextView textViewMoney;
    @Bind(R.id.tv_date)
    TextView textViewDate;
    @Bind(R.id.tv_bank)
    TextView textViewBank;
    @Bind(R.id.btn_commit)
    Button buttonSubmit;
    @Bind(R.id.btn_send_code)
    Button buttonSend;
    @Bind(R.id.tv_tips)
    TextView textViewTips;
    @Bind(R.id.et_code)
    EditText editTextCode;
    /**
     * Current amount in yuan; it is set from the intent, from the amount picker, and finally from
     * the quote's price.
     */
    int money; //金额
    private AppConfig config;
    String[] yongtus; //用途
    String[] moneys; //金额
    String[] dividers; //期数
    /**
     * Bare term number without its one-character unit suffix, as sent to the server, e.g. "15" for
     * the label "15天".
     */
    String divide; //分期天数 或者 月
    User loginUser;
    public final static String MONEY = "money";
    /**
     * Intent extra key for the loan rule: 1 means a term in days, and 2 means monthly instalments
     * handled by commit.
     */
    public final static String RULE = "rule"; //借款规则
    int rule; //规则
    /**
     * Fee taken from the last quote and sent with getCash as a float.
     */
    double fee; //手续费
    /**
     * Number returned by the verify-code response; it is sent together with the code the user
     * types.
     */
    String code;
    /**
     * Last successful quote. Null means there is no valid quote, and submit refuses to continue.
     */
    FenqiFeeRespData.FenqiFee fenqiFee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GlobalConfig.getAppConfig();
        int start = config.tx_start;
        int end = config.tx_end;
        int interval = config.tx_interval;
        // Size of the amount list, e.g. start 500, end 3000, interval 500 gives 2500/500+1 = 6
        // entries (500 to 3000). With end 2800 it gives 5, matching the loop's values 500 to 2500.
        moneys = new String[(end - start) / interval + 1];
        // The loop advances start itself; i is only the write index.
        for (int i = 0; start <= end; start += interval) {
            moneys[i++] = start + "";
        }
        loginUser = GlobalConfig.getUser();
        // Purpose labels follow jk_type order. The default label below reads index 0, so jk_type
        // needs at least one entry.
        yongtus = new String[config.jk_type.size()];
        for (int i = 0; i < config.jk_type.size(); i++) {
            yongtus[i] = config.jk_type.get(i).name;
        }
        // With no extras, the amount defaults to 100 and the rule to day-based.
        money = getIntent().getIntExtra(MONEY, 100);
        rule = getIntent().getIntExtra(RULE, 1);
        // Rule 1 offers "1天".."30天"; otherwise fq_month labels start at 2 months, e.g. fq_month 3
        // gives 2月, 3月, 4月. divide starts at the first label's number.
        if (rule == 1) {
            dividers = new String[30];
            for (int i = 0; i < 30; i++) {
                dividers[i] = i + 1 + "天";
            }
            divide = "1";
        } else {
            dividers = new String[config.fq_month];
            for (int i = 0; i < dividers.length; i++) {
                dividers[i] = (i + 2) + "月";
            }
            divide = "2";
        }

        textViewDate.setText(divide + (rule == 1 ? "天" : "月"));

        textViewTitle.setText("我要借款");
        textViewMoney.setText(money + "元");
        textViewYongtu.setText(yongtus[0]);
        editTextCode.setSelected(false);
        textViewTips.setVisibility(View.INVISIBLE);
        String cardNo = loginUser.bankno;
        // Shows the bank name and the last four digits, e.g. a number ending 1234 gives
        // "(尾号1234)". bankno must have at least four characters or substring throws.
        textViewBank.setText(MapUtils.getBankName(loginUser.bank) + "(尾号" + cardNo.substring(cardNo.length() - 4, cardNo.length()) + ")");

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quote type 1 goes with rule 2 and 101 with anything else; the same value later
                // picks the dialog wording.
                final int type = rule == 2 ? 1 : 101;
                FengqiFeeData data = new FengqiFeeData(money + "", "0", divide, type);
                FengQiApi api = ServiceFactory.createNewRetrofitService(FengQiApi.class);
                // When no service is created, the click does nothing and shows no message.
                if (api != null) {
                    api.fengQiFee(data.encrypt()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<FenqiFeeRespData>() {
                        @Override
                        public void onNext(FenqiFeeRespData data) {
                            // A failed quote only shows the message and leaves fenqiFee as it was.
                            if (!data.success) {
                                ToastUtils.show(data.msg);
                                return;
                            } else {
                                fenqiFee = data.data;
                            }
                            // The server's price, term and fee replace the local picks, so submit
                            // and commit send the quoted values, which may differ from what was
                            // chosen.
                            textViewMoney.setText(data.data.price + "元");
                            money = data.data.price;
                            textViewDate.setText(data.data.divide + (rule == 1 ? "天" : "月"));
                            divide = data.data.divide;
                            fee = data.data.fee;
                            String content = "";
                            if (type == 1) {
                                // Amount received is price minus fwf, e.g. price 1000 and fwf 50
                                // shows 950.
                                content = "您申请分期借款" + data.data.price + "元,实际到帐" + (data.data.price - data.data.fwf) + "元,月供" + data.data.monpay + "元,期数为" + data.data.divide + "期,首次还款时间为" + data.data.backdate;
                            } else {
                                content = "您申请按日提现" + data.data.price + "元,天数为" + data.data.divide + "天,实际到帐" + (data.data.price - data.data.fwf) + "元," + data.data.backdate + "还款";
                            }
                            // The quote is already stored; only the confirm button goes on to
                            // request the SMS code.
                            DialogUtils.createMessageDialog(
                                    WithDrawActivity.this, "温馨提示", content, "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }, "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            sendCode();
                                        }
                                    }
                            );
                        }
                    });
                }
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        relativeLayoutYongTu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.createListDialog(WithDrawActivity.this, yongtus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the label changes; submit turns the label back into a purpose code
                        // with MapUtils.getYongtuCode.
                        textViewYongtu.setText(yongtus[which]);
                    }
                });
            }
        });

        relativeLayoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.createListDialog(WithDrawActivity.this, moneys, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textViewMoney.setText(moneys[which] + "元");
                        // The chosen label is parsed back to an int, and the old quote is dropped
                        // because it priced a different amount.
                        money = Integer.parseInt(moneys[which]);
                        fenqiFee = null;
                    }
                });
            }
        });

        relativeLayoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.createListDialog(WithDrawActivity.this, dividers, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textViewDate.setText(dividers[which]);
                        // Drops the last character, the unit suffix, e.g. "3月" becomes "3"; the
                        // quote is dropped as for the amount.
                        divide = dividers[which].substring(0, dividers[which].length() - 1);
                        fenqiFee = null;
                    }
                });
            }
        });
    }

    /**
     * 发送验证码
     */
    final void sendCode() {
        // Disabled until the request fails or the countdown ends, which prevents overlapping code
        // requests.
        buttonSend.setClickable(false);
        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class);
        GetVerifyCodeData data = new GetVerifyCodeData(0, 4, loginUser.mobile);
        if (api != null) {
            api.getIdentifyCode(data.encrypt()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<GetVerifyCodeRespData>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    buttonSend.setClickable(true);
                }

                @Override
                public void onNext(GetVerifyCodeRespData data) {
                    if (!data.success) {
                        ToastUtils.show(data.msg);
                        buttonSend.setClickable(true);
                    } else {
                        // The server's number is kept for the submit requests.
                        code = data.data.number;
                        // Runs 60000 ms with a tick every 1000 ms, so the button counts down from
                        // about 60 seconds; the tip is re-shown on each tick.
                        new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                textViewTips.setText("验证码已发送至" + loginUser.mobile + ",请查收");
                                textViewTips.setVisibility(View.VISIBLE);
                                buttonSend.setText(millisUntilFinished / 1000 + "秒后重发");

                            }

                            @Override
                            public void onFinish() {
                                // Hides the tip and re-enables the button so a new code can be
                                // requested.
                                textViewTips.setVisibility(View.INVISIBLE);
                                buttonSend.setClickable(true);
                                buttonSend.setText("重新发送");
                            }
                        }.start();
                    }
                }
            });
        }
    }

    /**
     * 立即提现/申请
     */
    final void submit() {
        // Without a current quote there is no agreed price or term, so the user is sent back to
        // the send-code step.
        if (fenqiFee == null) {
            ToastUtils.show("请点击发送验证码");
            return;
        }
        if (EditTextUtils.isEmptyInput(editTextCode, false)) {
            ToastUtils.show("验证码不能为空");
        } else {
            // Only rule 2 goes through the contract flow; every other rule value uses the direct
            // cash request.
            if (rule == 2) {
                commit();//按月申请
            } else {
                FengQiApi api = ServiceFactory.createNewRetrofitService(FengQiApi.class);
                // Sends the purpose code, amount, fee, mobile, the server's code, the typed code
                // and the term number.
                WithdrawData data = new WithdrawData(MapUtils.getYongtuCode(textViewYongtu.getText().toString()), money, (float) fee, loginUser.mobile, code, editTextCode.getEditableText().toString(), divide);
                if (api != null) {
                    api.getCash(data.encrypt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData data) {
                            if (!data.success) {
                                ToastUtils.show(data.msg);
                            } else {
                                // After a successful request, the user's limits are refreshed in
                                // the background; the success dialog below is shown without
                                // waiting for it.
                                NewAuthApi api = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
                                if (api != null) {
                                    api.refreshAmount(new AuthData(GlobalConfig.getUser().mobile).encrypt()).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new BaseSubscriber<ResponseData<RefreshAmtRespData>>() {
                                                @Override
                                                public void onNext(ResponseData<RefreshAmtRespData> data) {
                                                    DialogUtils.dismissProgressDialog();
                                                    if (data.success) {
                                                        // Copies the four refreshed limit fields into the
                                                        // stored user and saves it back, so other screens
                                                        // see the new amounts.
                                                        User user = GlobalConfig.getUser();
                                                        user.fqlimit = data.data.getFqlimit();
                                                        user.qblimit = data.data.getQblimit();
                                                        user.amount = data.data.getAmount();
                                                        user.canfenqi = data.data.getCanfenqi();
                                                        GlobalConfig.setUser(user);
                                                    }
                                                }
                                            });
                                }
                                // Both buttons close this screen; "进度查询" also records an analysis
                                // event and opens ProgressQueryActivity first.
                                DialogUtils.createMessageDialog(WithDrawActivity.this, "温馨提示", "您已申请成功，若查看当前进度，点击进度查询，取消返回首页", "进度查询",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                DeviceUtils.submitAnalysisInfo(WithDrawActivity.this, "6");
                                                Intent intent = new Intent(WithDrawActivity.this, ProgressQueryActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }, "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 按月提现(贷款)
     */
    private void commit() {
        // Every value comes from the stored quote, not from the pickers. Numbers are sent as
        // strings, and the amount label is the price plus "元借款".
        FengqiData data = new FengqiData(fenqiFee.price + "元借款", fenqiFee.price + "", fenqiFee.divide, fenqiFee.first,
                fenqiFee.monpay + "", fenqiFee.fee + "", "APP按月分期借款", loginUser.mobile, code,
                editTextCode.getEditableText().toString(), "8", "" + fenqiFee.fwf, 1);
        FengQiApi api = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if (api != null) {
            // The progress dialog stays up until onNext dismisses it.
            DialogUtils.showProgressDialog(this, "电子合同生成中...");
            api.fenqiContact(data.encrypt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<FqContact>>() {
                        @Override
                        public void onNext(ResponseData<FqContact> data) {
                            DialogUtils.dismissProgressDialog();
                            if (data.success) {
                                //跳转至合同地址
                                Intent intent = new Intent(WithDrawActivity.this, ReadContactActivity.class);
                                // ReadContactActivity gets the "fenqi" flag and the FqContact
                                // under "contact"; finish removes this screen so Back does not
                                // return to a used quote.
                                intent.putExtra("fenqi", true);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("contact", data.data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            } else {
                                // A failed contract request keeps the screen open, with the quote
                                // and code still filled in, so the user can retry.
                                ToastUtils.show(data.msg);
                            }
                        }
                    });
        }
    }
}
