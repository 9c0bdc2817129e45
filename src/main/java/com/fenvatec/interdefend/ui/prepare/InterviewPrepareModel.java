/*
 * Keeps the preparation topics in one ArrayList that setData clears and refills. getData returns
 * it typed as ArrayList so it can be sent as a parcelable list extra.
 */
package com.fenvatec.interdefend.ui.prepare;

import android.app.Activity;

import com.fenvatec.interdefend.base.BaseModel;
import com.fenvatec.interdefend.bean.PrepareBean;

import java.util.ArrayList;
import java.util.List;

public class InterviewPrepareModel extends BaseModel<PrepareBean> {
    private final ArrayList<PrepareBean> mList = new ArrayList<>();

    public InterviewPrepareModel(Activity mContext) {
        super(mContext);
    }

    public void setData(List<PrepareBean> data) {
        mList.clear();
        mList.addAll(data);
    }

    public ArrayList<PrepareBean> getData() {
        return mList;
    }

}
