/*
 * Tests the buy centre and the screens it leads to under Robolectric, against the DATA JSON.
 * Before each test the server is started with DATA and a signed-in user is stored. Tests click
 * through the home list, the price list, the classes held, the class detail pages, the upgrade
 * dialog, the pay screen and recharge-code activation, following each activity started next. DATA,
 * the credentials, buyCentre and priceRow are package-visible so other tests in the package reuse
 * the same data and helpers.
 */
package com.elranix.yikaobaodian.pays;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Paid;
import stubserver.StubServer;


@RunWith(RobolectricTestRunner.class)
public class BuyClassTest {
    /** MD5 of Test1234, as the app sends it. */
    static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * Formatted into DATA as user 7's userName. It is also passed to Paid.vip and to
     * BuyDialogsTest's sign-in.
     */
    static final String PHONE = "13800000007";
    /**
     * Six classes of 护士资格: 标准班 (with a trial), 无忧特惠班 and 冲刺升级班 (an upgrade from 标准班)
     * are on sale; 影像高手 is a name the app leaves out, 停售班 is disabled and 内部班 is in a group
     * the app does not ask for.
     */
    static final String DATA = """
            {"users": [{"userID": 7, "userName": "%s", "password": "%s", "NickName": "学员七",
                        "lastApp": {"appID": 101, "appVn": 1}}],
             "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
             "modules": {"HSZG": ["BaseTest", "HexamAnalyseTest"]},
             "sprintConfig": {"HSZG": {"name": "护士资格", "HasFree": 1, "HasLNZT": 0, "Childs": []}},
             "prices": {"101": [
               {"AppID": 101, "AppEName": "HSZG", "AppVer": 1, "VerName": "标准班", "FullPrice": 398, "DiscountPrice": 298.0, "Group": 0, "Enable": 1,
                "VerJson": "{\\"vnLabel\\":[\\"题库\\",\\"试听\\"]}", "ExtJson": "{\\"imgurl\\":\\"https://images.example/class/standard.html\\"}", "buydetailed": {"type": 0}},
               {"AppID": 101, "AppEName": "HSZG", "AppVer": 2, "VerName": "无忧特惠班", "FullPrice": 798, "DiscountPrice": 598.0, "Group": 1, "Enable": 1,
                "VerJson": "{\\"vnLabel\\":[\\"题库\\",\\"真题剖析\\"]}", "ExtJson": "{\\"imgurl\\":\\"https://images.example/class/worry-free.html\\"}", "buydetailed": {"type": 0}},
               {"AppID": 101, "AppEName": "HSZG", "AppVer": 3, "VerName": "影像高手", "FullPrice": 98, "DiscountPrice": 98.0, "Group": 0, "Enable": 1},
               {"AppID": 101, "AppEName": "HSZG", "AppVer": 5, "VerName": "停售班", "FullPrice": 98, "DiscountPrice": 98.0, "Group": 0, "Enable": 0},
               {"AppID": 101, "AppEName": "HSZG", "AppVer": 6, "VerName": "内部班", "FullPrice": 98, "DiscountPrice": 98.0, "Group": 3, "Enable": 1},
               {"AppID": 101, "AppEName": "HSZG", "AppVer": 4, "VerName": "冲刺升级班", "FullPrice": 698, "DiscountPrice": 498.0, "Group": 2, "Enable": 1,
                "EndTime": "2027-06-30T00:00:00",
                "buydetailed": {"type": 3, "typeName": "升级", "upgrade": [{"vn": 1, "price": 200.0, "fullprice": "298"}]}}]},
             "recommend": {"101": [
               {"appID": 101, "vname": "标准班", "price": 298.0, "fullprice": "398", "extjson": "{\\"imgurl\\":\\"https://images.example/class/standard.html\\"}"},
               {"appID": 101, "vname": "无忧特惠班", "price": 598.0, "fullprice": "798", "extjson": "{\\"imgurl\\":\\"https://images.example/class/worry-free.html\\"}"}]},
             "wxPay": {"appid": "wx0a1b2c3d4e5f6a7b", "partnerid": "1900000109", "key": "test-key"}}
            """.formatted(PHONE, PASSWORD);

    /**
     * The application context, used to store userInfo through SPUtils.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Kept from serve so a test can change what the server holds, as Paid.vip does.
     */
    private StubServer server;

    @Before
    public void serve() throws Exception {
        server = AppDriver.serve(DATA);
        // Stores the sign-in result before any activity is built, since every screen here reads
        // userInfo.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
    }

