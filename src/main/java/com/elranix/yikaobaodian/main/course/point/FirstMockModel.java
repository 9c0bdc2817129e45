/*
 * Keeps the mock-exam paper list and a free-video list for the presenter. Each setter replaces a
 * list's contents in place, so references handed out earlier see the new data.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.FirstMockBean;
import com.elranix.yikaobaodian.entity.FreeVideoBean;

import java.util.ArrayList;
import java.util.List;

public class FirstMockModel extends BaseModel {

    private List<FirstMockBean.ResultBean.ChildsBeanX> beanXES = new ArrayList<>();
    private List<FreeVideoBean> videoData = new ArrayList<>();

    public FirstMockModel(Activity mContext) {
        super(mContext);
    }

    protected void setData(FirstMockBean result) {
        beanXES.clear();
        // Only the childs of the result's inner object are kept; a null result, or a null inner
        // object, throws here.
        beanXES.addAll(result.getResult().getChilds());
    }

    protected void setVideoData(List<FreeVideoBean> result) {
        videoData.clear();
        videoData.addAll(result);
    }

    protected List<FreeVideoBean> getVideoData() {
        return videoData;
    }

    protected List<FirstMockBean.ResultBean.ChildsBeanX> getData() {
        return beanXES;
    }
}
