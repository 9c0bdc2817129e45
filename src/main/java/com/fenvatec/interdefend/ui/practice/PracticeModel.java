/*
 * Holds the practice chapters for one practice screen. setData clears and refills a single list
 * instance, so the reference returned by getData is the same list the adapter was built over.
 */
package com.fenvatec.interdefend.ui.practice;

import android.app.Activity;

import com.fenvatec.interdefend.base.BaseModel;
import com.fenvatec.interdefend.bean.PracticeBean;

import java.util.ArrayList;
import java.util.List;

public class PracticeModel extends BaseModel {
    private PracticeActivity mContext;
    private List<PracticeBean> data = new ArrayList<>();

    public PracticeModel(Activity mContext) {
        super(mContext);
        // The cast throws if the activity passed in is not a PracticeActivity.
        this.mContext = (PracticeActivity) mContext;
    }

    public void setData(List<PracticeBean> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    public List<PracticeBean> getData() {
        return data;
    }
}
