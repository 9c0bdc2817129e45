/*
 * Runs the chapter self-test from start to finish. From 章节练习 it drills down to the two leaves of
 * 第一节, then opens the first leaf's popup and its test entry, which starts ChapterMockActivity. The
 * test builds that summary itself from the intent the chapter launched, follows its start button
 * to AnswerCardActivity, answers two of the four questions, hands in, and checks the score card
 * and how it is laid out. The fixed screen qualifier gives the score sheet a known width for the
 * position checks.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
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
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChapterMockTest {

    @Before
    public void serve() throws Exception {
        Bank.serveAndSignIn();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void selfTestFromTheReviewPopupIsHandedInScoredAndSummed() {
        ChapterActivity chapter = follow(Bank.openStudyItem("章节练习"), ChapterActivity.class);
        RecyclerView rows = chapter.findViewById(R.id.rv_source);
        // The three top-level chapters in DATA.
        idleUntil(() -> rows.getChildCount() == 3);
        tap(chapter, "第一章 基础护理");
        // Lets the first chapter's children load, so the section's text is on screen for the next
        // tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(chapter, "第一节 生命体征");
        // The section's two leaves, 901 and 902.
        idleUntil(() -> rows.getChildCount() == 2);
        AppDriver.row(rows, 0).findViewById(R.id.rl_chapter).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        idleUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        popup[0].getContentView().findViewById(R.id.c_layout_test).performClick();

        // Building from the intent the chapter started gives a controller, which is needed later
        // to pause and resume the summary.
        ActivityController<ChapterMockActivity> summary = Robolectric.buildActivity(ChapterMockActivity.class, AppDriver.nextStarted(chapter)).setup();
        ChapterMockActivity mock = summary.get();
        idleUntil(() -> "开始测评".equals(text(mock, R.id.btn_start_exam)));
        assertEquals(View.GONE, mock.findViewById(R.id.ct_layout).getVisibility());
        mock.findViewById(R.id.btn_start_exam).performClick();

        AnswerCardActivity card = follow(mock, AnswerCardActivity.class);
        assertEquals("sjmk", card.getIntent().getStringExtra("examType"));
        assertEquals(1, card.getIntent().getIntExtra("chapterType", 0));
        ViewPager pager = card.findViewById(R.id.vp_pager);
        // Leaf 901 has four questions: two A1, one X and one short-answer.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals("本章测评", text(card, R.id.tv_title));
        tap(card, "立即胸外按压");
        // Half a second lets the card move to the next page after a choice.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(1, pager.getCurrentItem());
        tap(card, "35.0至36.0");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(2, pager.getCurrentItem());

        // two of four answered: handing in asks first, then scores as the code scores (right 0, wrong 1)
        card.findViewById(R.id.ll_submit).performClick();
        assertEquals("确定交卷吗", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_score).getVisibility());
        assertEquals("共得1分", text(card, R.id.tv_score));
        assertEquals("答对：1/4", text(card, R.id.tv_answer_right_num));
        // One right answer out of 4 questions gives 25%.
        assertEquals("25%", text(card, R.id.tv_right_rate));
        // the score card groups the questions by type: each group starts a row under its own header
        RecyclerView sheet = card.findViewById(R.id.rv_score_exam_num);
        // One cell per question: positions 0 and 1 form the A1 group, 2 the X group and 3 the
        // short-answer group.
        assertEquals(4, sheet.getAdapter().getItemCount());
        // Lays the sheet out so that findViewByPosition returns views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View first = sheet.getLayoutManager().findViewByPosition(0);
        View multiple = sheet.getLayoutManager().findViewByPosition(2);
        // Position 2 opens the X group, so it starts at the same left as position 0, on a lower
        // row, under a header measured by the decoration height.
        assertEquals(first.getLeft(), multiple.getLeft());
        assertTrue(multiple.getTop() > first.getBottom());
        assertTrue(sheet.getLayoutManager().getTopDecorationHeight(multiple) > 0);

        // back on the summary, the result the card sent is shown
        summary.pause().resume();
        idleUntil(() -> "再次测评".equals(text(mock, R.id.btn_start_exam)));
        assertEquals(View.VISIBLE, mock.findViewById(R.id.ct_layout).getVisibility());
        // One right out of 20 gives 5%.
        assertEquals("5%\n答对1/20题", text(mock, R.id.tv_correct_rate));
    }
}
