/*
 * Screen where the signed-in user enters the phone service password and submits it from the title
 * bar. When started with the extra "has_vaule", it first fetches the saved value and fills the
 * input field with it. Both requests build a data object from GlobalConfig.getUser().mobile and
 * the key "sjfw". Each sends that object's encrypt() result through an AuthApi service from
 * ServiceFactory on an io thread, and handles the reply on the main thread.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.Auth4Data;
import com.ralvavio.yaoyaojiu.data.request.GetAuth4Data;
import com.ralvavio.yaoyaojiu.data.response.Auth4ShoujiRespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机服务密码
 */
@Deprecated
public class PhoServicePswActivity extends BaseActivity implements View.OnClickListener
{

	@Bind(R.id.et_phoservice)
	EditText editTextPass;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_pho_service_psw;
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Only the presence of the key matters; its value is never read here.
		if (getIntent().hasExtra("has_vaule"))
		{
			getStatus();
		}
		textViewTitle.setText("手机服务密码");

		relativeLayoutRight.setVisibility(View.VISIBLE);
		imageViewRight.setVisibility(View.GONE);
		textViewRight.setText("提交");
		textViewRight.setVisibility(View.VISIBLE);

		relativeLayoutRight.setOnClickListener(this);
	}

	@Override public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.rl_titlebar_right:
				commit();
				break;
		}
	}

	private void commit()
	{
		// An empty input stops here with a toast, and no request is sent.
		if (EditTextUtils.isEmptyInput(editTextPass,false))
		{
			ToastUtils.show("手机服务密码不能为空");
			return;
		}
		Auth4Data data = new Auth4Data(GlobalConfig.getUser().mobile,
			"sjfw",
			editTextPass.getEditableText().toString());

		AuthApi authApi = ServiceFactory.createRetrofitService(AuthApi.class);
		// If the factory returns null, nothing is sent and the user gets no message.
		if (authApi != null)
		{
			authApi.putAuth4(data.encrypt())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<BaseRespData>()
				{
					@Override public void onNext(BaseRespData data)
					{
						// The server's msg is shown either way; only a successful reply closes the
						// screen.
						if (!data.success)
						{
							ToastUtils.show(data.msg);
						} else
						{
							ToastUtils.show(data.msg);
							finish();
						}
					}
				});
		}
	}

	private void getStatus()
	{
		AuthApi authApi = ServiceFactory.createRetrofitService(AuthApi.class);
		if (authApi != null)
		{
			authApi.getAuth4Shouji(new GetAuth4Data(GlobalConfig.getUser().mobile,
				"sjfw").encrypt())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<Auth4ShoujiRespData>()
				{
					@Override public void onNext(Auth4ShoujiRespData data)
					{
						if (!data.success)
						{
							ToastUtils.show(data.msg);
						} else
						{
							// On success the stored value replaces whatever the field holds when
							// the reply arrives.
							editTextPass.setText(data.data.sjfw);
						}
					}
				});
		}
	}
}
