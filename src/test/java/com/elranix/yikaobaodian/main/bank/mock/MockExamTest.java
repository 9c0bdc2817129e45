/*
 * Tests the mock exam hub (模拟考场) and its two entry paths: the nested catalogue of mock papers, and
 * the random exam with its four-step config wizard. Each test starts the stub server and signs in.
 * hub() opens the item and checks its first row. names() reads the chapter adapter's data rather
 * than the views, and step() fetches a wizard page's view by its fragment index. The random-exam
 * test walks the entry twice, first unpaid and then paid, goes through the wizard, and finally
 * checks that a second start reuses the saved config.
 */
package com.elranix.yikaobaodian.main.bank.mock;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.main.bank.Bank.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.main.bank.adapters.ChapterAdapter;
import com.elranix.yikaobaodian.main.bank.mock.config.MockConfigActivity;
import com.elranix.yikaobaodian.main.bank.mock.point.MockTestActivity;
import com.elranix.yikaobaodian.main.bank.mock.point.RandomTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Paid;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {
    private StubServer server;

    @Before
    public void serve() throws Exception {
        server = Bank.serveAndSignIn();
    }

    /**
     * Reads names from the ChapterAdapter's data, so the result reflects the current level even
     * before its rows are laid out; callers add a getChildCount check when they also need the
     * views.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (ChapterMenuBean.ChildsBean child : ((ChapterAdapter) rows.getAdapter()).getData()) names.add(child.getName());
        return names;
    }

    /**
     * Indexes the fragment manager's list, which relies on the wizard's fragments being held there
     * in step order 0 to 3.
     */
    private static android.view.View step(MockConfigActivity config, int step) {
        return config.getSupportFragmentManager().getFragments().get(step).getView();
    }

    /**
     * Opens the hub through the study item and asserts its first row is 模拟试题 before handing it
     * back.
     */
    private static MockExamActivity hub() {
        MockExamActivity hub = follow(Bank.openStudyItem("模拟考场"), MockExamActivity.class);
        assertEquals("模拟试题", ((TextView) AppDriver.row(hub.findViewById(R.id.rv_mock), 0).findViewById(R.id.tv_point_title)).getText().toString());
        return hub;
    }

    @Test
    public void mockPapersGoBackUpFromTheDeepestLevelToItsParentAndOpenAPaper() {
        Paid.vip(server, Bank.PHONE, 101);
        MockExamActivity hub = hub();
        tap(hub, "模拟试题");
        MockTestActivity mock = follow(hub, MockTestActivity.class);
        RecyclerView rows = mock.findViewById(R.id.rv_mock);
        // Both the data and two laid-out children are awaited before tapping by text, since a row
        // must be shown to be tapped.
        idleUntil(() -> names(rows).equals(List.of("第一套", "第二套")) && rows.getChildCount() == 2);
        tap(mock, "第一套");
        // Idles between taps so each level's rows replace the previous ones before the next title
        // is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        tap(mock, "第一套专业");
        shadowOf(Looper.getMainLooper()).idle();
        tap(mock, "第一套专业卷");
        idleUntil(() -> names(rows).equals(List.of("第一套专业卷上午")));

        // backOnClick(null) goes up one level; the assert follows with no idling, so the parent
        // level 第一套专业卷 must be back at once.
        mock.backOnClick(null);
        assertEquals(List.of("第一套专业卷"), names(rows));
        shadowOf(Looper.getMainLooper()).idle();
        tap(mock, "第一套专业卷");
        idleUntil(() -> names(rows).equals(List.of("第一套专业卷上午")) && rows.getChildCount() == 1);
        AppDriver.row(rows, 0).performClick();
        AnswerCardActivity card = follow(mock, AnswerCardActivity.class);
        assertEquals("mock", card.getIntent().getStringExtra("examType"));
        // The paper at the bottom of the catalogue opens as examType mock with chapter 942.
        assertEquals(942, card.getIntent().getIntExtra("cptID", 0));
    }

    @Test
    public void randomExamWithoutAConfigGoesThroughTheWizardAndStartsFromTheSavedConfigAfter() {
        MockExamActivity hub = hub();
        tap(hub, "随机考试");
        shadowOf(Looper.getMainLooper()).idle();
        // Without the paid state, 随机考试 shows the purchase dialog and starts no activity.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        assertNull(AppDriver.nextStarted(hub));

        // After Paid.vip and an answer to question 5, the hub is built again so the entry is
        // re-evaluated for the paid user.
        Paid.vip(server, Bank.PHONE, 101);
        Bank.answer(5, "B");
        hub = hub();
        tap(hub, "随机考试");
        RandomTestActivity random = follow(hub, RandomTestActivity.class);
        // the page's loading dialog closes once the chapters and the saved config are in
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(random, "开始考试");
        MockConfigActivity config = follow(random, MockConfigActivity.class);
        ViewPager steps = config.findViewById(R.id.vp_config);

        // range: the sections under the subject's sources; one is taken
        RecyclerView ranges = step(config, 0).findViewById(R.id.rv_config);
        // One range row is awaited before tapping 第一节 生命体征 and moving on.
        idleUntil(() -> ranges.getChildCount() == 1);
        tap(step(config, 0), "第一节 生命体征");
        tap(step(config, 0), "下一步");
        assertEquals(1, steps.getCurrentItem());
        // volume: each style of those chapters with its count; two single-choice questions
        RecyclerView volumes = step(config, 1).findViewById(R.id.rv_config);
        // Three styles are expected; the extra idle lets their rows bind before the first row's
        // count field is written.
        idleUntil(() -> volumes.getAdapter() != null && volumes.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) volumes.getChildAt(0).findViewById(R.id.et_answerNum)).setText("2");
        step(config, 1).findViewById(R.id.btn_next).performClick();
        assertEquals(2, steps.getCurrentItem());
        // points: a score past an int is still a number, so the 20-point limit refuses it
        RecyclerView points = step(config, 2).findViewById(R.id.rv_config);
        idleUntil(() -> points.getChildCount() > 0);
        EditText score = points.getChildAt(0).findViewById(R.id.et_answerNum);
        // 12345678901 is above Integer.MAX_VALUE (2147483647), so the refusal checked below covers
        // a value that cannot be parsed as an int.
        score.setText("12345678901");
        step(config, 2).findViewById(R.id.btn_next).performClick();
        assertEquals("抽取的题型分值最大只能设置20分,请重新设置!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_content)).getText().toString());
        assertEquals(2, steps.getCurrentItem());
        // Five points is within the limit, so the same button now moves the pager to step 3.
        score.setText("5");
        step(config, 2).findViewById(R.id.btn_next).performClick();
        assertEquals(3, steps.getCurrentItem());
        // level: errors first, then into the exam
        step(config, 3).findViewById(R.id.rl_level_error).performClick();
        AppDriver.allowNextTap();
        step(config, 3).findViewById(R.id.btn_enter).performClick();

        AnswerCardActivity card = follow(config, AnswerCardActivity.class);
        assertEquals("sjmk", card.getIntent().getStringExtra("examType"));
        ViewPager pager = card.findViewById(R.id.vp_pager);
        // Four pages are awaited, and the test only checks that question 5, answered before the
        // wizard, is among the drawn IDs; drawn.toString() names them on failure.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        List<Integer> drawn = new ArrayList<>();
        for (CardDataBean c : card.mPresenter.mModel.getData()) drawn.add(c.getAllTestID());
        assertTrue(drawn.toString(), drawn.contains(5));

        // the config was saved: the next start goes straight into the exam
        RandomTestActivity again = Robolectric.buildActivity(RandomTestActivity.class).setup().get();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(again, "开始考试");
        AnswerCardActivity next = follow(again, AnswerCardActivity.class);
        assertEquals(card.getIntent().getStringExtra("simulationExamJson"), next.getIntent().getStringExtra("simulationExamJson"));
    }
}
