/*
 * Sets the page title, records a page view, and wires three message rows that each open a
 * different screen. Reply-feedback and system-message taps go through openWithTitle, which passes
 * the tapped row's visible text as the "title" extra. The video-feedback row opens its screen
 * without that extra, and each tap is also sent to click tracking.
 */
package com.elranix.yikaobaodian.main.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.main.my.msg.ReplyFeedbackActivity;
import com.elranix.yikaobaodian.main.my.msg.SystemTalkActivity;
import com.elranix.yikaobaodian.main.my.msg.VideoFeedbackActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * "我的消息": a menu leading to the user's question feedback replies, system messages and video
 * feedback.
 */
public class MyMsgActivity extends BaseActivity {

    /**
     * Fields are package-private because Butter Knife's generated binder writes them directly.
     */
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_reply_feedback)
    TextView replyFeedback;
    @BindView(R.id.tv_system_msg)
    TextView systemMsg;
    @BindView(R.id.tv_video_feedback)
    TextView videoFeedback;

    @Override
    public int getLayId() {
        return R.layout.activity_my_msg;
    }

    @Override
    public void initData() {
        title.setText("我的消息");
        // The page view is recorded under the same text that is set as the title above.
        SensersAnalyticsUntil.addPageView(mContext, "我的消息");
        // The two list screens take their title from the "title" extra, which is the row's text.
        replyFeedback.setOnClickListener(view -> {
            // Reads the row's text at tap time, so changing the row label in the layout also
            // changes the next screen's title.
            openWithTitle(ReplyFeedbackActivity.class, replyFeedback.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        systemMsg.setOnClickListener(view -> {
            openWithTitle(SystemTalkActivity.class, systemMsg.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        videoFeedback.setOnClickListener(view -> {
            // Opens without a "title" extra, unlike the two rows above.
            nextActivity(VideoFeedbackActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Builds an explicit Intent for cls with the text as the "title" extra, and hands it to
     * BaseActivity's nextActivity.
     */
    private void openWithTitle(Class<?> cls, String text) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("title", text);
        nextActivity(intent, false);
    }

    /**
     * Closes this screen, returning to the previous activity in the back stack.
     */
    public void backOnClick(View view) {
        finish();
    }
}
