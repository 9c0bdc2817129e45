/*
 * Exercises question search, reached from 温故知新, under Robolectric with a signed-in stub server. A
 * single test types a key, clicks the search icon and reads the results list three times. The
 * first key yields two results, and the first title colours the key with a single span. The second
 * key finds one question, listed as text with its chapter path as its source, which opens in the
 * answer card as examType wgzx holding just that question. A blank key raises a toast and leaves
 * no results.
 */
package com.elranix.yikaobaodian.main.bank.point;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.main.bank.wgzx.WenGuZxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTestTest {

    @Before
    public void serve() throws Exception {
        Bank.serveAndSignIn();
    }

    @Test
    public void searchHighlightsTheKeyOpensTheCardAndRefusesAnEmptyKey() {
        WenGuZxActivity hub = follow(Bank.openStudyItem("温故知新"), WenGuZxActivity.class);
        tap(hub, "查找试题");
        SearchTestActivity search = follow(hub, SearchTestActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_bank_search);

        ((EditText) search.findViewById(R.id.et_search)).setText("正常范围");
        search.findViewById(R.id.iv_search).performClick();
        // Two results are awaited before the first row's title and spans are read.
        idleUntil(() -> results.getChildCount() == 2);
        TextView first = results.getChildAt(0).findViewById(R.id.tv_question_title);
        assertEquals("1.成人腋温的正常范围是", first.getText().toString());
        // Exactly one colour span must cover the title, and its start and end must enclose the key
        // itself, so a missing, doubled or shifted highlight fails.
        ForegroundColorSpan[] marks = ((Spanned) first.getText()).getSpans(0, first.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("正常范围", first.getText().subSequence(((Spanned) first.getText()).getSpanStart(marks[0]), ((Spanned) first.getText()).getSpanEnd(marks[0])).toString());

        // a title the data holds encoded is found by its text and listed as text, with its chapter as its source
        ((EditText) search.findViewById(R.id.et_search)).setText("心跳骤停");
        search.findViewById(R.id.iv_search).performClick();
        // Waits on both the adapter count and the laid-out children so the row read next belongs
        // to this search, not the first.
        idleUntil(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        TextView found = results.getChildAt(0).findViewById(R.id.tv_question_title);
        // endsWith leaves room for the number placed before the title.
        assertTrue(found.getText().toString().endsWith("患者突发心跳骤停，护士首先应当"));
        assertEquals("来源：第一章 基础护理>第一节 生命体征>体温与急救",
                ((TextView) results.getChildAt(0).findViewById(R.id.tv_question_source)).getText().toString());

        AppDriver.row(results, 0).performClick();
        AnswerCardActivity card = follow(search, AnswerCardActivity.class);
        assertEquals("wgzx", card.getIntent().getStringExtra("examType"));
        idleUntil(() -> card.mPresenter.mModel.getData().size() == 1);
        // The card's only question carries the same title that the result list showed.
        assertEquals("患者突发心跳骤停，护士首先应当", card.mPresenter.mModel.getData().get(0).getTitle());

        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        search.findViewById(R.id.iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
