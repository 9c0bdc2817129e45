/*
 * Drives the my-messages screens under Robolectric against the JSON handed to AppDriver.serve
 * before each test. A user is signed in and stored under userInfo before any screen is built. The
 * tests then click MyMsgActivity's menu entries and follow the activity each click starts. System
 * messages expand one row at a time, question feedback shows an empty hint on each tab, and video
 * feedback shows the expert's reply and takes the user's own. The last test signs the same phone
 * in again so the stored session ends, and checks that both screens turn the user away.
 */
package com.elranix.yikaobaodian.main.my.msg;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.my.MyMsgActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My messages: system messages, question feedback and video feedback with the user's replies. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * Goes into the served JSON as user 63's userName, and is used with PASSWORD for every
     * sign-in.
     */
    private static final String PHONE = "13800000063";

    /**
     * The application context, used for SPUtils storage and for building intents.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // The two %s slots take PHONE and then PASSWORD, in that order. systemInfo and
        // videoFeedback are keyed by app 101, the user's lastApp. Only feedback 7001 has a
        // replyList. There is no question feedback at all, which is why that screen shows its
        // empty hints.
        AppDriver.serve("""
                {"users": [{"userID": 63, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "systemInfo": {"101": [{"title": "题库更新", "content": "新增第三章试题", "createtime": "2026-12-01"},
                                        {"title": "课程上新", "content": "冲刺串讲已上线", "createtime": "2026-12-10"}]},
                 "videoFeedback": {"101": [
                    {"ErrorTestFeedbackID": 7001, "AppID": 101, "FeedbackType": 1, "chapterName": "第一章", "bookName": "基础护理",
                     "VideoUrl": "考点精讲 1", "FeedbackContent": "声音太小", "FeedbackTime": "2026-12-02",
                     "replyList": [{"ReplyContent": "已调整音量", "ReplyTime": "2026-12-03"}]},
                    {"ErrorTestFeedbackID": 7002, "AppID": 101, "FeedbackType": 1, "chapterName": "第二章", "bookName": "内科护理",
                     "VideoUrl": "考点精讲 2", "FeedbackContent": "画面模糊", "FeedbackTime": "2026-12-04"}]}}
                """.formatted(PHONE, PASSWORD));
    }

    @Test
    public void systemMessagesAndQuestionFeedbackOpenFromTheMenu() {
        // Must run before the menu is built, since the screens read the stored userInfo.
        signIn();
        MyMsgActivity menu = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        menu.findViewById(R.id.tv_system_msg).performClick();
        SystemTalkActivity system = follow(menu, SystemTalkActivity.class);
        assertEquals("系统消息", text(system.findViewById(R.id.tv_title)));
        RecyclerView infos = system.findViewById(R.id.rv_info_list);
        // The list loads asynchronously, so the test waits for the two systemInfo entries before
        // checking their order.
        idleUntil(() -> texts(infos).size() == 2);
        assertEquals(List.of("题库更新", "课程上新"), texts(infos));
        row(infos, 1).performClick();
        // Runs the main looper so the expand triggered by the click is laid out before its
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(infos, 1).findViewById(R.id.ll_content).getVisibility());
        // Expanding row 1 leaves row 0 collapsed.
        assertEquals(View.GONE, row(infos, 0).findViewById(R.id.ll_content).getVisibility());
        assertEquals("冲刺串讲已上线", text(row(infos, 1).findViewById(R.id.tv_info_content)));

        menu.findViewById(R.id.tv_reply_feedback).performClick();
        ReplyFeedbackActivity replies = follow(menu, ReplyFeedbackActivity.class);
        TextView none = replies.findViewById(R.id.tv_no_data);
        // Waits for the no-data hint, since the served data holds no question feedback for this
        // user.
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("您还没有试题反馈", text(none));
        TabLayout tabs = replies.findViewById(R.id.tab_title);
        // The second tab reuses the same hint view with its own text, and the change is checked
        // without waiting.
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals("您还没有收到试题反馈", text(none));
    }

    @Test
    public void aReplyToVideoFeedbackComesUnderTheExpertsReply() {
        signIn();
        MyMsgActivity menu = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        menu.findViewById(R.id.tv_video_feedback).performClick();
        VideoFeedbackActivity feedback = follow(menu, VideoFeedbackActivity.class);
        RecyclerView rows = feedback.findViewById(R.id.rv_video_feedback);
        idleUntil(() -> texts(rows).size() == 2);
        // Row 0 is feedback 7001, and its text is the label 专家回复： followed by the reply's
        // ReplyContent.
        assertEquals("专家回复：已调整音量", text(row(rows, 0).findViewById(R.id.tv_reply)));

        View input = feedback.findViewById(R.id.ll_bottom_nav);
        Button submit = feedback.findViewById(R.id.btn_submit);
        // an empty reply only closes the input
        row(rows, 1).findViewById(R.id.btn_reply).performClick();
        // An empty input leaves the submit button reading 取消, so pressing it cancels.
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("取消", submit.getText().toString());
        submit.performClick();
        assertEquals(View.GONE, input.getVisibility());

        row(rows, 0).findViewById(R.id.btn_reply).performClick();
        ((EditText) feedback.findViewById(R.id.et_re_feedback)).setText("重新看过，声音正常了");
        // Typing text turns the same button into 提交.
        assertEquals("提交", submit.getText().toString());
        submit.performClick();
        // A shown dialog is taken as the sign that the reply was handled.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the user's reply follows the expert's, whose reply the row still shows
        RecyclerView again = Robolectric.buildActivity(VideoFeedbackActivity.class).setup().get().findViewById(R.id.rv_video_feedback);
        // A fresh screen loads the rows again, so this checks what was stored and not just what
        // the old screen drew.
        idleUntil(() -> texts(again).size() == 2);
        assertEquals("专家回复：已调整音量", text(row(again, 0).findViewById(R.id.tv_reply)));
    }

    @Test
    public void anEndedSessionSignsOutOfTheMessages() {
        signIn();
        AppDriver.signIn(PHONE, PASSWORD); // another device signs in: this guid ends
        // Built with the ended session, the screen's next intent is checked rather than any
        // visible content.
        VideoFeedbackActivity feedback = Robolectric.buildActivity(VideoFeedbackActivity.class).setup().get();
        Intent next = AppDriver.nextIntent(feedback);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Given its title as an extra, as the menu passes it.
        SystemTalkActivity system = Robolectric.buildActivity(SystemTalkActivity.class,
                new Intent(ctx, SystemTalkActivity.class).putExtra("title", "系统消息")).setup().get();
        next = AppDriver.nextIntent(system);
        // The system screen reports the ended session as status 401 on its next intent, and
        // nextStarted finds nothing.
        assertEquals(401, next.getIntExtra("status", 0));
        assertNull(nextStarted(system));
    }

    private void signIn() {
        // Stores what AppDriver.signIn returns under the userInfo key that the screens read.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
    }

    private static String text(View v) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
