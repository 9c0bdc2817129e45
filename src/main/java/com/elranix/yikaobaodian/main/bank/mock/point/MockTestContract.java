/*
 * Declares the MVP roles for the mock test screen. View is an empty marker interface. Presenter
 * loads chapter data and user statistics. Model parses chapter data into menu children and stores
 * per-chapter statistics.
 */
package com.elranix.yikaobaodian.main.bank.mock.point;

import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;

import java.util.List;

public interface MockTestContract {

    interface View {

    }

    interface Presenter {
        void chapterData();

        void userStatistics();
    }

    interface Model {
        void setData(ChapterBean list);

        List<ChapterMenuBean.ChildsBean> getData();

        void setStatisticsData(List<ChapterStatisticsBean> list);

        List<ChapterStatisticsBean> getStatisticsData();
    }
}
