/*
 * Drives a video lesson page: it reads a chapter and a chosen index from the launching intent,
 * stacks section adapters under the player and fetches a stream URL for the chosen video. The
 * index videoCursor is shared state; list taps, the chapter dialog and playback completion all
 * move it, first saving the index being left in oldPosition. Each switch reports the old video's
 * watched position to the server and then requests the new stream, and progress replies are
 * written back into the entry at oldPosition. The back button sends the same report with status 1,
 * which chains videoPreviousAdd and closes the page. setAdapter must run before setOnListener,
 * which hooks the adapters it builds, and initPlay must run before any videoPlay reply lands,
 * because the reply uses the player, title view and cache proxy set up there.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.ProgressManager;
import com.dueeeke.videoplayer.player.VideoView;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CourseVideoUrl;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.TeacherBean;
import com.elranix.yikaobaodian.entity.VideoProgressBean;
import com.elranix.yikaobaodian.main.bank.adapters.CourseTitleAdapter;
import com.elranix.yikaobaodian.main.course.videoplayexam.adapter.IntroduceAdapter;
import com.elranix.yikaobaodian.main.course.videoplayexam.adapter.TitleFeedAdapter;
import com.elranix.yikaobaodian.main.course.videoplayexam.adapter.VideoOutAdapter;
import com.elranix.yikaobaodian.main.course.videoplayexam.adapter.VideoTitleAdapter;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.video.ExoVideoView;
import com.elranix.yikaobaodian.video.PlayerLifecycleObserver;
import com.elranix.yikaobaodian.video.VideoCacheManager;
import com.elranix.yikaobaodian.video.VideoController;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.elranix.yikaobaodian.views.VideoDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VideoPlayExamPresenter extends BasePresenter implements VideoPlayExamContract.Presenter {

    private VideoPlayExamActivity mContext;
    private VideoPlayExamModel mModel;
    /**
     * Captured once at construction; setAdapter reads the "childPosition" and "data" extras from
     * it.
     */
    private Intent intent;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private CourseTitleAdapter titleAdapter;
    private TitleFeedAdapter feedAdapter;
    private VideoTitleAdapter videoTitleAdapter;
    private VideoOutAdapter videoAdapter;
    private IntroduceAdapter introduceAdapter;

    /**
     * The chapter passed in the intent; its names list is the playlist, and its items are changed
     * in place (selected flag, progress, percent).
     */
    private ExamVideoListBean.ChildsBean childBean;

    /**
     * Kept as a field and cleared on each setAdapter call; the order items are added is the
     * top-to-bottom order of the sections.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters;
    /**
     * Index into childBean.getNames() of the video on screen; every lookup assumes it is in range.
     */
    private int videoCursor;
    private VideoDialog feedBackDialog;
    private ExoVideoView playView;
    private VideoController controller;
    private HttpProxyCacheServer cacheServer;
    private TitleView titleView;
    /**
     * Duration in milliseconds, taken when the play state reaches 3; type 2 reports use it so a
     * finished video reports progress equal to its total.
     */
    private long totalPro;
    /**
     * Index of the video being left; progress replies update this entry, not the one at
     * videoCursor.
     */
    private int oldPosition = 0;

    public VideoPlayExamPresenter(Activity context) {
        super(context);
        adapters = new LinkedList<>();
        // The cast means this presenter only works with VideoPlayExamActivity; any other Activity
        // throws ClassCastException here.
        this.mContext = (VideoPlayExamActivity) context;
        mModel = new VideoPlayExamModel(context);
        intent = mContext.getIntent();
    }

    @Override
    public void setAdapter() {
        // Defaults to 0 when the extra is absent; an index outside the playlist or a missing
        // "data" extra makes the lookups below throw.
        videoCursor = intent.getIntExtra("childPosition", 0);
        childBean = (ExamVideoListBean.ChildsBean) intent.getSerializableExtra("data");

        mContext.setDetailPoint(childBean.getNames().get(videoCursor).getKnowledgeText(), loginBean.getAppEName());
        layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);
        titleAdapter = new CourseTitleAdapter(new LinearLayoutHelper(), childBean.getNames().get(videoCursor).getSummary());
        feedAdapter = new TitleFeedAdapter(new LinearLayoutHelper(), childBean.getNames().get(videoCursor).getKnowledgeTestNum());
        videoTitleAdapter = new VideoTitleAdapter(new LinearLayoutHelper(), childBean.getChapterName());
        videoAdapter = new VideoOutAdapter(new LinearLayoutHelper(), childBean.getNames(), videoCursor);
        introduceAdapter = new IntroduceAdapter(new LinearLayoutHelper(), childBean.getNames().get(videoCursor), mModel.getTeacherData());

        adapters.clear();
        adapters.add(titleAdapter);
        adapters.add(feedAdapter);
        adapters.add(videoTitleAdapter);
        adapters.add(videoAdapter);
        adapters.add(introduceAdapter);
        delegateAdapter.addAdapters(adapters);
        mContext.rvDetail.setLayoutManager(layoutManager);
        mContext.rvDetail.setAdapter(delegateAdapter);
        // The first play resumes from the progress values stored on the chosen entry.
        videoPlay(childBean.getNames().get(videoCursor).getId(), childBean.getNames().get(videoCursor).getProgress(), childBean.getNames().get(videoCursor).getTotalProgress());
    }

    @Override
    public void setOnListener() {
        mContext.tvTitle.setText("考点精讲");

        // Without network the page closes at once, since no report could be sent; otherwise status
        // 1 marks the report as the exit report, and closing happens only after its reply.
        mContext.ivBack.setOnClickListener(v -> {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                mContext.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            status = 1;
            videoProgress(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The player's own title back button defers to the activity's onBackPressed rather than
        // the report path above.
        mContext.findViewById(R.id.dk_title_back).setOnClickListener(v -> {
            mContext.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        feedAdapter.setListener((view, position) -> {
            switch (view.getId()) {
                case R.id.tv_feedback:
                    showFeedBackDialog();
                    break;
                case R.id.tv_test:
                    // This local intent shadows the field of the same name; the practice screen is
                    // keyed by the current video's id.
                    Intent intent = new Intent(mContext, AnswerCardActivity.class);
                    intent.putExtra("title", childBean.getNames().get(videoCursor).getSummary() + "-" + Constants.LOCATION_TITLE);
                    intent.putExtra("KnowledgeID", childBean.getNames().get(videoCursor).getId());
                    intent.putExtra("location", "考点练习题");
                    intent.putExtra("examType", "testSite");
                    mContext.nextActivity(intent, false);
                    break;
            }
        });

        // Opens a dialog listing the whole chapter playlist, with the current index passed in for
        // highlighting.
        videoTitleAdapter.setListener(new VideoTitleAdapter.OnMenuListClickListener() {
            @Override
            public void onMenuListClick(int position) {
                showPopWindowVideo(childBean.getNames());
            }
        });

        // Taps in the inline video list switch videos through the same path as the dialog.
        videoAdapter.setListener((view, position) -> notifyAdapter(view, position));
    }

    private void showFeedBackDialog() {
        // Stored in a field because feedbackUpload reads the typed text and error type from it and
        // dismisses it on success.
        feedBackDialog = new VideoDialog(mContext, mContext.flVideo, view -> {
            feedbackUpload();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        feedBackDialog.show();
    }

    private void showPopWindowVideo(List<ExamVideoListBean.ChildsBean.NamesBean> data) {
        // After notifyAdapter moves videoCursor, the inline list is told the new index so its
        // highlight follows the choice made in the dialog.
        VideoDialog dialog = new VideoDialog(mContext, mContext.flVideo, videoCursor, childBean.getChapterName(), data, (view, position) -> {
            notifyAdapter(view, position);
            videoAdapter.videoListAdapter.setPosition(videoCursor);
        });
        dialog.show();
    }

    protected void initPlay() {
        controller = new VideoController(mContext);
        // Stream URLs are later rewritten through this proxy in videoPlay.
        cacheServer = VideoCacheManager.INSTANCE.getProxy(mContext);

        titleView = new TitleView(mContext);
        playView = mContext.playView;
        playView.setCacheEnabled(true);
        playView.setScreenScaleType(0);
        controller.setEnableOrientation(false);
        controller.addControlComponent(new PrepareView(mContext));
        controller.addControlComponent(new CompleteView(mContext));
        controller.addControlComponent(new ErrorView(mContext));
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(mContext));
        controller.addControlComponent(new GestureView(mContext));
        playView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Captures the duration once playback reaches state 3; before that, totalPro keeps
                // the previous video's value or 0.
                if (playState == 3) {
                    totalPro = playView.getDuration();
                    Log.e(TAG, "onPlayStateChanged: " + totalPro);
                }
                if (playState == 5) { //VideoView.STATE_PLAYBACK_COMPLETED播放结束
                    // The finished entry is deselected even when it is the last one, so after the
                    // final video no entry stays selected.
                    childBean.getNames().get(videoCursor).setSelected(false);
                    // only advance when a next video exists
                    if (videoCursor < childBean.getNames().size() - 1) {
                        // Example with four videos: finishing index 1 sets oldPosition 1 and
                        // videoCursor 2, reports index 1 as fully watched, then requests index 2;
                        // finishing index 3 stops here because 3 is not below size minus 1.
                        oldPosition = videoCursor;
                        videoCursor += 1;
                        childBean.getNames().get(videoCursor).setSelected(true);
                        videoAdapter.videoListAdapter.setPosition(videoCursor);
                        // oldPosition must already point at the finished video, because the report
                        // reads its id and name from that index.
                        videoProgress(2);
                        videoPlay(childBean.getNames().get(videoCursor).getId(), childBean.getNames().get(videoCursor).getProgress(), childBean.getNames().get(videoCursor).getTotalProgress());
                        titleAdapter.setTitle(childBean.getNames().get(videoCursor).getSummary());
                        introduceAdapter.setNewData(childBean.getNames().get(videoCursor));
                        feedAdapter.setTestNum(childBean.getNames().get(videoCursor).getKnowledgeTestNum());
                    }
                }
            }
        });
        playView.setVideoController(controller);
        // Ties the player to the activity lifecycle through PlayerLifecycleObserver.
        mContext.getLifecycle().addObserver(new PlayerLifecycleObserver(playView));
    }

    /**
     * Order matters: oldPosition is saved before the cursor moves, the sections are refreshed, the
     * old video is reported, and only then is the new stream requested; picking the index already
     * playing still reports and reloads it.
     */
    private void notifyAdapter(View view, int position) {
        oldPosition = videoCursor;
        videoCursor = position;
        titleAdapter.setTitle(childBean.getNames().get(videoCursor).getSummary());
        introduceAdapter.setNewData(childBean.getNames().get(videoCursor));
        feedAdapter.setTestNum(childBean.getNames().get(videoCursor).getKnowledgeTestNum());
        videoProgress(1);
        // The analytics event is tagged with the newly chosen video's summary and id.
        SensersAnalyticsUntil.addButtonLocationIdTitle(view, childBean.getNames().get(videoCursor).getSummary(), Constants.LOCATION_TYPE, childBean.getNames().get(videoCursor).getId(), "视频播放页");
        videoPlay(childBean.getNames().get(videoCursor).getId(), childBean.getNames().get(videoCursor).getProgress(), childBean.getNames().get(videoCursor).getTotalProgress());
    }

    /**
     * progress and totalProgress are the server values in seconds, captured by the closure at call
     * time rather than re-read when the reply lands.
     */
    private void videoPlay(int videoId, int progress, int totalProgress) {
        VideoReq.getInstance().getService(VideoApi.class).videoPlay(loginBean.getAppID(), videoId, 1, 1, loginBean.getGuid()).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<CourseVideoUrl>>() {
            @Override
            public void onSuccess(BaseBean<CourseVideoUrl> courseVideoUrlBaseBean) {
                if (courseVideoUrlBaseBean.getStatus() == 200) {
                    // A reply can arrive after the cursor has moved on; tapping A then B quickly
                    // sends two requests, and A's reply stops here because A's id no longer
                    // matches the entry at videoCursor.
                    if (videoId != childBean.getNames().get(videoCursor).getId()) {
                        return;
                    }
                    // Only the answer for the video at videoCursor gets here, so the title and
                    // the stream match.
                    titleView.setTitle(childBean.getNames().get(videoCursor).getSummary());
                    // Releasing first stops the previous stream before the new source is set.
                    playView.release();
                    String proxyUrl = cacheServer.getProxyUrl(courseVideoUrlBaseBean.getData().getFileURL());
                    playView.setUrl(proxyUrl);
                    // saveProgress is empty, so the resume point comes only from the server values
                    // passed into videoPlay.
                    playView.setProgressManager(new ProgressManager() {
                        @Override
                        public void saveProgress(String url, long progressLong) {
                        }

                        @Override
                        public long getSavedProgress(String url) {
                            // Example: progress 30 and total 600 resume at 30000 ms; progress 600
                            // and total 600, or both 0, start from the beginning; the factor of
                            // 1000 mirrors the division by 1000 in videoProgress.
                            if (progress >= totalProgress) {
                                return 0;
                            } else {
                                return progress * 1000;
                            }
                        }
                    });
                    playView.start();
                } else if (courseVideoUrlBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, courseVideoUrlBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the player keeps whatever it was showing.
                Log.e(TAG, "Get video play url is error:\n" + e.toString());
            }
        }));
    }

    /**
     * 1 marks the pending report as the exit report; onFailure resets it to 0.
     */
    public int status = 0;

    /**
     * @param type 0:返回  1:点击列表   2:播放完成
     */

    public void videoProgress(int type) {
        // Callers pass 0 from the back button, 1 from notifyAdapter and 2 from playback
        // completion.
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", String.valueOf(loginBean.getAppID()));
        map.put("type", 1);
        // Types 1 and 2 report the entry at oldPosition because notifyAdapter and the completion
        // handler have already moved videoCursor to the next video. The player has not switched yet, since videoPlay loads
        // the new source only when its request returns, so the position read below still belongs
        // to the video being left.
        if (type != 0) {
            map.put("videoID", String.valueOf(childBean.getNames().get(oldPosition).getId()));
            map.put("videoName", childBean.getNames().get(oldPosition).getSummary());
        } else {
            map.put("videoID", String.valueOf(childBean.getNames().get(videoCursor).getId()));
            map.put("videoName", childBean.getNames().get(videoCursor).getSummary());
        }
        // Type 2 sends totalPro for both fields so the finished video counts as complete; other
        // types read the live player, converting milliseconds to whole seconds, e.g. 125400 ms
        // becomes 125.
        if (type == 2) {
            map.put("progress", totalPro / 1000);
            map.put("totalProgress", totalPro / 1000);
        } else {
            map.put("progress", playView.getCurrentPosition() / 1000);
            map.put("totalProgress", playView.getDuration() / 1000);
        }
        ActReq.getInstance().getService(ActApi.class).videoProgress(map).compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoProgressBean>>() {
            @Override
            public void onSuccess(BaseBean<VideoProgressBean> progressBean) {
                if (progressBean.getStatus() == 200) {
                    // Exit report path: the flag is cleared and videoPreviousAdd runs, whose
                    // success closes the page.
                    if (status == 1) {
                        status = 0;
                        videoPreviousAdd();
                    } else {
                        // The server's percent, progress and total are written into the entry that
                        // was left, so its next resume point follows the server's reply.
                        childBean.getNames().get(oldPosition).setPercent(progressBean.getData().getPercent());
                        childBean.getNames().get(oldPosition).setProgress(progressBean.getData().getProgress());
                        childBean.getNames().get(oldPosition).setTotalProgress(progressBean.getData().getTotalProgress());
                        // A new list with the same items is handed to the adapter, so it receives
                        // a separate list instance.
                        List<ExamVideoListBean.ChildsBean.NamesBean> namesBeanList = new ArrayList<>(childBean.getNames());
                        videoAdapter.setNewData(namesBeanList);
                    }
                } else if (progressBean.getStatus() == 401) {
                    // In the exit path the page closes before logout; otherwise only logout runs.
                    if (status == 1) {
                        mContext.finish();
                    }
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    // Any other status still closes the page in the exit path, so leaving does not
                    // depend on the report being accepted.
                    if (status == 1) mContext.finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Clearing the flag after a failed exit report leaves the page open; pressing back
                // again sends a new report.
                status = 0;
                Log.e(TAG, "视频进度上传失败：\n" + e.toString());
            }

        }));
    }

    @Override
    public void getTeacherList() {
        // Teacher data is stored in the model on success; failures are ignored.
        VideoReq.getInstance().getService(VideoApi.class).getTeacherList(loginBean.getAppID(), loginBean.getGuid()).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<TeacherBean>>() {
            @Override
            public void onSuccess(BaseBean<TeacherBean> teacherBeanBaseBean) {
                if (teacherBeanBaseBean.getStatus() == 200) {
                    mModel.setTeacherData(teacherBeanBaseBean.getData());
                } else if (teacherBeanBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    //视频反馈提交
    private void feedbackUpload() {
        // Every field except the dialog's text and error type comes from the entry at videoCursor;
        // the videoUrl key carries that entry's summary.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("feedbackContent", feedBackDialog.getInputFeedback());
        map.put("feedbackType", 1);
        map.put("errorType", feedBackDialog.getErrorType());
        map.put("feedbacks", "");
        map.put("deviceType", "1");
        map.put("bookID", childBean.getNames().get(videoCursor).getBookID());
        map.put("knowledgeID", childBean.getNames().get(videoCursor).getId());
        map.put("videoUrl", childBean.getNames().get(videoCursor).getSummary());

        ActReq.getInstance().getService(ActApi.class).videoFeedback(map).compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    // The dialog is closed only on success, so on other statuses the user's input
                    // stays in it.
                    feedBackDialog.dismiss();
                    SlipDialog.getInstance().btn1Hint(mContext, "感谢您的反馈,\n我们会尽快核实并给您答复");
                } else if (baseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "video feedback is error:\n" + e.toString());
            }
        }));
    }

    /**
     * Second step of the back flow: records the video at videoCursor and closes the page only on a
     * 200 status; on other statuses a toast shows and the page stays.
     */
    public void videoPreviousAdd() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", 1);
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());
        paramMap.put("videoID", childBean.getNames().get(videoCursor).getId());
        // Sent through the ExaReq client, though the service interface is VideoApi.
        ExaReq.getInstance().getService(VideoApi.class).videoPreviousAdd(paramMap).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean previousBean) {
                if (previousBean.getStatus() == 200) {
                    mContext.finish();
                } else if (previousBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, previousBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
            }
        }));
    }

}
