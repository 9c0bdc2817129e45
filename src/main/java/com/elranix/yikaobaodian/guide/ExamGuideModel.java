/*
 * Keeps the root level of the exam guide menu, parsed from the server's JSON string with the
 * inherited Gson instance.
 */
package com.elranix.yikaobaodian.guide;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ExamGuideBean;

import java.util.ArrayList;
import java.util.List;

public class ExamGuideModel extends BaseModel  implements ExamGuideContract.Model{
    private List<ExamGuideBean.ChildsBean> data = new ArrayList<>();
    private ExamGuideActivity mContext;

    public ExamGuideModel(Activity activity) {
        super(activity);
        mContext = (ExamGuideActivity) activity;
    }

    @Override
    public void setData(String data) {
        ExamGuideBean mBean = mGson.fromJson(data, ExamGuideBean.class);
        // The list is cleared and refilled rather than replaced, so an adapter already holding
        // this list sees the new entries.
        this.data.clear();
        this.data.addAll(mBean.getChilds());
    }

    @Override
    public List<ExamGuideBean.ChildsBean> getData() {
        return data;
    }
}
