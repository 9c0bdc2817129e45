/*
 * Fills the result screen from an integer list passed in the intent under "bean". The list's sum
 * is shown as the total time and decides between a finished and an overtime message, and the
 * entries are listed in a RecyclerView. It also wires the back, history and apply buttons.
 */
package com.fenvatec.interdefend.ui.simulation;

import android.app.Activity;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.adapter.HandPaperAdapter;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.ui.simulation.history.HistoryActivity;
import com.fenvatec.interdefend.utils.HintDialog;
import com.fenvatec.interdefend.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class HandPaperPresenter extends BasePresenter {

    private HandPaperActivity mContext;
    private HandPaperAdapter mAdapter;
    private ArrayList<Integer> mList = new ArrayList<>();

    public HandPaperPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (HandPaperActivity) mContext;
        // requireNonNull makes a missing "bean" extra fail here with NullPointerException rather
        // than later.
        mList.addAll(Objects.requireNonNull(this.mContext.getIntent().getIntegerArrayListExtra("bean")));
    }


    @Override
    public void setAdapter() {
        // Sums the entries; reduce on an empty list gives an empty Optional and get() then throws
        // NoSuchElementException, so at least one entry is required.
        int suma = mList.stream().map(e -> e).reduce((a, b) -> a + b).get();
        Utils.updateTime(mContext.tvTimeTotal, suma, "总");
        Log.e(TAG, "setAdapter: " + suma);
        // The limit is 600 (10 × 60) and inclusive: a sum of 600 shows the completion texts, 601
        // shows the overtime texts.
        if (suma <= 10 * 60) {
            mContext.tvTimeHint.setText("恭喜你已完成本次考试");
            mContext.tvHint.setText("优秀的你已顺利完成本次考试，继续保持哦！");
        } else {
            mContext.tvTimeHint.setText("答题时长已超时");
            mContext.tvHint.setText("考试的时候是不是在思考宇宙有没有尽头呢？");

        }
        mAdapter = new HandPaperAdapter(mList, mList.size());
        mContext.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(view -> {
            exitActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.tvHistory.setOnClickListener(view -> {
            mContext.nextActivity(HistoryActivity.class, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.tvApply.setOnClickListener(view -> {
            // Apply only shows a one-button notice that the feature is coming; the confirm
            // callback does nothing.
            HintDialog.getInstance().btn1Hint(mContext, "温馨提示", "功能即将开发，敬请期待", "确认", v -> {
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void exitActivity() {
        mContext.finish();
    }


}
