/*
 * Tests the practice part of the interview module: the chapter list, the answer pager of the
 * six-question chapter 基础护理, recording and uploading an answer, pictures named in question titles,
 * the answer and solution toggles with recite mode, the question card grid, and the five-question
 * limit for users the host marks as unpaid. Each test starts the server in @Before and reaches the
 * first question through chapter(). The recording test then builds a fresh chapter list to check
 * what the server kept.
 */
package com.elranix.yikaobaodian.interview;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.ui.InterviewDefenseActivity;
import com.fenvatec.interdefend.ui.PhotoBrowserActivity;
import com.fenvatec.interdefend.ui.answer.AnswerActivity;
import com.fenvatec.interdefend.ui.practice.PracticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Before
    public void serve() throws Exception {
        InterviewHost.serve();
    }

    /**
     * Opens the menu as a paid or unpaid user, taps into practice and the first chapter, and
     * returns once the page of 题一 is shown; the PracticeActivity comes back through the one-slot
     * array so callers can reach it as well.
     */
    private static AnswerActivity chapter(boolean isVip, PracticeActivity[] chapters) {
        InterviewDefenseActivity menu = InterviewHost.open(isVip);
        InterviewHost.tap(menu.mRecyclerView, "答题练习");
        chapters[0] = follow(menu, PracticeActivity.class);
        InterviewHost.tap(chapters[0].mRecyclerView, "基础护理");
        AnswerActivity answer = follow(chapters[0], AnswerActivity.class);
        InterviewHost.page(answer.mPager, "题一");
        return answer;
    }

    @Test
    public void aRecordedAnswerIsUploadedSavedAndPlayedBack() throws Exception {
        PracticeActivity[] chapters = new PracticeActivity[1];
        AnswerActivity answer = chapter(false, chapters);
        assertEquals("基础护理", answer.tvTitle.getText().toString());
        View page = InterviewHost.page(answer.mPager, "题一");
        // Four seconds of recording: the header that InterviewHost writes gives the player 4 ×
        // 1000 = 4000 ms, which is checked at the end.
        InterviewHost.record(page, 4);
        idleUntil(() -> "提交答案成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("再次回答", ((TextView) page.findViewById(R.id.btn_replay)).getText().toString());
        // Accepts 04'' or 05'' so the check holds whichever of the two the counter reached after
        // four idled seconds.
        assertTrue(((TextView) page.findViewById(R.id.tv_count_already)).getText().toString().matches("0[45]''"));

        page.findViewById(R.id.ll_already).performClick(); // replay counts up from the start
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01''", ((TextView) page.findViewById(R.id.tv_count_already)).getText().toString());

        // the server kept the answer: the chapter counts it and the question opens as answered,
        // playing the recording from the address the server gave (the player reads its 4 seconds)
        ActivityController<PracticeActivity> again = Robolectric.buildActivity(PracticeActivity.class).setup();
        // Waits for both chapters and for the first to report one answered question (已答1题), which
        // shows that the server counted the upload.
        idleUntil(() -> texts(again.get().mRecyclerView).size() == 2
                && ((TextView) again.get().mRecyclerView.getChildAt(0).findViewById(R.id.tv_done)).getText().toString().contains("已答1题"));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer built from here on, so the player that the
        // reopened question creates is players.get(0).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        InterviewHost.tap(again.get().mRecyclerView, "基础护理");
        View reopened = InterviewHost.page(follow(again.get(), AnswerActivity.class).mPager, "题一");
        reopened.findViewById(R.id.ll_already).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(4000, players.get(0).getMediaInfo().duration);
    }

    @Test
    public void aQuestionsPictureLoadsFromTheServerInTheTitleAndInTheViewer() {
        AnswerActivity answer = chapter(false, new PracticeActivity[1]);
        // Item 1 is question 12, whose title 题二[q.png] names a picture in brackets.
        answer.mPager.setCurrentItem(1);
        // the title shows the server's picture (the stand-in's 160x90 placeholder), not the module's "not found" image
        TextView title = InterviewHost.page(answer.mPager, "q.png").findViewById(R.id.tv_title);
        // Takes the first ImageSpan the title's Spanned text holds; the test fails with an index
        // error if the title has none.
        ImageSpan picture = ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class)[0];
        assertEquals(90, picture.getDrawable().getIntrinsicHeight());
        // a tap on it opens the viewer, which loads it from the server too
        ((View) title.getParent()).performClick();
        ViewPager pages = follow(answer, PhotoBrowserActivity.class).findViewById(R.id.view_pager);
        // One page, matching the single picture in the title.
        idleUntil(() -> pages.getChildCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void aTapOnATitleWithABracketButNoPictureOpensNoViewer() throws Exception {
        // Serves DATA again with question 13's title changed to bracketed text that names no
        // picture file.
        AppDriver.serve(InterviewHost.DATA.replace("\"题三\"", "\"请说明[重点]\""));
        AnswerActivity answer = chapter(false, new PracticeActivity[1]);
        // Item 2 is that edited question.
        answer.mPager.setCurrentItem(2);
        TextView title = InterviewHost.page(answer.mPager, "请说明[重点]").findViewById(R.id.tv_title);
        ((View) title.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started, the answer screen is not finishing and the pager did not move:
        // the tap is ignored.
        assertNull(nextStarted(answer));
        assertFalse(answer.isFinishing());
        assertEquals(2, answer.mPager.getCurrentItem());
    }

    @Test
    public void theModesAndTogglesShowTheReferenceAnswerAndTheSolution() {
        AnswerActivity answer = chapter(false, new PracticeActivity[1]);
        RecyclerView card = InterviewHost.page(answer.mPager, "题一").findViewById(R.id.rv_answer_card);
        // llAnswer toggles the reference answer under the question; the card's first text is the
        // position 1/6 followed by the title.
        answer.llAnswer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1/6题一", "参考答案", "答一"), texts(card));
        // llSolve adds the solution below the reference answer.
        answer.llSolve.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1/6题一", "参考答案", "答一", "解题思路", "思路一"), texts(card));
        // Tapping both toggles again hides both parts, leaving only the question.
        answer.llAnswer.performClick();
        answer.llSolve.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1/6题一"), texts(card));

        answer.llModel.performClick();
        // The mode selector opens as a PopupWindow, the latest one Robolectric recorded, and
        // tv_recite picks recite mode.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_recite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("背题模式", answer.tvModel.getText().toString());
        // Recite mode shows the answer and the solution without the toggles, and it hides ll_btn
        // next to the card.
        assertEquals(List.of("1/6题一", "参考答案", "答一", "解题思路", "思路一"), texts(card));
        assertEquals(View.GONE, ((View) card.getParent()).findViewById(R.id.ll_btn).getVisibility());
    }

    @Test
    public void theCardGridOpensAQuestion() {
        AnswerActivity answer = chapter(false, new PracticeActivity[1]);
        answer.llMark.performClick();
        // llMark swaps the pager for the card grid titled 题卡.
        assertEquals(View.VISIBLE, answer.llExamNum.getVisibility());
        assertEquals("题卡", answer.tvTitleCard.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // One numbered cell for each of the chapter's six questions.
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), texts(answer.mRecyclerView));
        // Cell index 2 is the third question; the pager comes back at item 2.
        answer.mRecyclerView.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, answer.llPagerDetail.getVisibility());
        assertEquals(2, answer.mPager.getCurrentItem());
    }

    @Test
    public void anUnpaidUserStopsAfterFiveQuestionsWithTheBuyDialog() {
        AnswerActivity answer = chapter(false, new PracticeActivity[1]);
        answer.llMark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cell 5 is the sixth question, one past the unpaid limit: the pager stays at item 0 and a
        // buy dialog opens whose hint ends with the buyHint extra from InterviewHost.open.
        answer.mRecyclerView.getChildAt(5).performClick();
        assertEquals(0, answer.mPager.getCurrentItem());
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) buy.findViewById(R.id.tv_hint)).getText().toString().endsWith("购买任意班次"));
        buy.findViewById(R.id.btn_close).performClick();

        // swiping on from the fifth question shows it too and stays there
        answer.llExamNum.setVisibility(View.GONE);
        // Restores the pager view by hand after closing the dialog, then puts it on the fifth
        // question, item 4.
        answer.llPagerDetail.setVisibility(View.VISIBLE);
        answer.mPager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A leftward swipe from x 600 to x 100 within 100 ms, which would move a ViewPager to the
        // next page.
        answer.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        answer.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 300, 0));
        answer.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, answer.mPager.getCurrentItem());
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog is showing, not the one closed above.
        assertTrue(again != buy && again.isShowing());
        // The buy button starts the class named by the host's mPackage and mClass extras.
        again.findViewById(R.id.btn_buy).performClick();
        assertEquals(new ComponentName("com.elranix.yikaobaodian", BuyClassActivity.class.getName()),
                nextStarted(answer).getComponent());
    }

    @Test
    public void aPaidUserGoesPastTheFifthQuestion() {
        AnswerActivity answer = chapter(true, new PracticeActivity[1]);
        answer.llMark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Kept so the check below can show that no new dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        answer.mRecyclerView.getChildAt(5).performClick();
        // Item 5, the sixth question, opens for a paid user, and no activity is started.
        assertEquals(5, answer.mPager.getCurrentItem());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(nextStarted(answer));
    }
}
