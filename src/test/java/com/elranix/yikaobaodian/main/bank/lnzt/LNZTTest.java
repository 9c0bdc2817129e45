/*
 * Covers the past-paper list under 历年真题. A paid user drills through year, subject and paper down
 * to a leaf, opens it and backs up, and the test checks that back returns at once to the leaf's
 * own parent. It also checks that the next paper opened carries only its own ids and titles. An
 * unpaid user instead gets the VIP dialog, and no activity starts.
 */
package com.elranix.yikaobaodian.main.bank.lnzt;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.main.bank.adapters.ChapterAdapter;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.main.bank.lnztpx.LNZTPXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Paid;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LNZTTest {
    /**
     * Kept so a test can mark the user as paid on the running server.
     */
    private StubServer server;

    @Before
    public void serve() throws Exception {
        server = Bank.serveAndSignIn();
    }

    /**
     * Titles of the laid-out rows only, read from the views.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Reads the adapter's data rather than views, so a change shows up before the list is laid out
     * again.
     */
    static List<String> names(ChapterAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (ChapterMenuBean.ChildsBean child : adapter.getData()) names.add(child.getName());
        return names;
    }

    @Test
    public void pastPapersGoBackUpFromTheDeepestLevelToItsParentAndOpenAPaper() {
        // Makes the user paid for appID 101, so papers open instead of the VIP dialog the second
        // test gets.
        Paid.vip(server, Bank.PHONE, 101);
        LNZTActivity lnzt = follow(Bank.openStudyItem("历年真题"), LNZTActivity.class);
        RecyclerView rows = lnzt.findViewById(R.id.rv_mock);
        // The children of 历年真题 (ID 2) in DATA.
        idleUntil(() -> titles(rows).equals(List.of("2023年", "2022年")));
        tap(lnzt, "2023年");
        idleUntil(() -> titles(rows).equals(List.of("2023专业实务", "2023实践能力")));
        tap(lnzt, "2023实践能力");
        idleUntil(() -> titles(rows).equals(List.of("2023实践能力卷")));
        tap(lnzt, "2023实践能力卷");
        idleUntil(() -> titles(rows).equals(List.of("2023实践能力卷上午")));
        // Paper 932 has no questions in DATA; only the card starting matters here.
        AppDriver.row(rows, 0).performClick();
        follow(lnzt, AnswerCardActivity.class);

        lnzt.backOnClick(null);
        // at once, before the statistics reload: the level the path leads to, not the other year's
        assertEquals(List.of("2023实践能力卷"), names((ChapterAdapter) rows.getAdapter()));
        idleUntil(() -> titles(rows).equals(List.of("2023实践能力卷")));
        lnzt.backOnClick(null);
        idleUntil(() -> titles(rows).equals(List.of("2023专业实务", "2023实践能力")));
        tap(lnzt, "2023专业实务");
        idleUntil(() -> titles(rows).equals(List.of("2023专业实务卷")));
        tap(lnzt, "2023专业实务卷");
        idleUntil(() -> titles(rows).equals(List.of("2023专业实务卷上午")));
        AppDriver.row(rows, 0).performClick();
        AnswerCardActivity card = follow(lnzt, AnswerCardActivity.class);
        assertEquals("lnzt", card.getIntent().getStringExtra("examType"));
        // "next chapter" reads the titles beside the ids: this paper's alone, not the one opened before
        assertEquals(List.of(931), card.getIntent().getIntegerArrayListExtra("chapterIDList"));
        assertEquals(List.of("2023专业实务卷上午"), card.getIntent().getStringArrayListExtra("titleList"));
        ViewPager pager = card.findViewById(R.id.vp_pager);
        // Paper 931 holds one question in DATA.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);

        // Three backs: to the paper, to the subjects, then to the years.
        lnzt.backOnClick(null);
        lnzt.backOnClick(null);
        lnzt.backOnClick(null);
        idleUntil(() -> titles(rows).equals(List.of("2023年", "2022年")));
        // A fourth back at the top level finishes the activity.
        lnzt.backOnClick(null);
        assertTrue(lnzt.isFinishing());
    }

    @Test
    public void anUnpaidUserGetsTheVipDialogForAPaper() {
        LNZTActivity lnzt = follow(Bank.openStudyItem("历年真题"), LNZTActivity.class);
        RecyclerView rows = lnzt.findViewById(R.id.rv_mock);
        idleUntil(() -> rows.getChildCount() == 2);
        tap(lnzt, "2022年");
        // Each idle lets the tapped level's rows appear before the next tap looks for its text.
        shadowOf(Looper.getMainLooper()).idle();
        tap(lnzt, "2022实践能力");
        shadowOf(Looper.getMainLooper()).idle();
        tap(lnzt, "2022实践能力卷");
        idleUntil(() -> titles(rows).equals(List.of("2022实践能力卷上午")));
        AppDriver.row(rows, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The VIP dialog is recognised by its buy button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        // No activity was started for the locked paper.
        assertEquals(null, AppDriver.nextStarted(lnzt));
    }
}
