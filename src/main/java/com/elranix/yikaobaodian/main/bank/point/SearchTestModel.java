/*
 * Keeps the latest search result for the search screen and shows the hit count in the screen
 * title.
 */
package com.elranix.yikaobaodian.main.bank.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.ArrayList;
import java.util.List;

public class SearchTestModel extends BaseModel implements SearchTestContract.Model {

    private List<ExamTestBean.TestBean.StyleItemsBean> styleItemsData = new ArrayList<>();
    private ExamTestBean examData;
    private SearchTestActivity mContext;

    public SearchTestModel(Activity mContext) {
        super(mContext);
        this.mContext = (SearchTestActivity) mContext;
    }

    @Override
    public void setData(ExamTestBean result) {
        // The list is cleared and refilled instead of replaced because the presenter hands this
        // same instance to the adapter; a new list would leave the adapter showing old items.
        styleItemsData.clear();
        styleItemsData.addAll(result.getTest().getStyleItems());
        // For example, a count of 12 gives the title 共搜到相关试题12个.
        mContext.title.setText(String.format("共搜到相关试题%d个", result.getCount()));
        examData = result;
    }

    @Override
    public ExamTestBean getExamData() {
        return examData;
    }

    @Override
    public List<ExamTestBean.TestBean.StyleItemsBean> getData() {
        return styleItemsData;
    }
}
