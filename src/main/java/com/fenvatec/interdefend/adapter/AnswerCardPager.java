/*
 * Shows one interview question as a page and lets the user answer it by voice. A VLayout
 * DelegateAdapter stacks the question title with optional reference-answer and thinking-process
 * sections, which setModel, setModelSolve and setModelAnswer switch on and off. Tapping the answer
 * button checks the recording permission, then starts or stops a MediaRecorder, while mHandler
 * counts seconds and stops the recording after five minutes. A stopped recording is uploaded by
 * updateMp3, and the returned address is saved with updateUserAnswer unless total is -1, in which
 * case it only goes into the item data. The saved or new recording replays through MediaPlayer,
 * and curIndex is the answer length in seconds that recording, playback and upload all share.
 */
package com.fenvatec.interdefend.adapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePager;
import com.fenvatec.interdefend.bean.AnswerBean;
import com.fenvatec.interdefend.net.Constants;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;
import com.fenvatec.interdefend.ui.PhotoBrowserActivity;
import com.fenvatec.interdefend.ui.answer.AnswerActivity;
import com.fenvatec.interdefend.utils.PermissionUtils;
import com.fenvatec.interdefend.utils.StrUtils;
import com.fenvatec.interdefend.utils.ToastUtil;
import com.fenvatec.interdefend.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AnswerCardPager extends BasePager {
    private RecyclerView recyclerView;
    private QuestionTitleAdapter titleAdapter;
    private QuestionAnalysisAdapter ideasTitleAdapter;
    private QuestionAnswerAdapter ideasAdapter;
    private QuestionAnalysisAdapter answerTitleAdapter;
    private QuestionAnswerAdapter answerAdapter;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    /**
     * Sections currently attached, in display order. The mode setters detach this whole list from
     * delegateAdapter, edit it and attach it again, so the delegate always matches it. It starts
     * with only the title adapter.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private Button btnReplay;
    private LinearLayout llBottom, llAlready, llReplaying, llBtn;
    private TextView tvCountAlready, tvCountReplaying, tvReplayHint;
    private ImageView ivStatePlaying;

    private boolean isExercise = true;//是否是练习模式
    private boolean isShow = false;
    private boolean isSolve = false;
    private boolean isAnswer = false;
    /**
     * Question shown on this page. Its answer address and audio time are read in initData and
     * overwritten after a successful upload.
     */
    private AnswerBean.TestItemsBean data;
    private int cursor;
    /**
     * A total of -1 selects the answer-once flow: the hint is always shown, no saved answer is
     * loaded, and a successful upload only updates data locally instead of calling
     * updateUserAnswer.
     */
    private int total;
    private int chapterId;

    /**
     * Source for both playback and upload: the local recording path after startRecording, or the
     * saved answer address from data when one already exists.
     */
    private String mFileName = null;//缓存文件
    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;
    //录音、播放状态
    public boolean isPlaying = false;
    /**
     * While true, the answer button stops the recording instead of starting a new one.
     */
    public boolean isRecording = false;
    /**
     * Server address returned by the upload, sent on in updateUserAnswer and copied into data.
     */
    private String mFileNameHttp = null;//完整地址

    /**
     * Seconds counted while recording, one per MSG_PROGRESS tick, or the saved length loaded from
     * data. Playback uses it as its length and upload sends it as audioTime.
     */
    private int curIndex = 0;
    /**
     * Seconds elapsed in the current playback, counted by MSG_PROGRESS_PLAY.
     */
    private int curIndexPlay = 0;

    /**
     * Only stores the arguments. Views exist after initView, and all setup happens in initData.
     */
    public AnswerCardPager(BaseActivity mContext, int cursor, int total, AnswerBean.TestItemsBean data, int chapterId) {
        super(mContext);
        this.data = data;
        this.cursor = cursor;
        this.total = total;
        this.chapterId = chapterId;
    }

    @Override
    protected View initView() {
        // Looks up every view the pager later toggles. initData and the click handlers rely on
        // these being set first.
        View view = View.inflate(mContext, R.layout.answer_card_pager, null);
        recyclerView = view.findViewById(R.id.rv_answer_card);
        btnReplay = view.findViewById(R.id.btn_replay);
        llBottom = view.findViewById(R.id.ll_bottom);
        llAlready = view.findViewById(R.id.ll_already);
        tvCountAlready = view.findViewById(R.id.tv_count_already);
        llReplaying = view.findViewById(R.id.ll_replaying);
        tvCountReplaying = view.findViewById(R.id.tv_count_replaying);
        tvReplayHint = view.findViewById(R.id.tv_replay_hint);
        llBtn = view.findViewById(R.id.ll_btn);
        ivStatePlaying = view.findViewById(R.id.iv_state_playing);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);
        setAdapter();
        setOnClick();
        // In the answer-once flow the saved answer is ignored. Otherwise an existing answer
        // address shows the replay row with its stored length and becomes the playback source.
        if (total == -1) {
            tvReplayHint.setText("温馨提示：每题只能回答一次");
            tvReplayHint.setVisibility(View.VISIBLE);
        } else {
            tvReplayHint.setText("温馨提示：再次回答会替换之前的回答");
            initReplayAlready(!TextUtils.isEmpty(data.getAnswerUrl()));
            if (!TextUtils.isEmpty(data.getAnswerUrl())) {
                mFileName = data.getAnswerUrl();
                // Seeding curIndex with the saved length lets playback stop on time. For example,
                // a stored 42.7 becomes 42, so MSG_PROGRESS_PLAY stops after 42 ticks.
                curIndex = (int) data.getAudioTime();
            }
        }
        llBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Builds all five section adapters but attaches only the title. The other four wait for the
     * mode setters.
     */
    private void setAdapter() {
        // Clearing first means a repeated call starts again from the title alone instead of
        // stacking sections.
        adapters.clear();
        titleAdapter = new QuestionTitleAdapter(new LinearLayoutHelper(), 1,
                data, cursor, total, loginBean.getAppEName());
        ideasTitleAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, "解题思路");
        // An empty explanation or answer is replaced by a placeholder so the section never renders
        // blank.
        ideasAdapter = new QuestionAnswerAdapter(new LinearLayoutHelper(), 1,
                TextUtils.isEmpty(data.getExplain()) ? "暂无" : data.getExplain(), loginBean.getAppEName());
        answerTitleAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, "参考答案");
        answerAdapter = new QuestionAnswerAdapter(new LinearLayoutHelper(), 1,
                TextUtils.isEmpty(data.getAnswer()) ? "暂无" : data.getAnswer(), loginBean.getAppEName());
        adapters.add(titleAdapter);
        delegateAdapter.addAdapters(adapters);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // A title click collects the image names in the title text and keeps the .gif, .png and
        // .jpg ones. It turns each into a full address under the app's image directory and opens
        // the photo browser only if at least one is left.
        titleAdapter.setListener(position -> {
            List<String> imgs = StrUtils.getInstance().calImage(data.getTitle());
            ArrayList<String> mList = new ArrayList<>();
            if (!imgs.isEmpty()) {
                for (int i = 0; i < imgs.size(); i++) {
                    if (imgs.get(i).contains(".gif") ||
                            imgs.get(i).contains(".png") ||
                            imgs.get(i).contains(".jpg")) {
                        String url = ServerSetting.url("https://images.example/tk_img/ImgDir_" + loginBean.getAppEName() + "/" + imgs.get(i));
                        mList.add(url);
                    }
                }
            }
            if (mList.size() != 0) {
                Intent intent = new Intent(mContext, PhotoBrowserActivity.class);
                intent.putStringArrayListExtra("photoList", mList);
                intent.putExtra("type", 1);
                mContext.nextActivity(intent, false);
            }
        });
    }

    /**
     * Does nothing. Section changes go through setModel, setModelSolve and setModelAnswer instead.
     */
    @Override
    public void notifyDataChange() {

    }

    /**
     * 申请录音权限
     */
    private void applyRecording() {
        //检测授予的权限是否存在
        boolean checkResult = PermissionUtils.checkPermissionsGroup(mContext, Constants.permissionRecording);
        //请求权限并获取结果
        if (!checkResult) {
            // Without permission this only sends the request with
            // PERMISSION_REQUEST_CODE_RECORDING; recording does not start from this branch.
            PermissionUtils.requestPermissions(mContext, Constants.permissionRecording, Constants.PERMISSION_REQUEST_CODE_RECORDING);
        } else {
            startRecording();
        }
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        // Acts as a toggle: a call made while already recording stops the recording through
        // stopRecorder(0), which also uploads it.
        if (!isRecording) {
            // Each recording writes the same file in the app's private files directory, so a new
            // answer overwrites the previous local one.
            mFileName = mContext.getFilesDir().getAbsolutePath();
            mFileName += "/yiliaozhaopin" + ".mp3";
            //开始录音
            mRecorder = new MediaRecorder();
            // MediaRecorder needs the audio source first, then the output format, then the output
            // file and encoder, all before prepare. Setting them out of this order throws
            // IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置麦克风
            //        /* ②setOutputFormat */
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setOutputFile(mFileName);
            Log.d(TAG, mFileName);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // A failed prepare releases the recorder and returns with isRecording still false, so
            // the page stays idle.
            try {
                mRecorder.prepare();
            } catch (Exception e) {
                Log.e(TAG, "录音错误：" + e.getMessage());
                mRecorder.release();
                mRecorder = null;
                ToastUtil.centerToast(mContext, "录音出错");
                return;
            }
            mRecorder.start();
            isRecording = true;

            // A recorder error ends the take without uploading it. The result of stopRecording is
            // ignored, both timers are cleared, and the idle or already-answered layout is
            // restored.
            mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {

                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    //当录音因为某种原因停了,录制的文件任无效
                    stopRecording();
                    mRecorder.release();
                    mRecorder = null;
                    isRecording = false;
                    mHandler.removeMessages(MSG_STOP);
                    mHandler.removeMessages(MSG_PROGRESS);
                    llReplaying.setVisibility(View.GONE);
                    initReplayAlready(!TextUtils.isEmpty(data.getAnswerUrl()));
                    if (total == -1) {
                        tvReplayHint.setVisibility(View.VISIBLE);
                    }
                    ToastUtil.centerToast(mContext, "录音出错");
                }
            });
            // isRecording is always true at this point, so this shows the stop label and the
            // live-counter layout.
            btnReplay.setText(isRecording ? "停止回答" : "再次回答");
            setReplayState(isRecording);

            // Caps a recording at five minutes (300000 ms) by posting MSG_STOP, which calls
            // stopRecorder(0).
            mHandler.sendEmptyMessageDelayed(MSG_STOP, 5 * 60 * 1000);
            // The counter restarts at zero and the first tick is handled straight away, so the
            // display reads 1 second at once and then advances every second.
            curIndex = 0;
            mHandler.sendEmptyMessage(MSG_PROGRESS);
        } else {
            stopRecorder(0);
        }
    }

    /**
     * Chooses the button label and the replay row together: with an answer, the row shows its
     * stored length plus the hint; without one, both are hidden.
     */
    private void initReplayAlready(boolean isAlready) {
        btnReplay.setText(isAlready ? "再次回答" : "点击开始回答");
        if (isAlready) {
            llAlready.setVisibility(View.VISIBLE);
            Utils.updateTime(tvCountAlready, (int) data.getAudioTime());
            tvReplayHint.setVisibility(View.VISIBLE);
        } else {
            tvReplayHint.setVisibility(View.GONE);
            llAlready.setVisibility(View.GONE);
        }
    }

    /**
     * Stops mRecorder. MediaRecorder.stop throws when nothing usable was recorded (or the
     * recorder has failed); that is logged and answered with false.
     */
    private boolean stopRecording() {
        try {
            mRecorder.stop();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "录音错误：" + e.getMessage());
            return false;
        }
    }

    /**
     * 停止录音
     */
    public void stopRecorder(int SlideType) {
        // SlideType 1 resets the page to its unanswered look and never uploads. Any other value
        // shows the new length and uploads only when MediaRecorder.stop succeeded.
        Log.e(TAG, "stopRecorder: 停止录音");
        // Has no effect when no recorder exists, so a second call from MSG_STOP or the button does
        // nothing.
        if (mRecorder != null) {
            boolean stopped = stopRecording();
            mRecorder.release();
            mRecorder = null;
            isRecording = false;
            // Pending timeout and tick messages are removed so that neither one fires after the
            // recorder has been released.
            mHandler.removeMessages(MSG_STOP);
            mHandler.removeMessages(MSG_PROGRESS);
            if (SlideType == 1) {
                btnReplay.setText("点击开始回答");
                llReplaying.setVisibility(View.GONE);
                llAlready.setVisibility(View.GONE);
                tvReplayHint.setVisibility(View.INVISIBLE);
            } else {
                // In the answer-once flow the button label is left as it was.
                if (total != -1) {
                    btnReplay.setText("再次回答");
                    tvReplayHint.setVisibility(View.INVISIBLE);
                }
                setReplayState(isRecording);
                // curIndex holds the seconds just counted, shown here as the new answer length.
                Utils.updateTime(tvCountAlready, curIndex);
                if (stopped) {
                    updateMp3();
                }
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        Log.e(TAG, "stopPlay: 停止播放");
        // Resets the replay counter to the full length curIndex and releases the player. With no
        // player, only the state and icon are reset.
        isPlaying = false;
        mHandler.removeMessages(MSG_PROGRESS_PLAY);
        Utils.updateTime(tvCountAlready, curIndex);
        if (mPlayer != null) {//释放播放器
            mPlayer.release();
            mPlayer = null;
        }
        Glide.with(mContext).load(R.mipmap.icon_replay_already).into(ivStatePlaying);
    }

    /**
     * 录音播放
     */
    private void starPlay() {
        // mFileName may be a local path or a saved answer address. prepareAsync avoids blocking
        // while it loads, and counting starts only once the player is prepared.
        Log.e("录音", "播放");
        isPlaying = true;
        Glide.with(mContext).load(R.mipmap.zhengzaibofang).into(ivStatePlaying);
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.setOnPreparedListener(mp -> {
                //播放开始
                mp.start();
                curIndexPlay = 0;
                mHandler.sendEmptyMessage(MSG_PROGRESS_PLAY);
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call a
            // completion listener.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e("录音", "播放失败");
                stopPlay();
                return true;
            });
            //开始播放前准备
            mPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("录音", "播放失败");
            stopPlay();
        }
    }

    /**
     * 在Activity销毁时若存在正在进行的录音和播放，就停止
     */
    public void onDestroy() {
        // Releases the recorder and player without uploading, and drops every pending mHandler
        // message so that no tick touches views afterwards.
        if (isRecording) {
            stopRecording();
            mRecorder.release();
            mRecorder = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Message codes for mHandler: MSG_PROGRESS is the one-second recording tick, MSG_STOP the
     * five-minute cap, and MSG_PROGRESS_PLAY the one-second playback tick.
     */
    public static final int MSG_PROGRESS = 0x01;
    public static final int MSG_STOP = 0x02;
    public static final int MSG_PROGRESS_PLAY = 0x03;

    /**
     * new Handler() binds to the looper of the thread that builds the pager, and handleMessage
     * updates views on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                // Each tick adds one second and schedules the next tick one second later.
                curIndex++;
                if (curIndex < 5 * 60 * 1000) {
                    mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                }
                Utils.updateTime(tvCountReplaying, curIndex);
            } else if (msg.what == MSG_STOP) {
                stopRecorder(0);
            } else if (msg.what == MSG_PROGRESS_PLAY) {
                curIndexPlay++;
                // Playback ticks until curIndexPlay reaches curIndex. With curIndex 3 the display
                // shows 1 and 2, then at 3 the icon resets and stopPlay runs. With curIndex 0 the
                // first tick matches neither branch, so no further tick is sent.
                if (curIndexPlay < curIndex) {
                    mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_PLAY, 1000);
                } else if (curIndexPlay == curIndex) {
                    Glide.with(mContext).load(R.mipmap.icon_replay_already).into(ivStatePlaying);
                    stopPlay();
                }
                Utils.updateTime(tvCountAlready, curIndexPlay);
            }
        }
    };

    /**
     * 当已经录音生成文件时，倒计时显示录音时长
     */
    protected void downTime(long time) {
        // Shows the remaining time every second as two-digit minutes and seconds, dropping the
        // minutes when they are 00. For example, 75000 ms shows 01'15'' and 9000 ms shows 09''.
        // When the timer finishes, the display shows curIndex.
        new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long minute = (millisUntilFinished / 1000 / 60);
                long second = (millisUntilFinished / 1000) % 60;
                String seconds;
                String minutes;
                if (second < 10) {
                    seconds = "0" + second;
                } else {
                    seconds = String.valueOf(second);
                }
                if (minute < 10) {
                    minutes = "0" + minute;
                } else {
                    minutes = String.valueOf(minute);
                }
                if (!minutes.equalsIgnoreCase("00")) {
                    tvCountAlready.setText(String.format("%s'%s''", minutes, seconds));
                } else {
                    tvCountAlready.setText(String.format("%s''", seconds));
                }
            }

            @Override
            public void onFinish() {
                Utils.updateTime(tvCountAlready, curIndex);
            }
        }.start();
    }

    /**
     * 是否重刷状态
     *
     * @param isReplay true：开始回答
     *                 false：重刷状态
     */
    public void setReplayState(boolean isReplay) {
        // true shows the live counter and hides the replay row, keeping the hint visible only in
        // the answer-once flow. false shows the replay row and the hint.
        if (isReplay) {
            llReplaying.setVisibility(View.VISIBLE);
            llAlready.setVisibility(View.GONE);
            if (total == -1) {
                tvReplayHint.setVisibility(View.VISIBLE);
            } else {
                tvReplayHint.setVisibility(View.INVISIBLE);
            }
        } else {
            llReplaying.setVisibility(View.GONE);
            llAlready.setVisibility(View.VISIBLE);
            tvReplayHint.setVisibility(View.VISIBLE);
        }
    }

    private void setOnClick() {
        // The bottom area and the button both run the same permission check and recording toggle.
        // A tap on the replay row toggles playback.
        llBtn.setOnClickListener(view -> {
            applyRecording();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        btnReplay.setOnClickListener(view -> {
            applyRecording();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        llAlready.setOnClickListener(view -> {
            if (isPlaying) {
                stopPlay();
            } else {
                starPlay();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * 设置答案卡显示模式
     *
     * @param isExercise 默认练习模式
     */
    public void setModel(boolean isExercise) {
        // Does nothing until setAdapter has filled the list. Exercise mode strips every solution
        // section and shows the answer controls; the other mode appends the reference answer and
        // then the thinking process, and hides the controls.
        this.isExercise = isExercise;
        if (adapters.size() > 0) {
            // The delegate is emptied before the list changes and refilled afterwards, so it
            // always matches the list order.
            delegateAdapter.removeAdapters(adapters);
            if (isExercise) {
                // A size above 1 means some section besides the title is attached. Removing an
                // adapter that is absent has no effect, so all four removals can run.
                if (adapters.size() > 1) {
                    adapters.remove(answerTitleAdapter);
                    adapters.remove(answerAdapter);
                    adapters.remove(ideasTitleAdapter);
                    adapters.remove(ideasAdapter);
                }
                llBottom.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
            } else {
                // The contains check keeps the four sections from being added twice.
                if (!adapters.contains(answerAdapter)) {
                    adapters.add(answerTitleAdapter);
                    adapters.add(answerAdapter);
                    adapters.add(ideasTitleAdapter);
                    adapters.add(ideasAdapter);
                }
                llBottom.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
            }
            delegateAdapter.addAdapters(adapters);
        }
    }

    //解析思路显示
    public void setModelSolve(boolean isSolve) {
        this.isSolve = isSolve;
        if (adapters.size() > 0) {
            delegateAdapter.removeAdapters(adapters);
            if (isSolve) {
                // Showing removes the thinking-process pair first and then re-adds it, so it
                // always ends up last, after the reference answer if that is shown.
                if (adapters.contains(ideasTitleAdapter)) {
                    adapters.remove(ideasTitleAdapter);
                    adapters.remove(ideasAdapter);
                }
                adapters.add(ideasTitleAdapter);
                adapters.add(ideasAdapter);
            } else {
                if (adapters.contains(ideasTitleAdapter)) {
                    adapters.remove(ideasTitleAdapter);
                    adapters.remove(ideasAdapter);
                }
            }
            delegateAdapter.addAdapters(adapters);
            // notifyDataSetChanged redraws every row after the section list changes.
            delegateAdapter.notifyDataSetChanged();
        }
    }

    //参考答案显示
    public void setModelAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
        if (adapters.size() > 0) {
            delegateAdapter.removeAdapters(adapters);
            // Showing appends the answer pair after whatever is already attached, so the order
            // depends on which setter ran last. For example, solve on and then answer on gives
            // title, thinking process, answer.
            if (isAnswer) {
                if (!adapters.contains(answerTitleAdapter)) {
                    adapters.add(answerTitleAdapter);
                    adapters.add(answerAdapter);
                }
            } else {
                if (adapters.contains(answerTitleAdapter)) {
                    adapters.remove(answerTitleAdapter);
                    adapters.remove(answerAdapter);
                }
            }
            delegateAdapter.addAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    public void updateMp3() {
        // Uploads the file at mFileName as the multipart part named "file". On success in the
        // answer-once flow, the address and length go straight into data, the activity's status
        // text color follows whether it reads the submit label, and the answer area and hint are
        // hidden.
        File file = new File(mFileName);
        RequestBody videoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), videoBody);
        InterViewReq.getInstance()
                .getService(InterViewApi.class)
                .updateMp3(parts)
                .compose(InterViewReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<String>>() {

                            @Override
                            public void onSuccess(BaseBean<String> bean) {
                                mFileNameHttp = bean.getData();
                                if (total != -1) {
                                    updateUserAnswer();
                                } else {
                                    data.setAnswerUrl(mFileNameHttp);
                                    data.setAudioTime(curIndex);
                                    if (((AnswerActivity) mContext).tvSimulationState.getText().toString().equalsIgnoreCase("交卷")) {
                                        ((AnswerActivity) mContext).tvSimulationState.setTextColor(mContext.getResources().getColor(R.color.color_2BA));
                                    } else {
                                        ((AnswerActivity) mContext).tvSimulationState.setTextColor(mContext.getResources().getColor(R.color.color_333));
                                    }
                                    llBtn.setVisibility(View.INVISIBLE);
                                    tvReplayHint.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // On failure only a toast is shown; data and the replay row keep
                                // their previous values.
                                Log.e(TAG, "updateMp3 error:" + e.toString());
                                ToastUtil.centerToast(mContext, "提交答案失败");
                            }
                        }));
    }

    public void updateUserAnswer() {
        // Saves the answer for this user, question and chapter, sending the uploaded address, the
        // length in seconds, and the question's title, answer and explanation. data changes only
        // after the server accepts the request, so on failure it keeps the previously saved
        // answer.
        Map<String, Object> map = new HashMap<>();
        map.put("testId", data.getAllTestID());
        map.put("userId", loginBean.getUserID());
        map.put("answerUrl", mFileNameHttp);
        map.put("audioTime", curIndex);
        map.put("cptId", chapterId);
        map.put("title", data.getTitle());
        map.put("answer", data.getAnswer());
        map.put("explain", data.getExplain());
        InterViewReq.getInstance()
                .getService(InterViewApi.class)
                .updateUserAnswer(map)
                .compose(InterViewReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean>() {

                            @Override
                            public void onSuccess(BaseBean bean) {
                                ToastUtil.centerToast(mContext, "提交答案成功");
                                data.setAnswerUrl(mFileNameHttp);
                                data.setAudioTime(curIndex);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "updateUserAnswer error:" + e.toString());
                                ToastUtil.centerToast(mContext, "提交答案失败");
                            }
                        }));
    }
}
