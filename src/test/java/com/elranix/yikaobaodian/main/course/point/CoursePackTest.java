/*
 * Robolectric tests cover the course packs reached from the course screens: the sprint pack,
 * first-mock papers, double-teacher lectures, the unpaid promo and the question-paper tree. The
 * @Before seeds a stub server with two users, the pack menus, the papers, two questions for paper
 * 811 and 300-second videos, then signs in the first user and keeps its login. Most tests build
 * their activity directly with a CourseBean from course(). They wait with idleUntil for lists that
 * load asynchronously, then follow each tap into the next activity or intent. The video tests run
 * the main looper for 60 seconds of a 300-second video, then reopen the list and expect "已播20%",
 * since 60 / 300 = 20%.
 */
package com.elranix.yikaobaodian.main.course.point;

import static com.elranix.yikaobaodian.AppDriver.dialogShows;
import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.main.bank.Bank;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.video.ExoVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

/** Sprint pack, first mock papers, double teacher and the unpaid promo. */
@RunWith(RobolectricTestRunner.class)
public class CoursePackTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    private static final String PHONE = "13800000013";

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer server;
    private LoginBean user;

    @Before
    public void serve() throws Exception {
        // %2$s reuses the second format argument, so user 14 shares the first user's password.
        // User 14 is never signed in; it is the buyer the promo test names once it is marked paid.
        server = AppDriver.serve("""
                {"users": [{"userID": 13, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}},
                           {"userID": 14, "userName": "13900000014", "password": "%2$s"}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "modules": {"HSZG": ["YMLJPTest", "YMLJPVideo"]},
                 "betPapers": {"HSZG": {"childs": [
                   {"ID": 1, "name": "名师点题卷（一）", "childs": [{"ID": 11, "name": "点题卷一·上"}, {"ID": 12, "name": "点题卷一·下", "lock": 2}]},
                   {"ID": 2, "name": "名师点题卷（二）", "childs": [{"ID": 21, "name": "点题卷二·上"}]}]}},
                 "sprintMenu": [{"name": "冲刺串讲（一）", "ID": "61"}, {"name": "冲刺串讲（二）", "ID": "62"}],
                 "sprintList": {"冲刺串讲（一）": [{"id": 6001, "videoName": "冲刺：基础护理"}, {"id": 6002, "videoName": "冲刺：内科护理"}]},
                 "sprintImages": {"61": ["https://video.example/files/page-1.png", "https://video.example/files/page-2.png"]},
                 "sprintPdf": "https://video.example/files/sprint.pdf",
                 "firstMock": {"HSZG": {"ID": 8, "Name": "一模", "Childs": [
                   {"ID": 81, "Name": "2026年一模（一）", "Childs": [{"ID": 811, "Name": "试卷一"}]},
                   {"ID": 82, "Name": "2026年一模（二）", "Childs": [{"ID": 821, "Name": "试卷二"}]}]}},
                 "tests": {"811": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestItems": [
                   {"AllTestID": 1, "Title": "无菌包打开后的有效期是", "Answer": "B", "SelectedItems": [{"itemName": "A", "content": "4小时"}, {"itemName": "B", "content": "24小时"}]},
                   {"AllTestID": 2, "Title": "昏迷患者口腔护理时禁忌", "Answer": "A", "SelectedItems": [{"itemName": "A", "content": "漱口"}, {"itemName": "B", "content": "取下义齿"}]}]}]},
                 "videoMenus": {"3": {"2026年一模（一）": [{"id": 5021, "videoName": "一模讲评：基础"}, {"id": 5022, "videoName": "一模讲评：内科"}]},
                                "4": {"基础护理双师课": [{"id": 5031, "videoName": "双师：护理程序"}, {"id": 5032, "videoName": "双师：生命体征"}],
                                      "内科护理双师课": [{"id": 5033, "videoName": "双师：呼吸系统"}]}},
                 "videos": {"6001": 300, "6002": 300, "5021": 300, "5022": 300, "5031": 300, "5032": 300, "5033": 300}}
                """.formatted(PHONE, PASSWORD));
        // The login is kept in a field because the first-mock tests need its guid for direct API
        // calls.
        user = AppDriver.signIn(PHONE, PASSWORD);
        SPUtils.getInstance().savaData(ctx, "userInfo", user);
    }

    @Test
    public void theSprintPackPlaysItsVideosAndShowsItsMaterials() {
        SprintActivity sprint = Robolectric.buildActivity(SprintActivity.class,
                new Intent().putExtra("data", course("冲刺加血包", 4))).setup().get();
        RecyclerView menu = sprint.findViewById(R.id.rv_sprint_list);
        // The menu loads asynchronously. Two rows match the two sprintMenu entries, and row 0 is
        // the one whose sprintList entry holds the videos.
        idleUntil(() -> menu.getChildCount() == 2);
        row(menu, 0).performClick();
        SprintItemActivity item = follow(sprint, SprintItemActivity.class);
        RecyclerView videos = item.findViewById(R.id.rv_sprint_list);
        idleUntil(() -> videos.getChildCount() == 2);
        // Row 1 is video 6002, which has no progress yet.
        assertEquals("未播放", ((TextView) row(videos, 1).findViewById(R.id.tv_video_progress)).getText().toString());
        row(videos, 1).findViewById(R.id.cl_video_list).performClick();
        VideoPlayActivity player = follow(item, VideoPlayActivity.class);
        ExoVideoView video = player.findViewById(R.id.ev_play);
        idleUntil(video::isPlaying);
        // Sixty seconds of the main looper plays 60 of 6002's 300 seconds. Leaving then sends 20%
        // progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        player.findViewById(R.id.iv_back).performClick();
        idleUntil(player::isFinishing);
        // A fresh SprintItemActivity with the same menu name and type reloads the list from the
        // server, so the row shows the progress sent on leaving and not a cached value.
        RecyclerView again = Robolectric.buildActivity(SprintItemActivity.class,
                new Intent().putExtra("name", "冲刺串讲（一）").putExtra("type", 4)).setup().get().findViewById(R.id.rv_sprint_list);
        idleUntil(() -> again.getChildCount() == 2
                && "已播20%".contentEquals(((TextView) row(again, 1).findViewById(R.id.tv_video_progress)).getText()));

        // the materials: their menu, a part's pages, and the download hint with the PDF's address
        sprint.findViewById(R.id.include_item).performClick();
        SprintTwoActivity materials = follow(sprint, SprintTwoActivity.class);
        RecyclerView parts = materials.findViewById(R.id.rv_sprint_list);
        idleUntil(() -> parts.getChildCount() == 2);
        materials.findViewById(R.id.tv_buy).performClick();
        idleUntil(() -> dialogShows("复制链接"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        // The copy button puts the seed's sprintPdf address on the clipboard.
        assertEquals("https://video.example/files/sprint.pdf",
                ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // Row 0 is the first part, whose ID "61" keys the two page addresses in sprintImages.
        row(parts, 0).performClick();
        SprintImageActivity pages = follow(materials, SprintImageActivity.class);
        RecyclerView images = pages.findViewById(R.id.rv_sprint_list);
        // each page shows the image the server serves at its address
        idleUntil(() -> images.getChildCount() == 2
                && ((ImageView) row(images, 1).findViewById(R.id.iv_show)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void firstMockPapersOpenTheirTestAndScoreAndTheirVideosPlay() {
        // The purchase must come before saveModules, so the saved module rights are the paid ones.
        Paid.vip(server, PHONE, 101);
        saveModules();
        // the first paper was handed in: the answer card's upload ends with its chapter history
        ExaReq.getInstance().getService(ExaApi.class).updateChapterHistory(
                Map.of("appID", 101, "guid", user.getGuid(), "cptID", 811)).blockingFirst();
        // The yimoState of 2 passed here comes back unchanged on the test intent. The score intent
        // carries 3 instead.
        FirstMockActivity mock = Robolectric.buildActivity(FirstMockActivity.class, new Intent()
                .putExtra("data", course("一模练讲评", 10)).putExtra("type", 10).putExtra("yimoState", 2)).setup().get();
        RecyclerView papers = mock.findViewById(R.id.rv_test_list);
        idleUntil(() -> papers.getChildCount() == 2);
        assertEquals(View.GONE, row(papers, 0).findViewById(R.id.btn_exam_test).getVisibility());
        assertEquals(View.VISIBLE, row(papers, 0).findViewById(R.id.btn_exam_score).getVisibility());
        assertEquals(View.GONE, row(papers, 1).findViewById(R.id.btn_exam_score).getVisibility());
        row(papers, 1).findViewById(R.id.btn_exam_test).performClick();
        Intent test = nextStarted(mock);
        assertEquals(AnswerCardActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("ymljp", test.getStringExtra("examType"));
        // 821 is the ID of the second paper's only child, the paper the test button opens.
        assertEquals(821, test.getIntExtra("cptID", 0));
        assertEquals(2, test.getIntExtra("yimoState", 0));
        row(papers, 0).findViewById(R.id.btn_exam_score).performClick();
        Intent score = nextStarted(mock);
        assertEquals(811, score.getIntExtra("cptID", 0));
        assertEquals(3, score.getIntExtra("yimoState", 0));

        // The video list is the one keyed by the first paper's name, so row 1 is 5022, "一模讲评：内科".
        row(papers, 0).findViewById(R.id.btn_video).performClick();
        FirstMockVideoListActivity videos = follow(mock, FirstMockVideoListActivity.class);
        RecyclerView rows = videos.findViewById(R.id.rv_video_lists);
        idleUntil(() -> rows.getChildCount() == 2);
        row(rows, 1).findViewById(R.id.cl_video_list).performClick();
        VideoPlayActivity player = follow(videos, VideoPlayActivity.class);
        idleUntil(() -> ((ExoVideoView) player.findViewById(R.id.ev_play)).isPlaying());
        assertEquals("一模讲评：内科", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        // leaving a minute in sends the progress and goes back to the paper's video list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        player.findViewById(R.id.iv_back).performClick();
        // Unlike the sprint player, which only finishes, back here starts the paper's video list
        // again, so the test follows it from the player.
        RecyclerView again = follow(player, FirstMockVideoListActivity.class).findViewById(R.id.rv_video_lists);
        idleUntil(() -> again.getChildCount() == 2
                && "已播20%".contentEquals(((TextView) row(again, 1).findViewById(R.id.tv_video_progress)).getText()));
    }

    @Test
    public void aFirstMockPaperHandedInIsScoredOpensItsVideosAndRestarts() {
        Paid.vip(server, PHONE, 101);
        saveModules();
        FirstMockActivity mock = Robolectric.buildActivity(FirstMockActivity.class, new Intent()
                .putExtra("data", course("一模练讲评", 10)).putExtra("type", 10)).setup().get();
        RecyclerView papers = mock.findViewById(R.id.rv_test_list);
        idleUntil(() -> papers.getChildCount() == 2);
        // The first paper's test opens paper 811, whose two questions the card loads into the
        // pager.
        row(papers, 0).findViewById(R.id.btn_exam_test).performClick();
        AnswerCardActivity card = follow(mock, AnswerCardActivity.class);
        ViewPager pages = card.findViewById(R.id.vp_pager);
        idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // "24小时" is option B, the right answer to the first question. "取下义齿" is B on the second,
        // whose answer is A. With Score 1 each, the total is 1 + 0 = "共得1分".
        Bank.tap(card, "24小时");
        pages.setCurrentItem(1, false);
        Bank.tap(card, "取下义齿");
        // handing in scores the paper and sends it (updateUserReplys, updateChapterHistory, saveAnswer)
        Bank.tap(card, "交卷");
        assertEquals("共得1分", ((TextView) card.findViewById(R.id.tv_score)).getText().toString());
        idleUntil(() -> !ShadowLog.getLogsForTag("批量提交答案").isEmpty()); // the last of the three has answered
        // The screen is rebuilt with the same intent only after the uploads finish. The reloaded
        // list then shows row 0 as scored.
        RecyclerView handedIn = Robolectric.buildActivity(FirstMockActivity.class, mock.getIntent()).setup().get()
                .findViewById(R.id.rv_test_list);
        idleUntil(() -> handedIn.getChildCount() == 2 && row(handedIn, 0).findViewById(R.id.btn_exam_score).isShown());

        card.findViewById(R.id.ll_play).performClick();
        RecyclerView videos = follow(card, FirstMockVideoListActivity.class).findViewById(R.id.rv_video_lists);
        idleUntil(() -> videos.getChildCount() == 2);

        // restarting deletes the paper's answers: the paper is offered as a test again
        card.findViewById(R.id.btn_restart).performClick();
        // btn_right confirms the restart dialog. Without it no answers are deleted and the score
        // panel stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        idleUntil(() -> !card.findViewById(R.id.cl_score).isShown());
        RecyclerView again = Robolectric.buildActivity(FirstMockActivity.class, mock.getIntent()).setup().get()
                .findViewById(R.id.rv_test_list);
        idleUntil(() -> again.getChildCount() == 2 && row(again, 0).findViewById(R.id.btn_exam_test).isShown());
    }

    @Test
    public void doubleTeacherListsItsChaptersThenTheirVideos() {
        // The chapter rows come from two seeded lists whose keys are the chapter names. Tapping a
        // chapter replaces the rows of the same RecyclerView with that chapter's videos.
        Teacher2ExamActivity teacher = Robolectric.buildActivity(Teacher2ExamActivity.class, new Intent()
                .putExtra("data", course("双师助力课", 11)).putExtra("type", 11)).setup().get();
        RecyclerView list = teacher.findViewById(R.id.rv_video_lists);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(List.of("基础护理双师课", "内科护理双师课"), texts(list));
        row(list, 0).performClick();
        idleUntil(() -> texts(list).equals(List.of("双师：护理程序", "双师：生命体征")));
        row(list, 0).findViewById(R.id.cl_video_list).performClick();
        VideoPlayActivity player = follow(teacher, VideoPlayActivity.class);
        idleUntil(() -> ((ExoVideoView) player.findViewById(R.id.ev_play)).isPlaying());
    }

    @Test
    public void theUnpaidPromoNamesWhoBoughtAndOffersTheClasses() {
        BetExamVideoUnPayActivity promo = Robolectric.buildActivity(BetExamVideoUnPayActivity.class).setup().get();
        TextView ticker = promo.findViewById(R.id.tv_hint);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no paid user on the server, the ticker is still empty after a second.
        assertEquals("", ticker.getText().toString());

        // Once user 14 has paid, the ticker masks its number to "139****0014", keeping the first
        // three and last four digits.
        Paid.vip(server, "13900000014", 101);
        BetExamVideoUnPayActivity again = Robolectric.buildActivity(BetExamVideoUnPayActivity.class).setup().get();
        TextView named = again.findViewById(R.id.tv_hint);
        idleUntil(() -> "恭喜 139****0014 用户已获取临考点题课".contentEquals(named.getText()));
        again.findViewById(R.id.tv_get_course).performClick();
        idleUntil(() -> dialogShows("试用版"));
    }

    @Test
    public void questionPapersGoDownTheirTreeAndOpenAPaperInTheAnswerCard() {
        // The name extra selects the seed's betPapers tree. The first level lists the two papers,
        // and tapping one goes down to its children in the same list.
        ExamPagerActivity papers = Robolectric.buildActivity(ExamPagerActivity.class,
                new Intent().putExtra("name", "名师点题卷")).setup().get();
        RecyclerView list = papers.findViewById(R.id.rv_chapter);
        idleUntil(() -> list.getChildCount() == 2);
        row(list, 0).performClick();
        idleUntil(() -> texts(list).equals(List.of("点题卷一·上", "点题卷一·下")));
        // Child 12 is the one seeded with lock 2. The intent carries that lock, plus the IDs of
        // every sibling on its level (11 and 12) as chapterIDList.
        row(list, 1).performClick();
        Intent paper = nextStarted(papers);
        assertEquals(AnswerCardActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("msdtj", paper.getStringExtra("examType"));
        assertEquals(12, paper.getIntExtra("cptID", 0));
        assertEquals(2, paper.getIntExtra("lock", 0));
        assertEquals(List.of(11, 12), paper.getIntegerArrayListExtra("chapterIDList"));
        // back goes up one level, then closes
        papers.findViewById(R.id.iv_back).performClick();
        idleUntil(() -> texts(list).equals(List.of("名师点题卷（一）", "名师点题卷（二）")));
        papers.findViewById(R.id.iv_back).performClick();
        // At the top level, back finishes the activity instead of going up.
        assertEquals(true, papers.isFinishing());
    }

    /**
     * Only the name and type are set, and the activities under test read only these. Every other
     * field keeps its default.
     */
    private static CourseBean course(String name, int type) {
        CourseBean course = new CourseBean();
        course.setGnd_name(name);
        course.setType(type);
        return course;
    }

    /** Saves the subject's module rights from the server, as the main screen does. */
    private void saveModules() {
        SPUtils.getInstance().savaData(ctx, "moduleInfoX", UserReq.getInstance().getService(UserApi.class)
                .moduleInfoX(Map.of("appEName", "HSZG", "appID", 101, "guid", user.getGuid())).blockingFirst().getData());
    }
}
