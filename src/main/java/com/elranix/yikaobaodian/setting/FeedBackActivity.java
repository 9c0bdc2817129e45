/*
 * Collects feedback text from the signed-in user, posts it to the server, and on success swaps the
 * form for a success panel. initData loads the stored user record, presets the radio choice and
 * wires the submit button. The click guard rejects blank text before feedback() builds the request
 * map from that record and the trimmed text. The server's status code then decides between showing
 * success, logging the user out, or toasting the server's message.
 */
package com.elranix.yikaobaodian.setting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.network.api.ComApi;
import com.elranix.yikaobaodian.network.net.ComReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rg_feedback)
    RadioGroup feedbackType;
    @BindView(R.id.et_feedback)
    EditText feedback;
    @BindView(R.id.btn_submit)
    Button submit;
    @BindView(R.id.cl_feedback)
    ConstraintLayout clFeedback;
    @BindView(R.id.cl_feedback_success)
    ConstraintLayout clFeedbackSuccess;


    private LoginBean loginBean;

    @Override
    public int getLayId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        // feedback() reads guid and AppEName from this record, so it must be loaded before any
        // submit can fire.
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        title.setText(getString(R.string.feed_back));
        feedbackType.check(R.id.rbtn_pay);

        submit.setOnClickListener(v -> {
            // Trimming makes input of only spaces or newlines count as empty. For example, "   "
            // shows the hint dialog and sends nothing.
            if (TextUtils.isEmpty(feedback.getText().toString().trim())) {
                SlipDialog.getInstance().btn1Hint(mContext, "反馈内容不能为空！请填写");
            } else {
                feedback();
            }
            // Tracking runs after either branch, so a rejected empty submit is still recorded as a
            // click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 用户反馈
     */
    private void feedback() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("AppEName", loginBean.getAppEName());
        // softwareVer is a fixed literal rather than a value read from the device or the record.
        map.put("softwareVer", "phone_app");
        // The field is read and trimmed again at send time, so the text sent matches the text the
        // guard checked.
        map.put("Content", feedback.getText().toString().trim());
        ComReq.getInstance().getService(ComApi.class).feedBack(map)
                .compose(ComReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Status 200 hides the form and reveals the success layout. Status 401
                        // hands the context to LogoutUtil. Any other status shows the server's msg
                        // as a centred toast and leaves the form as it was.
                        if (baseBean.getStatus() == 200) {
                            clFeedback.setVisibility(View.GONE);
                            clFeedbackSuccess.setVisibility(View.VISIBLE);
                        } else if (baseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network or parsing failures are only logged: the form stays visible and
                        // the user sees no message.
                        Log.e(TAG, "Feedback upload is error：\n" + e.toString());
                    }
                }));
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
        // The click is tracked after finish() has been requested, so a back tap is still recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
