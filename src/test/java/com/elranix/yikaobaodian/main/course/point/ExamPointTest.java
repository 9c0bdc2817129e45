/*
 * Robolectric tests cover the exam-point lectures against a stub server. Its catalogue for type 1
 * has two books; the first has one chapter with videos 1001 (300 s) and 1002 (240 s). There is one
 * question for 1002 and one teacher. openBook opens the book menu and the first book's chapter
 * list. tapVideo clicks a video row built from the list adapter, and openPaidLecture marks the
 * user paid before doing both and follows into VideoPlayExamActivity. The tests check the unpaid
 * gate, playback and progress, the player's video menu, feedback, the test and the teachers tab.
 */
package com.elranix.yikaobaodian.main.course.point;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.entity.ExamVideoListBean.ChildsBean.NamesBean;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.main.course.videoplayexam.VideoPlayExamActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.video.ExoVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Paid;
import stubserver.StubServer;

/** Exam-point lectures: books, a book's chapters and videos, and the exam-point player. */
@RunWith(RobolectricTestRunner.class)
public class ExamPointTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    private static final String PHONE = "13800000010";

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void serve() throws Exception {
        server = AppDriver.serve("""
                {"users": [{"userID": 10, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "videoCatalogue": {"1": [
                   {"bookID": 1, "bookName": "基础护理学", "childs": [{"chapterID": "11", "chapterName": "绪论", "names": [
                     {"id": 1001, "summary": "护理学的发展", "bookID": 1, "knowledgeText": "三个阶段", "knowledgeTestNum": 2},
                     {"id": 1002, "summary": "护理学的概念", "bookID": 1, "knowledgeText": "应用科学"}]}]},
                   {"bookID": 2, "bookName": "内科护理学", "childs": []}]},
                 "videos": {"1001": 300, "1002": 240},
                 "tests": {"1002": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestItems": [
                   {"AllTestID": 1, "Title": "护理学的性质是", "Answer": "A", "Explain": "护理学是综合性应用科学",
                    "SelectedItems": [{"itemName": "A", "content": "综合性应用科学"}, {"itemName": "B", "content": "基础医学"}]}]}]},
                 "teachers": [{"teacherName": "王老师", "teacherInfo": "副教授"}]}
                """.formatted(PHONE, PASSWORD));
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
    }

    @Test
    public void anUnpaidUserGetsTheGateInsteadOfTheLecture() {
        ExamPointDetailsActivity details = openBook();
        tapVideo(details, 0);
        // Without a purchase the tap shows a dialog, and no activity is started: nextStarted
        // returns null.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(details));
    }

    @Test
    public void aLecturePlaysMovesOnAtItsEndAndIsMarkedAsWatchedAfterLeaving() {
        VideoPlayExamActivity player = openPaidLecture();
        ExoVideoView video = player.findViewById(R.id.ev_play);
        RecyclerView page = player.findViewById(R.id.rv_detail);
        idleUntil(video::isPlaying);
        // The duration is the seed's 300 seconds for video 1001, in milliseconds.
        assertEquals(300_000, video.getDuration());
        assertTrue(texts(page).contains("护理学的发展"));

        // the first video plays to its end: the player reports it watched and plays the next
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        // "护理学的概念" is 1002's summary, so its appearance on the page shows the player moved to the
        // next video.
        idleUntil(() -> video.isPlaying() && texts(page).contains("护理学的概念"));

        // leaving sends the progress and the last video, then closes
        player.findViewById(R.id.iv_back).performClick();
        idleUntil(player::isFinishing);

        ExamPointDetailsActivity again = openBook();
        ExpandableListAdapter list = ((ExpandableListView) again.findViewById(R.id.el_video_list)).getExpandableListAdapter();
        // Reopening the book reloads the chapter. The second video, the last one played, comes
        // back checked.
        idleUntil(() -> list.getChild(0, 1) != null && ((NamesBean) list.getChild(0, 1)).isCheck());
        // Passing a null convertView and parent makes the adapter build a fresh row, which carries
        // the first video's progress text.
        View first = list.getChildView(0, 0, false, null, null);
        assertEquals("已播完", ((TextView) first.findViewById(R.id.tv_video_progress)).getText().toString());
    }

    @Test
    public void thePlayerPicksAnotherVideoFromItsMenuSendsFeedbackAndOpensItsTest() {
        VideoPlayExamActivity player = openPaidLecture();
        RecyclerView page = player.findViewById(R.id.rv_detail);
        idleUntil(() -> ((ExoVideoView) player.findViewById(R.id.ev_play)).isPlaying());

        // Row 2 of the detail page holds the link that opens the video menu dialog. That menu
        // lists both of the chapter's videos.
        row(page, 2).findViewById(R.id.tv_all).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView videos = menu.findViewById(R.id.rv_video);
        idleUntil(() -> videos.getChildCount() == 2);
        row(videos, 1).performClick();
        idleUntil(() -> texts(page).contains("护理学的概念"));

        row(page, 1).findViewById(R.id.tv_feedback).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.tv_feedback_22).performClick();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("画面卡顿");
        form.findViewById(R.id.btn_submit).performClick();
        // The form counts as submitted once a newer dialog has replaced it as the latest.
        idleUntil(() -> ShadowDialog.getLatestDialog() != form);
        assertEquals("感谢您的反馈,\n我们会尽快核实并给您答复",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_content)).getText().toString());

        row(page, 1).findViewById(R.id.tv_test).performClick();
        Intent test = nextStarted(player);
        assertEquals(AnswerCardActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("testSite", test.getStringExtra("examType"));
        // The KnowledgeID is that of the video now playing, 1002, after the switch from the menu.
        // The seeded questions are keyed by that ID.
        assertEquals(1002, test.getIntExtra("KnowledgeID", 0));
        // the video's questions load in the card and take an answer
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, test).setup().get();
        // "1/1" appears because 1002 has exactly one seeded question.
        idleUntil(() -> AppDriver.byText(card.getWindow().getDecorView(), "1/1【A1型题】护理学的性质是") != null);
        Bank.tap(card, "综合性应用科学");
        // The explanation text appears only once an answer has been taken.
        idleUntil(() -> AppDriver.byText(card.getWindow().getDecorView(), "护理学是综合性应用科学") != null);
    }

    @Test
    public void thePlayersTeachersTabShowsTheTeachers() {
        VideoPlayExamActivity player = openPaidLecture();
        RecyclerView page = player.findViewById(R.id.rv_detail);
        // Scrolling to the last item lays out the tab row before the test looks for its label.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        idleUntil(() -> AppDriver.byText(page, "老师介绍") != null);
        assertNull(AppDriver.byText(page, "王老师"));

        // the list arrives after the player opens; until then the tab shows its placeholder, and
        // a user taps the other tab and back again
        idleUntil(() -> {
            AppDriver.byText(page, "老师介绍").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (AppDriver.byText(page, "王老师") != null) return true;
            AppDriver.byText(page, "考点详情").performClick();
            return false;
        });
        // On the teachers tab the exam-point detail text is hidden.
        assertEquals(View.GONE, player.findViewById(R.id.tv_detail_point).getVisibility());
    }

    /** A paid user's first lecture of the first book, in the exam-point player. */
    private VideoPlayExamActivity openPaidLecture() {
        Paid.vip(server, PHONE, 101);
        ExamPointDetailsActivity details = openBook();
        tapVideo(details, 0);
        return follow(details, VideoPlayExamActivity.class);
    }

    /** The book menu (as the 学习 tab opens it), then the first book's chapters. */
    private static ExamPointDetailsActivity openBook() {
        // Type 1 selects the seed's videoCatalogue entry keyed "1".
        ExamPointActivity books = Robolectric.buildActivity(ExamPointActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView menu = books.findViewById(R.id.rv_video_menu);
        idleUntil(() -> menu.getChildCount() == 2);
        assertEquals("基础护理学", texts(menu).get(0));
        row(menu, 0).performClick();
        ExamPointDetailsActivity details = follow(books, ExamPointDetailsActivity.class);
        ExpandableListView list = details.findViewById(R.id.el_video_list);
        // One group means the first book's single chapter has loaded.
        idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        return details;
    }

    private static void tapVideo(ExamPointDetailsActivity details, int position) {
        ExpandableListView list = details.findViewById(R.id.el_video_list);
        // The row is built from the adapter instead of being found on screen, so the child need
        // not be laid out. Its cl_parent holds the click handler.
        list.getExpandableListAdapter().getChildView(0, position, false, null, list)
                .findViewById(R.id.cl_parent).performClick();
        // Idling the main looper lets the dialog or activity start caused by the click happen
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
