/*
 * Declares the detail screen's roles: the model holds the exam questions, catalog entries and info
 * items and answers page-count and total queries, and the presenter exposes the actions the screen
 * triggers, including showMenu and initParam.
 */
package com.elranix.yikaobaodian.main.bank.point;

import com.elranix.yikaobaodian.entity.CatalogBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.List;

public interface W_DetailContract {

    interface Model {
        void setData(ExamTestBean result);

        void setMenuData(List<CatalogBean> menu);

        List<ExamTestBean.TestBean.StyleItemsBean> getData();

        List<CatalogBean> getMenuData();

        List<ExamTestBean.InfoBean> getInfoData();

        ExamTestBean getExamData();

        int getMaxPage(int eachPageNum);

        int getCount();
    }

    interface View {
    }

    interface Presenter {
        void getFav();

        void frErrorTest();

        void errorTest();

        void noteTest();

        void showMenu();

        void initParam();
    }
}
