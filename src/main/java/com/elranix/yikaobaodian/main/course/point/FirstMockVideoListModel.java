/*
 * Holds the videos shown on the first mock list screen. setVideoData refills the same list
 * instance in place, so the adapter, which holds that reference, sees the new entries.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.FreeVideoBean;

import java.util.ArrayList;
import java.util.List;

public class FirstMockVideoListModel extends BaseModel {

    private FirstMockVideoListActivity mContext;
    private List<FreeVideoBean> videoData = new ArrayList<>();

    /**
     * The constructor only accepts a FirstMockVideoListActivity; any other Activity fails the
     * cast.
     */
    public FirstMockVideoListModel(Activity mContext) {
        super(mContext);
        this.mContext = (FirstMockVideoListActivity) mContext;
    }


    protected void setVideoData(List<FreeVideoBean> result) {
        videoData.clear();
        videoData.addAll(result);
    }

    protected List<FreeVideoBean> getVideoData() {
        return videoData;
    }
}
