/*
 * Drives the subject-range page of the mock configuration. initData reads the chapter menu
 * serialized into the host activity's intent under "menu" and loads it into RangeModel. setAdapter
 * binds the model's range list to the fragment's RecyclerView, and setOnListener gates the Next
 * button. Moving on requires the activity to already hold at least one chapter ID; otherwise a
 * hint dialog is shown and the page stays put.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.main.bank.adapters.RangeAdapter;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class RangePresenter extends BasePresenter {
    private MockConfigActivity mContext;
    private RangeFragment rangeFragment;
    private RangeModel mModel;
    private RecyclerView recyclerView;

    /**
     * Set to 1 on the first initData call, so this presenter loads the menu into the model only
     * once.
     */
    private int isCheck = 0;

    public RangePresenter(Activity context, RangeFragment fragment) {
        super(context);
        mContext = (MockConfigActivity) context;
        rangeFragment = fragment;
        mModel = new RangeModel(context);
    }

    @Override
    public void setAdapter() {
        recyclerView = rangeFragment.config;
        RangeAdapter adapter = new RangeAdapter(mContext, mModel.getRangeList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        rangeFragment.next.setOnClickListener(v -> {
            // The selected chapter IDs live on the activity, not here; a null list and an empty
            // list both block the move.
            if (mContext.getCptIds() == null || mContext.getCptIds().size() == 0) {
                SlipDialog.getInstance().btn1Hint(mContext, "请选择抽取科目范围");
            } else {
                // Switches the activity's pager to index 1, the next configuration page.
                mContext.configPager.setCurrentItem(1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    protected void initData() {
        ChapterMenuBean menu = (ChapterMenuBean) mContext.getIntent().getSerializableExtra("menu");
        // Later calls still read the intent extra but skip reloading the model.
        if (isCheck == 0) {
            isCheck = 1;
            mModel.setMenuData(menu);
        }
    }
}
