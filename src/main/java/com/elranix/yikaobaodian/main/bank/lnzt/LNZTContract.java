/*
 * Groups the model, view and presenter roles of this screen. The model holds per-chapter
 * statistics, a chapter tree read from a ChapterBean, and three ExamTestBean sets, each behind a
 * setter/getter pair. The view declares nothing. The presenter must offer statistics loading and
 * chapter loading.
 */
package com.elranix.yikaobaodian.main.bank.lnzt;

import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.List;

public interface LNZTContract {

    interface Model {

        void setStatisticsData(List<ChapterStatisticsBean> result);

        List<ChapterStatisticsBean> getStatisticsData();

        void setData(ChapterBean result);

        /**
         * Yields chapter children rather than the ChapterBean given to setData.
         */
        List<ChapterMenuBean.ChildsBean> getData();

        void setDataError(ExamTestBean result);

        ExamTestBean getDataError();

        void setDataNote(ExamTestBean result);

        ExamTestBean getDataNote();

        void setDataFav(ExamTestBean result);

        ExamTestBean getDataFav();
    }

    interface View {
    }

    interface Presenter {

        void userStatistics();

        void chapterData();

    }
}
