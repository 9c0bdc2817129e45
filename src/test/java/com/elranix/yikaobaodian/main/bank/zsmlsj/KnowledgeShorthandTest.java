/*
 * Tests the knowledge shorthand item (知识脉络速记): a list of three points, a pager of point details,
 * and the questions each point opens. The test taps the first point and checks that the detail
 * starts on page 0 with a hint dialog showing. It pages 0 to 2 and back, checks the point's title,
 * and opens 相关试题 on page 1 to reach an answer card for chapter 952 with one question. It then
 * leaves the detail and builds a new list, in which the last shown point is marked.
 */
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.page;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class KnowledgeShorthandTest {

    @Before
    public void serve() throws Exception {
        Bank.serveAndSignIn();
    }

    @Test
    public void shorthandPagesThroughPointsOpensTheirQuestionsAndRemembersWhereTheUserLeft() {
        KnowledgeShorthandActivity list = follow(Bank.openStudyItem("知识脉络速记"), KnowledgeShorthandActivity.class);
        RecyclerView points = list.findViewById(R.id.recycler_view);
        idleUntil(() -> points.getChildCount() == 3);
        // No point carries the label before any detail has been viewed.
        assertEquals(View.GONE, points.getChildAt(0).findViewById(R.id.iv_label).getVisibility());
        tap(list, "1、体温测量要点");

        KnowledgeShorthandDetailActivity detail = follow(list, KnowledgeShorthandDetailActivity.class);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        ViewPager pager = detail.findViewById(R.id.vp_pager);
        assertEquals(0, pager.getCurrentItem());
        // a page paged away from and back to shows its point once
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("体温测量要点", ((TextView) page(pager).findViewById(R.id.tv_knowledge_site)).getText().toString());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 is the second point; its related questions are the ones the card then loads.
        tap(page(pager), "相关试题");
        AnswerCardActivity card = follow(detail, AnswerCardActivity.class);
        assertEquals("zsmlsj", card.getIntent().getStringExtra("examType"));
        assertEquals(952, card.getIntent().getIntExtra("cptID", 0));
        ViewPager questions = card.findViewById(R.id.vp_pager);
        idleUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 1);
        assertEquals("脉搏测量的时长是", card.mPresenter.mModel.getData().get(0).getTitle());

        // leaving the detail keeps the point shown last; the list marks it
        detail.backOnClick(null);
        idleUntil(detail::isFinishing);
        KnowledgeShorthandActivity again = Robolectric.buildActivity(KnowledgeShorthandActivity.class, list.getIntent()).setup().get();
        RecyclerView points2 = again.findViewById(R.id.recycler_view);
        // Row 1 gains the label because page 1 was shown last, while row 0 stays unlabelled.
        idleUntil(() -> points2.getChildCount() == 3 && points2.getChildAt(1).findViewById(R.id.iv_label).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, points2.getChildAt(0).findViewById(R.id.iv_label).getVisibility());
    }
}
