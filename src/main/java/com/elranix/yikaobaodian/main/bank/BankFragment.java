/*
 * Builds the question-bank screen. When data is initialised it asks the sprint-config endpoint,
 * keyed by the logged-in app's name, whether the free-question and past-paper rows should be
 * shown, and toggles those two rows from the reply. The click handlers open the matching screens,
 * some with intent extras for title, page address or exam type, and each reports the click to the
 * analytics helper. The bound view fields must be set before either the response callback or the
 * listeners touch them.
 */
package com.elranix.yikaobaodian.main.bank;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.PointBean;
import com.elranix.yikaobaodian.guide.ExamGuideActivity;
import com.elranix.yikaobaodian.main.bank.chapter.ChapterActivity;
import com.elranix.yikaobaodian.main.bank.lnzt.LNZTActivity;
import com.elranix.yikaobaodian.main.bank.mock.MockExamActivity;
import com.elranix.yikaobaodian.main.bank.wgzx.WenGuZxActivity;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.web.WebShowActivity;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shehuan.niv.NiceImageView;

public class BankFragment extends BaseFragment {

    @BindView(R.id.niv_top)
    NiceImageView top;
    @BindView(R.id.niv_chapter)
    NiceImageView chapter;
    @BindView(R.id.niv_moni)
    NiceImageView moni;
    @BindView(R.id.ll_wgzx)
    LinearLayout wgzx;
    @BindView(R.id.ll_rjdh)
    LinearLayout manMachine;
    @BindView(R.id.ll_exam_guide)
    LinearLayout examGuide;
    @BindView(R.id.ll_lnzt)
    LinearLayout lnzt;
    /**
     * Shown or hidden by the server config; it keeps the layout's visibility until a successful
     * reply arrives.
     */
    @BindView(R.id.ll_free_bank)
    LinearLayout freeBank;

    @Override
    public int getLayId() {
        return R.layout.fragment_bank;
    }

    @Override
    public void initData() {
        springConfig();
    }

    /**
     * Runs the request asynchronously with ActReq's schedulers applied. For each flag only a value
     * of exactly 1 shows its row, and any other value, including 0, hides it.
     */
    private void springConfig() {
        ActReq.getInstance().getService(ActApi.class).sprintConfig(loginBean.getAppEName())
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<PointBean>>() {
            @Override
            public void onSuccess(BaseBean<PointBean> jsonObjectBaseBean) {
                // Status 200 carries the flags. 401 means the session is no longer accepted, so
                // the user is logged out. Any other status shows the server's message as a
                // centered toast.
                if (jsonObjectBaseBean.getStatus() == 200) {

                    if (jsonObjectBaseBean.getData().getHasFree() == 1) {
                        freeBank.setVisibility(View.VISIBLE);
                    } else {
                        freeBank.setVisibility(View.GONE);
                    }

                    if (jsonObjectBaseBean.getData().getHasLNZT() == 1) {
                        lnzt.setVisibility(View.VISIBLE);
                    } else {
                        lnzt.setVisibility(View.GONE);
                    }
                } else if (jsonObjectBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, jsonObjectBaseBean.getMsg());
                }
            }

            // Network and parse failures are ignored, so both rows keep their current visibility.
            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    @Override
    protected void listener() {

        // The top image only records the click and opens nothing.
        top.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        chapter.setOnClickListener(view -> {
            nextActivity(ChapterActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        moni.setOnClickListener(view -> {
            nextActivity(MockExamActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        wgzx.setOnClickListener(view -> {
            nextActivity(WenGuZxActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        manMachine.setOnClickListener(view -> {
            // Opens the web viewer with a fixed title and a fixed image address as the page to
            // show.
            Intent intent = new Intent(mContext, WebShowActivity.class);
            intent.putExtra("title", "人机对话");
            intent.putExtra("url","http://assets.example/hl/img/personM.0784ccc2.jpg");
            nextActivity(intent, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        examGuide.setOnClickListener(view -> {
            nextActivity(ExamGuideActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        lnzt.setOnClickListener(view -> {
            // This row also sends a named button event on top of the generic click tracking.
            SensersAnalyticsUntil.addButton(view, "历年真题-题库页");
            nextActivity(LNZTActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        freeBank.setOnClickListener(view -> {
            // The examType extra tells the answer card to load the free exam set, and the title
            // and location carry the same label.
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("title", "免费试题");
            intent.putExtra("examType", "freeExam");
            intent.putExtra("location", "免费试题");
            nextActivity(intent, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


}
