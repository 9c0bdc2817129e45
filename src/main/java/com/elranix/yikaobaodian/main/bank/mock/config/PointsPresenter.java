/*
 * Drives PointsFragment. It shows the host activity's styles in a vertical list and checks their
 * scores when the user presses next. The adapter and the check share the activity's styles list.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;
import com.elranix.yikaobaodian.main.bank.adapters.PointsAdapter;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PointsPresenter extends BasePresenter {

    private MockConfigActivity mContext;
    private PointsFragment pointsFragment;

    public PointsPresenter(Activity mContext, PointsFragment pointsFragment) {
        super(mContext);
        this.mContext = (MockConfigActivity) mContext;
        this.pointsFragment = pointsFragment;
    }

    @Override
    public void setAdapter() {
        // The adapter is given the activity's list object itself, so score edits made through it
        // are seen by the check in setOnListener.
        PointsAdapter pointsAdapter = new PointsAdapter(mContext, mContext.getStyles());
        pointsFragment.config.setLayoutManager(new LinearLayoutManager(mContext));
        pointsFragment.config.setAdapter(pointsAdapter);
    }

    @Override
    public void setOnListener() {
        pointsFragment.next.setOnClickListener(view -> {
            // Type 100 means valid. The loop changes it to -1 for a zero score or to 101 for a
            // score over 20.
            int type = 100;
            List<ConfigStyleBean> data = mContext.getStyles();
            // An empty or null styles list shows no dialog and does not move the page.
            if (data != null && data.size() > 0){
                for (ConfigStyleBean datum : data) {
                    // The first bad entry decides the message. For example, scores 5, 25, 0 stop
                    // at 25 and show the over-20 warning.
                    if (datum.getScore() == 0){
                        type = -1;
                        break;
                    }else if (datum.getScore() > 20){
                        type = 101;
                        break;
                    }
                }
                if (type == -1){
                    SlipDialog.getInstance().btn1Hint(mContext, "抽取的题型分值不能为空且必须大于0,请重新设置!");
                }else if (type == 101){
                    SlipDialog.getInstance().btn1Hint(mContext, "抽取的题型分值最大只能设置20分,请重新设置!");
                }else {
                    // Index 3 is LevelFragment in the activity's page list.
                    mContext.configPager.setCurrentItem(3);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
