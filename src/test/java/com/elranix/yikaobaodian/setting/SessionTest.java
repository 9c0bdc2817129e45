/*
 * Covers the two ways a session ends: the user logs out from settings, or the same phone signs in
 * again so the server drops this device's guid. Setup serves one user whose last app is 101 and
 * one class entry; each test saves its own signed-in user. The logout test walks from main's "my"
 * tab to the settings row and confirms the dialog. The other test starts main with a session the
 * server has ended and expects the login screen with a relogin hint.
 */
package com.elranix.yikaobaodian.setting;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * Must equal the userName in the served data for signIn to match.
     */
    private static final String PHONE = "13800000006";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // formatted fills the two %s with PHONE then PASSWORD, so the served user signs in with
        // exactly these strings.
        AppDriver.serve("""
                {"users": [{"userID": 6, "userName": "%s", "password": "%s", "NickName": "学员六",
                            "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]}}
                """.formatted(PHONE, PASSWORD));
    }

    @Test
    public void logoutFromSettingsClearsTheUserAndOpensLogin() {
        saveUser(AppDriver.signIn(PHONE, PASSWORD));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.btn_nav)).setSelectedItemId(R.id.menu_my);
        RecyclerView points = main.findViewById(R.id.rv_my_point);
        // The list fills after layout; the fifth row, position 4, is settings.
        idleUntil(() -> points.getChildCount() == 5);
        View settingsRow = points.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("设置", ((TextView) settingsRow.findViewById(R.id.tv_point_name)).getText().toString());
        settingsRow.performClick();

        SettingActivity setting = follow(main, SettingActivity.class);
        TextView logout = setting.findViewById(R.id.setting_btn_logout);
        assertEquals("退出登录", logout.getText().toString());
        logout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出登录", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // btn_right is the dialog's confirming button.
        confirm.findViewById(R.id.btn_right).performClick();

        // Confirming removes userInfo, so getData returns null.
        assertNull(SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class));
        follow(setting, LoginActivity.class);
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aSessionEndedElsewhereSendsTheUserToLoginWithTheReloginHint() {
        saveUser(AppDriver.signIn(PHONE, PASSWORD));
        AppDriver.signIn(PHONE, PASSWORD); // the same phone signs in on another device: the server drops this guid

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main finds the stored session rejected and starts the login screen.
        LoginActivity login = follow(main, LoginActivity.class);
        // Idling lets the login screen post and show its hint dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("当前账号在其他设备登录，请重新登录",
                ((TextView) hint.findViewById(R.id.tv_hint_content)).getText().toString());

        hint.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hint.isShowing());
        // Confirming the hint only closes it; the login screen stays open for a new sign-in.
        assertFalse(login.isFinishing());
    }


    /** Saves "userInfo" as the login screen does after a sign-in. */
    private void saveUser(LoginBean bean) {
        SPUtils.getInstance().savaData(ctx, "userInfo", bean);
    }
}
