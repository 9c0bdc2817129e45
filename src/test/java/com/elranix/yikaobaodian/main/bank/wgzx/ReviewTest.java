/*
 * Covers the 温故知新 lists: the user's own errors, favourites and notes, and the rankings of wrongly
 * answered and favourited questions across all users. The setup seeds two users through Bank,
 * first a second user and then Bank.PHONE, who stays signed in, and opens the hub once. open()
 * taps a tile and waits for a given row count. title() and rows() read the detail page, and
 * removeRow() clicks a row's btn_other. All seeding happens before the hub opens, so every list
 * finds it on its first load.
 */
package com.elranix.yikaobaodian.main.bank.wgzx;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.main.bank.point.W_DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private WenGuZxActivity hub;

    @Before
    public void serve() throws Exception {
        Bank.serveAndSignIn();
        // A second user answers question 5 and favourites question 3, so each ranking has more
        // than one user to count.
        Bank.signIn("13800000009");
        Bank.answer(5, "B");
        Bank.favourite(3);
        // Signing back in as Bank.PHONE makes the rest of the seeding, and the hub, belong to that
        // user.
        Bank.signIn(Bank.PHONE);
        Bank.answer(1, "B");
        Bank.answer(5, "B");
        Bank.answer(2, "B");
        Bank.favourite(2);
        Bank.favourite(3);
        Bank.note(1, "先按压");
        hub = follow(Bank.openStudyItem("温故知新"), WenGuZxActivity.class);
    }

    /**
     * Waits until both the laid-out children and the adapter hold the expected count, so a list
     * still loading cannot pass early.
     */
    private W_DetailActivity open(String tile, int rows) {
        tap(hub, tile);
        W_DetailActivity detail = follow(hub, W_DetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_detail);
        idleUntil(() -> list.getChildCount() == rows && list.getAdapter().getItemCount() == rows);
        return detail;
    }

    private static String title(W_DetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Each row's question line (or the empty list's hint). */
    private static List<String> rows(W_DetailActivity detail) {
        // Rows without tv_question_title are the empty-list row, whose text is read from tv_hint
        // instead.
        RecyclerView list = detail.findViewById(R.id.rv_detail);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_question_title);
            rows.add(t == null ? ((TextView) list.getChildAt(i).findViewById(R.id.tv_hint)).getText().toString() : t.getText().toString());
        }
        return rows;
    }

    private static void removeRow(W_DetailActivity detail, int row) {
        AppDriver.row(detail.findViewById(R.id.rv_detail), row).findViewById(R.id.btn_other).performClick();
    }

    @Test
    public void myErrorsFavouritesAndNotesAreListedRemovedAndOpenInTheCard() {
        W_DetailActivity errors = open("我的错题", 2);
        assertEquals("我的错题(2)", title(errors));
        // Row 1's enter button starts the card at index 1 over both error questions, so the card's
        // second question is question 5.
        AppDriver.row(errors.findViewById(R.id.rv_detail), 1).findViewById(R.id.btn_enter).performClick();
        AnswerCardActivity card = follow(errors, AnswerCardActivity.class);
        assertEquals("wgzx", card.getIntent().getStringExtra("examType"));
        assertEquals(1, card.getIntent().getIntExtra("index", -1));
        idleUntil(() -> card.mPresenter.mModel.getData().size() == 2);
        assertEquals(5, card.mPresenter.mModel.getData().get(1).getAllTestID());
        // The title's count drops from 2 to 1 after the removal; the wait covers the time the
        // update takes.
        removeRow(errors, 0);
        idleUntil(() -> "我的错题(1)".equals(title(errors)));

        W_DetailActivity favourites = open("我的收藏", 2);
        assertEquals("我的收藏(2)", title(favourites));
        removeRow(favourites, 1);
        idleUntil(() -> "我的收藏(1)".equals(title(favourites)));

        W_DetailActivity notes = open("我的笔记", 1);
        assertEquals("我的笔记(1)", title(notes));
        removeRow(notes, 0);
        // With the last note gone, the title loses its count entirely and the list shows only the
        // empty hint.
        idleUntil(() -> "我的笔记".equals(title(notes)) && rows(notes).equals(List.of("您还没有笔记~")));
    }

    @Test
    public void rankingsCountAllUsersAndTheCatalogueNarrowsThem() {
        // One more wrong answer to question 5 makes this user wrong on it twice, yet the ranking
        // below still credits it to two users.
        Bank.answer(5, "B");
        W_DetailActivity wrong = open("易错试题", 2);
        // the most wrongly answered first, each row led by its count of users and number: question 5 by two
        // (one of them wrong twice), question 1 by one (its title as text, though the data holds it encoded)
        assertEquals(List.of("(2人答错)1.成人脉搏的正常范围是", "(1人答错)2.患者突发心跳骤停，护士首先应当"), rows(wrong));
        W_DetailActivity hot = open("热点试题", 2);
        assertEquals(List.of("(2人收藏)1.测量体温前应避免的活动有", "(1人收藏)2.成人腋温的正常范围是"), rows(hot));

        // Opening the catalogue shows three chapter rows; choosing 脉搏测量(1题) narrows the ranking to
        // the one question from that chapter.
        tap(wrong, "目录");
        RecyclerView chapters = wrong.findViewById(R.id.rv_menu);
        idleUntil(() -> chapters.getChildCount() == 3);
        tap(wrong, "脉搏测量(1题)");
        idleUntil(() -> rows(wrong).equals(List.of("(2人答错)1.成人脉搏的正常范围是")));
    }

    @Test
    public void anOpenedMultipleChoiceRowShowsEveryRightOption() {
        W_DetailActivity hot = open("热点试题", 2);
        // question 3 (X型, answer AC) leads the favourites ranking; a tap on its row opens its answer
        tap(hot, "(2人收藏)1.测量体温前应避免的活动有");
        View row = AppDriver.row(hot.findViewById(R.id.rv_detail), 0);
        assertTrue(row.findViewById(R.id.cl_show).isShown());
        // Both right options are listed, each followed by a semicolon.
        assertEquals("剧烈运动;进食热饮;", ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
    }
}
