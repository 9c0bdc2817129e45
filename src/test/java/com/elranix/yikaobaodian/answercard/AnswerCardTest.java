/*
 * Drives the question-card screen through Robolectric against a stub server. Each test signs in
 * through Bank.serveAndSignIn, opens AnswerCardActivity with the extras a free-question or chapter
 * screen would pass, then taps options and the mark, favourite, note, restart and next-chapter
 * buttons, and checks counters, toasts and the presenter's model. Server replies arrive
 * asynchronously, so each step waits with idleUntil on a visible result rather than draining the
 * looper once. Replies, favourites and notes outlive the activity within a test, which the tests
 * check by opening a second card. resetClock undoes any TestScheduler a test installs.
 */
package com.elranix.yikaobaodian.answercard;

import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.byText;
import static com.elranix.yikaobaodian.main.bank.Bank.page;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.setting.CurrentActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Paid;
import stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AnswerCardTest {

    /**
     * A fresh stub server for each test, kept so a test can pass it to Paid.vip to make the
     * signed-in user a member.
     */
    private StubServer server;

    @Before
    public void serve() throws Exception {
        // Runs before every test, so each one starts with the server up and the user signed in.
        server = Bank.serveAndSignIn();
    }

    @After
    public void resetClock() {
        // Clears any computation-scheduler handler a test installed, so a TestScheduler left
        // behind cannot freeze timers in the next test.
        RxJavaPlugins.reset();
    }

    /** The free questions, as the chapter screen's 免费试题 opens them. */
    private AnswerCardActivity openFree() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class)
                .putExtra("title", "免费试题").putExtra("examType", "freeExam").putExtra("location", "免费试题");
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, intent).setup().get();
        // Returns only once the pager holds four pages, the size of the stub's free paper, so
        // callers can go straight to pages 0 to 3.
        idleUntil(() -> card.mPager.getAdapter() != null && card.mPager.getAdapter().getCount() == 4);
        return card;
    }

    private static void go(AnswerCardActivity card, int page) {
        // Turns without animation and then drains the main looper, so the new page's views exist
        // before the next tap looks for them.
        card.mPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AnswerCardActivity card, int id) {
        // Reads from the activity window; a wrong id gives a NullPointerException or
        // ClassCastException rather than an empty string.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void answersSingleMultipleAndTypedQuestionsAndTheCardCountsThem() {
        AnswerCardActivity card = openFree();
        assertEquals("免费试题", text(card, R.id.tv_title));
        // the encoded title is shown decoded
        assertNotNull(Bank.all(card.getWindow().getDecorView()), byText(card.getWindow().getDecorView(), "1/4【A1型题】患者突发心跳骤停，护士首先应当"));

        // A single-answer tap is taken at once; the wait is for the explanation text that shows
        // only after the reply is scored.
        tap(card, "立即胸外按压");
        idleUntil(() -> byText(card.getWindow().getDecorView(), "先行心肺复苏") != null);

        go(card, 1);
        tap(card, "35.0至36.0");
        idleUntil(() -> byText(card.getWindow().getDecorView(), "腋温36.0至37.0") != null);

        go(card, 2);
        // picked C then A: the reply is sorted to "AC" and scored right
        tap(card, "进食热饮");
        tap(card, "剧烈运动");
        tap(page(card.mPager), "查看答案");
        idleUntil(() -> byText(card.getWindow().getDecorView(), "运动与进食影响体温") != null);

        go(card, 3);
        // Searched on the current pager page only, so the lookup lands on the typed question's
        // box.
        EditText typed = page(card.mPager).findViewById(R.id.et_jd_answer_card);
        typed.requestFocus();
        typed.setText("按压与人工呼吸");
        // Submitting the typed answer is what makes its explanation text show.
        tap(page(card.mPager), "提交答案");
        idleUntil(() -> byText(card.getWindow().getDecorView(), "按CAB顺序") != null);

        // Opening the mark shows the answer sheet with its counters.
        card.llMark.performClick();
        assertEquals(View.VISIBLE, card.card.getVisibility());
        // Answered counts against the paper's four questions; right counts against those answered.
        assertEquals("已答：3/4", text(card, R.id.tv_answer_do));
        assertEquals("答对:2/3", text(card, R.id.tv_answer_right));
        assertEquals(4, card.examNumList.getAdapter().getItemCount());

        // the replies were kept: a new card starts where the user left off, with them shown
        AnswerCardActivity again = openFree();
        // The reopened card resumes on page index 2, the position it was left on.
        assertEquals(2, again.mPager.getCurrentItem());
        again.llMark.performClick();
        assertEquals("已答：3/4", text(again, R.id.tv_answer_do));
        assertEquals("答对:2/3", text(again, R.id.tv_answer_right));
    }

    @Test
    public void clearingAllAnswersInTheSettingsEmptiesTheSubjectsCards() {
        // Seeds replies for the first two questions before any card opens, so the card starts with
        // two answered.
        Bank.answer(1, "A");
        Bank.answer(2, "A");
        AnswerCardActivity card = openFree();
        card.llMark.performClick();
        assertEquals("已答：2/4", text(card, R.id.tv_answer_do));

        CurrentActivity settings = Robolectric.buildActivity(CurrentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing asks for confirmation first; confirm answers that dialog.
        settings.findViewById(R.id.rl_clear_answer_record).performClick();
        confirm();
        // The toast is waited for because the clear goes through the server before the card can
        // read empty records.
        idleUntil(() -> "已清空全部章节的答题记录，可以重新答题啦~".equals(ShadowToast.getTextOfLatestToast()));
        AnswerCardActivity again = openFree();
        again.llMark.performClick();
        // After the clear the same paper shows nothing answered.
        assertEquals("已答：0/4", text(again, R.id.tv_answer_do));
    }

    /** A chapter's questions, as the chapter screen opens a leaf with its siblings for "next chapter". */
    private AnswerCardActivity openChapter(int count) {
        // Defaults to the member-locked chapter 902 followed by chapter 931 as its next chapter.
        return openChapter(count, List.of(902, 931), List.of("脉搏测量", "2023专业实务卷"));
    }

    private AnswerCardActivity openChapter(int count, List<Integer> chapters, List<String> titles) {
        // The first id and title are the opened chapter; position 0 is its index in the two lists.
        // Both lists are copied into ArrayLists, the type the Intent's list extras take.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class)
                .putExtra("title", titles.get(0)).putExtra("examType", "chapter").putExtra("cptID", chapters.get(0))
                .putIntegerArrayListExtra("chapterIDList", new ArrayList<>(chapters))
                .putStringArrayListExtra("titleList", new ArrayList<>(titles))
                .putExtra("position", 0);
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, intent).setup().get();
        idleUntil(() -> card.mPager.getAdapter() != null && card.mPager.getAdapter().getCount() == count);
        return card;
    }

    private static void confirm() {
        // Clicks the right-hand button of the newest dialog; with no dialog open this throws a
        // NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_right).performClick();
    }

    private static void note(String text) {
        // Fills and saves the newest dialog's note field; the save is asynchronous, so callers
        // wait on the presenter's model.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_note)).setText(text);
        dialog.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void favouritesAndNotesAQuestionThenRestartsAndGoesToTheNextChapter() {
        Paid.vip(server, Bank.PHONE, 101); // 脉搏测量 is locked for members
        AnswerCardActivity card = openChapter(1);
        tap(card, "100至140次每分");
        idleUntil(() -> byText(page(card.mPager), "无") != null);

        // Three taps toggle the favourite on, off and on; each waits for its toast before the next
        // tap.
        card.llCollection.performClick();
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        card.llCollection.performClick();
        idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        card.llCollection.performClick();
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        card.llNote.performClick();
        note("脉搏看桡动脉");
        // Waits on the presenter's model rather than the view, since the note comes back through
        // the server.
        idleUntil(() -> "脉搏看桡动脉".equals(card.mPresenter.mModel.getData().get(0).getUserNote()));
        card.llNote.performClick();
        // Reopening the note dialog shows the saved note, so the second save replaces it.
        assertEquals("脉搏看桡动脉", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_note)).getText().toString());
        note("脉搏看桡动脉，数一分钟");
        idleUntil(() -> "脉搏看桡动脉，数一分钟".equals(card.mPresenter.mModel.getData().get(0).getUserNote()));

        // the favourite, the note and the wrong reply come back with the questions
        AnswerCardActivity again = openChapter(1);
        // Read from the freshly loaded model of the second card, so these values come from the
        // server.
        assertEquals(1, again.mPresenter.mModel.getData().get(0).getIsFav());
        assertEquals("脉搏看桡动脉，数一分钟", again.mPresenter.mModel.getData().get(0).getUserNote());
        assertEquals(1, again.mPresenter.mModel.getData().get(0).getIsRight());

        // restart after its confirmation: the reply is gone, the favourite and the note stay
        again.llMark.performClick();
        assertEquals("答对:0/1", text(again, R.id.tv_answer_right));
        again.restart.performClick();
        confirm();
        // The restart is asynchronous; an empty reply in the model marks it done, and the sheet is
        // hidden again.
        idleUntil(() -> again.mPresenter.mModel.getData().get(0).getUserAnswer().isEmpty());
        assertEquals(View.GONE, again.card.getVisibility());
        assertEquals(1, again.mPresenter.mModel.getData().get(0).getIsFav());

        // answered right now, the card offers the next chapter, which loads in its place
        tap(again, "60至100次每分");
        again.llMark.performClick();
        assertEquals("答对:1/1", text(again, R.id.tv_answer_right));
        // With every question answered right the sheet shows the next-chapter button.
        assertEquals(View.VISIBLE, again.nextChapter.getVisibility());
        again.nextChapter.performClick();
        confirm();
        // The next chapter loads in the same activity; its own title replaces the first one.
        idleUntil(() -> byText(again.getWindow().getDecorView(), "1/1【A1型题】2023年专业实务真题") != null);
        assertEquals("2023专业实务卷", text(again, R.id.tv_title));
    }

    @Test
    public void afterANoteIsSavedTheElapsedTimeStillCountsOneSecondASecond() {
        TestScheduler clock = new TestScheduler();
        // Every computation timer now runs on this clock, so the elapsed time moves only when the
        // test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AnswerCardActivity card = openFree();
        card.llNote.performClick();
        note("先判断意识");
        idleUntil(() -> "先判断意识".equals(card.mPresenter.mModel.getData().get(0).getUserNote()));
        clock.triggerActions(); // the timer's first tick comes at once
        shadowOf(Looper.getMainLooper()).idle();
        // Strips the minutes prefix to read the seconds, which holds only while under a minute has
        // passed.
        int before = Integer.parseInt(card.usingTime.getText().toString().replace("00:", ""));
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly ten more: a second timer started by the note dialog would add twenty, a stopped
        // one none.
        assertEquals(String.format("00:%02d", before + 10), card.usingTime.getText().toString());
    }

    @Test
    public void theNextChapterLockedForMembersIsRefusedToAnUnpaidUser() {
        // Replies to all four questions, so the sheet offers the next chapter at once.
        Bank.answer(1, "A");
        Bank.answer(2, "B");
        Bank.answer(3, "AC");
        Bank.answer(4, "判断意识");
        // Chapter 901 is open to this unpaid user and its next chapter, 902, is not.
        AnswerCardActivity card = openChapter(4, List.of(901, 902), List.of("体温与急救", "脉搏测量"));
        card.llMark.performClick();
        card.nextChapter.performClick();
        confirm();
        idleUntil(() -> "该章节需开通班次后练习".equals(ShadowToast.getTextOfLatestToast()));
        // The refused chapter never replaces the loaded one: its four questions stay.
        assertEquals(4, card.mPresenter.mModel.getData().size());
    }

    @Test
    public void aSubjectWithoutTheVideoModuleOffersTheClassesForAFirstMocksVideoAnalysis() {
        // the main screen keeps the subject's modules as the server gives them: none is YMLJPVideo
        Robolectric.buildActivity(MainActivity.class).setup();
        // The module list is saved asynchronously; the card reads it, so the card opens only once
        // it is stored.
        idleUntil(() -> SPUtils.getInstance().getData(RuntimeEnvironment.getApplication(), "moduleInfoX", ModuleInfoXBean.class) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class)
                .putExtra("title", "体温与急救").putExtra("examType", "ymljp").putExtra("cptID", 901).putExtra("yimoState", 1);
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, intent).setup().get();
        // Waits until the video button is actually on screen before tapping it.
        idleUntil(() -> card.llVideo.isShown());
        card.llVideo.performClick();
        // With no video module, the tap shows a dialog holding a buy button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
    }

    @Test
    public void aSessionEndedElsewhereSignsOutWhenTheQuestionsLoad() {
        AppDriver.signIn(Bank.PHONE, Bank.PASSWORD); // another device: the server drops this guid
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class)
                .putExtra("title", "体温与急救").putExtra("examType", "chapter").putExtra("cptID", 901);
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, intent).setup().get();
        // Loading the questions with the dropped guid leaves for the login screen.
        assertEquals(LoginActivity.class.getName(), AppDriver.opened(card));
    }
}
