/*
 * Shows a five-step credit verification screen with a progress image, step tabs, a background
 * picture and an action button, and lets the user open the activity for each step. On each resume,
 * getStatus asks AuthApi for the user's status, keeps the reply in authRate and GlobalConfig, and
 * maps its flags to a STATE_* value in status. resetTabView redraws all tabs for that state and
 * locks tabs past the next step, while setCheck highlights one tab, records it in curCheck and
 * sets the button's text and colour. The main button reads curCheck to choose the next activity,
 * and the step 4 activity replies through onActivityResult, which can move the screen to
 * STATE_3E_5S. resetTabView must be called before setCheck, because its resetTab clears the
 * highlight and hides the second button that setCheck may show.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every tab and button click is handled by this class's onClick, which initEvent registers.
 */
@Deprecated
public class AuthActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "AuthActivity";
    /**
     * These are the progress states held in status. Their numbers are not in step order (STATE_5E
     * is 7, after STATE_3E_5S at 6), so the code compares them only for equality, never by size.
     */
    public static final int STATE_1S = 1; //实名认证   未完成认证
    public static final int STATE_1E_2S = 2;//1、个人信息 2、联系人信息
    public static final int STATE_2E_3S = 3;//3、 认证信息
    public static final int STATE_3E_4S = 4;//4、提交审核
    public static final int STATE_5E = 7;//5、提交借款  已认证
    public static final int STATE_4E_5S = 5;//5、提交借款  升额
    public static final int STATE_3E_5S = 6;//5、提交借款  重新提交
    /**
     * This Intent extra key is set to true when the server already reports the opened step as
     * filled in. It is left out otherwise, including before the first reply arrives.
     */
    public static final String HASVALUED = "has_vaule";

    @Bind(R.id.rl_auth_tab1)
    RelativeLayout relativeLayoutTab1;
    @Bind(R.id.rl_auth_tab2)
    RelativeLayout relativeLayoutTab2;
    @Bind(R.id.rl_auth_tab3)
    RelativeLayout relativeLayoutTab3;
    @Bind(R.id.rl_auth_tab4)
    RelativeLayout relativeLayoutTab4;
    @Bind(R.id.rl_auth_tab5)
    RelativeLayout relativeLayoutTab5;

    @Bind(R.id.iv_auth_tab1)
    ImageView imageViewTab1;
    @Bind(R.id.iv_auth_tab2)
    ImageView imageViewTab2;
    @Bind(R.id.iv_auth_tab3)
    ImageView imageViewTab3;
    @Bind(R.id.iv_auth_tab4)
    ImageView imageViewTab4;
    @Bind(R.id.iv_auth_tab5)
    ImageView imageViewTab5;

    @Bind(R.id.iv_tab1_ok)
    ImageView imageViewTab1OK;
    @Bind(R.id.iv_tab2_ok)
    ImageView imageViewTab2OK;
    @Bind(R.id.iv_tab3_ok)
    ImageView imageViewTab3OK;
    @Bind(R.id.iv_tab4_ok)
    ImageView imageViewTab4OK;
    @Bind(R.id.iv_tab5_ok)
    ImageView imageViewTab5OK;

    @Bind(R.id.iv_auth_rate)
    ImageView imageViewRate;
    @Bind(R.id.iv_auth_img)
    ImageView imageViewBg;
    @Bind(R.id.btn_auth_compelte)
    Button buttonComplete;
    @Bind(R.id.btn_up_money)
    Button buttonUp;

    /**
     * Holds the index, 0 to 4, of the selected tab and is written only by setCheck. The main
     * button's click handler branches on it.
     */
    private int curCheck;
    /**
     * 当前认证进度，取值为 STATE_* 常量
     */
    int status;

    /**
     * Holds the last status reply. It is null until getStatus gets its first answer, which is why
     * onClick checks it before reading a flag.
     */
    AuthRate authRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting at tab 0 and STATE_1S shows step one with only its tab clickable until the
        // server reply arrives after onResume.
        curCheck = 0;
        status = STATE_1S;//例如为3，步骤1，2完成   步骤3进行中,发供后台确定初始进展
        // initEvent runs before initView, because setting a click listener makes a view clickable
        // again. Tabs 2 to 5 stay locked by resetTabView until getStatus replies.
        initEvent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a step activity refreshes the progress with
        // whatever that step saved.
        getStatus();
    }

    private void initView() {
        textViewTitle.setText("用户认证");
        relativeLayoutTab1.setBackgroundColor(getResources().getColor(R.color.white));
        imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
        imageViewBg.setImageResource(R.drawable.step1_info_bg);
        buttonComplete.setText("编辑基本信息");
        buttonComplete.setBackgroundColor(getResources().getColor(R.color.auth_tab1));
        // Draws the state first and then selects tab 0. The reverse order would let resetTab wipe
        // the selection's white background.
        resetTabView(status);
        setCheck(curCheck);
    }

    //事件处理
    private void initEvent() {
        relativeLayoutTab1.setOnClickListener(this);
        relativeLayoutTab2.setOnClickListener(this);
        relativeLayoutTab3.setOnClickListener(this);
        relativeLayoutTab4.setOnClickListener(this);
        relativeLayoutTab5.setOnClickListener(this);
        buttonComplete.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
    }

    /**
     * 获取信用认证状态
     **/
    private void getStatus() {
        // If the factory yields no service, no request is made and the screen keeps its current
        // state.
        AuthApi api = ServiceFactory.createRetrofitService(AuthApi.class);
        if (api != null) {
            // The request carries the logged-in user's mobile number, wrapped in AuthData and
            // encrypted. The work runs on the io scheduler and the reply is delivered on the main
            // thread, so onNext can touch views.
            api.getStatus(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<AuthRate>>() {

                        @Override
                        public void onNext(ResponseData<AuthRate> authRateResponseData) {
                            // The reply is stored before branching, so the main button's HASVALUED
                            // checks and anything reading GlobalConfig see the same reply.
                            authRate = authRateResponseData.data;
                            GlobalConfig.setAuthStatus(authRate);

                            // The branches are checked in this order and the first match wins. Any
                            // server status other than -1 means fully verified and overrides every
                            // step flag, even when up or auth is false.
                            if (authRateResponseData.data.status != -1) {
                                status = STATE_5E;
                                resetTabView(status);
                                setCheck(4);
                            } else if (authRateResponseData.data.up) {
                                status = STATE_4E_5S;
                                resetTabView(status);
                                setCheck(4);
                            } else if (!authRateResponseData.data.up && status == STATE_3E_5S) {//重新提交至提额步骤
                                ;//nothing todo
                            } else if (authRateResponseData.data.auth) {
                                status = STATE_3E_4S;
                                resetTabView(status);
                                setCheck(3);
                            } else if (authRateResponseData.data.lxrxx) {
                                status = STATE_2E_3S;
                                resetTabView(status);
                                setCheck(2);
                            } else if (authRateResponseData.data.basic) {
                                status = STATE_1E_2S;
                                resetTabView(status);
                                setCheck(1);
                            } else {
                                status = STATE_1S;
                                resetTabView(status);
                                setCheck(0);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Every tab click redraws the current state before selecting, so the previous selection's
        // white background and the second button are cleared. Locked tabs are not clickable, so
        // their clicks never reach here.
        switch (v.getId()) {
            case R.id.rl_auth_tab1:
                resetTabView(status);
                setCheck(0);
                break;

            case R.id.rl_auth_tab2:
                resetTabView(status);
                setCheck(1);
                break;

            case R.id.rl_auth_tab3:
                resetTabView(status);
                setCheck(2);
                break;

            case R.id.rl_auth_tab4:
                resetTabView(status);
                setCheck(3);
                break;

            case R.id.rl_auth_tab5:
                resetTabView(status);
                setCheck(4);
                break;

            // The second button jumps to the step 4 tab instead of opening an activity. It is
            // shown on tab 5 except in STATE_4E_5S.
            case R.id.btn_up_money://原提额逻辑
                resetTabView(status);
                setCheck(3);
                break;
            case R.id.btn_auth_compelte://状态变化
                // Opens the activity for the selected step and adds HASVALUED when authRate
                // already marks that step as done. Each branch returns, so only one activity
                // starts.
                if (curCheck == 0) {
                    Intent intent = new Intent(this, CompleteActivity.class);
                    if (authRate != null && authRate.basic) {
                        intent.putExtra(HASVALUED, true);
                    }
                    startActivity(intent);
                    return;
                } else if (curCheck == 1) {
                    Intent intent = new Intent(this, CompleteContactActivity.class);
                    if (authRate != null && authRate.lxrxx) {
                        intent.putExtra(HASVALUED, true);
                    }
                    startActivity(intent);
                    return;
                } else if (curCheck == 2) {
                    Intent intent = new Intent(this, UserAuthActivity.class);
                    if (authRate != null && authRate.auth) {
                        intent.putExtra(HASVALUED, true);
                    }
                    startActivity(intent);

                    return;
                } else if (curCheck == 3) {
                    // Step 4 is the only step started for a result, with request code 100, which
                    // onActivityResult checks.
                    Intent intent = new Intent(this, IncreaseAmountActivity.class);
                    if (authRate != null && authRate.up) {
                        intent.putExtra(HASVALUED, true);
                    }
                    startActivityForResult(intent, 100);

                    return;
                } else if (curCheck == 4) {
                    // On tab 5 the button leaves this screen through submit.
                    submit();
                    return;
                }
                // A curCheck outside 0 to 4 makes the button do nothing.
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must be 100. Any other reply leaves the state
        // for getStatus to recompute on resume.
        if (requestCode == 100 && resultCode == 100) {
            // STATE_3E_5S marks steps 1 to 3 done, leaves step 4 unlit and lights step 5, and the
            // selection moves to tab 5.
            status = STATE_3E_5S;
            resetTabView(status);
            setCheck(4);
        }
    }
    private void submit() {
        // finish removes this screen from the back stack, so backing out of the next screen does
        // not return here.
        startActivity(new Intent(this, ReadContactActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    /**
     * Redraws the whole tab strip for a state. resetTab first clears every icon and background,
     * unlocks all tabs and hides the second button. Each case then lights the icons up to the next
     * step, shows the completion marks for finished steps, picks the rate image and locks the tabs
     * after the next step. From STATE_3E_4S on, no tab is locked.
     */
    final void resetTabView(int status){
        switch (status) {
            case STATE_1E_2S: {
                resetTab();
                imageViewRate.setImageResource(R.drawable.rate30);
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewTab2.setImageResource(R.drawable.step2_lighted_icon);
                imageViewTab1OK.setVisibility(View.VISIBLE);
                relativeLayoutTab3.setClickable(false);
                relativeLayoutTab4.setClickable(false);
                relativeLayoutTab5.setClickable(false);
            }
            break;
            case STATE_2E_3S: {
                resetTab();
                imageViewRate.setImageResource(R.drawable.rate50);
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewTab2.setImageResource(R.drawable.step2_lighted_icon);
                imageViewTab3.setImageResource(R.drawable.step3_lighted_icon);
                imageViewTab1OK.setVisibility(View.VISIBLE);
                imageViewTab2OK.setVisibility(View.VISIBLE);
                relativeLayoutTab4.setClickable(false);
                relativeLayoutTab5.setClickable(false);
            }
            break;
            case STATE_3E_4S: {
                resetTab();
                imageViewRate.setImageResource(R.drawable.rate80);
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewTab2.setImageResource(R.drawable.step2_lighted_icon);
                imageViewTab3.setImageResource(R.drawable.step3_lighted_icon);
                imageViewTab4.setImageResource(R.drawable.step4_lighted_icon);
                imageViewTab1OK.setVisibility(View.VISIBLE);
                imageViewTab2OK.setVisibility(View.VISIBLE);
                imageViewTab3OK.setVisibility(View.VISIBLE);
            }
            break;
            case STATE_4E_5S: {
                resetTab();
                imageViewRate.setImageResource(R.drawable.rate100);
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewTab2.setImageResource(R.drawable.step2_lighted_icon);
                imageViewTab3.setImageResource(R.drawable.step3_lighted_icon);
                imageViewTab4.setImageResource(R.drawable.step4_lighted_icon);
                imageViewTab5.setImageResource(R.drawable.step5_lighted_icon);
                imageViewTab1OK.setVisibility(View.VISIBLE);
                imageViewTab2OK.setVisibility(View.VISIBLE);
                imageViewTab3OK.setVisibility(View.VISIBLE);
                imageViewTab4OK.setVisibility(View.VISIBLE);
            }
            break;

            // Unlike STATE_3E_4S, this state leaves step 4 unlit while lighting step 5.
            case STATE_3E_5S:
                resetTab();
                imageViewRate.setImageResource(R.drawable.rate80);
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewTab2.setImageResource(R.drawable.step2_lighted_icon);
                imageViewTab3.setImageResource(R.drawable.step3_lighted_icon);
                imageViewTab4.setImageResource(R.drawable.step4_normal_icon);
                imageViewTab5.setImageResource(R.drawable.step5_lighted_icon);
                imageViewTab1OK.setVisibility(View.VISIBLE);
                imageViewTab2OK.setVisibility(View.VISIBLE);
                imageViewTab3OK.setVisibility(View.VISIBLE);
                break;

            // In the fully verified state all icons are lit, all five marks are shown and the rate
            // image is rate100.
            case STATE_5E: {
                resetTab();
                imageViewRate.setImageResource(R.drawable.rate100);
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewTab2.setImageResource(R.drawable.step2_lighted_icon);
                imageViewTab3.setImageResource(R.drawable.step3_lighted_icon);
                imageViewTab4.setImageResource(R.drawable.step4_lighted_icon);
                imageViewTab5.setImageResource(R.drawable.step5_lighted_icon);
                imageViewTab1OK.setVisibility(View.VISIBLE);
                imageViewTab2OK.setVisibility(View.VISIBLE);
                imageViewTab3OK.setVisibility(View.VISIBLE);
                imageViewTab4OK.setVisibility(View.VISIBLE);
                imageViewTab5OK.setVisibility(View.VISIBLE);
            }
            break;

            case STATE_1S: {
                resetTab();
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewRate.setImageResource(R.drawable.rate10);
                relativeLayoutTab2.setClickable(false);
                relativeLayoutTab3.setClickable(false);
                relativeLayoutTab4.setClickable(false);
                relativeLayoutTab5.setClickable(false);
            }
            break;

            // A value outside the STATE_* set skips even resetTab, so the previous drawing stays.
            default:
                break;

        }

    }

    /**
     * Selects a tab on top of a fresh resetTabView drawing. It stores index in curCheck, paints
     * that tab white, lights its icon, and sets the background picture and the main button's text
     * and colour for that step.
     */
    public void setCheck(int index) {
        curCheck = index;
        switch (index) {

            case 0:
                relativeLayoutTab1.setBackgroundColor(getResources().getColor(R.color.white));
                imageViewTab1.setImageResource(R.drawable.step1_lighted_icon);
                imageViewBg.setImageResource(R.drawable.step1_info_bg);
                buttonComplete.setText("编辑基本信息");
                buttonComplete.setBackgroundColor(getResources().getColor(R.color.auth_tab1));
                break;
            case 1:
                relativeLayoutTab2.setBackgroundColor(getResources().getColor(R.color.white));
                imageViewTab2.setImageResource(R.drawable.step2_lighted_icon);
                imageViewBg.setImageResource(R.drawable.step2_info_bg);
                buttonComplete.setText("编辑联系人信息");
                buttonComplete.setBackgroundColor(getResources().getColor(R.color.auth_tab2));
                break;
            case 2:
                relativeLayoutTab3.setBackgroundColor(getResources().getColor(R.color.white));
                imageViewTab3.setImageResource(R.drawable.step3_lighted_icon);

                imageViewBg.setImageResource(R.drawable.step3_info_bg);
                buttonComplete.setText("编辑认证信息");
                buttonComplete.setBackgroundColor(getResources().getColor(R.color.auth_tab3));
                break;
            case 3:
                relativeLayoutTab4.setBackgroundColor(getResources().getColor(R.color.white));
                imageViewTab4.setImageResource(R.drawable.step4_lighted_icon);
                //认证审核信息
                imageViewBg.setImageResource(R.drawable.step4_info_bg);
                buttonComplete.setText("提交资料");
                buttonComplete.setBackgroundColor(getResources().getColor(R.color.auth_tab4));
                break;
            case 4:
                // In STATE_4E_5S tab 5 gets its own background and no second button. In every
                // other state tab 5 also shows buttonUp, which leads back to tab 4.
                if(status == STATE_4E_5S){
                    imageViewBg.setImageResource(R.drawable.step6_info_bg);
                }else{
                    imageViewBg.setImageResource(R.drawable.step5_info_bg);
                    buttonUp.setVisibility(View.VISIBLE);
                }
                relativeLayoutTab5.setBackgroundColor(getResources().getColor(R.color.white));
                imageViewTab5.setImageResource(R.drawable.step5_lighted_icon);
                buttonComplete.setText("提交审核");
                buttonComplete.setBackgroundColor(getResources().getColor(R.color.auth_tab5));
                break;
            // Any other index still updates curCheck but changes no views.
            default:
                break;
        }
    }

    /**
     * Leaves the completion marks as they are. Only resetTabView's cases change them, and only
     * ever to visible.
     */
    private void resetTab() {
        imageViewTab1.setImageResource(R.drawable.step1_normal_icon);
        imageViewTab2.setImageResource(R.drawable.step2_normal_icon);
        imageViewTab3.setImageResource(R.drawable.step3_normal_icon);
        imageViewTab4.setImageResource(R.drawable.step4_normal_icon);
        imageViewTab5.setImageResource(R.drawable.step5_normal_icon);
        relativeLayoutTab1.setBackgroundColor(getResources().getColor(R.color.bg_progress_tab));
        relativeLayoutTab2.setBackgroundColor(getResources().getColor(R.color.bg_progress_tab));
        relativeLayoutTab3.setBackgroundColor(getResources().getColor(R.color.bg_progress_tab));
        relativeLayoutTab4.setBackgroundColor(getResources().getColor(R.color.bg_progress_tab));
        relativeLayoutTab5.setBackgroundColor(getResources().getColor(R.color.bg_progress_tab));
        // Unlocking every tab here lets each state lock only the tabs it needs.
        relativeLayoutTab1.setClickable(true);
        relativeLayoutTab2.setClickable(true);
        relativeLayoutTab3.setClickable(true);
        relativeLayoutTab4.setClickable(true);
        relativeLayoutTab5.setClickable(true);
        // The second button is hidden here, so only setCheck(4) can show it.
        buttonUp.setVisibility(View.GONE);
    }
}
