/*
 * Checks the past-paper analysis item (历年真题剖析) under Robolectric, with Bank starting a stub server
 * and signing in before each test. An unpaid user must get a dialog with a buy button, and no
 * activity may start. A paid user sees two papers with their answered counts, opens the first one
 * in the answer card as examType lnztpx, and answers its single question. A freshly built list
 * must then show that paper at 1/1 with a 100% correct rate.
 */
package com.elranix.yikaobaodian.main.bank.lnztpx;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.rows;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.bank.Bank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Paid;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LNZTPXTest {
    private StubServer server;

    @Before
    public void serve() throws Exception {
        server = Bank.serveAndSignIn();
    }

    @Test
    public void anUnpaidUserGetsThePurchasePromptInsteadOfTheAnalysis() {
        MainActivity main = Bank.openStudyItem("历年真题剖析");
        // Idles the main looper once so the tap's dialog is up before it is checked; nextStarted
        // being null then shows the tap started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        assertNull(AppDriver.nextStarted(main));
    }

    @Test
    public void aPaidUserSeesThePapersWithTheirCountsAndAnswersOne() {
        Paid.vip(server, Bank.PHONE, 101);
        LNZTPXActivity papers = follow(Bank.openStudyItem("历年真题剖析"), LNZTPXActivity.class);
        RecyclerView list = papers.findViewById(R.id.recycler_view);
        // Rows are compared as whole strings, so the order of the papers and each 0/1 count must
        // both match.
        idleUntil(() -> rows(list).equals(List.of("2023专业实务卷 已答题：0/1", "第一套基础卷 已答题：0/1")));

        // tv_next on row 0 starts answering the first paper, 2023专业实务卷.
        AppDriver.row(list, 0).findViewById(R.id.tv_next).performClick();
        AnswerCardActivity card = follow(papers, AnswerCardActivity.class);
        assertEquals("lnztpx", card.getIntent().getStringExtra("examType"));
        ViewPager pager = card.findViewById(R.id.vp_pager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        tap(card, "甲");
        // Advances the main looper's clock by 500 ms so delayed work posted by the answer tap runs
        // before Bank.replySaved gives the saved reply.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Bank.replySaved();

        // the reply went through updateRealTest: the list counts it as done and right
        LNZTPXActivity again = Robolectric.buildActivity(LNZTPXActivity.class, papers.getIntent()).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(list2).equals(List.of("2023专业实务卷 已答题：1/1", "第一套基础卷 已答题：0/1")));
        // One question answered right out of one gives 100%, with the label on the next line after
        // a newline.
        assertEquals("100%\n正确率", ((TextView) list2.getChildAt(0).findViewById(R.id.tv_correct_rate)).getText().toString());
    }
}
