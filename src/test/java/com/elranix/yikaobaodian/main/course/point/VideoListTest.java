/*
 * Drives the course video lists end to end under Robolectric against a served JSON fixture. Each
 * test builds a list activity from a CourseBean carrying a type and idles the main looper until
 * rows bind. It then clicks through to chapter screens, the player or the answer card, and checks
 * what those screens show or start. @Before serves the fixture and stores a fresh sign-in under
 * userInfo, so every test starts signed in. Progress written in one step, by a video played to its
 * end or posted through the API, is read back when the same list is reopened later in that test.
 * Playback time is moved on with idleFor, so the 300 s the fixture gives every video sets how long
 * a video must be idled to finish.
 */
package com.elranix.yikaobaodian.main.course.point;

import static com.elranix.yikaobaodian.AppDriver.follow;
import static com.elranix.yikaobaodian.AppDriver.idleUntil;
import static com.elranix.yikaobaodian.AppDriver.nextStarted;
import static com.elranix.yikaobaodian.AppDriver.row;
import static com.elranix.yikaobaodian.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.setting.CurrentActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.video.ExoVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The course video lists (VideoListShowActivity, ReviewReplyActivity, ReviewReplySecondActivity) into the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /** MD5 of Test1234, as the app sends it. */
    private static final String PASSWORD = "2C8FF9194E6E5F0B1734F0DA0205534D";
    private static final String PHONE = "13800000012";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // The text block's two %s placeholders are filled by formatted() with PHONE and PASSWORD,
        // so the served user matches the sign-in below. videoCatalogue is keyed by the course
        // types the tests open. Rows carrying chapterMenu group videos under chapters in
        // videoResult; the other entries list videos directly.
        AppDriver.serve("""
                {"users": [{"userID": 12, "userName": "%s", "password": "%s", "lastApp": {"appID": 101, "appVn": 1}}],
                 "classInfo": {"1": [{"KsbClassID": 1, "AppID": 101, "AppEName": "HSZG", "Name": "护士资格", "AppNum": 0, "AppVn": 1}]},
                 "videoCatalogue": {
                   "30": {"directoryLevel": 2, "data": [
                     {"chapterMenu": "临考点题（一）", "videoResult": [{"id": 3011, "videoName": "点题：基础护理"}, {"id": 3012, "videoName": "点题：内科护理"}]},
                     {"chapterMenu": "临考点题（二）", "videoResult": [{"id": 3013, "videoName": "点题：外科护理"}]}]},
                   "7": {"directoryLevel": 1, "data": [{"id": 3001, "videoName": "案例：心衰"}, {"id": 3002, "videoName": "案例：糖尿病"}]},
                   "31": {"directoryLevel": 1, "data": [{"id": 3021, "videoName": "二模圈题（一）"}, {"id": 3022, "videoName": "二模圈题（二）"}]},
                   "35": {"directoryLevel": 1, "data": [{"id": 3031, "videoName": "考前定心（一）"}, {"id": 3032, "videoName": "考前定心（二）"}]},
                   "8": {"data": [{"id": 4031, "videoName": "名师圈题（一）"}, {"id": 4032, "videoName": "名师圈题（二）"}]},
                   "2": {"data": [{"chapterMenu": "基础护理专项", "videoResult": [{"id": 4001, "videoName": "专项：无菌技术"}, {"id": 4002, "videoName": "专项：给药"}]}]}},
                 "missProblems": [{"id": 7001, "AllTestID": 1, "videoName": "易错题精讲（一）"}, {"id": 7002, "AllTestID": 2, "videoName": "易错题精讲（二）"}],
                 "videoMenus": {"2": [{"id": 5011, "videoName": "高频考点（一）"}, {"id": 5012, "videoName": "高频考点（二）"}]},
                 "specialTests": {"HSZG": {
                   "1": {"test": {"StyleItems": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestCount": 1, "TestItems": [
                     {"AllTestID": 81, "Title": "无菌物品与非无菌物品应", "Answer": "A", "SelectedItems": [{"itemName": "A", "content": "分开放置"}, {"itemName": "B", "content": "混放"}]}]}]}},
                   "2": {"test": {"StyleItems": [{"StyleID": 1, "Style": "A1型题", "Type": "ATEST", "Score": 1, "TestCount": 1, "TestItems": [
                     {"AllTestID": 82, "Title": "心衰患者宜取的体位是", "Answer": "B", "SelectedItems": [{"itemName": "A", "content": "平卧位"}, {"itemName": "B", "content": "端坐位"}]}]}]}}}},
                 "videos": {"3011": 300, "3012": 300, "3013": 300, "3001": 300, "3002": 300, "3021": 300, "3022": 300,
                            "3031": 300, "3032": 300, "4031": 300, "4032": 300, "4001": 300, "4002": 300, "5011": 300, "5012": 300, "7001": 300, "7002": 300}}
                """.formatted(PHONE, PASSWORD));
        // Signs in against the fixture and stores the returned LoginBean under userInfo, the key
        // the last-but-one test reads it back from.
        SPUtils.getInstance().savaData(ctx, "userInfo", AppDriver.signIn(PHONE, PASSWORD));
    }

    @Test
    public void aTwoLevelListOpensAChapterWhoseVideoPlaysToItsEndAndCounts() {
        // Type 30 is served as two chapters, so the list rows are chapter names, not videos.
        VideoListShowActivity list = openList("临考点题课", 30);
        RecyclerView rows = list.findViewById(R.id.rv_video_lists);
        assertEquals(List.of("临考点题（一）", "临考点题（二）"), texts(rows));
        row(rows, 0).performClick();
        ReviewReplySecondActivity chapter = follow(list, ReviewReplySecondActivity.class);
        RecyclerView videos = chapter.findViewById(R.id.rv_chapter);
        // The chapter's videos bind after the screen opens; chapter one holds 3011 and 3012, so
        // two rows mean it is complete.
        idleUntil(() -> videos.getChildCount() == 2);
        // Row 1 is 3012; the click goes to its cl_point child rather than the row itself.
        row(videos, 1).findViewById(R.id.cl_point).performClick();
        VideoPlayActivity player = follow(chapter, VideoPlayActivity.class);
        playToTheEndAndLeave(player);

        // The count covers all chapters of the course: one of its three videos (3011, 3012, 3013)
        // has finished, giving tv_num 1 next to the total text /3个（课时.
        VideoListShowActivity again = openList("临考点题课", 30);
        idleUntil(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tv_num)).getText()));
        assertEquals("/3个（课时", ((TextView) again.findViewById(R.id.tv_num_total)).getText().toString());
    }

    @Test
    public void flatListsPlayAndKeepTheProgressOnLeaving() {
        // Types 35 and 31 are both flat lists of two videos; each pass plays the second one out
        // and checks that the reopened list counts one played video.
        for (int type : new int[]{35, 31}) {
            VideoListShowActivity list = openList("课", type);
            RecyclerView rows = list.findViewById(R.id.rv_video_lists);
            row(rows, 1).performClick();
            playToTheEndAndLeave(follow(list, VideoPlayActivity.class));
            VideoListShowActivity again = openList("课", type);
            idleUntil(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tv_num)).getText()));
        }
        // After the loop 3032, row 1 of type 35, has been played to its end, so its row shows 已播完
        // rather than a percentage.
        RecyclerView rows = openList("课", 35).findViewById(R.id.rv_video_lists);
        idleUntil(() -> "已播完".contentEquals(((TextView) row(rows, 1).findViewById(R.id.tv_progress)).getText()));
    }

    @Test
    public void caseLecturesOpenTheirQuestionsFromTheListAndThePlayer() {
        // Type 7 is a flat case-lecture list that offers an ll_exam button on the list itself as
        // well as in the player.
        VideoListShowActivity list = openList("案例精讲课", 7);
        list.findViewById(R.id.ll_exam).performClick();
        // the case-lecture paper (type 2 of the special tests) loads in the card
        showsQuestion(follow(list, AnswerCardActivity.class), "1/1【A1型题】心衰患者宜取的体位是");
        row(list.findViewById(R.id.rv_video_lists), 0).performClick();
        VideoPlayActivity player = follow(list, VideoPlayActivity.class);
        // The player's exam button is clicked only after playback starts, so the player has
        // finished loading the video.
        idleUntil(() -> ((ExoVideoView) player.findViewById(R.id.ev_play)).isPlaying());
        player.findViewById(R.id.ll_exam).performClick();
        assertEquals("zdaljjk", examType(player));
    }

    @Test
    public void menuListsOfTheHighFrequencyCoursePlay() {
        // Type 9 has no videoCatalogue entry; its rows are the two 高频考点 videos from videoMenus.
        VideoListShowActivity list = openList("高频考点串串课", 9);
        RecyclerView rows = list.findViewById(R.id.rv_video_lists);
        assertEquals(List.of("高频考点（一）", "高频考点（二）"), texts(rows));
        row(rows, 1).performClick();
        VideoPlayActivity player = follow(list, VideoPlayActivity.class);
        idleUntil(() -> ((ExoVideoView) player.findViewById(R.id.ev_play)).isPlaying());
        assertEquals("高频考点（二）", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void missProblemVideosPlaySwitchAndShowTheirProgress() {
        // as the computer-exam screen opens them
        VideoListShowActivity list = openList("机考攻略解析课", 2);
        RecyclerView rows = list.findViewById(R.id.rv_video_lists);
        row(rows, 0).performClick();
        VideoPlayActivity player = follow(list, VideoPlayActivity.class);
        ExoVideoView video = player.findViewById(R.id.ev_play);
        idleUntil(video::isPlaying);
        // 150 s of the 300 s video 7001 is half of it; switching to 7002 then records that, shown
        // in row 0 as 已播 50%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        RecyclerView videos = player.findViewById(R.id.rv_video_lists);
        // The player carries its own copy of the list; cl_video_list is the clickable part of a
        // row.
        row(videos, 1).findViewById(R.id.cl_video_list).performClick();
        // Waits until 7002 is the playing title and row 0 has taken 7001's 50%, whichever comes
        // first.
        idleUntil(() -> "易错题精讲（二）".contentEquals(((TextView) player.findViewById(R.id.tv_title)).getText())
                && "已播 50%".contentEquals(((TextView) row(videos, 0).findViewById(R.id.tv_video_progress)).getText()));
        player.findViewById(R.id.iv_back).performClick();
        idleUntil(player::isFinishing);
        // The progress outlives the player: the reopened list shows 7001's 50% in its own
        // tv_progress field.
        RecyclerView again = openList("机考攻略解析课", 2).findViewById(R.id.rv_video_lists);
        idleUntil(() -> "已播 50%".contentEquals(((TextView) row(again, 0).findViewById(R.id.tv_progress)).getText()));
    }

    @Test
    public void reviewListsOpenTheirVideosOrChapters() {
        // type 8 lists videos straight into the player
        ReviewReplyActivity review = openReview(8);
        RecyclerView rows = review.findViewById(R.id.rv_chapter);
        // Type 8 rows are the videos 4031 and 4032; row 1 opens 4032 in the player directly, with
        // no chapter screen between.
        row(rows, 1).findViewById(R.id.cl_point).performClick();
        VideoPlayActivity player = follow(review, VideoPlayActivity.class);
        idleUntil(() -> ((ExoVideoView) player.findViewById(R.id.ev_play)).isPlaying());

        // special practice (type 2) lists chapters; a chapter's video plays with its chapter list and practice
        ReviewReplyActivity special = openReview(2);
        // Row 0 is type 2's single chapter, 基础护理专项.
        row(special.findViewById(R.id.rv_chapter), 0).findViewById(R.id.cl_point).performClick();
        ReviewReplySecondActivity chapter = follow(special, ReviewReplySecondActivity.class);
        chapter.findViewById(R.id.ll_exam).performClick();
        // The practice intent is checked rather than followed, then handed to a new
        // AnswerCardActivity so the card's own loading of the paper is tested.
        Intent practice = nextStarted(chapter);
        assertEquals("zxzl", practice.getStringExtra("examType"));
        // specialBookID carries the chapter name, not a numeric id.
        assertEquals("基础护理专项", practice.getStringExtra("specialBookID"));
        // the special practice paper (type 1) loads in the card
        showsQuestion(Robolectric.buildActivity(AnswerCardActivity.class, practice).setup().get(), "1/1【A1型题】无菌物品与非无菌物品应");
        RecyclerView videos = chapter.findViewById(R.id.rv_chapter);
        // The chapter holds 4001 and 4002.
        idleUntil(() -> videos.getChildCount() == 2);
        row(videos, 0).findViewById(R.id.cl_point).performClick();
        VideoPlayActivity specialPlayer = follow(chapter, VideoPlayActivity.class);
        idleUntil(() -> ((ExoVideoView) specialPlayer.findViewById(R.id.ev_play)).isPlaying());
        // In the player, cl_video_list opens the chapter's video list panel el_video_lists.
        specialPlayer.findViewById(R.id.cl_video_list).performClick();
        assertEquals(android.view.View.VISIBLE, specialPlayer.findViewById(R.id.el_video_lists).getVisibility());
        specialPlayer.findViewById(R.id.ll_exam).performClick();
        assertEquals("zxzl", examType(specialPlayer));
    }

    @Test
    public void clearingTheVideoProgressInTheSettingsStartsTheListsFromZero() {
        LoginBean user = SPUtils.getInstance().getData(ctx, "userInfo", LoginBean.class);
        // Posts 300 of 300 seconds for 3032 straight through the API and blocks on blockingFirst
        // until the server answers, so the list opened next already reads it as played out.
        ActReq.getInstance().getService(ActApi.class).videoProgress(new HashMap<>(Map.of("guid", user.getGuid(),
                "appID", "101", "videoID", "3032", "progress", 300, "totalProgress", 300))).blockingFirst();
        RecyclerView rows = openList("考前定心课", 35).findViewById(R.id.rv_video_lists);
        // 3032 is row 1 of type 35.
        assertEquals("已播完", ((TextView) row(rows, 1).findViewById(R.id.tv_progress)).getText().toString());

        CurrentActivity settings = Robolectric.buildActivity(CurrentActivity.class).setup().get();
        // Runs the tasks queued during the settings screen's setup before its row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.rl_clear_video_play_record).performClick();
        // btn_right confirms the dialog that the clear row opens; the toast below appears only
        // after that.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        idleUntil(() -> "已清空全部章节的播放记录，可以重新观看啦~".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView again = openList("考前定心课", 35).findViewById(R.id.rv_video_lists);
        // With no record left, the progress field is hidden rather than shown as zero.
        assertEquals(View.GONE, row(again, 1).findViewById(R.id.tv_progress).getVisibility());
    }

    @Test
    public void aSessionEndedElsewhereSignsOutWhenTheListLoads() {
        AppDriver.signIn(PHONE, PASSWORD); // another device: the server drops this guid
        CourseBean course = new CourseBean();
        course.setType(7);
        // Built by hand instead of through openList, which would wait for rows that never bind
        // once the session is refused.
        VideoListShowActivity list = Robolectric.buildActivity(VideoListShowActivity.class,
                new Intent().putExtra("data", course)).setup().get();
        assertEquals(LoginActivity.class.getName(), AppDriver.opened(list));
    }

    /**
     * Builds the list for a course of this name and type and idles until at least two rows are
     * bound; every list these tests open has two or more rows.
     */
    private static VideoListShowActivity openList(String name, int type) {
        CourseBean course = new CourseBean();
        course.setGnd_name(name);
        course.setType(type);
        VideoListShowActivity list = Robolectric.buildActivity(VideoListShowActivity.class,
                new Intent().putExtra("data", course)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_video_lists);
        idleUntil(() -> rows.getChildCount() >= 2);
        return list;
    }

    /**
     * Like openList for the review screen, but one bound rv_chapter row is enough, since type 2
     * has a single chapter.
     */
    private static ReviewReplyActivity openReview(int type) {
        CourseBean course = new CourseBean();
        course.setType(type);
        ReviewReplyActivity review = Robolectric.buildActivity(ReviewReplyActivity.class,
                new Intent().putExtra("data", course)).setup().get();
        RecyclerView rows = review.findViewById(R.id.rv_chapter);
        idleUntil(() -> rows.getChildCount() >= 1);
        return review;
    }

    /** Waits for the video, lets it play to its end, then leaves with the back arrow. */
    private static void playToTheEndAndLeave(VideoPlayActivity player) {
        ExoVideoView video = player.findViewById(R.id.ev_play);
        idleUntil(video::isPlaying);
        // 300 s is the length the fixture gives every video, so idling that long lets playback
        // reach its end before leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        player.findViewById(R.id.iv_back).performClick();
        idleUntil(player::isFinishing);
    }

    /** Waits until the card has loaded its questions and shows this one. */
    private static void showsQuestion(AnswerCardActivity card, String title) {
        // Polls until byText finds the title anywhere under the card's decor view. The card shows
        // the title as index, style and question together, for example 1/1【A1型题】 followed by the
        // question.
        idleUntil(() -> AppDriver.byText(card.getWindow().getDecorView(), title) != null);
    }

    /**
     * Takes the intent the click started, checks that it targets the answer card, and returns its
     * examType extra.
     */
    private static String examType(Activity from) {
        Intent next = nextStarted(from);
        assertEquals(AnswerCardActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("examType");
    }
}
