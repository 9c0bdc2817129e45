/*
 * Declares the exam guide view, model and presenter roles; the model parses a JSON string into
 * menu entries.
 */
package com.elranix.yikaobaodian.guide;

import com.elranix.yikaobaodian.entity.ExamGuideBean;

import java.util.List;

public interface ExamGuideContract {
    interface View{}
    interface Model{
        void setData(String data);
        List<ExamGuideBean.ChildsBean> getData();
    }
    interface Presenter{
        void getGuideMenu();
    }
}
