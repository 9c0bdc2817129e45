/*
 * Drives the update log, the guide pages, the exam guide tree and the web page screen through
 * Robolectric, against the data set up in serve before each test. Each test first signs in with
 * PHONE and PASSWORD and saves the result as userInfo. It then builds activities, clicks rows or
 * selects tabs, waits with idleUntil for lists or pages to fill, and checks row texts, visibility
 * and the intents that were started. The served data holds one subject, app 101 with the short
 * name HSZG, and the expected counts and texts are all taken from that data.
 */
package com.elranix.yikaobaodian.update;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.guide.ExamGuideActivity;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.web.WebShowActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The update log's three tabs, a guide update's pages, the exam guide tree and the web page kinds. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLogTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * The phone of the only user in the served data; the session test signs in with it a second
     * time.
     */
    private static final String PHONE = "13800000064";

    /**
     * The Robolectric application, used both to build intents and as the context for SPUtils.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test starts from the same served data; formatted fills the
     * user's userName and password placeholders with PHONE and PASSWORD.
     */
    @Before
    public void serve() throws Exception {
        AppDriver.serve("""
                {"users": [{"userID": 64, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "versions": {"101": [{"versionID": 3, "operateTime": "2026-12-05", "testCount": 5, "test": {"ExamTime": 30, "ScoreType": 1,
                      "StyleItems": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "SubType": "A1", "Score": 1, "TestCount": 2, "TestItems": [
                        {"AllTestID": 9101, "ATestID": 9101, "CptID": 11, "SbjID": 1, "SrcID": 1, "Title": "口腔温度的正常范围是", "Answer": "C",
                         "SelectedItems": [{"itemName": "A", "content": "35～36℃"}, {"itemName": "C", "content": "36.3～37.2℃"}]},
                        {"AllTestID": 9102, "ATestID": 9102, "CptID": 11, "SbjID": 1, "SrcID": 1, "Title": "成人脉率的正常范围是", "Answer": "B",
                         "SelectedItems": [{"itemName": "A", "content": "40～60次/分"}, {"itemName": "B", "content": "60～100次/分"}]}]}]}},
                                      {"versionID": 2, "operateTime": "2026-11-20", "testCount": 8}]},
                 "videoLogs": {"101": [
                    {"UpdateDate": "2026-12-06", "VideoCout": 2, "hitCount": 2, "videos": [
                       {"knowledgeID": 501, "Summary": "护理程序", "BookID": 11, "VideoType": 1},
                       {"knowledgeID": 502, "Summary": "生命体征", "BookID": 11, "VideoType": 1}]},
                    {"UpdateDate": "2026-11-28", "VideoCout": 1, "hitCount": 1, "videos": [
                       {"knowledgeID": 503, "Summary": "无菌技术", "BookID": 12, "VideoType": 1}]}]},
                 "guideLogs": {"HSZG": [{"ID": "g1", "Title": "报考条件", "SID": 0, "OperateTime": "2026-12-01"},
                                        {"ID": "g2", "Title": "考试科目", "SID": 0, "OperateTime": "2026-11-15"}]},
                 "guideMenu": {"HSZG": {"childs": [
                    {"name": "报考条件", "ID": "m1", "SID": 0, "childs": [
                       {"name": "学历要求", "ID": "m11", "SID": 11, "hitView": 1},
                       {"name": "工作年限", "ID": "m12", "SID": 12, "hitView": 1}]},
                    {"name": "考试科目", "ID": "m2", "SID": 0, "childs": [
                       {"name": "专业实务", "ID": "m21", "SID": 21, "hitView": 0},
                       {"name": "实践能力", "ID": "m22", "SID": 22, "hitView": 0}]}]}},
                 "guideHtml": {"m11": "<p>中专及以上学历</p>", "m21": "<p>专业实务考什么</p>"},
                 "sprintConfig": {"HSZG": {"name": "护士资格", "HasFree": 1, "HasLNZT": 1, "Childs": []}}}
                """.formatted(PHONE, PASSWORD));
    }

    @Test
    public void questionAndVideoUpdatesOpenTheirQuestionsAndVideos() {
        // Signs in before any activity is built, so the saved userInfo is already in place when
        // the screens load.
        signIn();
        // An empty vipData list means the user holds no class here, unlike the recreate test,
        // which passes one class for HSZG.
        UpdateLogActivity log = Robolectric.buildActivity(UpdateLogActivity.class,
                new Intent(ctx, UpdateLogActivity.class).putExtra("vipData", new ArrayList<>())).setup().get();
        RecyclerView versions = list(log);
        // Waits until both version entries, 3 and 2, are shown; the lists fill only after the loop
        // runs.
        idleUntil(() -> texts(versions).size() == 2);
        // The second text of the newest row is built from version 3's testCount: 更新试题 + 5 + 题.
        assertEquals("更新试题5题", AppDriver.texts((android.view.ViewGroup) row(versions, 0)).get(1));
        // The red dot marks an update that has not been opened yet.
        assertEquals(View.VISIBLE, row(versions, 0).findViewById(R.id.v_red_dog).getVisibility());
        row(versions, 0).performClick();
        Intent questions = nextStarted(log);
        assertEquals(AnswerCardActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("versionTest", questions.getStringExtra("examType"));
        // Version 3 is the first entry under app 101 and the only one with a test block.
        assertEquals(3, questions.getIntExtra("versionID", 0));
        // the update's questions open, and the update is no longer new
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, questions).setup().get();
        androidx.viewpager.widget.ViewPager pages = card.findViewById(R.id.vp_pager);
        // Two pages are expected, one for each of version 3's TestItems (9101 and 9102).
        idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // A fresh log with no extras: row 0's dot is gone after its questions were opened, while
        // version 2, never opened, keeps its dot.
        UpdateLogActivity reopened = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        RecyclerView read = list(reopened);
        idleUntil(() -> texts(read).size() == 2);
        assertEquals(View.GONE, row(read, 0).findViewById(R.id.v_red_dog).getVisibility());
        assertEquals(View.VISIBLE, row(read, 1).findViewById(R.id.v_red_dog).getVisibility());

        TabLayout tabs = log.findViewById(R.id.tl_title);
        // Tab 1 holds the video updates; list reads the pager's current item, so it must be called
        // after the tab is selected.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView videos = list(log);
        idleUntil(() -> texts(videos).size() == 2);
        // Rows show each video log's UpdateDate, in the order served.
        assertEquals(List.of("2026-12-06", "2026-11-28"), texts(videos));
        row(videos, 0).performClick();
        Intent player = AppDriver.nextIntent(log);
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(100, player.getIntExtra("type", 0));
        // The first video log has two videos (501 and 502), and the intent carries both.
        assertEquals(2, ((List<?>) player.getSerializableExtra("data")).size());
    }

    @Test
    public void aGuideUpdateOpensItsPagesAndAReadPageIsNoLongerNew() {
        signIn();
        UpdateLogActivity log = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        TabLayout tabs = log.findViewById(R.id.tl_title);
        // Tab 2 holds the guide updates.
        tabs.selectTab(tabs.getTabAt(2));
        RecyclerView guides = list(log);
        idleUntil(() -> texts(guides).size() == 2);
        // Built from g1's Title: 更新 + 报考条件.
        assertEquals("更新报考条件", AppDriver.texts((android.view.ViewGroup) row(guides, 0)).get(1));
        row(guides, 0).performClick();

        GuideLogActivity guide = follow(log, GuideLogActivity.class);
        RecyclerView pages = guide.findViewById(R.id.rv_guide);
        idleUntil(() -> texts(pages).size() == 2);
        // These are the two children of the 报考条件 node in guideMenu, m11 and m12.
        assertEquals(List.of("学历要求", "工作年限"), texts(pages));
        // tv_status is shown on a page that has not been read yet.
        assertEquals(View.VISIBLE, row(pages, 0).findViewById(R.id.tv_status).getVisibility());
        row(pages, 0).performClick();
        WebShowActivity page = follow(guide, WebShowActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The page HTML arrives through loadDataWithBaseURL, possibly after setup returns, so the
        // test waits for it; m11's HTML holds this text.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("中专及以上学历"));

        // Rebuilt with the same intent so the list reloads: the opened row 0 loses its status, and
        // row 1 (工作年限) keeps it.
        GuideLogActivity again = Robolectric.buildActivity(GuideLogActivity.class, guide.getIntent()).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.rv_guide);
        idleUntil(() -> texts(reloaded).size() == 2);
        assertEquals(View.GONE, row(reloaded, 0).findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.VISIBLE, row(reloaded, 1).findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void aReCreatedUpdateLogKeepsItsPagesAndTheUsersLevel() {
        signIn();
        UserVipBean.VipAppBean held = new UserVipBean.VipAppBean();
        held.setAppEName("HSZG");
        held.setAppID(101);
        // An end time far in the future, so the held class is still running.
        held.setEndTime("2099-12-31T00:00:00");
        ActivityController<UpdateLogActivity> controller = Robolectric.buildActivity(UpdateLogActivity.class,
                new Intent(ctx, UpdateLogActivity.class).putExtra("vipData", new ArrayList<>(List.of(held)))).setup();
        // recreate destroys and rebuilds the activity, so the checks below see only what survives
        // that.
        controller.recreate(); // as after a rotation
        UpdateLogActivity log = controller.get();
        TabLayout tabs = log.findViewById(R.id.tl_title);
        tabs.selectTab(tabs.getTabAt(2));
        // Takes the page from the fragment manager by the tag FragmentPagerAdapter gives position
        // 2, so the fragment checked is the one restored after recreate.
        RecyclerView guides = log.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_update_log + ":2").getView().findViewById(R.id.rv_update_log_list);
        idleUntil(() -> texts(guides).size() == 2);
        row(guides, 0).performClick();
        // vip 1 in the started intent shows that the held HSZG class was kept through recreate.
        assertEquals(1, nextStarted(log).getIntExtra("vip", 0));
    }

    @Test
    public void theExamGuideTreeLeadsDownToAPageAndBackUp() {
        signIn();
        // Opens the study item titled 考试指南; the tree starts at guideMenu's top level, m1 and m2.
        ExamGuideActivity tree = follow(Bank.openStudyItem("考试指南"), ExamGuideActivity.class);
        RecyclerView nodes = tree.findViewById(R.id.rv_exam_guide);
        idleUntil(() -> texts(nodes).size() == 2);
        assertEquals(List.of("报考条件", "考试科目"), texts(nodes));
        row(nodes, 1).performClick();
        // Clicking 考试科目 replaces the same list in place with its children, m21 and m22.
        idleUntil(() -> texts(nodes).equals(List.of("专业实务", "实践能力")));
        row(nodes, 0).performClick();
        WebShowActivity page = follow(tree, WebShowActivity.class);
        // The page title is the clicked node's name.
        assertEquals("专业实务", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("专业实务考什么"));

        ((android.view.ViewGroup) tree.findViewById(R.id.iv_back).getParent()).getChildAt(0).performClick(); // 返回
        idleUntil(() -> texts(nodes).equals(List.of("报考条件", "考试科目")));
    }

    @Test
    public void theWebPageShowsEachKind() {
        signIn();
        // A URL under the served base given by the ServerSetting.PROPERTY system property; with no
        // type it is loaded unchanged.
        String served = System.getProperty(ServerSetting.PROPERTY) + "/pages/notice.html";
        assertEquals(served, shadowOf(webView(web(served, null))).getLastLoadedUrl());
        // The pdf type loads the asset viewer with the whole URL after ?: the viewer path + ? +
        // served + .pdf.
        assertEquals("file:///android_asset/show_pdf.html?" + served + ".pdf",
                shadowOf(webView(web(served + ".pdf", "pdf"))).getLastLoadedUrl());
        // The mryl type loads the URL unchanged and hides the page's title bar.
        WebShowActivity daily = web("http://practice.example/dailyPractice/?item={}", "mryl");
        assertEquals("http://practice.example/dailyPractice/?item={}", shadowOf(webView(daily)).getLastLoadedUrl());
        assertEquals(View.GONE, daily.findViewById(R.id.include_title).getVisibility());
        // a guide page the server doesn't have: its message
        web("m99", null);
        idleUntil(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEndedSessionSignsOutOfTheUpdateLog() {
        signIn();
        // The saved userInfo still holds the first sign-in, so the log's request fails and the
        // activity turns to LoginActivity with status 401.
        AppDriver.signIn(PHONE, PASSWORD); // another device signs in: this guid ends
        UpdateLogActivity log = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        Intent next = AppDriver.nextIntent(log);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, next.getIntExtra("status", 0));
    }

    /**
     * Opens WebShowActivity with a fixed title 页面; the type extra is added only when type is not
     * null, so null tests the default kind.
     */
    private WebShowActivity web(String url, String type) {
        Intent intent = new Intent(ctx, WebShowActivity.class).putExtra("title", "页面").putExtra("url", url);
        if (type != null) intent.putExtra("type", type);
        return Robolectric.buildActivity(WebShowActivity.class, intent).setup().get();
    }

    private static WebView webView(WebShowActivity page) {
        return page.findViewById(R.id.web_view);
    }

    /**
     * Returns the RecyclerView of the pager's current page, taken through the adapter's getItem;
     * select a tab before calling it.
     */
    private static RecyclerView list(UpdateLogActivity log) {
        androidx.viewpager.widget.ViewPager pager = log.findViewById(R.id.vp_update_log);
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.rv_update_log_list);
    }

    private void signIn() {
        // Saves the signed-in user under the userInfo key, which is where the screens under test
        // look for the current user.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
    }
}
