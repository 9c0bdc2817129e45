/*
 * Drives the past-paper screen with Robolectric against a stub server to check the review popup
 * that a paper row opens. The @Before method starts the server and signs in through Bank. The test
 * then makes the user paid and records an answer before drilling down three catalogue levels to a
 * single paper. It opens that paper's popup, checks the wrong and collected counts, checks that
 * the wrong-answers entry starts an activity for chapter 931, and checks that restart brings up a
 * confirmation dialog. Every step waits with idleUntil on a condition rather than idling for a
 * fixed time.
 */
package com.elranix.yikaobaodian.main.bank.lnzt;

import static com.elranix.yikaobaodian.AppDriver.dialogShows;
import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.main.bank.Bank;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Paid;
import stubserver.StubServer;

/** The chapter review popup (ReviewPopWindow) that a past paper's review button opens. */
@RunWith(RobolectricTestRunner.class)
public class ReviewPopWindowTest {
    private StubServer server;

    @Before
    public void serve() throws Exception {
        server = Bank.serveAndSignIn();
    }

    @Test
    public void aPapersReviewCountsItsWrongAnswersOpensThemAndAsksBeforeRestarting() {
        // The paid state and the answer to question 31 are set before the screen opens, so the
        // popup's wrong count has one entry to report.
        Paid.vip(server, Bank.PHONE, 101);
        Bank.answer(31, "B");
        LNZTActivity lnzt = follow(Bank.openStudyItem("历年真题"), LNZTActivity.class);
        RecyclerView rows = lnzt.findViewById(R.id.rv_mock);
        // Waits for each level's title to appear before tapping it, because each level's rows only
        // load after the tap on the level above.
        for (String level : new String[]{"2023年", "2023专业实务", "2023专业实务卷"}) {
            idleUntil(() -> titles(rows).contains(level));
            Bank.tap(lnzt, level);
        }
        // The deepest level holds just the one paper, which review() then opens from row 0.
        idleUntil(() -> titles(rows).equals(List.of("2023专业实务卷上午")));

        View popup = review(rows);
        assertEquals("错题(1)道", ((TextView) popup.findViewById(R.id.tv_wrong)).getText().toString());
        assertEquals("收藏(0)道", ((TextView) popup.findViewById(R.id.tv_collected)).getText().toString());
        AppDriver.allowNextTap();
        popup.findViewById(R.id.c_layout_wrong).performClick();
        Intent[] wrong = new Intent[1];
        // A one-slot array lets the lambda keep the started intent, since a Java lambda can only
        // capture effectively final locals.
        idleUntil(() -> (wrong[0] = nextStarted(lnzt)) != null);
        assertEquals(931, wrong[0].getIntExtra("cptID", 0));

        // Opens a fresh popup rather than reusing the first one's view; the test passes once a
        // dialog with the clear-records warning shows.
        View again = review(rows);
        AppDriver.allowNextTap();
        again.findViewById(R.id.c_layout_restart).performClick();
        idleUntil(() -> dialogShows("重新答题将会清除您的答题记录"));
    }

    /**
     * Reads tv_title from each laid-out child in screen order, so a list still loading gives an
     * empty or shorter list rather than failing.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks row 0's chapter area, then waits until Robolectric's latest popup window is both
     * non-null and showing before returning its content view.
     */
    private static View review(RecyclerView rows) {
        AppDriver.allowNextTap();
        AppDriver.row(rows, 0).findViewById(R.id.rl_chapter).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        idleUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing());
        return popup[0].getContentView();
    }
}
