/*
 * Drives the computer-based mock exam screen, AnswerCardComputerActivity, against a stub server
 * that serves one of three papers given as JSON. serve writes the user, the class and the paper
 * into the stub and saves the signed-in user; open starts the card and waits for the paper's
 * description dialog; started also confirms that and the first part's rules. Helpers find the
 * question on screen by reflection on the presenter's basePagers list, then scroll its
 * RecyclerView rows into view before tapping, since rows off screen have no view holder. Dialog
 * text is always read from ShadowDialog's newest dialog, so each step expects the previous dialog
 * to be dismissed or replaced.
 */
package com.elranix.yikaobaodian.answercardcomputer;

import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.main.course.computertest.ComputerTestActivity;
import com.elranix.yikaobaodian.main.course.point.VideoListShowActivity;
import com.elranix.yikaobaodian.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AnswerCardComputerTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    /**
     * The phone is also the userName in the stub's user record, so signIn with it and PASSWORD
     * finds user 92.
     */
    private static final String PHONE = "13800000092";
    /** Two single-answer questions (the first titled in the protocol's encoding), a multiple-answer one, a shared-options pair and a true-or-false one. */
    private static final String PAPER = """
            {"ExamTime": 1, "ScoreType": 1, "StyleItems": [
              {"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestCount": 2, "Explain": "选一个最佳答案", "TestItems": [
                {"AllTestID": 1, "ATestID": 1, "Title": "V2hpY2ggdml0YW1pbiBkZWZpY2llbmN5IGNhdXNlcyBzY3Vydnk/", "Answer": "C",
                 "SelectedItems": [{"itemName": "A", "content": "A"}, {"itemName": "B", "content": "B1"}, {"itemName": "C", "content": "C"}]},
                {"AllTestID": 2, "ATestID": 2, "Title": "成人胸外按压每分钟", "Answer": "B",
                 "SelectedItems": [{"itemName": "A", "content": "80次"}, {"itemName": "B", "content": "110次"}]}]},
              {"StyleID": 2, "Style": "X型题", "Type": "XTEST", "Score": 2, "TestCount": 1, "Explain": "多选", "TestItems": [
                {"AllTestID": 3, "XTestID": 3, "Title": "属于生命体征的有", "Answer": "AB",
                 "SelectedItems": [{"itemName": "A", "content": "体温"}, {"itemName": "B", "content": "脉搏"}, {"itemName": "C", "content": "体重"}]}]},
              {"StyleID": 6, "Style": "B型题", "Type": "BTEST", "Score": 1, "TestCount": 2, "Explain": "共用选项", "TestItems": [
                {"AllTestID": 4, "BTestID": 4, "SelectedItems": [{"itemName": "A", "content": "酸中毒"}, {"itemName": "B", "content": "碱中毒"}],
                 "BTestItems": [{"BTestItemID": 5, "Title": "严重腹泻可引起", "Answer": "A"}, {"BTestItemID": 6, "Title": "剧烈呕吐可引起", "Answer": "B"}]}]},
              {"StyleID": 8, "Style": "判断题", "Type": "PDTEST", "Score": 1, "TestCount": 1, "Explain": "判断对错", "TestItems": [
                {"AllTestID": 7, "PDTestID": 7, "Title": "测腋温前应擦干汗液", "Answer": "对"}]}]}
            """;

    /** A case (A3) part of two questions, a case part of another style with one, then two true-or-false questions. */
    private static final String CASE_THEN_TRUE_FALSE = """
            {"ExamTime": 90, "ScoreType": 1, "StyleItems": [
              {"StyleID": 3, "Style": "A3型题", "Type": "A3TEST", "Score": 1, "TestCount": 2, "Explain": "病例题", "TestItems": [
                {"AllTestID": 11, "A3TestID": 11, "FrontTitle": "患者，男，65岁，胸痛2小时。", "A3TestItems": [
                  {"A3TestItemID": 12, "Title": "最可能的诊断是", "Answer": "B", "SelectedItems": [{"itemName": "A", "content": "胃炎"}, {"itemName": "B", "content": "心梗"}]},
                  {"A3TestItemID": 13, "Title": "首选检查是", "Answer": "A", "SelectedItems": [{"itemName": "A", "content": "心电图"}, {"itemName": "B", "content": "胃镜"}]}]}]},
              {"StyleID": 5, "Style": "案例分析题", "Type": "A3TEST", "Score": 1, "TestCount": 1, "Explain": "案例题", "TestItems": [
                {"AllTestID": 16, "A3TestID": 16, "FrontTitle": "患儿，8个月，腹泻3天。", "A3TestItems": [
                  {"A3TestItemID": 17, "Title": "补液首选", "Answer": "B", "SelectedItems": [{"itemName": "A", "content": "口服"}, {"itemName": "B", "content": "静脉"}]}]}]},
              {"StyleID": 8, "Style": "判断题", "Type": "PDTEST", "Score": 1, "TestCount": 2, "Explain": "判断对错", "TestItems": [
                {"AllTestID": 14, "PDTestID": 14, "Title": "心梗首选心电图", "Answer": "对"},
                {"AllTestID": 15, "PDTestID": 15, "Title": "胃炎首选心电图", "Answer": "错"}]}]}
            """;

    /** A typed-answer question, then a true-or-false one. */
    private static final String TYPED_THEN_TRUE_FALSE = """
            {"ExamTime": 90, "ScoreType": 1, "StyleItems": [
              {"StyleID": 7, "Style": "简答题", "Type": "JDTEST", "Score": 2, "TestCount": 1, "Explain": "简要作答", "TestItems": [
                {"AllTestID": 21, "JDTestID": 21, "Title": "坏血病缺乏哪种维生素", "Answer": "维生素C", "Explain": "缺维生素C致坏血病", "SelectedItems": []}]},
              {"StyleID": 8, "Style": "判断题", "Type": "PDTEST", "Score": 1, "TestCount": 1, "Explain": "判断对错", "TestItems": [
                {"AllTestID": 22, "PDTestID": 22, "Title": "测腋温前应擦干汗液", "Answer": "对"}]}]}
            """;

    /**
     * The Robolectric application, used as the context for intents and saved preferences.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // Every test starts on PAPER; tests that need another paper call serve again, which
        // replaces the stub's data.
        serve(PAPER);
    }

    @After
    public void resetClock() {
        // Removes the TestScheduler handler a timer test installs, so later tests run timers on
        // the real computation scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void everyQuestionTypeIsAnsweredAndHandingInScoresEachPartThenLeavesForTheExamPage() {
        AnswerCardComputerActivity card = open();
        // The first dialog lists the parts in order; confirming it shows the first part's rules.
        assertEquals("第一部分  A1型题\n第二部分  X型题\n第三部分  B型题\n第四部分  判断题\n", hint());
        confirm();
        assertEquals("选一个最佳答案", hint());
        confirm();
        // Row 0 of the page holds the title, shown decoded from the protocol's encoding.
        assertTrue(texts(page(card)).get(0).contains("Which vitamin deficiency causes scurvy?"));

        choose(card, 2);                  // C: right
        next(card);
        choose(card, 0);                  // A: wrong
        next(card);
        choose(card, 0);
        choose(card, 1);                  // AB: right
        next(card);
        choose(card, 0);                  // A: right
        next(card);
        choose(card, 0);                  // A: wrong
        next(card);
        choose(card, 0);                  // 对: right
        // Six answers: the shared-options item counts each of its two questions.
        assertEquals("6", card.tvCountAnswer.getText().toString());

        // With nothing left unanswered, handing in asks once, with 确定批阅试题吗.
        card.tvSubmit.performClick();
        assertEquals("确定批阅试题吗", hint());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        List<List<String>> results = results(card);
        // Each row is part, right, wrong, unanswered and score; the X part earns its 2 from one
        // right answer.
        assertEquals(List.of(
                List.of("A1型题", "答对：1", "答错：1", "未答：0", "1"),
                List.of("X型题", "答对：1", "答错：0", "未答：0", "2"),
                List.of("B型题", "答对：1", "答错：1", "未答：0", "1"),
                List.of("判断题", "答对：1", "答错：0", "未答：0", "1")), results);
        assertEquals("考试总时间：1分钟", card.tvTimeAll.getText().toString());

        card.llExit.performClick();
        // Leaving goes back to the exam page with only FLAG_ACTIVITY_CLEAR_TOP set.
        Intent exit = AppDriver.nextStarted(card);
        assertEquals(ComputerTestActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
    }

    @Test
    public void theAnswerSheetJumpsWithinAPartAndHandingInNamesTheUnansweredQuestions() {
        AnswerCardComputerActivity card = started();
        choose(card, 2);
        card.tvCard.performClick();
        assertEquals(View.VISIBLE, card.llAnswerSheet.getVisibility());
        // Six numbers, the shared-options pair shown as 4.1 and 4.2; the wait lets the sheet's
        // rows lay out.
        idleUntil(() -> card.rvAnswerCard.getChildCount() == 6);
        assertEquals(List.of("1", "2", "3", "4.1", "4.2", "5"), texts(card.rvAnswerCard));
        // Row 2 is question 3, in the next part, so the jump is refused with a hint.
        AppDriver.row(card.rvAnswerCard, 2).findViewById(R.id.tv_exam_num).performClick();
        assertEquals("题型间不可回退，请继续完成本部分试题", hint());
        confirm();
        // Row 1 is question 2, in the same part: the sheet closes and the pager moves to that
        // page.
        AppDriver.row(card.rvAnswerCard, 1).findViewById(R.id.tv_exam_num).performClick();
        assertEquals(View.GONE, card.llAnswerSheet.getVisibility());
        assertEquals(1, card.mPager.getCurrentItem());

        card.tvSubmit.performClick();
        // With questions unanswered, handing in names them, then asks again before scoring.
        assertEquals("您还存在未答的题：2，3，4.1，4.2，5", hint());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals("您确定要交卷吗", hint());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        List<List<String>> results = results(card);
        assertEquals(List.of("A1型题", "答对：1", "答错：0", "未答：1", "1"), results.get(0));
        // The shared-options part, never reached, scores 0 with both questions unanswered.
        assertEquals(List.of("B型题", "答对：0", "答错：0", "未答：2", "0"), results.get(2));
    }

    @Test
    public void afterHandingInTheCourseOpensAndTheQuestionsShowTheirKeysAndTakeFavouritesAndNotes() {
        CourseBean course = new CourseBean();
        course.setEname("SpeakError");
        // Saved under the key SpeakError, the course the video button opens after hand-in.
        SPUtils.getInstance().savaData(ctx, "SpeakError", course); // kept by the study tab when it opened the exam
        AnswerCardComputerActivity card = started();
        choose(card, 2);
        card.tvSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        results(card);
        // The video button starts VideoListShowActivity with that course as the data extra and
        // state 0.
        card.llVideo.performClick();
        Intent video = AppDriver.nextStarted(card);
        assertEquals(VideoListShowActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("SpeakError", ((CourseBean) video.getSerializableExtra("data")).getEname());
        assertEquals(0, video.getIntExtra("state", -1));

        // Viewing the paper after hand-in hides the submit button and shows each question's key.
        card.llSeeTest.performClick();
        assertEquals(View.GONE, card.tvSubmit.getVisibility());
        // Row 4 sits after the title and three options, where the key row of the first question
        // appears.
        assertEquals("C", ((TextView) shown(card, 4).findViewById(R.id.tv_answer)).getText().toString());
        card.llCollection.performClick();
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        card.llCollection.performClick();
        idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        // Row 6 of the first question holds the note button; the saved note then shows in the
        // analysis text of that row.
        shown(card, 6).findViewById(R.id.tv_note).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_note)).setText("坏血病缺维生素C");
        note.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> "坏血病缺维生素C".equals(((TextView) shown(card, 6).findViewById(R.id.tv_analysis)).getText().toString()));
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsHandedIn() {
        TestScheduler clock = new TestScheduler();
        // The card's countdown runs on this clock, so time passes only as the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AnswerCardComputerActivity card = started();
        assertEquals("/00:01:00", card.tvTimeAllAnswer.getText().toString());
        choose(card, 2);

        // The display stays one second ahead of the time advanced; one more second reaches the
        // one-minute limit.
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        AppDriver.idleUntil(() -> "00:00:59".equals(card.tvTime.getText().toString()));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppDriver.idleUntil(() -> "您的答题时间已结束".equals(hint()));
        // The time-out dialog has a single hand-in button, so the paper cannot go on.
        Button handIn = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        assertEquals("确认交卷", handIn.getText().toString());
        handIn.performClick();
        assertEquals(View.VISIBLE, card.llAnswerScore.getVisibility());
        assertEquals(List.of("A1型题", "答对：1", "答错：0", "未答：1", "1"), results(card).get(0));
        // The time used is rounded to the one-minute exam length.
        assertEquals("答卷用时：1分钟", card.tvTimeUse.getText().toString());
    }

    @Test
    public void aCaseQuestionMustBeAnsweredBeforeTheNextNeverGoesBackAndAnsweredCasePartsSwipeOn() throws Exception {
        serve(CASE_THEN_TRUE_FALSE);
        AnswerCardComputerActivity card = started();
        // A swipe on an unanswered case question leaves the pager where it is.
        swipeToNext(card);
        assertEquals(0, card.mPager.getCurrentItem());
        // The next button refuses too, and says why in a dialog that must be confirmed.
        next(card);
        assertEquals("您尚未答题，不能跳转下一题哦", hint());
        assertEquals(0, card.mPager.getCurrentItem());
        confirm();
        choose(card, 1);
        // Once answered, the swipe moves to the case's second question.
        swipeToNext(card);
        assertEquals(1, card.mPager.getCurrentItem());
        // Going back is refused even within the case part.
        card.tvUp.performClick();
        assertEquals("不能返回前面部分查看试题或修改答案哦", hint());
        assertEquals(1, card.mPager.getCurrentItem());
        confirm();
        choose(card, 0);
        // Moving into a new part shows that part's rules before its questions.
        swipeToNext(card);
        assertEquals("案例题", hint());
        assertEquals(2, card.mPager.getCurrentItem());
        confirm();
        choose(card, 1);
        swipeToNext(card);
        assertEquals("判断对错", hint());
        assertEquals(3, card.mPager.getCurrentItem());
        confirm();

        // leaving before handing in asks first and keeps no answers
        card.backOnClick(card.tvBack);
        assertEquals("您确定要退出考试吗？", hint());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(ComputerTestActivity.class.getName(), AppDriver.opened(card));
    }

    @Test
    public void anAnsweredCasePartMovesOnToTheNextPartByTheNextButton() throws Exception {
        serve(CASE_THEN_TRUE_FALSE);
        AnswerCardComputerActivity card = started();
        // Same path as the swipe test, driven by the next button instead.
        choose(card, 1);
        next(card);
        assertEquals(1, card.mPager.getCurrentItem());
        choose(card, 0);
        next(card);
        assertEquals("案例题", hint());
        assertEquals(2, card.mPager.getCurrentItem());
        confirm();
        choose(card, 1);
        next(card);
        assertEquals("判断对错", hint());
        assertEquals(3, card.mPager.getCurrentItem());
    }

    @Test
    public void aTypedAnswerIsSubmittedCountedAndHandedIn() throws Exception {
        serve(TYPED_THEN_TRUE_FALSE);
        AnswerCardComputerActivity card = started();
        // The submit button sits in the page layout beside the RecyclerView, so it is found on the
        // list's parent.
        Button submit = ((View) page(card).getParent()).findViewById(R.id.btn_view_answer);
        assertEquals("提交答案", submit.getText().toString());
        // An empty answer is refused with a toast and the button stays.
        submit.performClick();
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        ((EditText) shown(card, 1).findViewById(R.id.et_jd_answer_card)).setText("维生素C");
        submit.performClick();
        // A submitted answer hides the button and shows the key in row 2, and counts as answered.
        assertEquals(View.GONE, submit.getVisibility());
        assertEquals("维生素C", ((TextView) shown(card, 2).findViewById(R.id.tv_answer)).getText().toString());
        assertEquals("1", card.tvCountAnswer.getText().toString());

        next(card);
        assertEquals("判断对错", hint());
        confirm();
        choose(card, 1);                  // 错: wrong
        card.tvSubmit.performClick();
        assertEquals("确定批阅试题吗", hint());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(List.of(
                List.of("简答题", "答对：1", "答错：0", "未答：0", "2"),
                List.of("判断题", "答对：0", "答错：1", "未答：0", "0")), results(card));
    }

    @Test
    public void aFavouriteIsServedBackWhenThePaperLoadsAgain() {
        AnswerCardComputerActivity card = started();
        next(card);
        card.llCollection.performClick();
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Leaving through the confirmed back dialog keeps the favourite on the server.
        card.backOnClick(card.tvBack);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();

        AnswerCardComputerActivity again = started();
        next(again);
        // The reloaded paper shows the second question's favourite icon from the server's data.
        assertEquals(R.mipmap.iscollection, Shadows.shadowOf(again.ivCollection.getDrawable()).getCreatedFromResId());
    }

    private void serve(String paper) throws Exception {
        // The paper is stored under HSZG, class 1, matching the user's lastApp 101 and the class's
        // AppEName.
        AppDriver.serve("""
                {"users": [{"userID": 92, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "specialTests": {"HSZG": {"1": {"test": %s}}}}
                """.formatted(PHONE, PASSWORD, paper));
        // Saves the user as the app's own login leaves it, so the card sends that guid with its
        // requests.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
    }

    /** Opens the card as the confirmation page does and waits for the paper. */
    private AnswerCardComputerActivity open() {
        // jk, the simulation id and the ticket title are the extras the confirmation page passes.
        Intent intent = new Intent(ctx, AnswerCardComputerActivity.class)
                .putExtra("examType", "jk").putExtra("simulationID", 1480).putExtra("title", "准考证号：1001 座位号：1");
        AnswerCardComputerActivity card = Robolectric.buildActivity(AnswerCardComputerActivity.class, intent).setup().get();
        // Waits for the paper's description dialog, which appears only after the paper loads.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        return card;
    }

    /** Opens the card and confirms the paper's description and the first part's rules, which starts the clock. */
    private AnswerCardComputerActivity started() {
        AnswerCardComputerActivity card = open();
        confirm();
        confirm();
        return card;
    }

    /** The page on screen. */
    @SuppressWarnings("unchecked")
    private static RecyclerView page(AnswerCardComputerActivity card) {
        try {
            // The presenter keeps its pages privately; a renamed field turns into an
            // AssertionError here.
            Field pages = AnswerCardComputerPresenter.class.getDeclaredField("basePagers");
            pages.setAccessible(true);
            // The current pager item indexes the same list, so the page matches what is on screen.
            BasePager page = ((List<BasePager>) pages.get(card.mPresenter)).get(card.mPager.getCurrentItem());
            return page.getRoot().findViewById(R.id.rv_answer_card);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps an option of the question on screen (rows: title, then the options). */
    private static void choose(AnswerCardComputerActivity card, int option) {
        // Row 0 is the title, so option n is row n + 1.
        shown(card, 1 + option).findViewById(R.id.cl_option).performClick();
    }

    /** A row of the question on screen, scrolled to. */
    private static View shown(AnswerCardComputerActivity card, int row) {
        RecyclerView page = page(card);
        // Rows off screen have no view holder; scrolling and waiting makes the row exist before it
        // is read.
        page.scrollToPosition(row);
        idleUntil(() -> page.findViewHolderForAdapterPosition(row) != null);
        return AppDriver.row(page, row);
    }

    /** Drags the pager quickly from right to left, as a finger turning to the next question. */
    private static void swipeToNext(AnswerCardComputerActivity card) {
        // Ten moves of 8% of the width, 5 ms apart, then a lift 80% to the left at 55 ms: fast and
        // long enough for the pager to count it as a turn.
        long t = SystemClock.uptimeMillis();
        float y = card.mPager.getHeight() / 2f;
        float x = card.mPager.getWidth() * 0.9f;
        card.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            card.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 5, MotionEvent.ACTION_MOVE, x - i * card.mPager.getWidth() * 0.08f, y, 0));
        }
        card.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 55, MotionEvent.ACTION_UP, x - card.mPager.getWidth() * 0.8f, y, 0));
        // Lets the pager settle before the caller reads the current item.
        AppDriver.idleUntil(() -> true);
    }

    private static void next(AnswerCardComputerActivity card) {
        card.tvNext.performClick();
        // Lets the page change, or the refusal dialog, finish before the caller checks it.
        AppDriver.idleUntil(() -> true);
    }

    /** The result rows once the hand-in is answered: part, right, wrong, unanswered, score. */
    private static List<List<String>> results(AnswerCardComputerActivity card) {
        RecyclerView list = card.rvAnswerState;
        // The results list fills only after hand-in is scored.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // Each row is scrolled into view before its cells are read, since a long list keeps
            // off-screen rows unbound.
            list.scrollToPosition(position);
            idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = AppDriver.row(list, position);
            List<String> cells = new ArrayList<>();
            // The cell order matches the rows the tests compare: part, right, wrong, unanswered,
            // score.
            for (int id : new int[]{R.id.tv_type, R.id.tv_right, R.id.tv_error, R.id.tv_un, R.id.tv_score}) {
                cells.add(((TextView) row.findViewById(id)).getText().toString());
            }
            rows.add(cells);
        }
        return rows;
    }

    private static String hint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no dialog is open or it has no hint text, so idleUntil can poll this
        // before a dialog appears.
        TextView hint = dialog == null ? null : dialog.findViewById(R.id.tv_hint_content);
        return hint == null ? null : hint.getText().toString();
    }

    private static void confirm() {
        // Clicks the newest dialog's confirm button, which throws a NullPointerException when that
        // dialog has none.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppDriver.idleUntil(() -> true);
    }
}