    @Test
    public void theBuyCentreFromHomeListsTheClassesOnSaleAndHandsTheTrialToThePlayer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tapRow scrolls the home list until the 充值购买 text shows, then clicks cl_point in its row.
        tapRow(main, "充值购买", R.id.cl_point);
        BuyClassActivity buy = follow(main, BuyClassActivity.class);
        RecyclerView prices = buy.findViewById(R.id.rv_price_list);
        // Waits until exactly three classes are listed. Any other count keeps idleUntil waiting.
        idleUntil(() -> prices.getAdapter().getItemCount() == 3);
        assertEquals("标准班", name(priceRow(buy, 0)));
        assertEquals("无忧特惠班", name(priceRow(buy, 1)));
        assertEquals("冲刺升级班", name(priceRow(buy, 2)));
        // The row for the class whose buydetailed type is 3 labels its buy button 去升级.
        assertEquals("去升级", ((TextView) priceRow(buy, 2).findViewById(R.id.btn_buy)).getText().toString());
        // 无忧特惠班, whose vnLabel lacks 试听, hides the trial entry that 标准班's row shows and that is
        // clicked below.
        assertEquals(View.GONE, priceRow(buy, 1).findViewById(R.id.ll_shiting).getVisibility());
        // The DiscountPrice of 298.0 is shown with two decimals after ¥.
        assertEquals("¥298.00", ((TextView) priceRow(buy, 0).findViewById(R.id.tv_price)).getText().toString());
        // nobody here has bought a class
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_no_vip_class).getVisibility());

        priceRow(buy, 0).findViewById(R.id.ll_shiting).performClick();
        Intent trial = AppDriver.nextStarted(buy);
        assertEquals(VideoPlayActivity.class.getName(), trial.getComponent().getClassName());
        // The trial reaches the player with type 6 as an extra.
        assertEquals(6, trial.getIntExtra("type", 0));
        // a class's name opens the class detail pages on that class
        priceRow(buy, 1).findViewById(R.id.tv_class_name).performClick();
        Intent detail = AppDriver.nextStarted(buy);
        assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The index extra is the tapped row's position, 1.
        assertEquals(1, detail.getIntExtra("index", -1));
    }

    @Test
    public void theClassesAUserHoldsAreListedAsTheirsAndRenewingOneOpensPay() {
        Paid.vip(server, PHONE, 101);
        // buyCentre runs after Paid.vip, so the held classes are already known when the page
        // loads.
        BuyClassActivity buy = buyCentre();
        RecyclerView mine = buy.findViewById(R.id.rv_vip_class);
        // every class of the subject the user holds, on sale or not
        assertEquals(5, mine.getAdapter().getItemCount());
        assertEquals(View.GONE, buy.findViewById(R.id.ll_no_vip_class).getVisibility());
        idleUntil(() -> mine.findViewHolderForAdapterPosition(0) != null);
        assertEquals("标准班", name(row(mine, 0)));
        // The expected text is today plus one year, in LocalDate's yyyy-MM-dd form, followed by
        // 到期.
        assertEquals(LocalDate.now().plusYears(1) + "到期", ((TextView) row(mine, 0).findViewById(R.id.tv_expire)).getText().toString());
        row(mine, 0).findViewById(R.id.btn_renew).performClick();

        PayInfoActivity pay = follow(buy, PayInfoActivity.class);
        // Renewing opens the pay screen with type 续费 for the same class.
        assertEquals("续费", ((TextView) pay.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("标准班", ((TextView) pay.findViewById(R.id.tv_class_name)).getText().toString());
    }

    @Test
    public void aRecommendedClassOpensItsDetailPageFromItsExtJson() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the recommended 无忧特惠班 entry, the second item in DATA's recommend list.
        tapRow(main, "无忧特惠班", R.id.cl_layout);

        ClassDetailActivity detail = follow(main, ClassDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tab_label);
        assertEquals("标准班", tabs.getTabAt(0).getText().toString());
        assertEquals("无忧特惠班", tabs.getTabAt(1).getText().toString());
        ViewPager pages = detail.findViewById(R.id.vp_class_detail);
        // The tabs follow the recommend list in served order, and the pager opens on the tapped
        // class at position 1.
        assertEquals(1, pages.getCurrentItem());
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        // The page's WebView has loaded the imgurl taken from the recommended entry's extjson.
        assertEquals("https://images.example/class/worry-free.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // With a URL to load, the page hides its no-data view.
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void aReCreatedClassDetailKeepsTheClassPageShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main, "无忧特惠班", R.id.cl_layout);
        ActivityController<ClassDetailActivity> controller =
                Robolectric.buildActivity(ClassDetailActivity.class, AppDriver.nextStarted(main)).setup();
        controller.recreate(); // as after a rotation
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>. Looking
        // up that tag finds the page restored after recreate.
        View page = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_class_detail + ":1").getView();
        assertEquals("https://images.example/class/worry-free.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void anUpgradeAsksFirstThenOpensPayWithTheUpgradePrice() {
        BuyClassActivity buy = buyCentre();
        // The 去升级 button shows a dialog first instead of opening pay.
        priceRow(buy, 2).findViewById(R.id.btn_buy).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals("冲刺升级班", ((TextView) upgrade.findViewById(R.id.tv_title)).getText().toString());
        // The hint shows only the date part of the class's EndTime, without the time.
        assertEquals("2027-06-30", ((TextView) upgrade.findViewById(R.id.tv_hint)).getText().toString());
        upgrade.findViewById(R.id.btn_right).performClick();
        // The right button closes the dialog and goes on to pay.
        assertFalse(upgrade.isShowing());

        PayInfoActivity pay = follow(buy, PayInfoActivity.class);
        assertEquals("冲刺升级班", ((TextView) pay.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("2027-06-30到期", ((TextView) pay.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layout_reduce).getVisibility());
        // The upgrade entry for vn 1 has fullprice "298" and price 200.0. The reduction shows the
        // fullprice as -￥298, and the price below shows the price as ￥200.00. The pay screen uses
        // the fullwidth ￥, not the ¥ of the price list.
        assertEquals("-￥298", ((TextView) pay.findViewById(R.id.tv_price_reduce)).getText().toString());
        assertEquals("￥200.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // the upgrade order (spread) is made and its pay request goes to WeChat, which is not installed
        PayTest.payAndWaitForWeChat(pay);
        // The pay screen stays open after the pay request is sent.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anEmptyRechargeCodeIsRefusedByTheApp() {
        BuyClassActivity buy = buyCentre();
        buy.findViewById(R.id.cl_code_activation).performClick();
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_recharge).getVisibility());
        // Code activation swaps the price list for the recharge form.
        assertEquals(View.GONE, buy.findViewById(R.id.rv_price_list).getVisibility());
        ((EditText) buy.findViewById(R.id.et_recharge_code)).setText("   ");
        buy.findViewById(R.id.btn_activation).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        // Three spaces are refused like an empty code, with a hint dialog.
        assertEquals("充值码不能为空", ((TextView) hint.findViewById(R.id.tv_hint_content)).getText().toString());
    }

    @Test
    public void aRechargeCodeIsRefusedWithTheServersMessage() {
        BuyClassActivity buy = buyCentre();
        buy.findViewById(R.id.cl_code_activation).performClick();
        ((EditText) buy.findViewById(R.id.et_recharge_code)).setText("VIP-2026-0001");
        buy.findViewById(R.id.btn_activation).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // DATA holds no recharge codes, and the toast text is the server's refusal message.
        assertEquals("充值码无效或已被使用", ShadowToast.getTextOfLatestToast());
        // No class was granted, so the no-class panel stays shown.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_no_vip_class).getVisibility());
    }

    /** The buy centre with its price list loaded. */
    static BuyClassActivity buyCentre() {
        BuyClassActivity buy = Robolectric.buildActivity(BuyClassActivity.class).setup().get();
        RecyclerView prices = buy.findViewById(R.id.rv_price_list);
        // Waits for the three classes DATA puts on sale, so callers can use rows 0 to 2 directly.
        idleUntil(() -> prices.getAdapter().getItemCount() == 3);
        return buy;
    }

    /** The price list's row at this position, scrolled into view. */
    static View priceRow(BuyClassActivity buy, int position) {
        RecyclerView prices = buy.findViewById(R.id.rv_price_list);
        // A RecyclerView only binds rows near the screen. findViewHolderForAdapterPosition returns
        // null for the others until the list has scrolled and laid out.
        prices.scrollToPosition(position);
        idleUntil(() -> prices.findViewHolderForAdapterPosition(position) != null);
        return row(prices, position);
    }

    private static String name(View priceRow) {
        return ((TextView) priceRow.findViewById(R.id.tv_class_name)).getText().toString();
    }

    /** Taps the view with this id in the home list's row that shows this text, scrolling down to it. */
    private static void tapRow(MainActivity main, String text, int tapped) {
        RecyclerView home = main.findViewById(R.id.rv_home);
        // A one-element array lets the lambda hand back the view it found.
        View[] found = new View[1];
        idleUntil(() -> {
            found[0] = AppDriver.byText(home, text);
            // idleUntil reruns the lambda, and each pass that misses the text scrolls half a
            // screen further once the list has rows.
            if (found[0] == null && home.getChildCount() > 0) home.scrollBy(0, home.getHeight() / 2);
            return found[0] != null;
        });
        View v = found[0];
        while (v.findViewById(tapped) == null) v = (View) v.getParent();
        v.findViewById(tapped).performClick();
    }
}
