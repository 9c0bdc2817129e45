/*
 * Covers SMS-code login against a stub server seeded with one user. openQuickLogin reaches the
 * quick login screen from the launch, requestCode passes the captcha and reads the code the server
 * recorded for the phone, and signIn enters a code and submits it. One test registers a new phone
 * this way, and the other shows that a wrong code is refused. setUp reseeds the server, sets the
 * YKBD_ISFIRST flag and calls AppDriver.allowNextTap before every test.
 */
package com.elranix.yikaobaodian.login;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.SplashActivity;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.subject.SubjectActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** SMS code login, which also registers a new phone. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
    private static final String DATA = """
            {"users": [{"userID": 1, "userName": "13800000000", "password": "2C8FF9194E6E5F0B1734F0DA0205534D"}]}
            """;

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Kept so that requestCode can read the last code the server issued for a phone.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.serve(DATA);
        SPUtils.getInstance().saveBoolean(ctx, "YKBD_ISFIRST", true);
        AppDriver.allowNextTap();
    }

    @Test
    public void newPhoneRegistersWithSmsCode() {
        QuickLoginActivity quick = openQuickLogin();
        // 13500000000 is not in DATA, so signing in with its code registers it, shows the
        // registration toast and saves the new user with a guid.
        String code = requestCode(quick, "13500000000");
        signIn(quick, code);
        assertEquals(SubjectActivity.class.getName(), opened(quick));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        LoginBean saved = SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class);
        assertEquals("13500000000", saved.getUserName());
        assertNotNull(saved.getGuid());

        // The server now holds the phone: the password login no longer calls it unregistered.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13500000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("Test1234");
        ((CheckBox) login.findViewById(R.id.cb_bank_check)).setChecked(true);
        // Reset so the wait sees this login's own toast. The wrong-password answer, rather than
        // the unregistered one, proves the server now knows the phone.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        QuickLoginActivity quick = openQuickLogin();
        String code = requestCode(quick, "13800000000");
        ShadowToast.reset();
        // Picks a six-digit code that differs from the one sent, whichever value that was.
        signIn(quick, code.equals("000000") ? "111111" : "000000");
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(quick));
        assertNull(SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class));
    }

    /** The app's way in: the launch leads to the login screen, whose link opens the quick login. */
    private static QuickLoginActivity openQuickLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = follow(splash, LoginActivity.class);
        login.findViewById(R.id.tv_quick_sign).performClick();
        return follow(login, QuickLoginActivity.class);
    }

    /** Passes the captcha and asks for a code; returns the code the server sent to the phone. */
    private String requestCode(QuickLoginActivity quick, String phone) {
        ((EditText) quick.findViewById(R.id.et_account)).setText(phone);
        // The send button is tapped only after the captcha view reads as verified. The wait then
        // needs both a code stored on the server and the sent toast.
        TextView auth = quick.findViewById(R.id.tv_auth);
        auth.performClick();
        AppDriver.idleUntil(() -> "验证成功".contentEquals(auth.getText()));
        quick.findViewById(R.id.btn_send_code).performClick();
        AppDriver.idleUntil(() -> server.lastCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return server.lastCode(phone);
    }

    /**
     * Ticks the agreement box together with entering the code, as every login in these tests does,
     * and then taps login.
     */
    private static void signIn(QuickLoginActivity quick, String code) {
        ((EditText) quick.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) quick.findViewById(R.id.cb_bank_check)).setChecked(true);
        quick.findViewById(R.id.btn_login).performClick();
    }
}
