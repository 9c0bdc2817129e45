/*
 * Loads recent buyers of the course into BetExamVideoUnPayModel and loops an in/out animation on
 * the activity's tvHint, setting a new random buyer line between cycles. It also binds the
 * get-course button, which opens a dialog listing the versions whose labels carry the course
 * marker. The two Animation fields are public so the activity can cancel them in onDestroy.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.HasBetExamVideoBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.network.api.PayApi;
import com.elranix.yikaobaodian.network.net.PayReq;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BetExamVideoUnPayPresenter extends BasePresenter {

    private BetExamVideoUnPayActivity mContext;
    public BetExamVideoUnPayModel mModel;

    public BetExamVideoUnPayPresenter(Activity context) {
        super(context);
        mContext = (BetExamVideoUnPayActivity) context;
        mModel = new BetExamVideoUnPayModel(context);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {
        // Each click rebuilds the text from payListBeans, so it reflects whatever pay list is held
        // at click time.
        mContext.tvGetCourse.setOnClickListener(v -> {
            StringBuilder stringBuilder = new StringBuilder();

            for (PayListBean payListBean : payListBeans) {
                if (payListBean.getLabelList() == null || payListBean.getLabelList().size() == 0) {
                    continue;
                }

                List<String> labelList = payListBean.getLabelList();
                for (String s : labelList) {
                    if (s.contains("临考点题")) {
                        // A version is appended once per matching label, and each name is followed
                        // by the 、 separator.
                        stringBuilder.append(payListBean.getVerName());
                        stringBuilder.append("、");
                    }
                }
            }

            if (stringBuilder.toString().length() != 0) {
                // Drops the final separator: entries A and B build "A、B、", which is shown as
                // "A、B". With no match, the plain non-VIP dialog opens instead.
                SlipDialog.getInstance().doNotVipBlueDeep(mContext, stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            } else {
                SlipDialog.getInstance().doNotVip(mContext);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 临考点题课最新获取用户接口
     */
    public void getHasBetExamVideoUser() {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("point", "hasBetExamVideo");
        map.put("num", 6);

        PayReq.getInstance()
                .getService(PayApi.class)
                .getHasBetExamVideoUser(map)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean<HasBetExamVideoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<HasBetExamVideoBean> listBeanBaseBean) {
                        // The response is handled only on status 200; other statuses and failures
                        // leave the hint text unchanged.
                        if (listBeanBaseBean.getStatus() == 200) {
                            // The data must be stored before initAnim runs, because the first
                            // setText and both animation listeners read it through getPayPersonal.
                            mModel.setData(listBeanBaseBean.getData());
                            initAnim();
                            mContext.tvHint.setText(mModel.getPayPersonal());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Create orderNumber is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Both fields stay null until a successful response reaches initAnim.
     */
    public Animation loadAnimation;
    public Animation loadAnimation1;

    /**
     * Builds a two-step loop. When the entering animation ends, the leaving one starts on tvHint
     * after 500 ms. When the leaving one ends, a new random line is set and the entering one
     * starts again. The loop stops only when the activity is finishing, tvHint is null, or the
     * animations are cancelled.
     */
    private void initAnim() {
        loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_in);
        loadAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.anim_out);
        // Keeps the end transform applied after the animation finishes, until the next animation
        // replaces it.
        loadAnimation1.setFillAfter(true);
        loadAnimation1.setFillBefore(true);
        loadAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checks whether the activity is finishing, so a late callback does not restart
                // the loop on a closing screen.
                if (!mContext.isFinishing() && mContext.tvHint != null) {
                    mContext.tvHint.setText(mModel.getPayPersonal());
                    if (loadAnimation != null) {
                        mContext.tvHint.startAnimation(loadAnimation);
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        loadAnimation.setFillAfter(true);
        loadAnimation.setFillBefore(true);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mContext.isFinishing() && mContext.tvHint != null && loadAnimation1 != null) {
                    // The 500 ms delay holds the line on screen between the entering and leaving
                    // steps.
                    mContext.tvHint.postDelayed(() -> mContext.tvHint.startAnimation(loadAnimation1), 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starts the first cycle with a random line.
        if (mContext.tvHint != null) {
            mContext.tvHint.setText(mModel.getPayPersonal());
            if (loadAnimation != null) {
                mContext.tvHint.startAnimation(loadAnimation);
            }
        }
    }
}
