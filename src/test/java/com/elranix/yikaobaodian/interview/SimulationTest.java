/*
 * Drives the mock-interview flow through Robolectric, starting from the interview menu of a host
 * that InterviewHost serves before each test. Each test follows the activity that a tap starts
 * with the shared driver and asserts on that screen's views. simulation() and handIn() chain the
 * menu, the simulation screen, the instructions, the answer pager and the result screen, so the
 * tests that need a finished interview reuse that path. The history test starts from a hand-in and
 * then checks the stored record, its explanation toggle and audio playback. verdict() builds the
 * result screen straight from an intent that carries chosen times.
 */
package com.elranix.yikaobaodian.interview;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.ui.InterviewDefenseActivity;
import com.fenvatec.interdefend.ui.answer.AnswerActivity;
import com.fenvatec.interdefend.ui.simulation.HandPaperActivity;
import com.fenvatec.interdefend.ui.simulation.IntroductionActivity;
import com.fenvatec.interdefend.ui.simulation.SimulationActivity;
import com.fenvatec.interdefend.ui.simulation.history.HistoryActivity;
import com.fenvatec.interdefend.ui.simulation.history.HistoryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimulationTest {

    /**
     * Base URL returned by InterviewHost.serve(); the audio test prefixes it to the expected data
     * source, so it has to be set before any test runs.
     */
    private String server;

    /**
     * Runs before each test, so the host is already answering when the menu and the later screens
     * make their requests.
     */
    @Before
    public void serve() throws Exception {
        server = InterviewHost.serve();
    }

    /**
     * Opens the interview menu, taps its entry by the label it shows, and returns the
     * SimulationActivity that the tap started.
     */
    private static SimulationActivity simulation() {
        InterviewDefenseActivity menu = InterviewHost.open(false);
        InterviewHost.tap(menu.mRecyclerView, "面试模拟");
        return follow(menu, SimulationActivity.class);
    }

    /** Takes the mock interview, answering the first question shorter than the second, and hands in. */
    private static HandPaperActivity handIn(SimulationActivity simulation) throws Exception {
        // Goes from the simulation entry to the instructions, then through the start button to the
        // answer pager.
        simulation.tvSimulation.performClick();
        IntroductionActivity intro = follow(simulation, IntroductionActivity.class);
        intro.tvStart.performClick();
        AnswerActivity exam = follow(intro, AnswerActivity.class);
        // Finds the first question's page by its title. Tapping next before any answer must only
        // raise a hint dialog, and its confirm button closes the dialog without moving the pager.
        View first = InterviewHost.page(exam.mPager, "模拟一");
        assertEquals("下一题", exam.tvSimulationState.getText().toString());
        exam.tvSimulationState.performClick();
        assertEquals("请回答当前题目后，再进行下一题",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // Records lengths of 4 and then 9, so the second answer is the longer one, which the
        // results test checks with second > first.
        InterviewHost.record(first, 4);
        // Waits until the record buttons are hidden, which shows the page has taken its answer,
        // before the next tap tries to advance.
        idleUntil(() -> first.findViewById(R.id.ll_btn).getVisibility() == View.INVISIBLE); // one answer only
        // With an answer given, the same button now moves to page 1, the last page, and its label
        // switches to the hand-in text.
        exam.tvSimulationState.performClick();
        assertEquals(1, exam.mPager.getCurrentItem());
        assertEquals("交卷", exam.tvSimulationState.getText().toString());
        View second = InterviewHost.page(exam.mPager, "模拟二");
        InterviewHost.record(second, 9);
        idleUntil(() -> second.findViewById(R.id.ll_btn).getVisibility() == View.INVISIBLE);
        // On the last page the button hands in and starts the result screen.
        exam.tvSimulationState.performClick();
        return follow(exam, HandPaperActivity.class);
    }

    @Test
    public void aMockInterviewTakesOneAnswerPerQuestionAndShowsItsTimes() throws Exception {
        HandPaperActivity result = handIn(simulation());
        // Idles the main looper so the result list has bound its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = texts(result.mRecyclerView);
        assertEquals(2, rows.size());
        // Strips every non-digit so that only the number is left; for instance a row reading 一：4''
        // gives 4.
        int first = Integer.parseInt(rows.get(0).replaceAll("\\D", ""));
        int second = Integer.parseInt(rows.get(1).replaceAll("\\D", ""));
        assertTrue(rows.get(0).startsWith("一：") && rows.get(1).startsWith("二：") && second > first);
        // The total must be the sum of the two row numbers in the same format; for example 4 and 9
        // give 总：13''.
        assertEquals(String.format("总：%d''", first + second), result.tvTimeTotal.getText().toString());
        assertEquals("恭喜你已完成本次考试", result.tvTimeHint.getText().toString());
    }

    @Test
    public void theHistoryOpensAHandedInInterviewAndPlaysItsAnswers() throws Exception {
        // Keeps the shadow of every MediaPlayer created from now on, so the player that the voice
        // tap makes can be inspected.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SimulationActivity simulation = simulation();
        HandPaperActivity result = handIn(simulation);
        result.tvHistory.performClick();
        HistoryActivity history = follow(result, HistoryActivity.class);
        // History rows load asynchronously. After one hand-in exactly one record is expected, and
        // its text ends with the mock-interview label.
        idleUntil(() -> history.mRecyclerView.getChildCount() == 1);
        assertTrue(texts(history.mRecyclerView).get(0).endsWith("  面试模拟"));
        history.mRecyclerView.getChildAt(0).performClick();

        HistoryDetailActivity detail = follow(history, HistoryDetailActivity.class);
        idleUntil(() -> detail.mRecyclerView.getChildCount() == 2);
        View row = detail.mRecyclerView.getChildAt(0);
        assertEquals("模拟一", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Explanations start hidden. After the solve-ideas toggle and an idle, the row is fetched
        // again because the list may have rebound its children.
        assertEquals(View.GONE, row.findViewById(R.id.ll_explain).getVisibility());
        detail.tvSolveIdeas.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = detail.mRecyclerView.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_explain).getVisibility());
        assertEquals("解析一", ((TextView) row.findViewById(R.id.tv_explain)).getText().toString());

        // Drops the players created earlier, so index 0 is the one that the voice tap creates.
        players.clear();
        row.findViewById(R.id.ll_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The expected source is the served host followed by the path of the first answer's audio
        // file.
        assertEquals(DataSource.toDataSource(server + "/203.0.113.10_8088/ksbd/interviewDefense/audio/1/yiliaozhaopin.mp3"),
                players.get(0).getDataSource());

        detail.ivBack.performClick(); // back past the instructions too
        // Going back from the detail screen also finishes the instructions screen, which is read
        // through its static instance.
        assertTrue(detail.isFinishing() && IntroductionActivity.instance.isFinishing());
    }

    @Test
    public void theResultTellsTimeAgainstTenMinutes() {
        assertEquals("恭喜你已完成本次考试", verdict(300, 300));
        assertEquals("答题时长已超时", verdict(300, 301));
    }

    /**
     * Builds the result screen directly from an intent whose "bean" extra holds the given times,
     * without going through the interview, and returns its hint text.
     */
    private static String verdict(Integer... seconds) {
        Intent intent = new Intent().putIntegerArrayListExtra("bean", new ArrayList<>(List.of(seconds)));
        return Robolectric.buildActivity(HandPaperActivity.class, intent).setup().get().tvTimeHint.getText().toString();
    }

    @Test
    public void anEmptyHistoryStaysWithAHint() {
        SimulationActivity simulation = simulation();
        simulation.tVHistory.performClick();
        idleUntil(() -> "您还没有答题记录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(simulation));
    }

    @Test
    public void leavingTheMockInterviewAsksFirst() {
        SimulationActivity simulation = simulation();
        simulation.tvSimulation.performClick();
        IntroductionActivity intro = follow(simulation, IntroductionActivity.class);
        intro.tvStart.performClick();
        AnswerActivity exam = follow(intro, AnswerActivity.class);
        InterviewHost.page(exam.mPager, "模拟一");
        exam.ivBack.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出考试？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertTrue(exam.isFinishing());
    }
}
