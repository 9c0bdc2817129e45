/*
 * Covers the settings screen and each screen it opens, against a served user plus an agent's QQ
 * and phone and three help-centre problems. Most tests save a signed-in user, build one screen
 * with Robolectric and tap through it. They then check the next started intent, the dialogs and
 * toasts, and what SPUtils still holds. Many taps follow an idle of the main looper because, as
 * the tests note, ButterKnife takes one tap a frame. The clear-cache and fix paths check that
 * local data is wiped, and the feedback path checks that an ended session is reported with status
 * 401.
 */
package com.elranix.yikaobaodian.setting;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.forget.ForgetPwdActivity;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.setting.customerservice.CallServiceActivity;
import com.elranix.yikaobaodian.setting.customerservice.CustomerServiceActivity;
import com.elranix.yikaobaodian.setting.customerservice.ProblemDetailActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.web.WebShowAgreementActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settings: its rows, general, account safety, feedback, the help centre and about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * Must equal the served userName.
     */
    private static final String PHONE = "13800000065";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // The agent keyed 101417-1 supplies the QQ and telephone that call service and about us
        // show; each problem's className decides its help-centre group.
        AppDriver.serve("""
                {"users": [{"userID": 65, "userName": "%s", "password": "%s", "NickName": "学员六五", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "agents": {"101417-1": {"agentInfo": {"AgentCode": "101417-1", "QQ": "800100", "TelePhone": "400-100-1000"}}},
                 "problems": [
                    {"className": "支付问题", "title": "如何申请退款", "content": "<p>联系客服办理退款</p>"},
                    {"className": "功能使用", "title": "怎样清空答题记录", "content": "<p>设置-通用-清空全部答题记录</p>"},
                    {"className": "热点", "title": "换手机后记录还在吗", "content": "<p>登录同一账号即可</p>"}]}
                """.formatted(PHONE, PASSWORD));
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndAVisitorIsAskedToRegister() {
        // The bean is kept so its visitor flag can be flipped below.
        LoginBean user = signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // rows and screens are parallel: tapping rows[i] must start screens[i], so both arrays
        // keep the same order and length.
        int[] rows = {R.id.rl_current, R.id.rl_account_safe, R.id.rl_feedback, R.id.rl_customer_service, R.id.rl_about_us};
        Class<?>[] screens = {CurrentActivity.class, AccountSafeActivity.class, FeedBackActivity.class,
                CustomerServiceActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap a frame
            setting.findViewById(rows[i]).performClick();
            // Only the started intent's class is compared; the target screen is never built.
            assertEquals(screens[i].getName(), nextStarted(setting).getComponent().getClassName());
        }

        // A visitor bean turns the logout button into a register button and makes account safety
        // ask for registration.
        user.setVisitor(true);
        SPUtils.getInstance().savaData(ctx, "userInfo", user);
        SettingActivity visitor = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("立即注册", ((TextView) visitor.findViewById(R.id.setting_btn_logout)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        visitor.findViewById(R.id.rl_account_safe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick(); // 立即注册
        // Choosing to register starts the quick login screen.
        follow(visitor, QuickLoginActivity.class);
    }

    @Test
    public void generalClearsTheCache() {
        signIn();
        SPUtils.getInstance().saveDataString(ctx, Constants.QQ, "800100"); // saved after the login
        CurrentActivity current = Robolectric.buildActivity(CurrentActivity.class).setup().get();
        // confirm taps the row, checks the dialog title and presses btn_right.
        confirm(current, R.id.rl_clear_app_crash, "清除APP缓存");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // every saved file is wiped, the login with it
        assertNull(SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class));
        // An empty string rather than 800100 shows the QQ entry was wiped too.
        assertEquals("", SPUtils.getInstance().getDataString(ctx, Constants.QQ));
        // With the login gone, the screen moves on to the login activity.
        follow(current, LoginActivity.class);
    }

    @Test
    public void accountSafetyResetsThePasswordOrFixesByWipingLocalData() {
        signIn();
        SPUtils.getInstance().saveDataString(ctx, Constants.QQ, "800100");
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // Nickname and phone come from the saved sign-in.
        assertEquals("学员六五", ((TextView) safe.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals(PHONE, ((TextView) safe.findViewById(R.id.tv_user_phone)).getText().toString());
        safe.findViewById(R.id.rl_reset_pwd).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted(safe).getComponent().getClassName());

        // Idle between taps so the next click is taken.
        shadowOf(Looper.getMainLooper()).idle();
        safe.findViewById(R.id.rl_fix_exception).performClick();
        FixExceptionActivity fix = follow(safe, FixExceptionActivity.class);
        // The fix screen's hint names the signed-in phone.
        assertTrue(((TextView) fix.findViewById(R.id.tv_fix_hint)).getText().toString().contains(PHONE));
        // Fixing wipes the same data as clearing the cache and then opens login.
        fix.findViewById(R.id.btn_fix).performClick();
        assertNull(SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class));
        assertEquals("", SPUtils.getInstance().getDataString(ctx, Constants.QQ));
        follow(fix, LoginActivity.class);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() {
        signIn();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With the text empty the tap shows a refusal dialog instead of sending.
        feedback.findViewById(R.id.btn_submit).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("反馈内容不能为空！请填写", ((TextView) refused.findViewById(R.id.tv_hint_content)).getText().toString());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        View done = feedback.findViewById(R.id.cl_feedback_success);
        // The send finishes asynchronously; the success panel then replaces the form.
        idleUntil(() -> done.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feedback.findViewById(R.id.cl_feedback).getVisibility());

        AppDriver.signIn(PHONE, PASSWORD); // another device signs in: this guid ends
        // A new screen reads the saved guid, which the sign-in above has ended.
        FeedBackActivity ended = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) ended.findViewById(R.id.et_feedback)).setText("再提一条");
        ended.findViewById(R.id.btn_submit).performClick();
        Intent next = AppDriver.nextIntent(ended);
        // The next intent carries status 401 for the ended session; getIntExtra's default 0 would
        // show the extra is missing.
        assertEquals(401, next.getIntExtra("status", 0));
    }

    @Test
    public void theHelpCentreListsSearchesShowsAnAnswerAndTakesAVote() {
        signIn();
        CustomerServiceActivity help = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        RecyclerView groups = help.findViewById(R.id.rv_problem_list);
        // Four groups show though three problems are served, and the served 热点 appears as 热点问题.
        idleUntil(() -> texts(groups).size() == 4);
        assertEquals(List.of("ios版问题", "功能使用", "支付问题", "热点问题"), texts(groups));
        // Each group row holds its own nested rv_problem_list; row 2 is 支付问题 with its one
        // question.
        RecyclerView payProblems = row(groups, 2).findViewById(R.id.rv_problem_list);
        idleUntil(() -> texts(payProblems).equals(List.of("如何申请退款")));
        row(payProblems, 0).performClick();
        ProblemDetailActivity detail = follow(help, ProblemDetailActivity.class);
        // The detail title is the group name, not the question.
        assertEquals("支付问题", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        WebView answer = detail.findViewById(R.id.web_view);
        // The answer HTML is loaded with loadDataWithBaseURL, whose data Robolectric keeps.
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("联系客服办理退款"));
        detail.findViewById(R.id.tv_using).performClick();
        // The vote shows a dialog asynchronously; waiting for one with iv_hint skips any earlier
        // dialog still recorded.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_hint) != null);

        // searching: empty is refused, a word finds its question, a word nobody asked finds nothing
        help.findViewById(R.id.btn_search).performClick();
        // An empty search is refused with a hint dialog.
        assertEquals("请输入搜索内容", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_content)).getText().toString());
        EditText search = help.findViewById(R.id.et_search);
        search.setText("答题记录");
        help.findViewById(R.id.btn_search).performClick();
        TextView found = help.findViewById(R.id.tv_search_result);
        idleUntil(() -> found.getVisibility() == View.VISIBLE);
        assertEquals("帮您搜索到1条结果", found.getText().toString());
        // 答题记录 appears only in the 功能使用 problem, so one group remains.
        idleUntil(() -> texts(groups).size() == 1);
        row(groups, 0).findViewById(R.id.tv_show).performClick();
        Intent shown = nextStarted(help);
        // The intent's title extra is the group name.
        assertEquals("功能使用", shown.getStringExtra("title"));

        help.findViewById(R.id.iv_back).performClick();
        // Back leaves the results and shows the search bar again.
        assertEquals(View.VISIBLE, help.findViewById(R.id.ll_search).getVisibility());
        search.setText("夜间模式");
        help.findViewById(R.id.btn_search).performClick();
        View none = help.findViewById(R.id.ll_no_result);
        // A word no problem contains shows the no-result view.
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void callServiceCopiesTheQqAndDialsAndAboutUsShowsBothPagesAndAgreements() {
        signIn();
        // Building main makes the app save the agent's QQ; the wait is for that saved value.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> "800100".equals(SPUtils.getInstance().getDataString(ctx, Constants.QQ)));

        CallServiceActivity call = Robolectric.buildActivity(CallServiceActivity.class).setup().get();
        call.findViewById(R.id.rl_qq).performClick();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制QQ成功", ShadowToast.getTextOfLatestToast());
        // CALL_PHONE is granted before the tap so the dial goes through to ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(Looper.getMainLooper()).idle();
        call.findViewById(R.id.rl_phone).performClick();
        // btn_right confirms dialing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        Intent dial = nextStarted(call);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The number is the agent's served TelePhone.
        assertEquals("tel:400-100-1000", dial.getDataString());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TabLayout tabs = about.findViewById(R.id.tab_about_us);
        assertEquals("关于软件", tabs.getTabAt(0).getText().toString());
        assertEquals("公司简介", tabs.getTabAt(1).getText().toString());
        // About us shows the saved QQ.
        assertEquals("800100", ((TextView) about.findViewById(R.id.tv_qq)).getText().toString());
        about.findViewById(R.id.tv_use_protocol).performClick();
        WebShowAgreementActivity use = follow(about, WebShowAgreementActivity.class);
        // Each agreement link opens WebShowAgreementActivity with its own asset page.
        assertEquals("file:///android_asset/user_agreement_file.html",
                shadowOf((WebView) use.findViewById(R.id.web_view)).getLastLoadedUrl());
        about.findViewById(R.id.tv_privacy_policy).performClick();
        WebShowAgreementActivity privacy = follow(about, WebShowAgreementActivity.class);
        assertEquals("file:///android_asset/privacy_agreement_file.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Selecting the second tab moves the pager to page 1, where the company description shows.
        tabs.selectTab(tabs.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) about.findViewById(R.id.vp_about_us)).getCurrentItem());
        assertTrue(about.findViewById(R.id.tv_desc).isShown());
    }

    /**
     * Signs in through AppDriver, saves the bean as "userInfo" and returns it for later changes.
     */
    private LoginBean signIn() {
        LoginBean bean = AppDriver.signIn(PHONE, PASSWORD);
        SPUtils.getInstance().savaData(ctx, "userInfo", bean);
        return bean;
    }

    /** Taps the row and confirms the dialog it shows, whose title is given. */
    private static void confirm(Activity screen, int row, String title) {
        // Idles first so this tap is not dropped after an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_right).performClick();
    }
}
