/*
 * Hosts the app's three-tab home screen and the checks it runs each time it starts and resumes.
 * onCreate binds the views, registers for push messages, asks the network and GPS providers for
 * location updates, wires the three tab rows to onClick and opens tab 0. Each tab click goes
 * through setTabSelect, which restyles the tab bar and adds or shows the matching fragment by tag
 * while hiding the others. The first location fix is stored in GlobalConfig and updates are then
 * removed. On each resume, a logged-in user with an expired login gets a dialog, the auth status
 * is fetched and stored, and the new-message dot follows GlobalConfig's message state.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.ralvavio.yaoyaojiu.GlApp;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.fragment.BorrowTabFragment;
import com.ralvavio.yaoyaojiu.ui.fragment.FenqiTabFragment;
import com.ralvavio.yaoyaojiu.ui.fragment.ProfileTabFragment;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends FragmentActivity implements LocationListener, View.OnClickListener {

    @butterknife.Bind(R.id.rl_tab1) RelativeLayout mRlTabBorrow;
    @butterknife.Bind(R.id.rl_tab2)
    RelativeLayout mRlTabFenqi;
    @butterknife.Bind(R.id.rl_tab3)
    RelativeLayout mRlTabProfile;
    @butterknife.Bind(R.id.iv_tab1)
    ImageView imageViewBorrow;
    @butterknife.Bind(R.id.iv_tab2)
    ImageView imageViewFenqi;
    @butterknife.Bind(R.id.iv_tab3)
    ImageView imageViewProfile;
    @butterknife.Bind(R.id.tv_tab1)
    TextView textViewBorrow;
    @butterknife.Bind(R.id.tv_tab2)
    TextView textViewFenqi;
    @butterknife.Bind(R.id.tv_tab3)
    TextView textViewProfile;
    @butterknife.Bind(R.id.iv_new_msg)
    ImageView imageViewMsg;

    /**
     * setTabSelect reloads the selected field from the fragment manager by tag before using it.
     * hideTab reads all three fields to hide whichever tabs exist, and a null field means that tab
     * has not been added yet.
     */
    private Fragment borrowFragment;
    private Fragment fenqiFragment;
    private Fragment profileFragment;
    PushAgent mPushAgent;
    private LocationManager locationManager;

    /**
     * Set when the user taps the login button in the expired-login dialog. The dismiss listener
     * reads it to tell that choice apart from any other way of closing the dialog.
     */
    boolean checkYes = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Push registration runs on every onCreate. Only a successful registration is logged, and
        // a failure is ignored.
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.d("Device_token", mPushAgent.getRegistrationId());
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        // Updates are requested only from providers that exist on the device. With a minimum time
        // and distance of zero, the first fix from either provider reaches onLocationChanged,
        // which then removes this listener from both.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0, MainActivity.this);
        }
        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0, MainActivity.this);
        }

        // initEvent must run after ButterKnife.bind because it uses the bound tab rows.
        // setTabSelect(0) then makes the borrow tab the starting tab.
        initEvent();
        setTabSelect(0);
        // The matching removeActivity call is in onDestroy. The finishAllActivity call in onResume
        // works on this same application-level registration.
        GlApp.getApplication().addActivity(this);

    }


    /**
     * Returns null for a null intent, and otherwise returns the same intent object. When a message
     * with a non-null url is given, each extra whose key is not null is copied into the intent as
     * a string extra, and a null value is put as it is.
     */
    private Intent addMessageToIntent(Intent intent, UMessage msg) {
        if (intent == null)
            return null;
        if (msg != null) {
            if (msg.url != null) {
                for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null) {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        return intent;
    }

    /**
     * @title 初始化事件
     */
    private void initEvent() {
        mRlTabBorrow.setOnClickListener(this);
        mRlTabFenqi.setOnClickListener(this);
        mRlTabProfile.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is not saved
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored as a two-element array with latitude at index 0 and longitude at index
        // 1, for example {31.2, 121.5}. Removing updates right afterwards means only one fix is
        // saved per request; a later fix needs a new request.
        double[] cloc = new double[2];
        cloc[0] = location.getLatitude();
        cloc[1] = location.getLongitude();
        GlobalConfig.setLocation(cloc);
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * For request code 100 with a granted first result, this requests network and GPS updates
     * again, the same way onCreate does. Any other code, or a denied first result, leaves location
     * untouched. When the code is 100, grantResults must have at least one element because index 0
     * is read.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0, this);
                }
                if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0, this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three tab rows use this listener. Their ids map to indexes 0, 1 and 2 for
        // setTabSelect.
        switch (v.getId()) {
            case R.id.rl_tab1:
                setTabSelect(0);
                break;
            case R.id.rl_tab2:
                setTabSelect(1);
                break;
            case R.id.rl_tab3:
                setTabSelect(2);
                break;
        }
    }

    /**
     * Index 0, 1 and 2 select the borrow, fenqi and profile tabs. Any other index only resets the
     * tab styles before transaction.commit() runs.
     */
    public void setTabSelect(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // resetTab sets every tab to its normal color and icon first, so only the tab selected
        // below ends up highlighted.
        resetTab();
        switch (index) {
            case 0:
                // Looking the fragment up by tag reuses an instance the fragment manager already
                // holds, so a second copy is not added. A new fragment is added under the tag only
                // when none is found.
                borrowFragment = fm.findFragmentByTag("TAG1");
                // hideTab is queued before show or add in the same transaction. On commit, the
                // known fragments are hidden and only the chosen one stays visible.
                hideTab(transaction);
                if(borrowFragment == null){
                    borrowFragment = new BorrowTabFragment();
                    transaction.add(R.id.content, borrowFragment, "TAG1");
                } else {
                    transaction.show(borrowFragment);
                }
                textViewBorrow.setTextColor(getResources().getColor(R.color.theme_color));
                imageViewBorrow.setImageResource(R.drawable.tabbar_loan_lighted);
                break;

            case 1:
                fenqiFragment = fm.findFragmentByTag("TAG2");
                hideTab(transaction);
                if (fenqiFragment == null) {
                    fenqiFragment = new FenqiTabFragment();
                    transaction.add(R.id.content, fenqiFragment, "TAG2");
                } else {
                    transaction.show(fenqiFragment);
                }

                textViewFenqi.setTextColor(getResources().getColor(R.color.tab2));
                imageViewFenqi.setImageResource(R.drawable.tabbar_fenqi_press);
                break;
            case 2:

                profileFragment = fm.findFragmentByTag("TAG3");
                hideTab(transaction);
                if (profileFragment == null) {
                    profileFragment = new ProfileTabFragment();
                    transaction.add(R.id.content, profileFragment, "TAG3");
                } else {
                    transaction.show(profileFragment);
                }

                textViewProfile.setTextColor(getResources().getColor(R.color.tab3));
                imageViewProfile.setImageResource(R.drawable.tabbar_me_press);

                // Opening the profile tab counts as seeing the new message: state 1 becomes 0,
                // state 3 becomes 2, and the dot is hidden. Any other state is left as it is.
                // onResume uses the same 1-or-3 test to decide whether to show the dot.
                int msgState = GlobalConfig.getNewMsgState();
                if (msgState == 1 || msgState == 3) {
                    msgState = msgState - 1;
                    GlobalConfig.setNewMsgState(msgState);
                    imageViewMsg.setVisibility(View.GONE);
                }

                break;
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlApp.getApplication().removeActivity(this);
        // A fix may never have arrived, which would leave this activity registered as a location
        // listener. Removing updates here stops callbacks after the activity is destroyed.
        locationManager.removeUpdates(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The expired-login dialog is shown before the auth-status request is sent. A tap on login
        // sets checkYes and opens LoginActivity, so a later dismiss leaves this screen as it is.
        if (GlobalConfig.isLogin()) {
            if (GlobalConfig.isLoginExpire()) {

                DialogUtils.createMessageDialog(this, "\u6e29\u99a8\u63d0\u793a", "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", "\u7acb\u5373\u767b\u5f55", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GlobalConfig.setLogin(false);
                        checkYes = true;
                        Intent it = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(it);
                    }
                }, "\u53d6\u6d88", true, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any close of the dialog other than the login tap logs the user out,
                        // starts a new MainActivity, which opens on tab 0 again, and finishes this
                        // one.
                        if(!checkYes) {
                            GlobalConfig.setLogin(false);
                            Intent intent = new Intent(MainActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        }
        // The dialog's listeners run only when the user acts. A user whose login has expired still
        // passes this check while the dialog is showing.
        if(GlobalConfig.isLogin()){
            NewAuthApi serviceNew= ServiceFactory.createNewRetrofitService(NewAuthApi.class);
            if(serviceNew != null){
                // The request is built from the stored user's mobile number and runs on an IO
                // thread, and onNext runs on the main thread. The returned status is saved to
                // GlobalConfig. Status 1 shows a message and calls finishAllActivity on the
                // application, which holds the activities registered in onCreate.
                serviceNew.getStatus(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<ResponseData<AuthRate>>() {
                            @Override
                            public void onNext(ResponseData<AuthRate> authRateResponseData) {
                                GlobalConfig.setAuthStatus(authRateResponseData.data);
                                if(authRateResponseData.data.status == 1) {
                                    ToastUtils.show("\u60a8\u6682\u4e0d\u7b26\u5408\u6211\u4eec\u7684\u6388\u4fe1\u8981\u6c42\uff0c\u8c22\u8c22\u60a8\u7684\u5173\u6ce8");
                                    GlApp.getApplication().finishAllActivity();
                                }
                            }
                        });
            }
        }

        // The dot shows for message states 1 and 3 and hides for all others, for example 0 or 2
        // after setTabSelect(2) has counted the message as seen.
        if (GlobalConfig.getNewMsgState() == 1 || GlobalConfig.getNewMsgState() == 3) {
            imageViewMsg.setVisibility(View.VISIBLE);
        } else {
            imageViewMsg.setVisibility(View.GONE);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume, so that each resume is matched
        // by a pause.
        MobclickAgent.onPause(this);
    }

    /**
     * 清除tab样式
     */
    private void resetTab(){
        imageViewBorrow.setImageResource(R.drawable.tabbar_loan_normal);
        imageViewFenqi.setImageResource(R.drawable.tabbar_fenqi_normal);
        imageViewProfile.setImageResource(R.drawable.tabbar_me_normal);

        textViewBorrow.setTextColor(getResources().getColor(R.color.text_tab));
        textViewFenqi.setTextColor(getResources().getColor(R.color.text_tab));
        textViewProfile.setTextColor(getResources().getColor(R.color.text_tab));
    }

    /**
     * Hides all tab fragments
     *
     * @param transaction
     */
    private void hideTab(FragmentTransaction transaction) {

        // Each null check skips a tab that has not been created yet, because hide needs a fragment
        // instance.
        if (borrowFragment != null)
            transaction.hide(borrowFragment);
        if (fenqiFragment != null)
            transaction.hide(fenqiFragment);
        if (profileFragment != null)
            transaction.hide(profileFragment);
    }
}
