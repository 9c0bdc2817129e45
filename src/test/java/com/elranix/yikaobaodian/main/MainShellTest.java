/*
 * Tests the main screen against a stub server whose seed gives one user two opened classes,
 * banners, home courses and recommended classes. Each test signs that user in through the driver,
 * saves the returned bean as the app's user, builds MainActivity or SearchActivity and waits for
 * rows that come from the server. find walks the visible view tree for a text or a class, click
 * climbs from that view to the nearest clickable ancestor, and shown returns the visible fragment
 * in the main container. Together they check the tabs, the class-switch popup, each home entry's
 * started intent, labels in recycled recommended rows, and the visitor's login strip.
 */
package com.elranix.yikaobaodian.main;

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
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.bank.BankNewFragment;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.main.home.HomeFragment;
import com.elranix.yikaobaodian.main.my.MyFragment;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.pays.ClassDetailActivity;
import com.elranix.yikaobaodian.search.SearchActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.web.WebShowActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The main screen: its tabs, the class switch under its title, and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /** MD5 of Test1234, as the app sends it. */
    static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * Phone of the seeded user. It is formatted into the seed together with PASSWORD and used
     * again for every sign-in.
     */
    private static final String PHONE = "13800000061";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // Two classes are seeded so the switch popup has a second one to pick. Only the bn1
        // banners are expected on the home banner, and the bn2 entry is seeded to be left out.
        AppDriver.serve("""
                {"users": [{"userID": 61, "userName": "%s", "password": "%s", "NickName": "学员六一",
                    "lastApp": {"appID": 101, "appVn": 1},
                    "VipApp": [
                      {"AppID": 101, "AppEName": "HSZG", "CName": "护士资格", "AppVn": 1, "AppVnName": "标准班", "EndTime": "2020-06-30T00:00:00"},
                      {"AppID": 121, "AppEName": "ZGHS", "CName": "主管护师", "AppVn": 1, "AppVnName": "标准班", "EndTime": "2021-01-31T00:00:00"}]}],
                 "classInfo": {"1": [
                    {"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1, "AppVnName": "标准班"},
                    {"KsbClassID": 1, "AppID": 121, "AppEName": "ZGHS", "Name": "主管护师", "AppNum": 0, "AppVn": 1, "AppVnName": "标准班"}]},
                 "banners": [{"type": "bn1", "name": "备考指南", "img_url": "", "tz_url": ""},
                             {"type": "bn1", "name": "直播预告", "img_url": "", "tz_url": ""},
                             {"type": "bn2", "name": "别处的", "img_url": "", "tz_url": ""}],
                 "courses": {"HSZG": {"simpclass": "HSZG", "has_str": "1", "data": [{"data": [
                    {"ename": "HSZG", "gnd_name": "考点精讲", "count": "12", "type": 1, "ms": "逐个考点讲解"},
                    {"ename": "HSZG", "gnd_name": "冲刺串讲", "count": "6", "type": 2, "ms": "考前串讲"}]}]}},
                 "courseCounts": {"101": {"speakDitions": {"clickcount": "35"}}},
                 "sprintConfig": {"HSZG": {"name": "护士资格", "HasFree": 1, "HasLNZT": 1, "Childs": []},
                                  "ZGHS": {"name": "主管护师", "HasFree": 0, "Childs": []}},
                 "recommend": {"101": [
                    {"appID": 101, "appName": "护士资格", "appEName": "HSZG", "vname": "标准班", "price": 298.0, "fullprice": "398", "days": 365},
                    {"appID": 101, "appName": "护士资格", "appEName": "HSZG", "vname": "冲刺班", "price": 498.0, "fullprice": "598", "days": 365}]}}
                """.formatted(PHONE, PASSWORD));
    }

    @Test
    public void theTabsShowTheirPagesAndTheTitleSwitchesToAnotherOpenedClass() {
        signIn();
        // Before any tap, the home tab is shown and the title carries the name of the saved
        // subject from lastApp 101.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("护士资格", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shown(main) instanceof HomeFragment);
        BottomNavigationView nav = main.findViewById(R.id.btn_nav);
        // Selecting a bottom item changes which fragment is visible in the container, and shown()
        // reads that fragment.
        nav.setSelectedItemId(R.id.menu_bank);
        assertTrue(shown(main) instanceof BankNewFragment);
        nav.setSelectedItemId(R.id.menu_my);
        assertTrue(shown(main) instanceof MyFragment);

        // a tap on the title, as a finger gives it at the title's place
        TextView title = main.findViewById(R.id.tv_title);
        // Taps the title with a real down/up pair at its centre in window coordinates, so any
        // touch handling on it takes part; for example a title at x 100 with width 200 is hit at x
        // 200.
        int[] at = new int[2];
        title.getLocationInWindow(at);
        float x = at[0] + title.getWidth() / 2f, y = at[1] + title.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so the popup appears, then waits until both opened classes are listed in it.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView classes = popup.getContentView().findViewById(R.id.rv_switch_class);
        idleUntil(() -> texts(classes).size() == 2);
        // Picking the second class restarts the main screen and saves app id 121. The server must
        // store the choice too, because a fresh sign-in now returns that class's name.
        row(classes, 1).performClick();

        MainActivity switched = follow(main, MainActivity.class);
        assertEquals("主管护师", ((TextView) switched.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(121, SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class).getAppID());
        assertEquals("主管护师", AppDriver.signIn(PHONE, PASSWORD).getAppCName());
    }

    @Test
    public void theHomeTabShowsBannersGridAndRecommendedClassesAndHandsOver() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_home);
        // The wait covers the grid, a course entry and a recommended class, which come from
        // separate server answers. The nickname comes from the signed-in user.
        idleUntil(() -> find(home, "充值购买") != null && find(home, "免费课程") != null && find(home, "标准班") != null);
        assertEquals("学员六一", ((TextView) find(home, "学员六一")).getText().toString());
        Banner banner = (Banner) find(home, Banner.class);
        // The banner's first child is its pager, and a count of 2 means only the two bn1 banners
        // were kept.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Each grid entry starts its own screen with its own extras, and nextStarted returns the
        // intents in the order they were started.
        click(home, "免费试题");
        Intent free = nextStarted(main);
        assertEquals(AnswerCardActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("freeExam", free.getStringExtra("examType"));
        click(home, "免费课程");
        Intent course = nextStarted(main);
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(6, course.getIntExtra("type", 0));
        click(home, "每日一练");
        Intent daily = nextStarted(main);
        assertEquals(WebShowActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals("mryl", daily.getStringExtra("type"));
        click(home, "充值购买");
        assertEquals(BuyClassActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The more link and a recommended row both open purchase screens. The row for the first
        // class passes index 0 and both recommended classes as payDatas.
        find(home, "更多").performClick();
        assertEquals(BuyClassActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(home, "标准班");
        Intent detail = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("index", -1));
        assertEquals(2, ((List<?>) detail.getSerializableExtra("payDatas")).size());
    }

    @Test
    public void recommendedRowsScrolledIntoViewShowOnlyTheirOwnLabels() throws Exception {
        // One class carries labels in vnjson and nine carry none. The loop scrolls 20 steps of 150
        // pixels and checks that each label-less row on screen shows no labels, even when its view
        // is recycled from the labelled one.
        StringBuilder classes = new StringBuilder("""
                {"appID": 101, "vname": "标准班", "price": 298.0, "fullprice": "398", "vnjson": "{\\"vnLabel\\":[\\"题库\\",\\"视频\\"]}"}""");
        for (int i = 1; i <= 9; i++) {
            classes.append(", {\"appID\": 101, \"vname\": \"班次").append(i).append("\", \"price\": 98.0, \"fullprice\": \"198\"}");
        }
        AppDriver.serve("""
                {"users": [{"userID": 61, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "recommend": {"101": [%s]}}
                """.formatted(PHONE, PASSWORD, classes));
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_home);
        idleUntil(() -> find(home, "标准班") != null);
        for (int step = 0; step < 20; step++) {
            home.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 1; i <= 9; i++) {
                View name = find(home, "班次" + i);
                if (name != null) {
                    // The labels container sits beside the class name, in the same parent view.
                    ViewGroup labels = ((View) name.getParent()).findViewById(R.id.all_label);
                    assertEquals("班次" + i, 0, labels.getChildCount());
                }
            }
        }
    }

    @Test
    public void theDailyPracticeOpensForTheSubjectChosenBySearch() {
        signIn();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_result);
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("主管");
        idleUntil(() -> texts(results).size() == 1);
        row(results, 0).performClick();
        MainActivity main = follow(search, MainActivity.class);
        RecyclerView home = main.findViewById(R.id.rv_home);
        idleUntil(() -> find(home, "每日一练") != null);
        click(home, "每日一练");
        Intent daily = nextStarted(main);
        assertEquals(WebShowActivity.class.getName(), daily.getComponent().getClassName());
        // The daily-practice URL carries the subject as JSON in its item query parameter. It must
        // name ZGHS, the class chosen by search, and not HSZG from lastApp.
        String item = Uri.parse(daily.getStringExtra("url")).getQueryParameter("item");
        assertTrue(item, item.contains("\"appEName\":\"ZGHS\""));
    }

    @Test
    public void aVisitorTapsTheLoginStripToSignInBySms() {
        // Turns the signed-in user into a visitor in the saved preferences before the main screen
        // is built.
        LoginBean visitor = AppDriver.signIn(PHONE, PASSWORD);
        visitor.setVisitor(true);
        SPUtils.getInstance().savaData(ctx, "userInfo", visitor);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_home);
        // the page has loaded (its grid comes last), and the visitor looks at it for a second, as a
        // person does, so the main screen's VIP check has answered before the tap
        idleUntil(() -> find(home, "请登录") != null && find(home, "充值购买") != null);
        // The deadline is one second (1_000_000_000 ns) from now, and idleUntil keeps idling the
        // app until that time passes.
        long look = System.nanoTime() + 1_000_000_000L;
        idleUntil(() -> System.nanoTime() > look);
        // The tap must clear the saved user and open the quick login screen.
        find(home, "请登录").performClick();
        // read at the tap: the main screen's other answers (VIP, head image) may still arrive and save
        assertEquals(null, SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class));
        follow(main, QuickLoginActivity.class);
    }

    /**
     * Signs in on the stub server and saves the returned bean where the app looks for its user.
     */
    private LoginBean signIn() {
        LoginBean bean = AppDriver.signIn(PHONE, PASSWORD);
        SPUtils.getInstance().savaData(ctx, "userInfo", bean);
        return bean;
    }

    /**
     * Returns the first fragment placed in the main container that is not hidden, or null if there
     * is none. Hidden fragments are skipped even while they stay attached.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) return f;
        }
        return null;
    }

    /** Taps the row that shows this text (a grid cell or a recommended class). */
    private static void click(ViewGroup list, String text) {
        // Climbs from the text to the nearest ancestor that has a click listener, because the text
        // view itself may not listen. find has to succeed, or v is null and the loop throws.
        View v = find(list, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The first shown view with this text, or of this class, in the tree. */
    static View find(View v, Object what) {
        // A view that is not VISIBLE is dropped along with its whole subtree, so hidden or gone
        // rows never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A Class argument matches any instance of that class. Any other argument has to equal the
        // TextView's text as a string.
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Searches depth-first in child order, so the first match found in that order wins;
            // for example find(home, "更多") returns the first visible view with that text.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }
}
