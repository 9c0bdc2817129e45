/*
 * Runs the video playback page: it reads the launch intent's type and data, chooses which list
 * adapter and which tabs to show, fetches a playable URL for the selected row and plays it through
 * a local caching proxy. The type read in the constructor selects nearly every branch, and
 * videoCursor marks the playing row in whichever list that type fills (missData, firstMockData,
 * sprintData, the names of childsBean, videoLogData or the model's free list). Switching rows and
 * leaving the page both upload playback progress through videoProgress; its reply either writes
 * the server's figures into the row that was left (oldPosition) or, when status is 1, ends the
 * page, through videoPreviousAdd for most types. initPlay must run before any URL request replies,
 * because every success handler uses playView and cacheServer, and setAdapter must run before
 * setOnListener attaches handlers to the adapters. A feedback tab collects issue codes in
 * errorType and posts them with the typed text.
 */
package com.elranix.yikaobaodian.main.course.videoplay;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.ProgressManager;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CourseVideoUrl;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.MissProblemVideoBean;
import com.elranix.yikaobaodian.entity.SprintListBean;
import com.elranix.yikaobaodian.entity.TeacherBean;
import com.elranix.yikaobaodian.entity.VideoProgressBean;
import com.elranix.yikaobaodian.entity.VideoTeacherBean;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.course.adapters.VideoListAdapter;
import com.elranix.yikaobaodian.main.course.point.FirstMockVideoListActivity;
import com.elranix.yikaobaodian.main.course.videoplay.adapters.SprintVideoAdapter;
import com.elranix.yikaobaodian.main.course.videoplay.adapters.TeacherListAdapter;
import com.elranix.yikaobaodian.main.course.videoplay.adapters.VideoMissAdapter;
import com.elranix.yikaobaodian.main.course.videoplay.adapters.VideoRListAdapter;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.PermissionUtils;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.video.ExoVideoView;
import com.elranix.yikaobaodian.video.PlayerLifecycleObserver;
import com.elranix.yikaobaodian.video.VideoCacheManager;
import com.elranix.yikaobaodian.video.VideoController;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter tied to a VideoPlayActivity; it reaches the activity's views through their public
 * fields, and the request callbacks below change those views and the list fields in place.
 */
public class VideoPlayPresenter extends BasePresenter {
    private VideoMissAdapter missAdapter;
    private VideoRListAdapter freeAdapter;
    private VideoListAdapter listAdapter;
    private SprintVideoAdapter sprintAdapter;
    private TeacherListAdapter teacherListAdapter;
    private ClipData myClip;
    private ClipboardManager myClipboard;
    /**
     * Launch intent, kept so later setup steps can read the type-specific extras such as data,
     * position and childPosition.
     */
    private Intent intent;
    private ExoVideoView playView;
    private VideoController controller;
    private TitleView titleView;
    private HttpProxyCacheServer cacheServer;
    /**
     * Page mode from the launch intent's type extra, 0 when absent; it picks layouts, adapters,
     * request parameters and reply handling throughout.
     */
    private int type;
    private List<MissProblemVideoBean.TestBean.StyleItemsBean> missData;
    private List<FreeVideoBean> videoLogData;
    /**
     * Index of the playing row in the list the current type uses; request builders and play
     * replies read it, so it must already point at the new row when those run.
     */
    private int videoCursor;
    private List<FreeVideoBean> firstMockData;
    private List<SprintListBean.ResultBean> sprintData;
    /**
     * Single group used by the grouped types (1, and the types routed to initSpecialAndReview);
     * its names list holds the playable rows and videoCursor indexes into it.
     */
    private ExamVideoListBean.ChildsBean childsBean;
    /**
     * Last play state reported by the player listener; videoProgress sends different values when
     * it equals 5.
     */
    private int mPlayState;
    /**
     * Duration in milliseconds, captured when the play state reaches 3; videoProgress sends it in
     * seconds as both progress and total when the state is 5.
     */
    private long mTotalProgress;
    private VideoModel mModel;
    /**
     * Row that was playing before the last switch; a progress reply writes the server's percent
     * and progress into this row, not into the current one.
     */
    private int oldPosition = 0;
    /**
     * Set to 1 by initBack so the progress reply ends the page instead of updating a row; reset to
     * 0 just before videoPreviousAdd runs.
     */
    private int status = 0;
    /**
     * Issue codes chosen in the feedback tab, one per selected toggle, sent as an array by
     * feedbackUpload; submit stays disabled while this is empty.
     */
    private List<Integer> errorType = new ArrayList<>();
    /**
     * Backing list of the grouped adapter; it is only ever filled with childsBean, and is cleared
     * and re-added so the adapter sees updated values.
     */
    private List<ExamVideoListBean.ChildsBean> examListData = new ArrayList<>();
    private VideoPlayActivity mContext;
    private String name = "";
    /**
     * Extra mode flag from the intent; the value 1 together with type 2 moves the page onto the
     * grouped childsBean flow and the special-practice exam entry.
     */
    private int typeMini = 0;
    private String specialBookID = "";

