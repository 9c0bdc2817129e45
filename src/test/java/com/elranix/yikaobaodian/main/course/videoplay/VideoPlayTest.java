/*
 * Exercises the course player opened directly with a type extra. Type 6 loads the free-trial list
 * from the served fixture, and type 100 takes its videos from the intent. Tests move playback time
 * with idleFor and read progress from the player's own list rows, so the percentages follow from
 * the served lengths: 2001 is 300 s and 2002 is 240 s. @Before signs in and stores the QQ and
 * phone values that the help tabs copy and dial.
 */
package com.elranix.yikaobaodian.main.course.videoplay;

import static com.elranix.yikaobaodian.AppDriver.dialogShows;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.video.ExoVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The course player on the free trial (type 6) that home and the 学习 tab open. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    private static final String PHONE = "13800000011";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // videos gives each id its length in seconds; 2002's 240 is what the first test waits for
        // as a 240_000 ms duration.
        AppDriver.serve("""
                {"users": [{"userID": 11, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "videoCatalogue": {"6": [{"id": 2001, "videoName": "试听：护理程序", "knowledgeText": "护理程序有五个步骤"},
                                          {"id": 2002, "videoName": "试听：生命体征", "knowledgeText": "测体温前避免进食"}]},
                 "videos": {"2001": 300, "2002": 240},
                 "teachers": [{"teacherName": "王老师", "teacherInfo": "副教授"}, {"teacherName": "李老师", "teacherInfo": "主任护师"}]}
                """.formatted(PHONE, PASSWORD));
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
        // The help tabs read QQ and TEL from here; the second test expects exactly these values on
        // the clipboard and in the dial dialog.
        SPUtils.getInstance().saveDataString(ctx, Constants.QQ, "10000");
        SPUtils.getInstance().saveDataString(ctx, Constants.TEL, "400-000-0000");
    }

    @Test
    public void theFreeTrialPlaysSwitchesFromItsListAndKeepsTheProgressOnLeaving() {
        VideoPlayActivity player = openFreeTrial();
        RecyclerView list = player.findViewById(R.id.rv_video_lists);
        ExoVideoView video = player.findViewById(R.id.ev_play);
        // Row 0 is the video playing from the start, so it shows 正在播放 instead of a percentage.
        assertEquals("正在播放", ((TextView) row(list, 0).findViewById(R.id.tv_video_progress)).getText().toString());

        // a minute into the first, the second is chosen: the first's progress is sent and shown;
        // the first keeps playing until the second's address comes back, so wait for its 240 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        row(list, 1).findViewById(R.id.cl_video_list).performClick();
        // 60 s of 2001's 300 s is 20%, shown in row 0 as 已播20%; a duration of 240_000 ms confirms
        // 2002 has taken over.
        idleUntil(() -> video.isPlaying() && video.getDuration() == 240_000 && "已播20%".equals(progressText(list, 0)));

        // The exam-point tab shows the playing video's knowledgeText, which is now 2002's.
        player.findViewById(R.id.cl_exam_point).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.sv_detail).getVisibility());
        assertEquals("测体温前避免进食", ((TextView) player.findViewById(R.id.tv_detail_point)).getText().toString());

        player.findViewById(R.id.cl_teach_introduction).performClick();
        RecyclerView teachers = player.findViewById(R.id.rl_teacher_list);
        // The teacher list fills from the fixture's two teachers after the tab is chosen.
        idleUntil(() -> teachers.getChildCount() == 2);
        assertEquals("王老师", ((TextView) row(teachers, 0).findViewById(R.id.tv_teacher_name)).getText().toString());

        // leaving after 24 seconds of the second video keeps its progress
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
        player.findViewById(R.id.iv_back).performClick();
        idleUntil(player::isFinishing);
        RecyclerView again = openFreeTrial().findViewById(R.id.rv_video_lists);
        // 24 s of 2002's 240 s is 10%, read from row 1 of a freshly opened player.
        assertEquals("已播10%", progressText(again, 1));
    }

    @Test
    public void theHelpTabsCopyTheQQAskToDialAndSendFeedback() {
        VideoPlayActivity player = openFreeTrial();
        player.findViewById(R.id.cl_buy_advisory).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_buy_detail).getVisibility());
        player.findViewById(R.id.rl_qq).performClick();
        assertEquals("10000", ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制QQ成功", ShadowToast.getTextOfLatestToast());

        player.findViewById(R.id.rl_phone).performClick();
        // The phone row asks for CALL_PHONE with request code 10010. Robolectric does not answer
        // the request, so the grant and the callback are done by hand.
        assertEquals(10010, shadowOf(player).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        player.onRequestPermissionsResult(10010, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(dialogShows("400-000-0000"));

        // the feedback form is not sent empty; with a problem and words it goes out and is thanked
        player.findViewById(R.id.cl_video_feedback).performClick();
        View submit = player.findViewById(R.id.btn_submit);
        // Disabled while the form is empty; a problem tag and text are both set before it is
        // checked again.
        assertFalse(submit.isEnabled());
        player.findViewById(R.id.tv_feedback_22).performClick();
        ((EditText) player.findViewById(R.id.et_feedback)).setText("声音断续");
        assertTrue(submit.isEnabled());
        submit.performClick();
        idleUntil(() -> dialogShows("感谢您的反馈,\n我们会尽快核实并给您答复"));
    }

    @Test
    public void theUpdateLogsVideosPlayAsChosenAndLeaveAtOnce() {
        ArrayList<FreeVideoBean> videos = new ArrayList<>();
        for (int id : new int[]{2001, 2002}) {
            FreeVideoBean video = new FreeVideoBean();
            video.setId(id);
            video.setVideoName("更新" + id);
            video.setKnowledgeText("要点" + id);
            videos.add(video);
        }
        // Type 100 plays the videos passed in data, starting at position.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, new Intent()
                .putExtra("type", 100).putExtra("position", 0).putExtra("data", videos)).setup().get();
        ExoVideoView video = player.findViewById(R.id.ev_play);
        TextView point = player.findViewById(R.id.tv_detail_point);
        idleUntil(video::isPlaying);
        assertEquals("课程更新", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("要点2001", point.getText().toString());
        RecyclerView list = player.findViewById(R.id.rv_video_lists);
        row(list, 1).findViewById(R.id.cl_video_list).performClick();
        // The point text changes at once on the click, before the new video loads, so it is
        // asserted without idling.
        assertEquals("要点2002", point.getText().toString());
        idleUntil(() -> video.isPlaying() && "正在播放".equals(progressText(list, 1)));
        player.findViewById(R.id.iv_back).performClick();
        // No idling here: leaving this player has already finished it when the click returns.
        assertTrue(player.isFinishing());
    }

    /** Opens the player as home's 免费课程 does and waits for the first video to play. */
    private static VideoPlayActivity openFreeTrial() {
        // Type 6 is the free trial; the fixture's videoCatalogue entry 6 gives its two rows.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("type", 6)).setup().get();
        RecyclerView list = player.findViewById(R.id.rv_video_lists);
        idleUntil(() -> list.getChildCount() == 2 && ((ExoVideoView) player.findViewById(R.id.ev_play)).isPlaying());
        assertEquals("试听", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        return player;
    }

    private static String progressText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_video_progress)).getText().toString();
    }
}
