/*
 * Holds the two lists the Teacher2Exam screen shows: the first-level menu entries and the videos
 * of one chosen chapter. Each setter clears and refills the same list object, so adapters built on
 * a getter's list keep showing current rows.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.VideoFirstMenuBean;

import java.util.ArrayList;
import java.util.List;

public class Teacher2ExamModel extends BaseModel {

    private Teacher2ExamActivity mContext;

    private List<VideoFirstMenuBean.DataBean> menuData = new ArrayList<>();
    private List<FreeVideoBean> videoData = new ArrayList<>();

    public Teacher2ExamModel(Activity mContext) {
        super(mContext);
        // The cast ties this model to Teacher2ExamActivity; any other Activity makes construction
        // throw ClassCastException.
        this.mContext = (Teacher2ExamActivity) mContext;
    }

    /**
     * Only the DataBean items inside the response are kept; the list object itself is never
     * replaced.
     */
    protected void setMenuData(VideoFirstMenuBean bean){
        menuData.clear();
        menuData.addAll(bean.getData());
    }

    protected void setVideoData(List<FreeVideoBean> bean){
        videoData.clear();
        videoData.addAll(bean);
    }

    protected List<FreeVideoBean> getVideoData(){
        return videoData;
    }

    protected List<VideoFirstMenuBean.DataBean> getMenuData() {
        return menuData;
    }
}