    /**
     * The Activity must be a VideoPlayActivity, otherwise the cast throws ClassCastException.
     * Missing int extras default to 0, while name and specialBookID become null when absent,
     * replacing the empty-string defaults above.
     */
    public VideoPlayPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (VideoPlayActivity) mContext;
        intent = this.mContext.getIntent();
        type = intent.getIntExtra("type", 0);
        typeMini = intent.getIntExtra("typeMini", 0);
        name = intent.getStringExtra("name");
        specialBookID=intent.getStringExtra("specialBookID");
        mModel = new VideoModel(this.mContext);
    }

    /**
     * Chooses the row list for rVideoList by type. Each adapter receives the field value at the
     * moment of this call; firstMockData, missData, sprintData and videoLogData are assigned in
     * initVideoPager, and the model's free list is refilled later by videoCatalogue.
     */
    @Override
    public void setAdapter() {
        mContext.rVideoList.setLayoutManager(new LinearLayoutManager(mContext));
        if (type == 6 || type == 10 || type == 11 || type == 9) {
            // Type 6 shows the model's free list; types 9, 10 and 11 show the list passed in the
            // intent.
            freeAdapter = new VideoRListAdapter(type == 6 ? mModel.getFreeData() : firstMockData);
            mContext.rVideoList.setAdapter(freeAdapter);
        } else {
            if (type == 2 || type == 7 || type == 30 || type == 31 || type == 35) {
                missAdapter = new VideoMissAdapter(missData, name);
                mContext.rVideoList.setAdapter(missAdapter);
                // Order matters here: oldPosition is saved and progress uploaded while videoCursor
                // still points at the old row, so the reply updates that row; only then does the
                // cursor move and the new row start from its stored progress.
                missAdapter.setListener(position -> {
                    oldPosition = videoCursor;
                    videoProgress();
                    missData.get(videoCursor).setSelect(false);
                    missData.get(position).setSelect(true);
                    missAdapter.setNewData(missData);
                    videoCursor = position;
                    videoPlay(missData.get(position).getId(), missData.get(videoCursor).getProgress(), missData.get(videoCursor).getTotalProgress());
                    SensersAnalyticsUntil.addButtonLocationIdTitle(mContext.rVideoList, missData.get(position).getVideoName(), Constants.LOCATION_TYPE, missData.get(position).getId(), "视频播放页");
                });
            } else if (type == 4) {
                sprintAdapter = new SprintVideoAdapter(sprintData);
                mContext.rVideoList.setAdapter(sprintAdapter);
                // Sprint taps move the selection and play through videoPlay by id; no progress is
                // uploaded on this switch and oldPosition is left unchanged.
                sprintAdapter.setListener(position -> {
                    sprintData.get(videoCursor).setSelect(false);
                    sprintData.get(position).setSelect(true);
                    sprintAdapter.setNewData(sprintData);
                    videoCursor = position;
                    videoPlay(sprintData.get(position).getId(),
                            sprintData.get(videoCursor).getProgress(),
                            sprintData.get(videoCursor).getTotalProgress());
                    SensersAnalyticsUntil.addButtonLocationIdTitle(mContext.rVideoList, sprintData.get(position).getVideoName(), Constants.LOCATION_TYPE, sprintData.get(position).getId(), "视频播放页");
                    mContext.title.setText(sprintData.get(position).getVideoName());
                });
            }else if (type == 34){
                freeAdapter = new VideoRListAdapter(mModel.getFreeData());
                mContext.rVideoList.setAdapter(freeAdapter);
            }else if (type == 100) {
                freeAdapter = new VideoRListAdapter(videoLogData);
                mContext.rVideoList.setAdapter(freeAdapter);
            }
        }
        // The grouped adapter is created for every type because setOnListener always attaches a
        // handler to it; for types that never fill examListData its list stays empty.
        listAdapter = new VideoListAdapter(mContext, examListData, 0);
        mContext.eVideoList.setAdapter(listAdapter);
        // Teacher rows start from the model's current teacher data and its size; getTeacherList
        // replaces them when the teacher tab is opened.
        teacherListAdapter = new TeacherListAdapter(mModel.getTeacherData().size(), mModel.getTeacherData());
        mContext.teacherList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.teacherList.setAdapter(teacherListAdapter);
    }

    /**
     * Sets up the page for the launch type: shows the tabs that type uses, reads its list and
     * start index from the intent, sets the title and starts loading the first video. Types 6 and
     * 34 fetch their list first, so their playback begins only when videoCatalogue replies.
     */
    protected void initVideoPager() {
        mContext.tvQQ.setText(SPUtils.getInstance().getDataString(mContext, Constants.QQ));
        mContext.tel.setText(SPUtils.getInstance().getDataString(mContext, Constants.TEL));

        // Type 6 is the only branch that shows the purchase-advice tab, and it loads its rows from
        // the server.
        if (type == 6) {
            mContext.title.setText("试听");
            mContext.rVideoList.setVisibility(View.VISIBLE);
            mContext.cVideoList.setVisibility(View.VISIBLE);
            mContext.cEaxmPoint.setVisibility(View.VISIBLE);
            mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
            mContext.cBuyAdvisory.setVisibility(View.VISIBLE);
            mContext.tvVideoList.setText("免费试听");
            videoCatalogue();
        } else if (type == 1) {
            mContext.cVideoList.setVisibility(View.VISIBLE);
            mContext.cEaxmPoint.setVisibility(View.VISIBLE);
            mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
            mContext.cVideoFeedback.setVisibility(View.VISIBLE);
            mContext.eVideoList.setVisibility(View.VISIBLE);
            examListData.clear();
            // Type 1 reads its start row from childPosition and a single group object, not a list,
            // from data; the same steps appear in initSpecialAndReview.
            videoCursor = intent.getIntExtra("childPosition", 0);
            childsBean = (ExamVideoListBean.ChildsBean) intent.getSerializableExtra("data");
            examListData.add(childsBean);
            mContext.setDetailPoint(childsBean.getNames().get(videoCursor).getKnowledgeText(), loginBean.getAppEName());
            mContext.title.setText(childsBean.getNames().get(videoCursor).getSummary());
            videoPlay(childsBean.getNames().get(videoCursor).getId(), childsBean.getNames().get(videoCursor).getProgress(),
                    childsBean.getNames().get(videoCursor).getTotalProgress());
        } else if (type == 10 || type == 11) {
            mContext.cVideoList.setVisibility(View.VISIBLE);
            mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
            mContext.cVideoFeedback.setVisibility(View.VISIBLE);
            mContext.rVideoList.setVisibility(View.VISIBLE);
            // For types 10 and 11 the data extra is a List of FreeVideoBean indexed by position,
            // and playback goes through teacherScircleUrl instead of videoPlay.
            firstMockData = (List<FreeVideoBean>) intent.getSerializableExtra("data");
            videoCursor = intent.getIntExtra("position", 0);
            mContext.llExam.setVisibility(View.GONE);
            teacherScircleUrl(firstMockData.get(videoCursor).getProgress(), firstMockData.get(videoCursor).getTotalProgress());
            mContext.title.setText(firstMockData.get(videoCursor).getVideoName());
        } else if (type == 4) {
            mContext.cVideoList.setVisibility(View.VISIBLE);
            mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
            mContext.cVideoFeedback.setVisibility(View.VISIBLE);
            mContext.rVideoList.setVisibility(View.VISIBLE);
            sprintData = (List<SprintListBean.ResultBean>) intent.getSerializableExtra("data");
            videoCursor = intent.getIntExtra("position", 0);
            mContext.title.setText(sprintData.get(videoCursor).getVideoName());
            // The starting row is marked selected, and the first sprint video is looked up by the
            // row's name through sprintVideo; later taps in the sprint list play by id through
            // videoPlay instead.
            sprintData.get(videoCursor).setSelect(true);
            sprintVideo();
        } else if (type == 9) {
            mContext.cVideoList.setVisibility(View.VISIBLE);
            mContext.cEaxmPoint.setVisibility(View.GONE);
            mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
            mContext.cVideoFeedback.setVisibility(View.VISIBLE);
            mContext.rVideoList.setVisibility(View.VISIBLE);
            mContext.eVideoList.setVisibility(View.VISIBLE);
            firstMockData = (List<FreeVideoBean>) intent.getSerializableExtra("data");
            videoCursor = intent.getIntExtra("position", 0);

            mContext.title.setText(firstMockData.get(videoCursor).getVideoName());
            // Type 9 plays the passed list's row directly through videoPlay with that row's stored
            // progress.
            videoPlay(firstMockData.get(videoCursor).getId(), firstMockData.get(videoCursor).getProgress(),
                    firstMockData.get(videoCursor).getTotalProgress());
        } else if (type == 2 || type == 3 || type == 8 || type == 23 || type == 7 || type == 30 || type == 31 || type == 35) {
            // The inner test is false only for type 2 with typeMini other than 1, which plays from
            // the flat missData list; every other type in this branch uses the grouped flow.
            // Example: type 2 with typeMini 1 shows the exam entry with the special-practice text,
            // type 7 shows it with its own text, and type 3 hides it.
            if (typeMini == 1 || type == 3 || type == 8 || type == 23 || type == 7 || type == 30 || type == 31 || type == 35) {
                if (typeMini == 1) {
                    mContext.llExam.setVisibility(View.VISIBLE);
                    mContext.tvExam.setText(mContext.getResources().getString(R.string.special_practice));
                }else if (type==7){
                    mContext.llExam.setVisibility(View.VISIBLE);
                    mContext.tvExam.setText(mContext.getResources().getString(R.string.special_practice_zd));
                }else {
                    mContext.llExam.setVisibility(View.GONE);
                }
                initSpecialAndReview();
            } else {
                mContext.llExam.setVisibility(View.GONE);
                mContext.tvExam.setText(mContext.getResources().getString(R.string.special_practice_yh));
                mContext.cVideoList.setVisibility(View.VISIBLE);
                mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
                mContext.cVideoFeedback.setVisibility(View.VISIBLE);
                mContext.rVideoList.setVisibility(View.VISIBLE);
                mContext.title.setText("视频");
                // Here the data extra is a List of style items, and position indexes it.
                missData = (List<MissProblemVideoBean.TestBean.StyleItemsBean>) intent.getSerializableExtra("data");
                videoCursor = intent.getIntExtra("position", 0);
                videoPlay(missData.get(videoCursor).getId(), missData.get(videoCursor).getProgress(),
                        missData.get(videoCursor).getTotalProgress());
            }
        } else if (type == 34) {
            // Type 34 loads its list from the server like type 6 but hides the exam-point and
            // purchase tabs.
            mContext.title.setText("机考技巧课");
            mContext.rVideoList.setVisibility(View.VISIBLE);
            mContext.cVideoList.setVisibility(View.VISIBLE);
            mContext.cVideoFeedback.setVisibility(View.VISIBLE);
            mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
            mContext.cEaxmPoint.setVisibility(View.GONE);
            mContext.cBuyAdvisory.setVisibility(View.GONE);
            mContext.tvVideoList.setText("视频列表");
            videoCatalogue();
        } else if (type == 100) {
            // Type 100 plays through videoPlayUpdate with a fixed type of 1 instead of the page
            // type, and no resume point is given.
            videoLogData = (List<FreeVideoBean>) intent.getSerializableExtra("data");
            videoCursor = intent.getIntExtra("position", 0);
            mContext.title.setText("课程更新");
            // The row at the passed position is marked selected.
            videoLogData.get(videoCursor).setSelect(true);
            mContext.setDetailPoint(videoLogData.get(videoCursor).getKnowledgeText(), loginBean.getAppEName());
            mContext.cVideoList.setVisibility(View.VISIBLE);
            mContext.cEaxmPoint.setVisibility(View.VISIBLE);
            mContext.rVideoList.setVisibility(View.VISIBLE);
            mContext.eVideoList.setVisibility(View.VISIBLE);
            videoPlayUpdate(videoLogData.get(videoCursor).getId(), 1);
        }
        // Highlights the video-list tab as the active one on open, the same styling the cVideoList
        // click handler applies.
        mContext.videoListLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
        mContext.tvVideoList.setTextColor(mContext.getResources().getColor(R.color.color_55B));
        SensersAnalyticsUntil.addPageViewLocationUrl(mContext, "视频播放页", Constants.LOCATION_TITLE);
    }

    /**
     * Grouped setup shared by the types routed here: group read from the data extra, start row
     * from childPosition, then playback of that row with its stored progress. It matches the type
     * 1 branch except that the exam-point tab is hidden.
     */
    private void initSpecialAndReview() {
        mContext.cVideoList.setVisibility(View.VISIBLE);
        mContext.cEaxmPoint.setVisibility(View.GONE);
        mContext.cTeacherIntroduce.setVisibility(View.VISIBLE);
        mContext.cVideoFeedback.setVisibility(View.VISIBLE);
        mContext.eVideoList.setVisibility(View.VISIBLE);
        examListData.clear();
        videoCursor = intent.getIntExtra("childPosition", 0);
        childsBean = (ExamVideoListBean.ChildsBean) intent.getSerializableExtra("data");
        examListData.add(childsBean);
        mContext.setDetailPoint(childsBean.getNames().get(videoCursor).getKnowledgeText(), loginBean.getAppEName());
        mContext.title.setText(childsBean.getNames().get(videoCursor).getSummary());
        videoPlay(childsBean.getNames().get(videoCursor).getId(), childsBean.getNames().get(videoCursor).getProgress(),
                childsBean.getNames().get(videoCursor).getTotalProgress());
    }

    /**
     * Builds the player controller and ties it to the activity's video view. It must run before
     * any play request replies, since every success handler releases and restarts playView and
     * asks cacheServer for a proxy URL.
     */
    protected void initPlay() {
        controller = new VideoController(mContext);
        // The cache proxy rewrites a remote URL into a local one, so playback streams through a
        // local server that caches the file.
        cacheServer = VideoCacheManager.INSTANCE.getProxy(mContext);
        titleView = new TitleView(mContext);
        playView = mContext.playView;
        playView.setCacheEnabled(true);
        playView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        controller.setEnableOrientation(false);
        controller.addControlComponent(new PrepareView(mContext));
        controller.addControlComponent(new CompleteView(mContext));
        controller.addControlComponent(new ErrorView(mContext));
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(mContext));
        controller.addControlComponent(new GestureView(mContext));
        //播放器状态监听
        playView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                mPlayState = playState;
                // At state 3 the duration is read and stored, so a later report after state 5 can
                // still send the full length.
                if (mPlayState == 3) {
                    Log.e(TAG, "mTotalProgress: " + playView.getDuration());
                    mTotalProgress = playView.getDuration();
                }
            }
        });
        playView.setVideoController(controller);
        // playView is handed to an observer registered on the activity lifecycle, so it receives
        // the page's lifecycle events.
        mContext.getLifecycle().addObserver(new PlayerLifecycleObserver(playView));
    }

    /**
     * Requests the top-level list (hierarchy 0) for the page type. On a 200 reply with data, the
     * model parses it for the handled types; a non-empty list plays row 0 with its stored progress
     * and marks it selected, an empty one shows the empty layout. Any other status or null data
     * shows the message and the empty layout; a network failure is only logged and leaves both
     * layouts as they were.
     */
    protected void videoCatalogue() {
        Map<String, Object> videoListParam = new HashMap<>();
        videoListParam.put("appID", loginBean.getAppID());
        videoListParam.put("guid", loginBean.getGuid());
        videoListParam.put("hierarchy", 0);
        videoListParam.put("type", type);

        VideoReq.getInstance().getService(VideoApi.class).videoCatalogue(videoListParam).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                if (objectBaseBean.getStatus() == 200 && objectBaseBean.getData() != null) {
                    // Only these types parse the reply; a 200 reply for any other type leaves the
                    // page unchanged.
                    if (type == 6 || type == 7 || type == 30 || type == 31||type == 34 || type == 35) {
                        mModel.setVideoData(objectBaseBean.getData(), type);
                        if (mModel.getFreeData() != null && mModel.getFreeData().size() > 0) {
                            mContext.llEmpty.setVisibility(View.GONE);
                            mContext.llTop.setVisibility(View.VISIBLE);
                            videoPlay(mModel.getFreeData().get(0).getId(), mModel.getFreeData().get(0).getProgress(),
                                    mModel.getFreeData().get(0).getTotalProgress());
                            mModel.getFreeData().get(0).setSelect(true);
                            mContext.setDetailPoint(mModel.getFreeData().get(0).getKnowledgeText(),loginBean.getAppEName());
                            // freeAdapter is used here, so setAdapter must already have created it
                            // when this reply arrives.
                            freeAdapter.setNewData(mModel.getFreeData());
                        } else {
                            mContext.llEmpty.setVisibility(View.VISIBLE);
                            mContext.llTop.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.centerToast(mContext, objectBaseBean.getMsg());
                    mContext.llEmpty.setVisibility(View.VISIBLE);
                    mContext.llTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get video play list is error:\n" + e.toString());
            }
        }));
    }

    /**
     * In full screen a back press only leaves full screen through the controller; otherwise the
     * exit path in initBack runs.
     */
    public void back() {
        if (playView.isFullScreen()) {
            controller.onBackPressed();
        } else {
            initBack();
        }
    }

    /**
     * Without a network the page closes at once, with no progress upload. Otherwise, for the
     * listed types, it closes only after the progress call chain in videoProgress answers or
     * fails. Any other type, such as 34 or 100, finishes immediately.
     */
    private void initBack() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            mContext.finish();
            return;
        }
        if (type == 10 || type == 9 || type == 2 || type == 1 || type == 7 || type == 6 || type == 4 || type==30||type==31||type==35) {
            // Marks the exit so the videoProgress reply closes the page rather than updating a
            // row.
            status = 1;
            if (type == 6){
                // With a missing or empty free list there is no current row to report, so the page
                // finishes at once.
                if (mModel.getFreeData()!=null&&mModel.getFreeData().size()!=0){
                    videoProgress();
                }else {
                    mContext.finish();
                }
            }else {
                videoProgress();
            }

        } else {
            mContext.finish();
        }
    }

    /**
     * Records the current video for the type after the exit-time progress upload, then finishes
     * the page on status 200. A 401 logs out, any other status shows the message and the page
     * stays open, and a network failure is only logged, so the page also stays. The grouped test
     * comes before the plain type 2 test, so type 2 with typeMini 1 sends the group row's id;
     * types with no branch send no videoID.
     */
    public void videoPreviousAdd() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());
        if (type == 10 || type == 9) {
            paramMap.put("videoID", String.valueOf(firstMockData.get(videoCursor).getId()));
        } else if ((type == 2 && typeMini == 1) || type == 1 || type == 7 || type == 30 || type == 31 || type == 35) {
            paramMap.put("videoID", String.valueOf(childsBean.getNames().get(videoCursor).getId()));
        } else if (type == 2) {
            paramMap.put("videoID", String.valueOf(missData.get(videoCursor).getId()));
        } else if (type == 6) {
            paramMap.put("videoID", String.valueOf(mModel.getFreeData().get(videoCursor).getId()));
        } else if (type == 4) {
            paramMap.put("videoID", String.valueOf(sprintData.get(videoCursor).getId()));
        }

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

    /**
     * Attaches every click, toggle and list handler. It dereferences listAdapter and, for the
     * listed types, freeAdapter, so it must run after setAdapter.
     */
    @Override
    public void setOnListener() {
        // The page's own back button always takes the exit path, even in full screen, unlike
        // back().
        mContext.back.setOnClickListener(view -> {
            initBack();
        });
        // The back button in the player's title bar defers to the activity's own back handling.
        mContext.findViewById(R.id.dk_title_back).setOnClickListener(view -> {
            mContext.onBackPressed();
        });
        mContext.cVideoList.setOnClickListener(view -> {
            mContext.initPoint();
            // Grouped types show eVideoList; every other type shows the flat rVideoList.
            if (type==1||type==23||type==3||type==8||type==7||type==30||type==31||type==35||(type==2&&typeMini==1)) {
                mContext.eVideoList.setVisibility(View.VISIBLE);
            } else {
                mContext.rVideoList.setVisibility(View.VISIBLE);
            }
            mContext.videoListLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.tvVideoList.setTextColor(mContext.getResources().getColor(R.color.color_55B));
        });

        // Each tab handler calls initPoint first, then highlights its own line and label and shows
        // its panel.
        mContext.cEaxmPoint.setOnClickListener(view -> {
            mContext.initPoint();
            mContext.pointLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.examPoint.setTextColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.svDetail.setVisibility(View.VISIBLE);
        });
        mContext.cTeacherIntroduce.setOnClickListener(view -> {
            // The teacher list is fetched only while its panel is hidden, so tapping the already
            // open tab sends no request.
            if (mContext.rlTeacher.getVisibility() == View.GONE) {
                mContext.initPoint();
                mContext.teacherLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
                mContext.teacherIntroduction.setTextColor(mContext.getResources().getColor(R.color.color_55B));
                mContext.rlTeacher.setVisibility(View.VISIBLE);
                getTeacherList();
            }
        });
        mContext.cBuyAdvisory.setOnClickListener(view -> {
            SensersAnalyticsUntil.addButton(view, "购买咨询", Constants.LOCATION_TITLE);
            mContext.initPoint();
            mContext.buyLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.buyAdvisory.setTextColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.buyDetail.setVisibility(View.VISIBLE);
        });
        mContext.cVideoFeedback.setOnClickListener(view -> {
            mContext.initPoint();
            // Opening the feedback tab disables submit when text or issue types are missing, then
            // rebuilds errorType from the selected toggles.
            if (mContext.inputFeedback.getText().toString().length() == 0 || errorType.isEmpty()) {
                mContext.submit.setEnabled(false);
            }
            mContext.feedbackLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.videoFeedback.setTextColor(mContext.getResources().getColor(R.color.color_55B));
            mContext.sVideoFeedback.setVisibility(View.VISIBLE);
            // Rebuilding from the toggle states keeps exactly one entry per selected issue; for
            // example, with the first two toggles on, errorType becomes [21, 22] whatever it held
            // before.
            errorType.clear();
            if (mContext.teacherProblem.isSelected()) errorType.add(21);
            if (mContext.videoProblem.isSelected()) errorType.add(22);
            if (mContext.audioProblem.isSelected()) errorType.add(23);
            if (mContext.videoContentProblem.isSelected()) errorType.add(24);
            if (mContext.pointImgProblem.isSelected()) errorType.add(25);
            if (mContext.examTestProblem.isSelected()) errorType.add(27);
            if (mContext.otherProblem.isSelected()) errorType.add(26);
        });
        mContext.buy.setOnClickListener(view -> {
            SensersAnalyticsUntil.addButton(view, "充值购买", Constants.LOCATION_TITLE);
            // Visitors get a dialog that leads to login with the task cleared; other users go to
            // the purchase page.
            if (loginBean.isVisitor()) {
                SlipDialog.getInstance().visitorHint(mContext, view1 -> mContext.nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                mContext.nextActivity(BuyClassActivity.class, false);
            }
        });
        mContext.qq.setOnClickListener(view -> {
            SensersAnalyticsUntil.addButton(view, "客服QQ", Constants.LOCATION_TITLE);
            // Copies the displayed support number text to the clipboard as plain text.
            myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            myClip = ClipData.newPlainText("text", mContext.tvQQ.getText());
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.centerToast(mContext, "复制QQ成功");
        });
        mContext.onlinePhone.setOnClickListener(view -> {
            SensersAnalyticsUntil.addButton(view, "客服电话", Constants.LOCATION_TITLE);
            // Without the phone permission group the permissions are requested and no call prompt
            // appears on this tap.
            boolean checkResult = PermissionUtils.checkPermissionsGroup(mContext, Constants.permissionPhone);
            if (!checkResult) {
                PermissionUtils.requestPermissions(mContext, Constants.permissionPhone, 10010);
            } else {
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", mContext.tel.getText().toString());
            }
        });
        // Each issue toggle flips its selected state, adds or removes its fixed code, and
        // recolours itself; on selection, submit is enabled only when feedback text exists.
        mContext.teacherProblem.setOnClickListener(view -> {
            mContext.teacherProblem.setSelected(!mContext.teacherProblem.isSelected());
            if (mContext.teacherProblem.isSelected()) {
                errorType.add(21);
                if (mContext.inputFeedback.getText().toString().length() == 0) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
                mContext.teacherProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                mContext.teacherProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                // Integer.valueOf makes this List.remove(Object), which removes the value 21;
                // remove(int) would treat 21 as an index.
                errorType.remove(Integer.valueOf(21));
            }
        });
        mContext.videoProblem.setOnClickListener(view -> {
            mContext.videoProblem.setSelected(!mContext.videoProblem.isSelected());
            if (mContext.videoProblem.isSelected()) {
                errorType.add(22);
                if (mContext.inputFeedback.getText().toString().length() == 0) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
                mContext.videoProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                mContext.videoProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove(Integer.valueOf(22));
            }
        });
        mContext.audioProblem.setOnClickListener(view -> {
            mContext.audioProblem.setSelected(!mContext.audioProblem.isSelected());
            if (mContext.audioProblem.isSelected()) {
                errorType.add(23);
                if (mContext.inputFeedback.getText().toString().length() == 0) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
                mContext.audioProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                mContext.audioProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove(Integer.valueOf(23));
            }
        });
        mContext.videoContentProblem.setOnClickListener(view -> {
            mContext.videoContentProblem.setSelected(!mContext.videoContentProblem.isSelected());
            if (mContext.videoContentProblem.isSelected()) {
                errorType.add(24);
                if (mContext.inputFeedback.getText().toString().length() == 0) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
                mContext.videoContentProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                mContext.videoContentProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove(Integer.valueOf(24));
            }
        });
        mContext.pointImgProblem.setOnClickListener(view -> {
            mContext.pointImgProblem.setSelected(!mContext.pointImgProblem.isSelected());
            if (mContext.pointImgProblem.isSelected()) {
                errorType.add(25);
                if (mContext.inputFeedback.getText().toString().length() == 0) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
                mContext.pointImgProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                mContext.pointImgProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove(Integer.valueOf(25));
            }
        });
        mContext.examTestProblem.setOnClickListener(view -> {
            mContext.examTestProblem.setSelected(!mContext.examTestProblem.isSelected());
            if (mContext.examTestProblem.isSelected()) {
                errorType.add(27);
                if (mContext.inputFeedback.getText().toString().length() == 0) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
                mContext.examTestProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                mContext.examTestProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove(Integer.valueOf(27));
            }
        });
        mContext.otherProblem.setOnClickListener(view -> {
            mContext.otherProblem.setSelected(!mContext.otherProblem.isSelected());
            if (mContext.otherProblem.isSelected()) {
                errorType.add(26);
                if (mContext.inputFeedback.getText().toString().length() == 0) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
                mContext.otherProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                mContext.otherProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove(Integer.valueOf(26));
            }
        });
        mContext.inputFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit: submit is enabled only when the text is non-empty and at
                // least one issue code is chosen.
                if (mContext.inputFeedback.getText().toString().length() == 0 || errorType.isEmpty()) {
                    mContext.submit.setEnabled(false);
                } else {
                    mContext.submit.setEnabled(true);
                }
            }
        });
        mContext.submit.setOnClickListener(view -> {
            feedbackUpload();
        });

        // Only these types get a flat-list tap handler here; freeAdapter is also created for type
        // 11, whose taps get no handler from this method.
        if (type == 6 || type == 10 || type == 9 || type == 100 || type == 34) {
            // freeAdapter
            freeAdapter.setListener((view, position) -> {
                // The progress request is built before the cursor moves, so it reports the row
                // being left; oldPosition is then set to that row so the reply updates it.
                if (type == 6||type == 34) {
                    mModel.getFreeData().get(videoCursor).setSelect(false);
                    mModel.getFreeData().get(position).setSelect(true);
                    mContext.setDetailPoint(mModel.getFreeData().get(position).getKnowledgeText(), loginBean.getAppEName());
                    freeAdapter.setNewData(mModel.getFreeData());
                    videoProgress();
                    oldPosition = videoCursor;
                    videoCursor = position;
                    videoPlay(mModel.getFreeData().get(position).getId(), mModel.getFreeData().get(videoCursor).getProgress(),
                            mModel.getFreeData().get(videoCursor).getTotalProgress());
                } else if (type == 10) {
                    // Type 10 switches through teacherScircleUrl, which reads firstMockData at
                    // videoCursor, so the cursor is moved before that call.
                    firstMockData.get(videoCursor).setSelect(false);
                    firstMockData.get(position).setSelect(true);
                    freeAdapter.notifyDataSetChanged();
                    videoProgress();
                    oldPosition = videoCursor;
                    videoCursor = position;
                    teacherScircleUrl(firstMockData.get(position).getProgress(), firstMockData.get(videoCursor).getTotalProgress());
                    SensersAnalyticsUntil.addButtonLocationIdTitle(view, firstMockData.get(position).getKnowledgeText(), Constants.LOCATION_TYPE, firstMockData.get(position).getId(), "视频播放页");
                    titleView.setTitle(firstMockData.get(videoCursor).getVideoName());
                } else if (type == 9) {

                    firstMockData.get(videoCursor).setSelect(false);
                    firstMockData.get(position).setSelect(true);
                    freeAdapter.notifyDataSetChanged();
                    videoProgress();
                    oldPosition = videoCursor;
                    videoCursor = position;
                    videoPlay(firstMockData.get(position).getId(), firstMockData.get(position).getProgress(),
                            firstMockData.get(position).getTotalProgress());
                    SensersAnalyticsUntil.addButtonLocationIdTitle(view, firstMockData.get(position).getKnowledgeText(), Constants.LOCATION_TYPE, firstMockData.get(position).getId(), "视频播放页");
                }else if (type == 100) {
                    // Type 100 switches without any progress upload; videoPlayUpdate receives the
                    // id directly, so the cursor can move afterwards.
                    videoLogData.get(videoCursor).setSelect(false);
                    videoLogData.get(position).setSelect(true);
                    mContext.setDetailPoint(videoLogData.get(position).getKnowledgeText(), loginBean.getAppEName());
                    freeAdapter.setNewData(videoLogData);
                    videoPlayUpdate(videoLogData.get(position).getId(), 1);
                    videoCursor = position;
                    SensersAnalyticsUntil.addButtonLocationId(view, videoLogData.get(position).getKnowledgeText(), Constants.LOCATION_TYPE, videoLogData.get(position).getId());
                }
            });
        }

        // Only one group exists, since examListData holds childsBean alone, so groupPosition is
        // ignored and childPosition indexes the names of childsBean. Progress is uploaded first,
        // while videoCursor still marks the row being left.
        listAdapter.setListener((view, groupPosition, childPosition) -> {

            videoProgress();
            SensersAnalyticsUntil.addButtonLocationIdTitle(view, childsBean.getNames().get(childPosition).getSummary(), Constants.LOCATION_TYPE, childsBean.getNames().get(childPosition).getId(), "视频播放页");
            childsBean.getNames().get(videoCursor).setSelected(false);
            childsBean.getNames().get(childPosition).setSelected(true);
            listAdapter.notifyDataSetChanged();
            oldPosition = videoCursor;
            videoCursor = childPosition;
            mContext.title.setText(childsBean.getNames().get(videoCursor).getSummary());
            mContext.setDetailPoint(childsBean.getNames().get(videoCursor).getKnowledgeText(), loginBean.getAppEName());

            videoPlay(childsBean.getNames().get(videoCursor).getId(), childsBean.getNames().get(videoCursor).getProgress(),
                    childsBean.getNames().get(videoCursor).getTotalProgress());
        });

        // The exam type is chosen in this order: type 7, then typeMini 1, then the default, so
        // type 7 wins even when typeMini is 1. Only the typeMini 1 case forwards specialBookID.
        mContext.llExam.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("title", "专项练习题");
            if (type == 7) {
                intent.putExtra("examType", "zdaljjk");
                intent.putExtra("location", "案例精讲课");
            } else if (typeMini == 1) {
                intent.putExtra("examType", "zxzl");
                intent.putExtra("location", "专项专练");
                intent.putExtra("specialBookID", specialBookID);
            } else {
                intent.putExtra("examType", "SpeakError");
                intent.putExtra("location", "机考攻略解析课");
            }
            mContext.nextActivity(intent, false);
        });
    }

    /**
     * Posts the typed text and chosen issue codes for the page type, with errorType sent as an
     * Object array copy of the list. Only type 1 adds the playing row's book and knowledge ids,
     * with its summary under videoUrl. Status 200 shows a thanks dialog, 401 logs out, other
     * statuses show the message, and failures are only logged.
     */
    private void feedbackUpload() {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("feedbackContent", mContext.inputFeedback.getText().toString());
        map.put("feedbackType", type);
        map.put("errorType", errorType.toArray());
        map.put("feedbacks", "");
        map.put("deviceType", "1");
        if (type == 1) {
            map.put("bookID", childsBean.getNames().get(videoCursor).getBookID());
            map.put("knowledgeID", childsBean.getNames().get(videoCursor).getId());
            map.put("videoUrl", childsBean.getNames().get(videoCursor).getSummary());
        }
        ActReq.getInstance().getService(ActApi.class).videoFeedback(map).compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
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
     * Fetches the teacher list; on 200 the model stores it and the adapter shows the model's list.
     * Failures are ignored, leaving the previous rows in place.
     */
    private void getTeacherList() {
        VideoReq.getInstance().getService(VideoApi.class).getTeacherList(loginBean.getAppID(), loginBean.getGuid()).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<TeacherBean>>() {
            @Override
            public void onSuccess(BaseBean<TeacherBean> teacherBeanBaseBean) {
                if (teacherBeanBaseBean.getStatus() == 200) {
                    mModel.setTeacherData(teacherBeanBaseBean.getData());
                    teacherListAdapter.setNewData(mModel.getTeacherData());
                } else if (teacherBeanBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, teacherBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    /**
     * Asks the server for the file URL of videoId under the page type, then replaces whatever is
     * playing. progress and totalProgress are that row's stored values in seconds and only set the
     * resume point. A 200 reply with null data leaves the current video playing; 401 logs out;
     * other statuses show the message.
     */
    private void videoPlay(int videoId, int progress, int totalProgress) {
        VideoReq.getInstance().getService(VideoApi.class).videoPlay(loginBean.getAppID(), videoId, 1, type, loginBean.getGuid()).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<CourseVideoUrl>>() {
            @Override
            public void onSuccess(BaseBean<CourseVideoUrl> courseVideoUrlBaseBean) {
                if (courseVideoUrlBaseBean.getStatus() == 200) {
                    if (courseVideoUrlBaseBean.getData() != null) {
                        // The current source is released before the new proxy URL is set, so the
                        // same view is reused for the next video.
                        playView.release();
                        String proxyUrl = cacheServer.getProxyUrl(courseVideoUrlBaseBean.getData().getFileURL());
                        playView.setUrl(proxyUrl);
                        // Resume point in milliseconds from the stored seconds, with a finished
                        // row starting over. Example: progress 90 of 600 resumes at 90000 ms,
                        // while 600 of 600, or 0 of 0, returns 0. saveProgress does nothing, so
                        // progress reaches the server only through videoProgress.
                        playView.setProgressManager(new ProgressManager() {
                            @Override
                            public void saveProgress(String url, long progress) {

                            }

                            @Override
                            public long getSavedProgress(String url) {
                                if (progress >= totalProgress) {
                                    return 0;
                                } else {
                                    return progress * 1000;
                                }
                            }
                        });
                        playView.start();
                        // Titles are read from the row at videoCursor when the reply arrives, so
                        // callers move the cursor before calling.
                        if (type == 6) {
                            titleView.setTitle(mModel.getFreeData().get(videoCursor).getVideoName());
                            SensersAnalyticsUntil.addButtonLocationIdTitle(mContext.rVideoList, mModel.getFreeData().get(videoCursor).getVideoName(), Constants.LOCATION_TYPE, mModel.getFreeData().get(videoCursor).getId(), "视频播放页");
                        } else if (type == 1) {
                            titleView.setTitle(childsBean.getNames().get(videoCursor).getSummary());
                        } else if (type == 2 && typeMini != 1) {
                            mContext.title.setText(missData.get(videoCursor).getVideoName());
                        } else if (type == 9) {
                            mContext.title.setText(firstMockData.get(videoCursor).getVideoName());
                        }
                    }
                } else if (courseVideoUrlBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, courseVideoUrlBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get video play url is error:\n" + e.toString());
            }
        }));
    }

    /**
     * Same flow as videoPlay, but typeVideo is sent as the type, no resume point is set, and no
     * title is updated.
     */
    private void videoPlayUpdate(int videoId, int typeVideo) {
        VideoReq.getInstance().getService(VideoApi.class).videoPlay(loginBean.getAppID(), videoId, 1, typeVideo, loginBean.getGuid()).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<CourseVideoUrl>>() {
            @Override
            public void onSuccess(BaseBean<CourseVideoUrl> courseVideoUrlBaseBean) {
                if (courseVideoUrlBaseBean.getStatus() == 200) {
                    playView.release();
                    String proxyUrl = cacheServer.getProxyUrl(courseVideoUrlBaseBean.getData().getFileURL());
                    playView.setUrl(proxyUrl);
                    playView.start();
                } else if (courseVideoUrlBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, courseVideoUrlBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get video play url is error:\n" + e.toString());
            }
        }));
    }

    /**
     * Requests the video by the name and id of the row at videoCursor, so the cursor must already
     * point at it. The page type maps to the request type as 10 to 3, 11 to 4 and anything else to
     * 1; visitors send userType 0, others 1. The reply's Mezzanine file URL is played with the
     * same resume rule as videoPlay.
     */
    private void teacherScircleUrl(int progress, int totalProgress) {
        Map<String, Object> map = new HashMap<>();
        map.put("userID", loginBean.getUserID());
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("videoName", firstMockData.get(videoCursor).getVideoName());
        map.put("id", firstMockData.get(videoCursor).getId());
        map.put("type", type == 10 ? 3 : (type == 11 ? 4 : 1));
        map.put("userType", loginBean.isVisitor() ? 0 : 1);
        VideoReq.getInstance().getService(VideoApi.class).teacherScircleUrl(map).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoTeacherBean>>() {
            @Override
            public void onSuccess(BaseBean<VideoTeacherBean> videoTeacherBeanBaseBean) {
                if (videoTeacherBeanBaseBean.getStatus() == 200) {
                    VideoTeacherBean.MezzanineBean teacherVideo = videoTeacherBeanBaseBean.getData().getMezzanine();
                    if (type == 10) {
                        mContext.title.setText(firstMockData.get(videoCursor).getVideoName());
                    }
                    playView.release();
                    String proxyUrl = cacheServer.getProxyUrl(teacherVideo.getFileURL());
                    playView.setUrl(proxyUrl);
                    playView.setProgressManager(new ProgressManager() {
                        @Override
                        public void saveProgress(String url, long progress) {

                        }

                        @Override
                        public long getSavedProgress(String url) {
                            if (progress >= totalProgress) {
                                return 0;
                            } else {
                                return progress * 1000;
                            }
                        }
                    });
                    playView.start();
                } else if (videoTeacherBeanBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, videoTeacherBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get video teacher url is error:\n" + e.toString());
            }
        }));
    }

    /**
     * Looks up the sprint video by the name of the row at videoCursor, with fixed version 2 and
     * src 1. The URL is read from data.videoUrl.Mezzanine.FileURL in the JSON reply; when videoUrl
     * is absent a message is shown and nothing new plays, but the player title is still set. No
     * resume point is given.
     */
    private void sprintVideo() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("videoName", sprintData.get(videoCursor).getVideoName());
        map.put("version", 2);
        map.put("src", 1);
        VideoReq.getInstance().getService(VideoApi.class).sprintVideo(map).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<JsonObject>>() {
            @Override
            public void onSuccess(BaseBean<JsonObject> jsonObjectBaseBean) {
                if (jsonObjectBaseBean.getStatus() == 200) {
                    if (jsonObjectBaseBean.getData() != null) {
                        JsonObject data = jsonObjectBaseBean.getData();
                        if (data.get(("videoUrl")) != null && data.get("videoUrl").getAsJsonObject() != null) {
                            JsonObject mezzanine = data.get("videoUrl").getAsJsonObject().get("Mezzanine").getAsJsonObject();
                            playView.release();
                            String proxyUrl = cacheServer.getProxyUrl(mezzanine.get("FileURL").getAsString());
                            playView.setUrl(proxyUrl);
                            playView.start();
                        } else {
                            ToastUtil.centerToast(mContext, "视频路径为空");
                        }
                        titleView.setTitle(sprintData.get(videoCursor).getVideoName());
                    }
                } else if (jsonObjectBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, jsonObjectBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "GET sprint video is error:\n" + e.toString());
            }
        }));
    }

    /**
     * Uploads the playback position of the row at videoCursor in whole seconds. Example: a
     * position of 125400 ms and a duration of 600000 ms send progress 125 and totalProgress 600.
     * Types without a branch below send no videoID or videoName.
     */
    private void videoProgress() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", String.valueOf(loginBean.getAppID()));
        map.put("type", type);
        if (type == 10 || type == 9) {
            map.put("videoID", String.valueOf(firstMockData.get(videoCursor).getId()));
            map.put("videoName", firstMockData.get(videoCursor).getVideoName());
        } else if ((type == 2 && typeMini == 1) || type == 1 || type == 7 || type == 30 || type == 31 || type == 35) {
            map.put("videoID", String.valueOf(childsBean.getNames().get(videoCursor).getId()));
            map.put("videoName", childsBean.getNames().get(videoCursor).getSummary());
        } else if (type == 2) {
            map.put("videoID", String.valueOf(missData.get(videoCursor).getId()));
            map.put("videoName", missData.get(videoCursor).getVideoName());
        } else if (type == 6||type == 34) {
            map.put("videoID", String.valueOf(mModel.getFreeData().get(videoCursor).getId()));
            map.put("videoName", mModel.getFreeData().get(videoCursor).getVideoName());
        } else if (type == 4) {
            map.put("videoID", String.valueOf(sprintData.get(videoCursor).getId()));
            map.put("videoName", sprintData.get(videoCursor).getVideoName());
        }

        // After state 5 the captured duration is sent as both values, so a finished video is
        // reported as fully watched; 600000 ms gives 600 and 600.
        if (mPlayState == 5) {
            map.put("progress", mTotalProgress / 1000);
            map.put("totalProgress", mTotalProgress / 1000);
        } else {
            map.put("progress", playView.getCurrentPosition() / 1000);
            map.put("totalProgress", playView.getDuration() / 1000);
        }

        ActReq.getInstance().getService(ActApi.class).videoProgress(map).compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoProgressBean>>() {
            @Override
            public void onSuccess(BaseBean<VideoProgressBean> progressBean) {
                if (progressBean.getStatus() == 200) {
                    // While exiting, type 10 returns to the list page with the bookName extra;
                    // every other type resets status and records the video through
                    // videoPreviousAdd, which finishes the page on success.
                    if (status == 1) {
                        if (type == 10) {
                            Intent intent = new Intent(mContext, FirstMockVideoListActivity.class);
                            intent.putExtra("bookName", mContext.getIntent().getStringExtra("bookName"));
                            mContext.nextActivity(intent, true);
                        } else {
                            status = 0;
                            videoPreviousAdd();
                        }
                    } else if ((type == 2 && typeMini == 1) || type == 1||type==7||type == 30 || type == 31 || type == 35) {
                        Log.e(TAG, "上一个视频位置: " + oldPosition);
                        // The group is cleared and re-added so the grouped adapter's list is
                        // rebuilt around the updated row.
                        examListData.clear();
                        childsBean.getNames().get(oldPosition).setPercent(progressBean.getData().getPercent());
                        childsBean.getNames().get(oldPosition).setProgress(progressBean.getData().getProgress());
                        childsBean.getNames().get(oldPosition).setTotalProgress(progressBean.getData().getTotalProgress());
                        examListData.add(childsBean);
                        listAdapter.notifyDataSetChanged();
                    } else if (type == 2) {
                        missData.get(oldPosition).setPercent(progressBean.getData().getPercent());
                        missData.get(oldPosition).setProgress(progressBean.getData().getProgress());
                        missData.get(oldPosition).setTotalProgress(progressBean.getData().getTotalProgress());
                        missAdapter.setNewData(missData);
                    } else if (type == 10 || type == 9) {
                        firstMockData.get(oldPosition).setPercent(progressBean.getData().getPercent());
                        firstMockData.get(oldPosition).setProgress(progressBean.getData().getProgress());
                        firstMockData.get(oldPosition).setTotalProgress(progressBean.getData().getTotalProgress());
                        freeAdapter.setNewData(firstMockData);
                    }else if (type == 6||type == 34) {
                        mModel.getFreeData().get(oldPosition).setPercent(progressBean.getData().getPercent());
                        mModel.getFreeData().get(oldPosition).setProgress(progressBean.getData().getProgress());
                        mModel.getFreeData().get(oldPosition).setTotalProgress(progressBean.getData().getTotalProgress());
                        freeAdapter.setNewData(mModel.getFreeData());
                    }
                } else if (progressBean.getStatus() == 401) {
                    // While exiting, a non-200 reply still ends the page; a 401 also logs out.
                    if (status == 1) {
                        mContext.finish();
                    }
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    if (status == 1) {
                        mContext.finish();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "视频进度上传失败：\n" + e.toString());
                // A network failure during exit still closes the page, so an unreachable server
                // does not hold the user on this step.
                if (status == 1) {
                    mContext.finish();
                }
            }
        }));
    }
}
