/*
 * Introduction screen shown before a simulated interview. Its start button opens AnswerActivity
 * with type 1 and the simulation title, and back simply finishes it. While alive it records itself
 * in the static instance field so the history detail screen can close it.
 */
package com.fenvatec.interdefend.ui.simulation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;
import com.fenvatec.interdefend.ui.answer.AnswerActivity;

/**
 * 标题: 说明
 */

public class IntroductionActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvStart;
    /**
     * Static handle so HistoryDetailPresenter.exitActivity can finish this screen from elsewhere.
     * It holds the most recent instance, and is cleared when that instance is destroyed.
     */
    public static IntroductionActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned on every creation, so after a recreation the handle points at the newest
        // object.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance that is destroyed late from clearing a newer
        // instance's handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayId() {
        return R.layout.activity_introduction;
    }

    @Override
    public void initData() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(view -> {
            Intent in = new Intent(mContext, AnswerActivity.class);
            // The extras travel with the intent to AnswerActivity; this entry point always passes
            // type 1 together with the simulation title.
            in.putExtra("type", 1);
            in.putExtra("title", "面试模拟");
            mContext.nextActivity(in, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvTitle.setText("面试模拟");
    }

}
