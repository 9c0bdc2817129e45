/*
 * Declares the roles of the chapter screen. The model has set and get pairs for statistics, the
 * chapter menu, and note, error and favourite exam results. The view role is empty, and the
 * presenter loads chapter data and user statistics.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.List;

public interface ChapterContract {
    interface Model {
        void setStatisticsData(List<ChapterStatisticsBean> result);

        List<ChapterStatisticsBean> getStatisticsData();


        void setDataNote(ExamTestBean result);

        ExamTestBean getDataNote();

        void setData(ChapterBean result);

        List<ChapterMenuBean.ChildsBean> getData();


        void setDataError(ExamTestBean result);

        ExamTestBean getDataError();


        void setDataFav(ExamTestBean result);

        ExamTestBean getDataFav();

    }

    interface View {

    }

    interface Presenter {


        void chapterData();


        void userStatistics();
    }
}
