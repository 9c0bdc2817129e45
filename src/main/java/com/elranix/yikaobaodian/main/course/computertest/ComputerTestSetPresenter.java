/*
 * Sets the setup screen's title. On the start click it opens ComputerTestSetSureActivity with the
 * same status extra this screen was opened with.
 */
package com.elranix.yikaobaodian.main.course.computertest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 功能描述：机考设置页面逻辑处理
 */
public class ComputerTestSetPresenter extends BasePresenter {

    private ComputerTestSetActivity mContext;

    public ComputerTestSetPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ComputerTestSetActivity) mContext;
    }

    @Override
    public void setAdapter() {
        mContext.tvTitle.setText(mContext.getString(R.string.rjdh));
    }

    @Override
    public void setOnListener() {
        mContext.tvStart.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ComputerTestSetSureActivity.class);
            // Forwards the status unchanged. When this screen was opened without one, as from the
            // VIP start button, 0 is sent.
            intent.putExtra("status", mContext.getIntent().getIntExtra("status", 0));
            mContext.nextActivity(intent, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
