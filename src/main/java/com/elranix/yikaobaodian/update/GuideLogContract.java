/*
 * Groups the view, presenter and model interfaces for the guide detail screen; GuideLogModel and
 * GuideLogPresenter implement the last two.
 */
package com.elranix.yikaobaodian.update;

import com.elranix.yikaobaodian.entity.ExamGuideBean;

import java.util.List;

public class GuideLogContract {
    interface View{

    }

    interface Presenter{
        void getGuideMenu();
    }

    interface Model{
        void setData(String result,String title);

        List<ExamGuideBean.ChildsBean> getData();
    }
}
