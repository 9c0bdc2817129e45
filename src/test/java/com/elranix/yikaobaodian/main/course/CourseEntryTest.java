/*
 * Tests the course items on the main screen for an unpaid and a paid user, against a stub server
 * configured inline. The JSON holds one user on app 101 (HSZG), two course modules, the free trial
 * switched on, click counts, two video catalogues, and a length of 300 for each video. studyTab()
 * stores the signed-in user, builds MainActivity, waits for the free course and the module info,
 * switches tabs and waits for the course items. tap() then climbs from the matched text to a
 * clickable parent.
 */
package com.elranix.yikaobaodian.main.course;

import static com.elranix.yikaobaodian.AppDriver.dialogShows;
import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.course.point.ExamPointActivity;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.video.ExoVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Paid;
import stubserver.StubServer;

/** The 学习 tab's course items: the gate for an unpaid user, the courses for a paid one, the free trial for both. */
@RunWith(RobolectricTestRunner.class)
public class CourseEntryTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * Matches userName in the served JSON, so the sign-in in studyTab finds user 15.
     */
    private static final String PHONE = "13800000015";

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void serve() throws Exception {
        // The two %s slots receive PHONE and PASSWORD through formatted, so the served user and
        // studyTab's sign-in share one set of credentials; catalogue 6 is a bare array, while
        // catalogue 34 wraps its list in data.
        server = AppDriver.serve("""
                {"users": [{"userID": 15, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "modules": {"HSZG": ["SpeakPoint", "CompskillVideo"]},
                 "courses": {"HSZG": {"simpclass": "HSZG", "has_str": "1", "data": [{"data": [
                   {"ename": "SpeakPoint", "gnd_name": "考点精讲课"}, {"ename": "CompskillVideo", "gnd_name": "机考技巧课"}]}]}},
                 "sprintConfig": {"HSZG": {"name": "护士资格", "HasFree": 1, "HasLNZT": 1, "Childs": []}},
                 "courseCounts": {"101": {"speakPoint": {"clickcount": "8"}, "speakDitions": {"clickcount": "3"}}},
                 "videoCatalogue": {"6": [{"id": 2001, "videoName": "试听：护理程序"}, {"id": 2002, "videoName": "试听：生命体征"}],
                                    "34": {"data": [{"id": 3041, "videoName": "机考：操作界面"}, {"id": 3042, "videoName": "机考：时间分配"}]}},
                 "videos": {"2001": 300, "2002": 300, "3041": 300, "3042": 300}}
                """.formatted(PHONE, PASSWORD));
    }

    @Test
    public void anUnpaidUserGetsTheGateButTheFreeTrialPlays() {
        MainActivity main = studyTab();
        tap(main, "考点精讲课");
        // The unpaid tap brings up a dialog mentioning 试用版, and nothing starts.
        idleUntil(() -> dialogShows("试用版"));
        assertNull(nextStarted(main));

        // The free course still plays for the unpaid user, opening the player with type 6, the
        // catalogue whose trial videos the JSON lists.
        tap(main, "免费课程");
        VideoPlayActivity trial = follow(main, VideoPlayActivity.class);
        assertEquals(6, trial.getIntent().getIntExtra("type", 0));
        idleUntil(() -> ((ExoVideoView) trial.findViewById(R.id.ev_play)).isPlaying());
    }

    @Test
    public void aPaidUserOpensTheLecturesAndTheComputerSkillsCourse() {
        // The paid state is set before studyTab builds the main screen, so that screen loads as
        // paid.
        Paid.vip(server, PHONE, 101);
        MainActivity main = studyTab();
        tap(main, "考点精讲课");
        // 考点精讲课 opens the lecture list with type 1.
        assertEquals(1, follow(main, ExamPointActivity.class).getIntent().getIntExtra("type", 0));

        tap(main, "机考技巧课");
        VideoPlayActivity skills = follow(main, VideoPlayActivity.class);
        idleUntil(() -> ((ExoVideoView) skills.findViewById(R.id.ev_play)).isPlaying());
        // The player's title shows the course name rather than a video's name.
        assertEquals("机考技巧课", ((TextView) skills.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Signs in, opens the main screen on the 学习 tab and waits for its course items. */
    private MainActivity studyTab() {
        // Saves the user returned by AppDriver.signIn under userInfo before MainActivity is built,
        // so the screen starts signed in.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // the tab shows what the main screen has loaded when it opens
        idleUntil(() -> main.getmPersenter().getmModel().getFreeCourse().size() == 1
                && SPUtils.getInstance().getData(ctx, "moduleInfoX", Object.class) != null);
        ((BottomNavigationView) main.findViewById(R.id.btn_nav)).setSelectedItemId(R.id.menu_bank);
        // Waits for 机考技巧课 to be in the view tree after selecting menu_bank, so tap() can find the
        // items by text.
        idleUntil(() -> AppDriver.byText(main.getWindow().getDecorView(), "机考技巧课") != null);
        return main;
    }

    /** Taps the row that shows this text, as a finger would. */
    private static void tap(MainActivity main, String text) {
        // Climbs the parents from the matched text until one has a click listener, so the click
        // lands on the row that handles it rather than on the label.
        AppDriver.allowNextTap();
        View v = AppDriver.byText(main.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
