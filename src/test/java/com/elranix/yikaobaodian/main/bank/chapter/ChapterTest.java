/*
 * Walks the 章节练习 tree after replies, a favourite and a note have been placed on the server, and
 * checks each row's answered count and the header totals at every level. At the leaves it checks
 * the popup's counts and its wrong-answer entry, then restarts the chapter through its
 * confirmation dialog. It then hits the VIP dialog on the locked leaf, opens the free leaf in the
 * answer card, and backs out one level at a time until the activity finishes.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static com.elranix.yikaobaodian.AppDriver.byText;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.bank.Bank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    @Before
    public void serve() throws Exception {
        Bank.serveAndSignIn();
    }

    /**
     * Waits for the three top-level chapters, so callers start from a loaded list.
     */
    private static ChapterActivity open() {
        MainActivity main = Bank.openStudyItem("章节练习");
        ChapterActivity chapter = follow(main, ChapterActivity.class);
        RecyclerView rows = chapter.findViewById(R.id.rv_source);
        idleUntil(() -> rows.getChildCount() == 3);
        return chapter;
    }

    private static List<String> rows(ChapterActivity chapter) {
        return Bank.rows(chapter.findViewById(R.id.rv_source));
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Takes any root, so popups and dialogs, which lie outside the activity's window, can be read
     * too.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's rl_chapter area, which opens the popup rather than the row's own action. It
     * waits until the latest popup is actually on screen, so a popup that was already closed is
     * not returned.
     */
    private static View review(ChapterActivity chapter, int row) {
        RecyclerView rows = chapter.findViewById(R.id.rv_source);
        AppDriver.row(rows, row).findViewById(R.id.rl_chapter).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        idleUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing());
        return popup[0].getContentView();
    }

    @Test
    public void chapterTreeWithStatisticsDrillsDownReviewsRestartsAndGoesBack() {
        // Question 1's answer is A, so B is wrong; question 2's answer is B, so it is right. Leaf
        // 901 therefore has 2 answered, 1 right and 1 error.
        Bank.answer(1, "B");
        Bank.answer(2, "B");
        Bank.favourite(2);
        Bank.note(1, "先按压");
        ChapterActivity chapter = open();
        assertEquals("章节练习", text(chapter, R.id.tv_title));
        // Chapter 1 adds up its leaves, 4 + 1 = 5 questions. The other two chapters each hold one
        // paper with a question (931 and 941), so the total is 5 + 1 + 1 = 7.
        assertEquals(List.of("第一章 基础护理 已答题：2/5", "历年真题 已答题：0/1", "模拟试题 已答题：0/1"), rows(chapter));
        assertEquals("1/", text(chapter, R.id.tv_right));
        assertEquals("2", text(chapter, R.id.tv_answer_count));
        assertEquals("7", text(chapter, R.id.tv_all_count));

        tap(chapter, "第一章 基础护理");
        idleUntil(() -> rows(chapter).equals(List.of("第一节 生命体征 已答题：2/5")));
        tap(chapter, "第一节 生命体征");
        idleUntil(() -> rows(chapter).equals(List.of("体温与急救 已答题：2/4", "脉搏测量 已答题：0/1")));
        // The hint shows only at the top level and comes back at the end.
        assertEquals(View.GONE, chapter.findViewById(R.id.cl_chapter_hint).getVisibility());

        // the review popup counts the chapter's errors, favourites and notes; its errors open in the card
        View popup = review(chapter, 0);
        assertEquals("错题(1)道", text(popup, R.id.tv_wrong));
        assertEquals("收藏(1)道", text(popup, R.id.tv_collected));
        assertEquals("笔记(1)道", text(popup, R.id.tv_note));
        popup.findViewById(R.id.c_layout_wrong).performClick();
        AnswerCardActivity errors = follow(chapter, AnswerCardActivity.class);
        assertEquals("wgzx", errors.getIntent().getStringExtra("examType"));
        assertEquals("错题重做", text(errors, R.id.tv_title));
        // Only question 1 was answered wrong.
        assertEquals(1, errors.mPresenter.mModel.getData().size());
        assertEquals(1, errors.mPresenter.mModel.getData().get(0).getAllTestID());

        // restart the chapter after its confirmation: its replies are gone
        review(chapter, 0).findViewById(R.id.c_layout_restart).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("重新答题将会清除您的答题记录", text(confirm.findViewById(android.R.id.content), R.id.tv_title));
        confirm.findViewById(R.id.btn_right).performClick();
        // Restarting clears the leaf's replies, so 901 drops from 2/4 to 0/4.
        idleUntil(() -> rows(chapter).equals(List.of("体温与急救 已答题：0/4", "脉搏测量 已答题：0/1")));

        // a leaf locked for members shows the VIP dialog to an unpaid user
        AppDriver.row(chapter.findViewById(R.id.rv_source), 1).performClick();
        // Idling lets the dialog opened by the click appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // a leaf opens its questions with its siblings for "next chapter"
        AppDriver.row(chapter.findViewById(R.id.rv_source), 0).performClick();
        AnswerCardActivity card = follow(chapter, AnswerCardActivity.class);
        assertEquals("chapter", card.getIntent().getStringExtra("examType"));
        assertEquals(901, card.getIntent().getIntExtra("cptID", 0));
        // Both leaves of the section are passed, in row order.
        assertEquals(List.of(901, 902), card.getIntent().getIntegerArrayListExtra("chapterIDList"));

        // Each back goes up one level: from the leaves to the section, then to the top chapters,
        // and then the activity finishes.
        chapter.backOnClick(null);
        // After the restart the section shows 0/5.
        idleUntil(() -> rows(chapter).equals(List.of("第一节 生命体征 已答题：0/5")));
        chapter.backOnClick(null);
        idleUntil(() -> rows(chapter).size() == 3);
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.cl_chapter_hint).getVisibility());
        chapter.backOnClick(null);
        assertTrue(chapter.isFinishing());
    }
}
