/*
 * Keeps the loaded history entries for the history screen in one list object that setData refills.
 */
package com.fenvatec.interdefend.ui.simulation.history;

import android.app.Activity;

import com.fenvatec.interdefend.base.BaseModel;
import com.fenvatec.interdefend.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryModel extends BaseModel<HistoryBean> {
    private List<HistoryBean> mData = new ArrayList<>();
    private HistoryActivity mContext;

    public HistoryModel(Activity mContext) {
        super(mContext);
        this.mContext = (HistoryActivity) mContext;

    }

    public void setData(List<HistoryBean> data) {
        // Clearing and then copying keeps the same list instance, so anything holding getData's
        // result sees the new entries; a null argument makes addAll throw NullPointerException.
        mData.clear();
        mData.addAll(data);
    }

    public List<HistoryBean> getData() {
        return mData;
    }
}
