/*
 * Shows a tab with a SeekArc gauge of canfenqi against fqlimit, the user's nickname and avatar, a
 * horizontal strip of ad products, and buttons that open other screens, some only after login.
 * onCreateView inflates the layout, binds the views through ButterKnife, builds the contact popup
 * and sets up the product list. onResume reloads the credit and profile values from GlobalConfig
 * each time the tab comes back, because onCreateView runs before any user data has been read. A
 * single onClick handles both the bound buttons and the popup's phone, WeChat and QQ icons by
 * switching on view id, and onDestroyView dismisses the popup before unbinding.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AdProduct;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.ui.activity.CategoryActivity;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MerchantFenqiActivity;
import com.ralvavio.yaoyaojiu.ui.activity.NewAuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UseGuideActivity;
import com.ralvavio.yaoyaojiu.ui.adapter.ProductAdapter;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.CircleImageView;
import com.ralvavio.yaoyaojiu.widget.SeekArc;
import com.ralvavio.yaoyaojiu.widget.VerticalSpaceItemDecoration;

import java.util.List;

public class FenqiTabFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.fq_products)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_titlebar_right)
    RelativeLayout rlTitlebarRight;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_business)
    Button btnBusiness;
    @Bind(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @Bind(R.id.rl_titlebar_left)
    RelativeLayout rlTitlebarLeft;
    @Bind(R.id.iv_profile_icon)
    CircleImageView ivProfileIcon;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    /**
     * Set in onResume only while logged in, and read only inside that same branch, so it is never
     * read while still null.
     */
    private User loginUser;
    /**
     * Both values start at 0, so the first gauge update in onCreateView shows 0 until onResume
     * copies the real values from the logged-in user.
     */
    private int canfenqi = 0;
    private int fqlimit = 0;
    @Bind(R.id.seekArc)
    SeekArc seekArc;
    @Bind(R.id.tv_up_accout)
    TextView tvUpAccout;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_canfenqi)
    TextView tvcanfenqi;
    @Bind(R.id.btn_guaniu)
    Button btnGuaniu;
    @Bind(R.id.rl_progree)
    RelativeLayout rlProgree;

    /**
     * Created in initPopupItemWindow during onCreateView. The left title-bar click, the contact
     * cases in onClick and onDestroyView all use it, so it must exist before any of them runs.
     */
    PopupWindow popWindow;
    private Button btnDismiss;
    private RelativeLayout popTop;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_tab_fenqi, container, false);
        // Every @Bind field is null until this call, so it has to come before the first field use
        // below.
        ButterKnife.bind(this, view);
        rlTitlebarRight.setVisibility(View.VISIBLE);
        rlTitlebarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), UseGuideActivity.class);
                startActivity(it);
            }
        });
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        rlTitlebarLeft.setVisibility(View.VISIBLE);
        rlTitlebarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchored on the activity's content root with BOTTOM gravity, so the popup sits
                // on the bottom edge at the full width set in initPopupItemWindow.
                popWindow.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            }
        });


        //popwindow
        initPopupItemWindow();

        // The zero check keeps fqlimit out of the divisor; floating division by 0 would give NaN
        // or Infinity instead of throwing. The * 1.0 forces floating division: canfenqi 3000 and
        // fqlimit 10000 give 0.3 × 100 = 30, where integer 3000 / 10000 would be 0. The cast
        // truncates, so 2999 gives 29.
        if (fqlimit == 0) {
            seekArc.setProgress(0);
        } else {
            seekArc.setProgress((int) (canfenqi * 1.0 / fqlimit * 100));
        }


        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearlayoutManager);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(20));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        List<AdProduct> ads = null;

        // Any exception while reading the configured ads is printed and swallowed, leaving ads
        // null, and that null goes to ProductAdapter unchanged.
        try {
            ads = GlobalConfig.getAppConfig().fenqi_ads;
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setAdapter(new ProductAdapter(getActivity(), ads));


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed before unbinding so it does not stay on screen after the view it
        // was shown over is gone.
        popWindow.dismiss();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so values changed on other screens appear when the user returns to
        // this tab.
        if (GlobalConfig.isLogin()) {
            loginUser = GlobalConfig.getUser();
            canfenqi = GlobalConfig.getUser().canfenqi;
            fqlimit = GlobalConfig.getUser().fqlimit;
            tvcanfenqi.setText(canfenqi + "元");
            tvTotal.setText("总额度 " + fqlimit + "元");
            tvNickname.setText("Hi~" + loginUser.name);
            // Picasso shows the nopic drawable until the avatar at loginUser.face has loaded.
            Picasso.with(getContext()).load(loginUser.face).placeholder(R.drawable.nopic).into(ivProfileIcon);
            if (fqlimit == 0) {
                seekArc.setProgress(0);
            } else {
                // Same formula and zero guard as in onCreateView, now fed with the user's real
                // values.
                seekArc.setProgress((int) (canfenqi * 1.0 / fqlimit * 100));
            }
        }

    }

    @Override
    @OnClick({R.id.tv_up_accout, R.id.btn_guaniu, R.id.btn_business})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_up_accout:
                // This case and btn_business send a logged-out user to LoginActivity with a toast
                // instead of opening their screen; btn_guaniu opens CategoryActivity with no login
                // check.
                if (GlobalConfig.isLogin()) {
                    startActivity(new Intent(getActivity(), NewAuthActivity.class));
                } else {
                    ToastUtils.show("你还没有登录，请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.btn_guaniu:
                startActivity(new Intent(getActivity(), CategoryActivity.class));
                break;
            case R.id.btn_business:
                if (GlobalConfig.isLogin()) {
                    startActivity(new Intent(getActivity(), MerchantFenqiActivity.class));
                } else {
                    ToastUtils.show("你还没有登录，请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_contact_phone: {
                String phone = GlobalConfig.getAppConfig().kf_phone;
                // The tel: prefix turns kf_phone into a Uri that the call or dial intent
                // understands.
                String urlphone = "tel:" + phone;
                // ACTION_CALL dials at once rather than opening the dialer, so it needs the
                // CALL_PHONE permission; without it the dialer opens with the number.
                Intent intent = new Intent(getActivity().checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent.setData(Uri.parse(urlphone));
                startActivity(intent);
                // Each contact case closes the popup once its action has started.
                popWindow.dismiss();
                break;
            }
            case R.id.iv_contact_wx: {
                // The WeChat and QQ cases only copy the configured id to the clipboard and ask, by
                // toast, for the user to add it by hand.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(GlobalConfig.getAppConfig().kf_weixin);
                ToastUtils.show("幺幺玖微信号已复制，请在您的微信中自行添加幺幺玖微信");
                popWindow.dismiss();
                break;
            }
            case R.id.iv_contact_qq: {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(GlobalConfig.getAppConfig().kf_qq);
                ToastUtils.show("幺幺玖QQ号已复制，请在您的QQ中自行添加幺幺玖QQ");
                popWindow.dismiss();
                break;
            }
            default:
            break;
        }
    }

    public void initPopupItemWindow() {
        // Inflating with a null root drops the layout's own root params, so the size comes from
        // the PopupWindow constructor below: full width, height wrapped to content.
        View popupWindowItem = LayoutInflater.from(getActivity()).inflate(R.layout.pop_contact_me, null, false);

        btnDismiss = (Button) popupWindowItem.findViewById(R.id.btn_dismiss);
        ImageView iv_phone = (ImageView) popupWindowItem.findViewById(R.id.iv_contact_phone);
        iv_phone.setOnClickListener(this);
        ImageView iv_weixin = (ImageView) popupWindowItem.findViewById(R.id.iv_contact_wx);
        iv_weixin.setOnClickListener(this);
        ImageView iv_QQ = (ImageView) popupWindowItem.findViewById(R.id.iv_contact_qq);
        iv_QQ.setOnClickListener(this);
        TextView tv_time = (TextView) popupWindowItem.findViewById(R.id.tv_time);
        // A null typeface with BOLD gives the default font family in bold.
        tv_time.setTypeface(null, Typeface.BOLD);

        popTop = (RelativeLayout) popupWindowItem.findViewById(R.id.rl_pop_top);
        popWindow = new PopupWindow(popupWindowItem, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 点击外部可关闭
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);

        //按钮点击事件
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        // A tap on the popup's top strip closes it too, the same as the dismiss button.
        popTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

}
