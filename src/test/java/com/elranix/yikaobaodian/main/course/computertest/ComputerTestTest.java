/*
 * Robolectric tests drive the computer-exam course screen against a stub server seeded with one
 * user, one subject coded HSZG, a SpeakError course row and two price rows. Each test reaches
 * ComputerTestActivity either through openFromStudyTab, which goes via the main screen, or by
 * building the activity directly. It then checks which buttons show and which screen or intent
 * each tap leads to. All tests share the server and the user saved under "userInfo" in setup. A
 * test that needs a paid user calls Paid.vip before the screen opens, so the status load sees the
 * purchase.
 */
package com.elranix.yikaobaodian.main.course.computertest;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextIntent;
import static com.elranix.yikaobaodian.AppDriver.opened;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercardcomputer.AnswerCardComputerActivity;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.course.point.VideoListShowActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Paid;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ComputerTestTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    private static final String PHONE = "13800000091";

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void serve() throws Exception {
        // The text block is filled with formatted(PHONE, PASSWORD). Inside it, \\" becomes \" in
        // the JSON, so VerJson is a string that itself holds JSON. The second price row's VerName
        // is the text the first test waits for in the offer dialog's hint.
        server = AppDriver.serve("""
                {"users": [{"userID": 91, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "modules": {"HSZG": ["BaseTest", "SpeakError"]},
                 "courses": {"HSZG": {"simpclass": "HSZG", "has_str": "1", "data": [{"data": [
                    {"ename": "SpeakError", "gnd_name": "机考攻略", "count": "3", "type": 2, "ms": "机考流程"}]}]}},
                 "courseCounts": {"101": {"speakError": {"clickcount": "18"}, "speakDitions": {"clickcount": "5"}}},
                 "prices": {"101": [
                    {"AppID": 101, "VerName": "标准班", "Price": "298", "Group": 0, "Enable": 1},
                    {"AppID": 101, "VerName": "机考通关班", "VerJson": "{\\"vnLabel\\":[\\"机考攻略\\"]}", "Price": "398", "Group": 1, "Enable": 1}]}}
                """.formatted(PHONE, PASSWORD));
        // Sign-in needs the server, so it must follow serve. Its result is saved under "userInfo",
        // where the activities read the current user.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
    }

    @Test
    public void theStudyTabsComputerCourseOffersAnUnpaidUserTheComputerClassesToBuy() {
        ComputerTestActivity test = openFromStudyTab();
        assertEquals("机考模拟", ((TextView) test.findViewById(R.id.tv_title)).getText().toString());
        // For an unpaid user the retake and course buttons stay hidden.
        assertEquals(View.GONE, test.llButton.getVisibility());

        // the price list comes in beside the status; until then the start offers the plain hint
        idleUntil(() -> {
            // Each pass taps start again, so allowNextTap is called before every repeated tap
            // rather than once.
            AppDriver.allowNextTap();
            test.tvStart.performClick();
            Dialog offer = ShadowDialog.getLatestDialog();
            TextView classes = offer.findViewById(R.id.tv_hint);
            // Dismissing here means the next pass, and the final tap below, each read a newly
            // opened dialog instead of this one.
            offer.dismiss();
            return classes != null && "机考通关班".equals(classes.getText().toString());
        });
        // Once the hint shows the class, a fresh tap reopens the offer, and its buy button starts
        // BuyClassActivity.
        test.tvStart.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        assertEquals(BuyClassActivity.class.getName(), opened(test));
    }

    @Test
    public void aSessionEndedElsewhereSignsOutWhenTheStatusLoads() {
        AppDriver.signIn(PHONE, PASSWORD); // another device: the server drops this guid
        // The activity is built directly, without the study tab, so the only server call that
        // matters is the status load. That load meets the dropped guid and opens LoginActivity.
        ComputerTestActivity test = Robolectric.buildActivity(ComputerTestActivity.class, new Intent()).setup().get();
        assertEquals(LoginActivity.class.getName(), opened(test));
    }

    @Test
    public void aPaidUserStartsTheExamThroughLoginAndConfirmationThenMayRetakeItOrWatchTheCourse() {
        // The user is marked paid before the screen opens, so start is visible instead of the
        // purchase offer.
        Paid.vip(server, PHONE, 101);
        ComputerTestActivity test = openFromStudyTab();
        assertEquals(View.VISIBLE, test.tvStart.getVisibility());
        test.tvStart.performClick();

        ComputerTestSetActivity set = follow(test, ComputerTestSetActivity.class);
        assertEquals("软件导航", set.tvTitle.getText().toString());
        set.tvStart.performClick();
        ComputerTestSetSureActivity sure = follow(set, ComputerTestSetSureActivity.class);
        sure.llExamStart.performClick();
        // nextIntent only reads the started intent. The answer card is never built, so the test
        // stays on the confirmation screen.
        Intent exam = nextIntent(sure);
        assertEquals(AnswerCardComputerActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("jk", exam.getStringExtra("examType"));

        // coming back, the exam counts as taken: retake and the course show instead of start
        ComputerTestActivity again = Robolectric.buildActivity(ComputerTestActivity.class, test.getIntent()).setup().get();
        idleUntil(() -> again.llButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.tvStart.getVisibility());
        again.tvAgain.performClick();
        Intent retake = nextIntent(again);
        assertEquals(ComputerTestSetActivity.class.getName(), retake.getComponent().getClassName());
        // The retake intent reopens the set screen with status 1. A missing extra would read as
        // the default 0 and fail.
        assertEquals(1, retake.getIntExtra("status", 0));
        again.tvVideo.performClick();
        Intent video = nextIntent(again);
        assertEquals(VideoListShowActivity.class.getName(), video.getComponent().getClassName());
        // The course bean comes from the seed's SpeakError row, and type 2 matches that row's
        // "type": 2.
        assertEquals("SpeakError", ((CourseBean) video.getSerializableExtra("data")).getEname());
        assertEquals(2, video.getIntExtra("type", 0));
    }

    /** Signs in on the main screen, opens the study tab and taps the computer-exam course. */
    private ComputerTestActivity openFromStudyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the study tab shows the courses and modules the main screen has loaded when it opens
        idleUntil(() -> !main.getmPersenter().getmModel().getGndData().isEmpty()
                && SPUtils.getInstance().getData(ctx, "moduleInfoX", ModuleInfoXBean.class) != null);
        ((BottomNavigationView) main.findViewById(R.id.btn_nav)).setSelectedItemId(R.id.menu_bank);
        // The single-element array lets the lambda store the found view, since a lambda may only
        // capture effectively final locals.
        View[] course = new View[1];
        idleUntil(() -> (course[0] = AppDriver.byText(main.getWindow().getDecorView(), "机考攻略")) != null);
        View row = course[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ComputerTestActivity test = follow(main, ComputerTestActivity.class);
        // The test waits for the latest dialog to close, so that each test's first tap does not
        // land while a dialog is still up.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return test;
    }
}
