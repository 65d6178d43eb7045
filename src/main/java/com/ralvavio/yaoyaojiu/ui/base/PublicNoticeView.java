/*
 * Compound view that shows a rotating strip of notices. Construction inflates a layout holding a
 * ViewFlipper, sets bottom-in and top-out animations and starts flipping, then fills the flipper.
 * Offline, it adds five copies of a fixed welcome text. Online, it requests notices and adds one
 * TextView per notice's content when the reply arrives on the main thread.
 */
package com.ralvavio.yaoyaojiu.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Notice;
import com.ralvavio.yaoyaojiu.service.AppApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.utils.NetWorkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublicNoticeView extends LinearLayout {
    private static final String TAG = "PUBLICNOTICEVIEW";
    Context mContext;
    ViewFlipper mViewFlipper;

    public PublicNoticeView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PublicNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * bindLinearLayout must run first, since it assigns mViewFlipper, which bindNotices uses.
     */
    private void init() {
        bindLinearLayout();
        bindNotices();
    }

    private void bindNotices() {
            mViewFlipper.removeAllViews();
            // With no connection, no request is made; five identical entries give the flipper
            // something to cycle through.
            if (!NetWorkUtils.isNetConnect()) {
                TextView textView;
                for (int i = 0; i < 5; i++) {
                    textView = new TextView(mContext);
                    textView.setText("欢迎进入幺幺玖钱包");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mViewFlipper.addView(textView, params);
                }
                return;
            }
            // The request runs on the io scheduler and onNext runs on the main thread, where
            // adding views to the flipper is allowed.
            AppApi appApi = ServiceFactory.createNewRetrofitService(AppApi.class);
            appApi.getnotice().
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<Notice>>() {
                        @Override
                        public void onNext(ListResponseData<Notice> listResponseData) {
                            TextView textView;
                            // Each notice becomes one full-size TextView; an empty data list adds
                            // nothing.
                            for (int i = 0; i < listResponseData.data.size(); i++) {
                                textView = new TextView(mContext);
                                textView.setText(listResponseData.data.get(i).content);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                mViewFlipper.addView(textView, params);
                            }
                        }
                    });
    }

    private void bindLinearLayout() {
        // Inflated with no parent, then added with MATCH_PARENT in both directions so that it
        // fills this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_notice_main, null);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewFlipper = (ViewFlipper) view.findViewById(R.id.id_scrollNoticeTitle);
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottomnotice));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_topnotice));
        // Flipping starts before any child is added; entries join the cycle as bindNotices adds
        // them.
        mViewFlipper.startFlipping();
    }
}
