/*
 * Drives the app under Robolectric from the splash screen to login, then into the forget-password
 * screen. There it passes the verification step, asks the stub server for an SMS code and submits
 * that code with a new password. Back on login, the old password must be refused and the new one
 * must open the subject screen. setUp serves one user before each test and stores the YKBD_ISFIRST
 * preference as true before any activity is built.
 */
package com.elranix.yikaobaodian.forget;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.SplashActivity;
import com.elranix.yikaobaodian.login.LoginActivity;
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

/** Password reset by SMS code, then login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    /** 13800000000 / Test1234. */
    private static final String DATA = """
            {"users": [{"userID": 1, "userName": "13800000000", "password": "2C8FF9194E6E5F0B1734F0DA0205534D"}]}
            """;

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Kept in a field because the test later asks the server for the last code it issued to
        // the account.
        server = AppDriver.serve(DATA);
        SPUtils.getInstance().saveBoolean(ctx, "YKBD_ISFIRST", true);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneSignsIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = follow(splash, LoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);

        ((EditText) forget.findViewById(R.id.et_account)).setText("13800000000");
        TextView auth = forget.findViewById(R.id.tv_auth);
        auth.performClick();
        // The verification result arrives later, so the test idles until the label reads 验证成功
        // before it asks for a code.
        AppDriver.idleUntil(() -> "验证成功".contentEquals(auth.getText()));
        forget.findViewById(R.id.btn_send_code).performClick();
        // Waits for both the server's record of a code and the sent toast; the code typed in next
        // is read straight from the server.
        AppDriver.idleUntil(() -> server.lastCode("13800000000") != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.et_code)).setText(server.lastCode("13800000000"));
        ((EditText) forget.findViewById(R.id.et_new_pwd)).setText("NewPass99");
        forget.findViewById(R.id.btn_finish).performClick();

        LoginActivity again = follow(forget, LoginActivity.class);
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());

        // Clears the success toast so that the wait below ends only on a toast raised by the
        // failed login.
        ShadowToast.reset();
        AppDriver.logIn(again, "13800000000", "Test1234");
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        AppDriver.logIn(again, "13800000000", "NewPass99");
        assertEquals(SubjectActivity.class.getName(), AppDriver.opened(again));
    }
}
