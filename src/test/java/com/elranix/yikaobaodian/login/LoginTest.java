/*
 * Tests launch routing and the password, visitor and agreement paths of the login screen against a
 * stub server seeded from DATA. Each test starts the splash screen through launch() and follows
 * the activity it opens. It checks both the next screen and the user saved under the "userInfo"
 * preference key, which is what later launches route on. setUp reseeds the server and saves
 * YKBD_ISFIRST as true before every test.
 */
package com.elranix.yikaobaodian.login;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.logIn;
import static com.elranix.yikaobaodian.AppDriver.opened;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.SplashActivity;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.forget.ForgetPwdActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.subject.SubjectActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.web.WebShowAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Launch routing, the password login, free learning and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** 13800000000 / Test1234 without a subject; 13900000000 / Test1234 with one; 13700000000 / 123456. */
    private static final String DATA = """
            {"users": [
              {"userID": 1, "userName": "13800000000", "password": "2C8FF9194E6E5F0B1734F0DA0205534D"},
              {"userID": 2, "userName": "13900000000", "password": "2C8FF9194E6E5F0B1734F0DA0205534D",
               "lastApp": {"appID": 101, "appVn": 1}},
              {"userID": 3, "userName": "13700000000", "password": "E1DB6F0379E148A24BE84916D1457BD0"}
            ],
             "classes": [{"ksbClassID": 11, "ksbClassName": "护理类", "isMedi": 1, "appNum": 1}],
             "classInfo": {"11": [{"KsbClassID": 11, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格",
                                   "AppNum": 0, "AppVn": 1, "AppVnName": "试用"}]}}
            """;

    /**
     * The application context, used to read and write the same preferences that the app's screens
     * use.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Reseeds the stub server, so users created by one test, such as the visitor, are gone
        // before the next test.
        AppDriver.serve(DATA);
        SPUtils.getInstance().saveBoolean(ctx, "YKBD_ISFIRST", true);
    }

    @Test
    public void launchRoutesBySavedUser() {
        // With no saved user the splash opens login. A saved user with no subject name goes to
        // subject selection, and one with a subject name goes to the main screen.
        assertEquals(LoginActivity.class.getName(), opened(launch()));

        // The same bean is saved again before each launch, so every launch routes on the state
        // written just before it.
        LoginBean user = new LoginBean();
        user.setUserName("13800000000");
        SPUtils.getInstance().savaData(ctx, "userInfo", user);
        assertEquals(SubjectActivity.class.getName(), opened(launch()));

        user.setAppCName("护士资格");
        SPUtils.getInstance().savaData(ctx, "userInfo", user);
        assertEquals(MainActivity.class.getName(), opened(launch()));
    }

    @Test
    public void passwordLoginSavesUserAndRoutesBySubject() throws Exception {
        // User 1 has no lastApp in DATA. Login must open subject selection, finish itself and save
        // the server's user id with a non-empty guid and no subject name.
        LoginActivity login = follow(launch(), LoginActivity.class);
        logIn(login, "13800000000", "Test1234");
        assertEquals(SubjectActivity.class.getName(), opened(login));
        assertTrue(login.isFinishing());
        LoginBean saved = SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class);
        assertEquals("13800000000", saved.getUserName());
        assertEquals(1, saved.getUserID());
        assertTrue(saved.getGuid() != null && !saved.getGuid().isEmpty());
        assertNull(saved.getAppCName());

        // Clearing the saved user brings the launch back to login. User 2's lastApp 101 matches
        // the class entry in DATA, so login goes to the main screen with that subject name saved.
        SPUtils.getInstance().clearData(ctx, "userInfo");
        login = follow(launch(), LoginActivity.class);
        logIn(login, "13900000000", "Test1234");
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("护士资格", SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class).getAppCName());
    }

    @Test
    public void freeLearningSignsInANewVisitorWhoChoosesASubject() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        // Free learning saves a user flagged as a visitor. Id 4 comes after the three seeded
        // users, which shows the server created a new one.
        login.findViewById(R.id.tv_free_learn).performClick();
        SubjectActivity subject = follow(login, SubjectActivity.class);
        LoginBean visitor = SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class);
        assertTrue(visitor.isVisitor());
        assertEquals(4, visitor.getUserID()); // a new user

        // the server holds the visitor's session: choosing a subject is taken
        RecyclerView right = subject.findViewById(R.id.rv_right);
        // The right-hand list fills from classInfo once the server answers. Choosing its only
        // class must be accepted for the visitor and lead to the main screen.
        idleUntil(() -> texts(right).equals(List.of("护士资格")));
        row(right, 0).performClick();
        assertEquals(MainActivity.class.getName(), opened(subject));
        assertEquals("护士资格", SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class).getAppCName());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() throws Exception {
        LoginActivity login = follow(launch(), LoginActivity.class);
        // A known phone with a wrong password and an unknown phone each get their own toast, and
        // neither starts an activity or saves a user.
        logIn(login, "13800000000", "Wrong1234");
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // Reset, so the second wait sees the new toast rather than the first one still being
        // latest.
        ShadowToast.reset();
        logIn(login, "13600000000", "Test1234");
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该账号未注册，请先注册", ShadowToast.getTextOfLatestToast());

        assertNull(AppDriver.nextStarted(login));
        assertNull(SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class));
    }

    @Test
    public void weakPasswordLeadsToResetDialog() throws Exception {
        LoginActivity login = follow(launch(), LoginActivity.class);
        // User 3 has the weak password. Instead of signing in, login shows a dialog whose cancel
        // button, labelled for changing the password, opens the forgot-password screen and closes
        // the dialog.
        logIn(login, "13700000000", "123456");
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().contains("密码过于简单"));
        Button change = dialog.findViewById(R.id.btn_cancel);
        assertEquals("修改密码", change.getText().toString());

        change.performClick();
        follow(login, ForgetPwdActivity.class);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theAgreementLinksOpenTheAppsOwnPages() throws Exception {
        LoginActivity login = follow(launch(), LoginActivity.class);
        // Each link opens the agreement web screen, and the page is checked by the title inside
        // the asset that the web view loaded.
        login.findViewById(R.id.privacy_policy).performClick();
        assertTrue(page(follow(login, WebShowAgreementActivity.class)).contains("<title>隐私协议</title>"));
        login.findViewById(R.id.use_agreement).performClick();
        assertTrue(page(follow(login, WebShowAgreementActivity.class)).contains("<title>使用协议</title>"));
    }

    /** The file the page's web view loads, read from the app's assets as the web view reads it. */
    private static String page(WebShowAgreementActivity page) throws Exception {
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream in = page.getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Builds and fully sets up a new splash screen on each call, so every launch reads the
     * preferences as they are at that moment.
     */
    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }
}
