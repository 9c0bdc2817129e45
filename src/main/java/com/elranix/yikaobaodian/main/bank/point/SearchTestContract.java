/*
 * Declares the model and presenter roles for keyword search: the model keeps the last result and
 * its question list, and the presenter runs search.
 */
package com.elranix.yikaobaodian.main.bank.point;

import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.List;

public interface SearchTestContract {

    interface Model {
        void setData(ExamTestBean result);
        ExamTestBean getExamData();
        List<ExamTestBean.TestBean.StyleItemsBean> getData();
    }

    interface View {
    }

    interface Presenter {
        void search();
    }
}
