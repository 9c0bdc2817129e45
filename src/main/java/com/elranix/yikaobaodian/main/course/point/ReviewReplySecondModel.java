/*
 * Holds the entries of the second-level review playback screen. setData replaces the contents of a
 * single list, so any holder of the reference returned by getData sees the new entries.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.entity.ReviewReplayBean;

import java.util.ArrayList;

public class ReviewReplySecondModel extends BaseModel {
    private ArrayList<FreeVideoDoubleBean> mList = new ArrayList<>();
    private ReviewReplySecondActivity mContext;
    /**
     * The constructor only accepts a ReviewReplySecondActivity; any other Activity fails the cast.
     */
    public ReviewReplySecondModel(Activity mContext) {
        super(mContext);
        this.mContext=(ReviewReplySecondActivity)mContext;
    }

    protected void setData(ReviewReplayBean result) {
        mList.clear();
        mList.addAll(result.getData());
    }

    protected ArrayList<FreeVideoDoubleBean> getData() {
        return mList;
    }
}
