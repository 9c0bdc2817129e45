/*
 * Runs the chapter test screen by writing directly into the activity's bound views. The chapter id
 * read by initData feeds both the test that the start button opens and the result request. The
 * result then decides between a first-test state with an icon and a summary of the correct rate
 * and time used.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ChapterTestBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChapterMockPresenter extends BasePresenter {
    ChapterMockActivity mContext;
    private Intent intent;
    /**
     * Stays 0 until initData reads the intent, and also when the intent has no cptID extra.
     */
    private int cptID = 0;

    public ChapterMockPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ChapterMockActivity) mContext;
    }

    @Override
    public void setAdapter() {
        mContext.tvTitle.setText(mContext.getString(R.string.chapter_mock));
        mContext.ivBack.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void setOnListener() {
        mContext.btnStartExam.setOnClickListener(v -> {
            // chapterType 1 matches the last argument of the result request below.
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("title", "本章测评");
            intent.putExtra("examType", "sjmk");
            intent.putExtra("cptID", cptID);
            intent.putExtra("chapterType", 1);
            intent.putExtra("location", "本章测评");
            mContext.nextActivity(intent, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    protected void initData() {
        intent = mContext.getIntent();
        cptID = intent.getIntExtra("cptID", 0);

    }

    /**
     * 获取章节测试结果
     */
    protected void getChapterTestResult() {
        // Sends the signed-in user's guid and app id from the inherited loginBean with this
        // chapter id; the reply arrives in the observer below.
        ExaReq.getInstance().getService(ExaApi.class)
                .getChapterTestResult(loginBean.getGuid(), loginBean.getAppID(), cptID, 1)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ChapterTestBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ChapterTestBean>> data) {
                        Gson gson = new Gson();
                        Log.e("本章测评结果", gson.toJson(data));
                        // A null or empty list means no result yet, so the icon and the start
                        // label come back. Otherwise only the first entry is shown and the button
                        // offers a retest.
                        if (data.getData() != null && data.getData().size() != 0) {
                            mContext.ivIcon.setVisibility(View.GONE);
                            mContext.ctLayout.setVisibility(View.VISIBLE);
                            mContext.btnStartExam.setText("再次测评");
                            ChapterTestBean dataBean = data.getData().get(0);
                            // Integer percent, truncated: 7 right of 9 gives 700 / 9 = 77, and
                            // zero answers gives 0 instead of dividing by zero.
                            int progress = dataBean.getAnwerCount() == 0 ? 0 : dataBean.getRightReplyCount() * 100 / dataBean.getAnwerCount();
                            String answerRight = "答对" + dataBean.getRightReplyCount() + "/" + dataBean.getAnwerCount() + "题";
                            mContext.tvCorrectRate.setText(progress + "%\n" + answerRight);
                            mContext.cpRight.setCurrProgress(progress);
                            // Duration is a string of seconds: 125 gives 2 and 5, padded to 02:05,
                            // while 6000 gives 100:00, since only values under 10 are padded. A
                            // non-numeric string makes parseInt throw.
                            int minute = Integer.parseInt(dataBean.getDuration()) / 60;
                            int second = Integer.parseInt(dataBean.getDuration()) % 60;
                            String seconds, Minute;
                            if (second < 10) {
                                seconds = "0" + second;
                            } else {
                                seconds = String.valueOf(second);
                            }
                            if (minute < 10) {
                                Minute = "0" + minute;
                            } else {
                                Minute = String.valueOf(minute);
                            }
                            if (mContext.tvTime != null)
                                mContext.tvTime.setText("用时" + Minute + ":" + seconds);
                        } else {
                            mContext.ivIcon.setVisibility(View.VISIBLE);
                            mContext.ctLayout.setVisibility(View.GONE);
                            mContext.btnStartExam.setText("开始测评");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure is only logged, so the views keep whatever state they had before
                        // this request.
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

}
