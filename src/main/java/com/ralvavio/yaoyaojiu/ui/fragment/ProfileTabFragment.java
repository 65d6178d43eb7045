/*
 * Shows the 我的 tab: either the logged-in panel with the user's name and mobile, or the logged-out
 * panel with login and register links. The panel is chosen again on each resume and each time the
 * tab is shown, since a fragment hidden and shown again gets no resume. Menu rows for messages and
 * recommendations need a login and send the user to the login screen otherwise; the more-settings
 * row opens for anyone.
 */
package com.ralvavio.yaoyaojiu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MessageActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MoreActivity;
import com.ralvavio.yaoyaojiu.ui.activity.RecommandActivity;
import com.ralvavio.yaoyaojiu.ui.activity.RegisterActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

/**
 * 首页"我的"Tab的Fragment
 */
public class ProfileTabFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.ll_user_login)
    LinearLayout linearLayoutLogin;
    @Bind(R.id.ll_user_nologin)
    LinearLayout linearLayoutNoLogin;
    @Bind(R.id.tv_profile_username)
    TextView textViewUserName;
    @Bind(R.id.tv_profile_phone)
    TextView textViewPhone;
    @Bind(R.id.tv_profile_login)
    TextView textViewLogin;
    @Bind(R.id.tv_profile_register)
    TextView textViewRegister;
    @Bind(R.id.rl_profile_message)
    RelativeLayout relativeLayoutMessage;
    @Bind(R.id.rl_profile_recommand)
    RelativeLayout relativeLayoutRecommand;
    @Bind(R.id.rl_profile_setting)
    RelativeLayout relativeLayoutSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_profile, container, false);
        // Binding here and unbinding in onDestroyView ties the fields to this view's life; they
        // must not be used after onDestroyView.
        ButterKnife.bind(this, view);
        textViewLogin.setOnClickListener(this);
        textViewRegister.setOnClickListener(this);
        relativeLayoutMessage.setOnClickListener(this);
        relativeLayoutRecommand.setOnClickListener(this);
        relativeLayoutSetting.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops references to the old view hierarchy so it can be collected while the
        // fragment instance is kept.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        // The two panels are toggled together so exactly one is visible.
        if (GlobalConfig.isLogin()) {
            User user = GlobalConfig.getUser();
            linearLayoutLogin.setVisibility(View.VISIBLE);
            linearLayoutNoLogin.setVisibility(View.GONE);
            textViewUserName.setText(user.name);
            textViewPhone.setText(user.mobile);
        } else {
            linearLayoutLogin.setVisibility(View.GONE);
            linearLayoutNoLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_profile_login://登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_profile_register://注册 (RegisterActivity reads the calling activity)
                // Started from the host activity, so the result comes back to the activity's
                // onActivityResult with request code 0, not to this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 0);
                break;
            case R.id.rl_profile_message://我的消息
                startLoggedIn(MessageActivity.class);
                break;
            case R.id.rl_profile_recommand://推荐
                startLoggedIn(RecommandActivity.class);
                break;
            case R.id.rl_profile_setting://更多
                startActivity(new Intent(getActivity(), MoreActivity.class));
                break;
        }
    }

    private void startLoggedIn(Class<?> cls) {
        if (GlobalConfig.isLogin()) {
            startActivity(new Intent(getActivity(), cls));
        } else {
            // Nothing here records the requested screen; the user lands on the login screen only.
            ToastUtils.show("你还没有登录，请先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
