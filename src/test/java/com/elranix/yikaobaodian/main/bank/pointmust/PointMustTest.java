/*
 * Tests the core gold paper item (核心金题卷) for unpaid and paid users over a stub server. Unpaid, the
 * item opens a purchase page, and the test waits for the presenter's success log line before
 * tapping 领取试卷 and reading the class name in the dialog. Paid, the item opens the paper list
 * instead. The test answers the second paper's only question in the answer card as examType zdbst,
 * and a rebuilt list shows that paper at 1/1 with 0% correct.
 */
package com.elranix.yikaobaodian.main.bank.pointmust;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.rows;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.main.bank.Bank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Paid;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PointMustTest {
    private StubServer server;

    @Before
    public void serve() throws Exception {
        server = Bank.serveAndSignIn();
    }

    @Test
    public void anUnpaidUserGetsThePurchasePageNamingTheClassesThatHoldThePapers() {
        PointMustActivity page = follow(Bank.openStudyItem("核心金题卷"), PointMustActivity.class);
        // the page shows nothing of its price list; the presenter logs it once it has arrived
        idleUntil(() -> ShadowLog.getLogsForTag("PointMustPresenter").stream().anyMatch(l -> l.msg.startsWith("onSuccess")));
        tap(page, "领取试卷");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's hint names 标准班 as the class that holds the papers.
        assertEquals("标准班", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void aPaidUserAnswersAGoldPaperAndItsCountsFollow() {
        Paid.vip(server, Bank.PHONE, 101);
        PointMustListActivity papers = follow(Bank.openStudyItem("核心金题卷"), PointMustListActivity.class);
        RecyclerView list = papers.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(list).equals(List.of("金题卷一 已答题：0/1", "金题卷二 已答题：0/1")));
        // Row 1 is the second paper, 金题卷二, so it is the only count expected to change below.
        AppDriver.row(list, 1).findViewById(R.id.tv_next).performClick();
        AnswerCardActivity card = follow(papers, AnswerCardActivity.class);
        assertEquals("zdbst", card.getIntent().getStringExtra("examType"));
        ViewPager pager = card.findViewById(R.id.vp_pager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        tap(card, "甲");
        // Advances the looper's clock by 500 ms so work posted after the answer tap runs before
        // the saved reply is given.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Bank.replySaved();

        PointMustListActivity again = Robolectric.buildActivity(PointMustListActivity.class, papers.getIntent()).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(list2).equals(List.of("金题卷一 已答题：0/1", "金题卷二 已答题：1/1")));
        // The tap on 甲 counts as wrong for this paper, so the rate is 0 out of 1, shown as 0%,
        // while 金题卷一 stays at 0/1.
        assertEquals("0%\n正确率", ((TextView) list2.getChildAt(1).findViewById(R.id.tv_correct_rate)).getText().toString());
    }
}
