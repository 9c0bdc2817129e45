/*
 * Controls the mock-exam paper list. The constructor reads the course bean and yimoState from the
 * intent and sets the title. initPager picks the hint text and loads the papers, and the adapter's
 * clicks open AnswerCardActivity or the video list. yimoState is read once and decides both the
 * hint and the state sent to the answer card. setAdapter must precede setOnListener, and both must
 * precede the getTest response, because all of them use mockAdapter. The title text is also copied
 * into the shared static Constants.LOCATION_TITLE.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.FirstMockBean;
import com.elranix.yikaobaodian.main.course.adapters.FirstMockAdapter;
import com.elranix.yikaobaodian.main.course.videoplay.adapters.VideoRListAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class FirstMockPresenter extends BasePresenter {
    private FirstMockActivity mContext;
    private FirstMockModel mModel;
    private FirstMockAdapter mockAdapter;
    private VideoRListAdapter videoAdapter;
    private CourseBean courseBean;

    /**
     * Read from the intent with a default of 0; only the value 2 changes behaviour in this class.
     */
    private int yimoState = 0;

    public FirstMockPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (FirstMockActivity) mContext;
        mModel = new FirstMockModel(this.mContext);

        Intent intent = mContext.getIntent();
        courseBean = (CourseBean) intent.getSerializableExtra("data");

        yimoState = intent.getIntExtra("yimoState", 0);

        // A missing course bean falls back to a fixed title string.
        this.mContext.title.setText(courseBean != null ? courseBean.getGnd_name() : "一模练讲评");

        // Written to a static field, so it holds the title of whichever screen set it last.
        Constants.LOCATION_TITLE = this.mContext.title.getText().toString();
    }

    protected void initPager() {
        if (yimoState == 2) {
            mContext.tvHint.setText(mContext.getResources().getString(R.string.first_mock_hint2));
        } else {
            mContext.tvHint.setText(mContext.getResources().getString(R.string.first_mock_hint));
        }
        // Called from the activity's onResume, so the papers are fetched again each time the
        // screen comes back.
        getTest();
    }

    /**
     * 填充适配器
     */
    @Override
    public void setAdapter() {
        // Built over the model's list with its current size, which is 0 before the first load.
        mockAdapter = new FirstMockAdapter(mModel.getData().size(), mModel.getData(), yimoState);
        mContext.testList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.testList.setAdapter(mockAdapter);
    }

    /**
     * 设置监听事件
     */
    @Override
    public void setOnListener() {

        mContext.back.setOnClickListener(v -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A tap on the row acts like the test button: it sends state 2 when yimoState is 2 and 0
        // otherwise.
        mockAdapter.setItemClickListener(position -> {
            if (yimoState == 2) {
                jumAnswer(position, 2);
            } else {
                jumAnswer(position, 0);
            }
        });

        mockAdapter.setListener((view, position) -> {
            if (view.getId() == R.id.btn_exam_test) {
                SensersAnalyticsUntil.addButton(view, mockAdapter.btnTestName(), mContext.title.getText().toString());
                if (yimoState == 2) {
                    jumAnswer(position, 2);
                } else {
                    jumAnswer(position, 0);
                }
            } else if (view.getId() == R.id.btn_exam_score) {
                SensersAnalyticsUntil.addButton(view, "查看成绩", mContext.title.getText().toString());
                // The score button maps to state 3 under yimoState 2 and to 1 otherwise, so
                // yimoState 2 shifts each answer-card state up by 2.
                if (yimoState == 2) {
                    jumAnswer(position, 3);
                } else {
                    jumAnswer(position, 1);
                }
            } else {
                SensersAnalyticsUntil.addButton(view, "视频解析", mContext.title.getText().toString());
                // Any other view in the row is the video-analysis entry, gated on the membership
                // flag of moduleInfoX rather than on the row's data.
                if (moduleInfoX.getYMLJPVideo().getIsVip()) {
                    Intent intent = new Intent(mContext, FirstMockVideoListActivity.class);

                    intent.putExtra("bookName", mModel.getData().get(position).getName());

                    mContext.nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            }
        });

    }

    private void jumAnswer(int position, int state) {
        Intent intent = new Intent(mContext, AnswerCardActivity.class);

        // The answer card gets the ID of the paper's first child, so a paper with an empty child
        // list throws here.
        intent.putExtra("cptID", mModel.getData().get(position).getChilds().get(0).getID());

        intent.putExtra("examType", "ymljp");

        intent.putExtra("bookName",
                mModel.getData().get(position).getName());

        // The title is sent twice, as a CharSequence under title and as a String under location.
        intent.putExtra("title", mContext.title.getText());

        intent.putExtra("yimoState", state);
        intent.putExtra("location", mContext.title.getText().toString());

        mContext.nextActivity(intent, false);
    }

    protected void back() {
        mContext.finish();
    }

    /**
     * 获取一模试卷
     */
    protected void getTest() {
        // The loading dialog is dismissed in both onSuccess and onFailure, so a request that
        // completes either way closes it.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);

        ExaReq.getInstance().getService(ExaApi.class)
                .getTest(
                        loginBean.getAppEName(),
                        loginBean.getGuid(),
                        loginBean.getUserName())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<FirstMockBean>>() {
                    @Override
                    public void onSuccess(BaseBean<FirstMockBean> firstMockBeanBaseBean) {
                        dialog.dismiss();
                        if (firstMockBeanBaseBean.getStatus() == 200) {
                            mModel.setData(firstMockBeanBaseBean.getData());
                            mockAdapter.setNewData(mModel.getData());
                        } else if (firstMockBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, firstMockBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        Log.e(TAG, "Get first mock data is error:\n" + e.toString());
                    }
                }));
    }
}
