/*
 * Presenter for MyBuyCourseActivity whose only behaviour is closing the screen when the back arrow
 * is tapped; setAdapter does nothing.
 */
package com.elranix.yikaobaodian.main.my.mycourse;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BasePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MyBuyCoursePresenter extends BasePresenter {
    private MyBuyCourseActivity mContext;
    public MyBuyCoursePresenter(Activity mContext) {
        super(mContext);
        // The cast throws ClassCastException if any other activity is passed in.
        this.mContext = (MyBuyCourseActivity)mContext;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {
        mContext.iv_back.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
