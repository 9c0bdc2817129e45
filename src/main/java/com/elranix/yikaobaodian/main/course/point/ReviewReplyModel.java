/*
 * Holds the catalogue entries for the review playback screen. setData empties and refills the same
 * list the adapter holds, so the adapter reaches the new entries through that shared reference.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.entity.ReviewReplayBean;

import java.util.ArrayList;

public class ReviewReplyModel extends BaseModel {
    private ArrayList<FreeVideoDoubleBean> mList = new ArrayList<>();

    public ReviewReplyModel(Activity mContext) {
        super(mContext);
    }

    protected void setData(ReviewReplayBean result) {
        mList.clear();
        mList.addAll(result.getData());
    }

    protected ArrayList<FreeVideoDoubleBean> getData() {
        return mList;
    }
}
