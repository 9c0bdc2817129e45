/*
 * Shows the answers of one past simulation and plays each answer's recording. getHistoryDetail
 * fetches the record for simulateId, stores it in HistoryDetailModel and only then runs
 * setAdapter, which needs that data. Tapping a row calls changeMusic, which drives one shared
 * MediaPlayer and a Handler tick loop; curPosition, the playing row, ties the player, the ticks
 * and the row icons together. onDestroy releases the player and drops pending ticks.
 */
package com.fenvatec.interdefend.ui.simulation.history;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.adapter.HistoryDetailAdapter;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.bean.HistoryDetailBean;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;
import com.fenvatec.interdefend.ui.simulation.IntroductionActivity;
import com.fenvatec.interdefend.utils.HintDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HistoryDetailPresenter extends BasePresenter {

    private HistoryDetailActivity mContext;
    public HistoryDetailAdapter mAdapter;
    private HistoryDetailModel mModel;
    /**
     * Read from the intent extra "simulateId" and sent with every detail request.
     */
    private String simulateId;

    private boolean isSee = false;
    private MediaPlayer mMediaPlayer = null;
    /**
     * Index of the row that last started playing, or -1 when none; positionOld keeps the previous
     * value during a switch.
     */
    private int curPosition = -1;
    private int positionOld = -1;
    /**
     * curIndex is the tick count for the current row, taken from its audioTime; curIndexPlay
     * counts the ticks handled so far.
     */
    private int curIndex = 0;
    private int curIndexPlay = 0;
    public static final int MSG_PROGRESS_PLAY = 3;
    AlertDialog dialog;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS_PLAY) {
                // Trace with audioTime 3: the first message arrives at once and makes curIndexPlay
                // 1, then ticks at 1 s and 2 s make it 2 and 3; at 3 no further tick is scheduled,
                // so three ticks run in total.
                curIndexPlay++;
                if (curIndexPlay < curIndex) {
                    mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_PLAY, 1000);
                }
                // Every tick sets the playing icon. onCompletion, switching rows, tapping the
                // playing row and a failed load restore icon_weibofang.
                mModel.getData().getList().get(curPosition).setVoiceImage(R.mipmap.zhengzaibofang);
                mAdapter.notifyItemChanged(curPosition, R.id.iv_voice);
            }
        }
    };


    public HistoryDetailPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (HistoryDetailActivity) mContext;
        mModel = new HistoryDetailModel(mContext);
        simulateId = mContext.getIntent().getStringExtra("simulateId");
        // Created here; both request callbacks dismiss it, whatever the outcome.
        dialog = HintDialog.getInstance().loadingDialog(mContext);
    }

    @Override
    public void setAdapter() {

        // Needs model data with a non-null list; getHistoryDetail calls this right after storing
        // that data. Each run builds a fresh adapter and replaces the listeners.
        mAdapter = new HistoryDetailAdapter(mModel.getData().getList(), mModel.getData().getList().size());
        mContext.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(position -> {
            // The row's answerUrl is the audio source, and the position also picks which row's
            // icon changes.
            changeMusic(position, mModel.getData().getList().get(position).getAnswerUrl());
        });

        mContext.tvSolveIdeas.setOnClickListener(view -> {
            // Each tap flips isSee, pushes it to the adapter and colors the button: color_2BA
            // while on, color_333 while off.
            isSee = !isSee;
            mAdapter.setSee(isSee);
            if (isSee) {
                mContext.tvSolveIdeas.setTextColor(mContext.getResources().getColor(R.color.color_2BA));
            }else {
                mContext.tvSolveIdeas.setTextColor(mContext.getResources().getColor(R.color.color_333));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(view -> {
            exitActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.tvApply.setOnClickListener(view -> {
            HintDialog.getInstance().btn1Hint(mContext, "温馨提示", "功能即将开发，敬请期待", "确认", v -> {
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public void getHistoryDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loginBean.getUserID());
        map.put("simulateId", simulateId);
        InterViewReq.getInstance().getService(InterViewApi.class)
                .getHistoryDetail(map)
                .compose(InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean<HistoryDetailBean>>() {
                    @Override
                    public void onSuccess(BaseBean<HistoryDetailBean> data) {
                        dialog.dismiss();
                        Gson gson = new Gson();
                        Log.e(TAG, "getInterView" + gson.toJson(data));
                        // Storing through the model resets every row to the idle icon before the
                        // list is bound.
                        mModel.setData(data.getData());
                        setAdapter();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        // On failure the dialog closes and only a log line is written; the list
                        // stays unbound.
                        Log.e(TAG, "getInterView error:" + e.toString());
                    }
                }));
    }

    private void changeMusic(int position, String recordFilePath) {
        // Tapping the row while it plays stops playback, restores its idle icon, clears
        // curPosition and cancels pending ticks. A row that has finished plays again.
        if (curPosition == position && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mModel.getData().getList().get(curPosition).setVoiceImage(R.mipmap.icon_weibofang);
            mAdapter.notifyItemChanged(curPosition, R.id.iv_voice);
            curPosition = -1;
            mHandler.removeMessages(MSG_PROGRESS_PLAY, null);
            return;
        }


        // Created once and reused for every row; onDestroy releases it and sets the field back to
        // null.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setLooping(false);
        }

        try {
            if (mMediaPlayer.isPlaying() == true) {
                mMediaPlayer.stop();
            }
            // reset returns the player to its idle state, which setDataSource requires, whether
            // the player was stopped, finished or never started.
            mMediaPlayer.reset();

            mMediaPlayer.setDataSource(recordFilePath);
            // The recording is read from the server's address off the main thread, and starts
            // once it is ready.
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            // A failed load restores the icon of the row that was active before and clears all
            // playback state, leaving no row marked.
            if (curPosition != -1) {
                mModel.getData().getList().get(curPosition).setVoiceImage(R.mipmap.icon_weibofang);
                mAdapter.notifyItemChanged(curPosition, R.id.iv_voice);
            }
            curPosition = -1;
            mHandler.removeMessages(MSG_PROGRESS_PLAY, null);
            return;
        }
        // Switching rows, for example from row 2 to row 5, restores row 2's idle icon, makes row 5
        // current and restarts the tick run with row 5's audioTime.
        positionOld = curPosition;
        if (positionOld != -1) {
            mModel.getData().getList().get(positionOld).setVoiceImage(R.mipmap.icon_weibofang);
            mAdapter.notifyItemChanged(positionOld, R.id.iv_voice);
        }
        curPosition = position;
        // Pending ticks of the previous row are dropped before the new run starts, so the old
        // run's count cannot continue.
        mHandler.removeMessages(MSG_PROGRESS_PLAY, null);
        Log.e(TAG, "changeMusic: positionOld" + positionOld + "\n" +
                "curPosition" + curPosition);

        curIndex = mModel.getData().getList().get(curPosition).getAudioTime();
        curIndexPlay = 0;
        mHandler.sendEmptyMessage(MSG_PROGRESS_PLAY);


        // Set again on each change; at completion it restores the icon of whichever row
        // curPosition names at that moment.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e(TAG, "onCompletion: 播放完成");
                mModel.getData().getList().get(curPosition).setVoiceImage(R.mipmap.icon_weibofang);
                mAdapter.notifyItemChanged(curPosition, R.id.iv_voice);
            }


        });

    }


    public void onDestroy() {
        // Releasing frees the player, and clearing the field makes a later changeMusic build a new
        // one.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mHandler != null) {
            // Removes every pending message, so no tick touches the list after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void exitActivity() {
        // When the handle is set, back leaves both screens at once; when it is null, only this one
        // finishes.
        if (IntroductionActivity.instance != null) {
            IntroductionActivity.instance.finish();
        }
        mContext.finish();
    }
}
