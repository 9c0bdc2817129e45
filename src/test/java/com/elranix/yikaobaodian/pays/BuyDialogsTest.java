/*
 * Checks, under Robolectric, the dialogs that send a user without the class to BuyClassActivity.
 * Every test uses BuyClassTest's DATA and credentials, signed in afresh before it runs. studyTab
 * builds the main screen, waits for the presenter's free list and selects the study tab. tap then
 * finds a label there, turning the grid's pages if needed, and clicks its nearest clickable
 * ancestor. Two tests first let one main screen store a PayList through SPUtils and then finish
 * it, so a later screen can read the list.
 */
package com.elranix.yikaobaodian.pays;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.bank.pointmust.PointMustActivity;
import com.elranix.yikaobaodian.main.course.point.BetExamVideoUnPayActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs that send a user without the class to the buy centre, from the study tab's grid. */
@RunWith(RobolectricTestRunner.class)
public class BuyDialogsTest {
    /**
     * The application context, used for SPUtils storage.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        AppDriver.serve(BuyClassTest.DATA);
        // Stores the sign-in result under userInfo before any activity is built.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(BuyClassTest.PHONE, BuyClassTest.PASSWORD));
    }

    @Test
    public void theNotVipDialogsBuyButtonOpensTheBuyCentre() {
        MainActivity main = studyTab();
        tap(main, "历年真题剖析");
        Dialog notVip = ShadowDialog.getLatestDialog();
        // With no stored PayList, tapping the module shows the not-VIP dialog, whose hint starts
        // with the trial-class text.
        assertTrue(((TextView) notVip.findViewById(R.id.tv_hint)).getText().toString().startsWith("您当前的班次为试用版"));
        notVip.findViewById(R.id.btn_buy).performClick();
        assertFalse(notVip.isShowing());
        // follow only passes once the buy centre is the activity started next.
        follow(main, BuyClassActivity.class);
    }

    @Test
    public void theShowVipDialogNamesTheClassesThatOpenTheModuleAndItsCloseButtonOnlyCloses() {
        // the main screen keeps the price list for the next start
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the stored PayList is non-empty. Object.class suffices because only the size
        // is read.
        idleUntil(() -> !SPUtils.getInstance().getDataList(ctx, "PayList", Object.class).isEmpty());
        first.finish();

        MainActivity main = studyTab();
        tap(main, "历年真题剖析");
        Dialog showVip = ShadowDialog.getLatestDialog();
        // The hint names 无忧特惠班, the only served class whose vnLabel includes 真题剖析.
        assertEquals("无忧特惠班", ((TextView) showVip.findViewById(R.id.tv_hint)).getText().toString());
        showVip.findViewById(R.id.btn_close).performClick();
        assertFalse(showVip.isShowing());
        // Closing the dialog starts no activity.
        assertNull(AppDriver.nextStarted(main));
    }

    @Test
    public void theGoldPapersAndThePromoDialogsBuyButtonsOpenTheBuyCentre() throws Exception {
        PointMustActivity gold = Robolectric.buildActivity(PointMustActivity.class).setup().get();
        gold.findViewById(R.id.tv_get_test_paper).performClick();
        // The gold-papers button shows a dialog, and its buy button leads on to the buy centre.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        follow(gold, BuyClassActivity.class);

        // a class holding the 临考点题 videos, kept by the main screen, is named by the promo's own dialog
        AppDriver.serve(BuyClassTest.DATA.replace("\\\"真题剖析\\\"", "\\\"真题剖析\\\",\\\"临考点题课\\\""));
        // Signs in again so userInfo matches the newly served data.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(BuyClassTest.PHONE, BuyClassTest.PASSWORD));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !SPUtils.getInstance().getDataList(ctx, "PayList", Object.class).isEmpty());
        main.finish();
        BetExamVideoUnPayActivity promo = Robolectric.buildActivity(BetExamVideoUnPayActivity.class).setup().get();
        promo.findViewById(R.id.tv_get_course).performClick();
        Dialog blue = ShadowDialog.getLatestDialog();
        // The promo's dialog names the one class whose labels now include 临考点题课.
        assertEquals("无忧特惠班", ((TextView) blue.findViewById(R.id.tv_hint)).getText().toString());
        blue.findViewById(R.id.btn_buy).performClick();
        follow(promo, BuyClassActivity.class);
    }

    private static MainActivity studyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the presenter's free list holds more than one item before the study tab is
        // chosen.
        idleUntil(() -> main.getmPersenter().getmModel().getFreeList().size() > 1);
        ((BottomNavigationView) main.findViewById(R.id.btn_nav)).setSelectedItemId(R.id.menu_bank);
        return main;
    }

    /** Taps the tappable view around this text once it shows, turning the study grid's pages. */
    private static void tap(MainActivity main, String text) {
        View[] found = new View[1];
        idleUntil(() -> {
            // Searches the whole window, not just the grid, since the label may sit anywhere on
            // the tab.
            found[0] = AppDriver.byText(main.getWindow().getDecorView(), text);
            ViewPager2 pages = main.findViewById(R.id.vp2);
            if (found[0] == null && pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1) {
                // Moves one page forward each pass and wraps with the modulo, so with three pages
                // page 2 goes to 0. Passing false jumps there without animating.
                pages.setCurrentItem((pages.getCurrentItem() + 1) % pages.getAdapter().getItemCount(), false);
            }
            return found[0] != null;
        });
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
