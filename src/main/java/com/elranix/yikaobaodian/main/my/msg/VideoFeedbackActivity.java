/*
 * Lists the user's video feedback entries and lets the user reply to one of them. adapter() builds
 * the adapter over the shared feedbackInfos list and registers every listener; initData sets the
 * title, reads the stored user, requests the feedback list and puts the button in its cancel
 * state. Tapping an item stores that item's feedback ID and shows the bottom reply bar. A text
 * watcher switches the button between submit and cancel, and pressing it sends a reply only when
 * the trimmed text is non-empty, hiding the bar in both cases. A successful reply clears the input
 * and reloads the list, which refills feedbackInfos in place.
 */
package com.elranix.yikaobaodian.main.my.msg;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.VideoFeedbackInfoBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.my.msg.adapter.VideoFeedbackadapter;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoFeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_video_feedback)
    RecyclerView videoFeedback;
    @BindView(R.id.tv_no_data)
    TextView noData;
    @BindView(R.id.ll_bottom_nav)
    LinearLayout bottomNav;
    @BindView(R.id.et_re_feedback)
    EditText reFeedback;
    @BindView(R.id.btn_submit)
    Button submit;

    private LoginBean loginBean;
    private VideoFeedbackadapter adapter;

    /**
     * The adapter is built on this same list instance, so the response handler changes it in place
     * and calls notifyDataSetChanged rather than passing a new list.
     */
    private List<VideoFeedbackInfoBean.RowsBean> feedbackInfos = new ArrayList<>();
    /**
     * ID of the last tapped item; it stays 0 until an item is tapped, and addNewReply sends
     * whatever value it holds.
     */
    private int feedbackID;

    @Override
    public int getLayId() {
        return R.layout.activity_video_feedback;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.video_feedback));
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);

        reqVideoFeedback();
        // The input starts empty, so the button starts as the grey cancel state, the same state
        // the text watcher uses for blank text.
        if (reFeedback.getText().toString().trim().length() == 0) {
            submit.setText("取消");
            submit.setBackgroundColor(mContext.getResources().getColor(R.color.color_A999));
        }
    }

    private void reqVideoFeedback() {
        if (loginBean == null || TextUtils.isEmpty(loginBean.getGuid())) return;

        ExaReq.getInstance().getService(ExaApi.class)
                .feedbackList(loginBean.getGuid(), loginBean.getAppID(), 0, 20)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoFeedbackInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<VideoFeedbackInfoBean> videoFeedbackInfoBeanBaseBean) {
                        if (videoFeedbackInfoBeanBaseBean.getStatus() == 200) {
                            VideoFeedbackInfoBean videoFeedbackInfoBean = videoFeedbackInfoBeanBaseBean.getData();
                            // An empty row list shows the empty-state view and leaves the current
                            // list unchanged.
                            if (!videoFeedbackInfoBean.getRows().isEmpty()) {
                                // replace the rows so a reload does not duplicate them
                                feedbackInfos.clear();
                                feedbackInfos.addAll(videoFeedbackInfoBean.getRows());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (noData != null) noData.setVisibility(View.VISIBLE);
                            }
                        } else if (videoFeedbackInfoBeanBaseBean.getStatus() == 401) {
                            // 401 opens the login screen with NEW_TASK and CLEAR_TASK, which
                            // clears the task's back stack so back cannot return here.
                            mContext.nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            ToastUtil.centerToast(mContext, videoFeedbackInfoBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    @Override
    public void adapter() {
        adapter = new VideoFeedbackadapter(feedbackInfos);
        videoFeedback.setLayoutManager(new LinearLayoutManager(mContext));
        videoFeedback.setAdapter(adapter);

        clickListener();
    }

    private void clickListener() {

        back.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        adapter.setListener(position -> {
            // The position indexes feedbackInfos directly because the adapter displays that same
            // list.
            feedbackID = feedbackInfos.get(position).getErrorTestFeedbackID();
            bottomNav.setVisibility(View.VISIBLE);
        });

        reFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so "  " keeps the button on
                // cancel.
                if (reFeedback.getText().toString().trim().length() > 0) {
                    submit.setText("提交");
                    submit.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
                } else {
                    submit.setText("取消");
                    submit.setBackgroundColor(mContext.getResources().getColor(R.color.color_A999));
                }
            }
        });

        submit.setOnClickListener(view -> {
            // With blank input the button acts as cancel, so no request is sent and the bar is
            // just hidden.
            if (reFeedback.getText().toString().trim().length() > 0) {
                addNewReply();
            }
            // The bar hides right away, before any reply response arrives.
            bottomNav.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void addNewReply() {
        if (loginBean == null || TextUtils.isEmpty(loginBean.getGuid())) return;
        ActReq.getInstance().getService(ActApi.class)
                .addNewReply(loginBean.getGuid(), feedbackID, reFeedback.getText().toString().trim())
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            // On success a hint dialog is shown. Clearing the input makes the
                            // watcher switch the button back to cancel, and the list is reloaded
                            // to show the new reply.
                            SlipDialog.getInstance().btn1Hint(mContext, "回复成功");
                            reFeedback.setText("");
                            reqVideoFeedback();
                        } else if (baseBean.getStatus() == 401) {
                            mContext.nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else if (baseBean.getStatus() == 300) {
                            SlipDialog.getInstance().btn1Hint(mContext, "回复失败，" + baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "addNewReply is error:\n" + e.toString());
                    }
                }));
    }
}
