/*
 * Roles for the exam-site tab: the model keeps the fetched ChildBean list and an int VIP flag,
 * which the presenter treats as VIP only when it is 1, and the presenter has one fetch per tab
 * type.
 */
package com.elranix.yikaobaodian.main.bank.sprint.list;

import com.elranix.yikaobaodian.entity.ChoiceExamBean;

import java.util.List;

public interface ExamSiteContract {
    interface Model {

        List<ChoiceExamBean.ChildBean> getData();

        void setData(List<ChoiceExamBean.ChildBean> childsBeans);

        void setVip(int isVip);

        int isVip();
    }


    interface Presenter {
        void getExamTest();

        void getExamSite();
    }



}
