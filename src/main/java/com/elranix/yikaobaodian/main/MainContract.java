/*
 * Declares the three roles of the main screen as nested interfaces. The Presenter holds the
 * loading and selection actions, and the View only hands out its bottom navigation bar and title
 * text view. The Model stores each fetched dataset behind matching set and get pairs.
 */
package com.elranix.yikaobaodian.main;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.CourseListBean;
import com.elranix.yikaobaodian.entity.InfoBean;
import com.elranix.yikaobaodian.entity.RecommendBean;
import com.elranix.yikaobaodian.entity.UserVipBean;

import java.util.List;

public interface MainContract {
    interface Presenter {
        void getInfo(String type);

        void setLastApp(UserVipBean.VipAppBean lastApp);

        void getPoint(boolean isFull);

        void GndList();

        void moduleInfoX();

        void getBanner();

        void getAdvDialog();

        void getRecommend();

        void userVipApp();

        void springConfig();
    }

    interface View {
        BottomNavigationView nav();

        TextView title();
    }

    /**
     * Each setter is expected to replace what its getter returns. MainModel, for example, clears
     * and refills the same list object, so results fetched earlier through a getter see the new
     * content too.
     */
    interface Model {
        void setBanner(List<BannerBean> result);

        List<BannerBean> getBanner();

        void setInfo(List<InfoBean> result);

        List<InfoBean> getInfo();

        void setPoint(List<String> result);

        List<String> getPoint();

        void setGndData(List<CourseListBean> result);

        List<CourseListBean> getGndData();

        void setFreeCourse(List<CourseBean> courseBeans);

        List<CourseBean> getFreeCourse();

        void setHasPoint(String point);

        String getHasPoint();

        void setVipData(List<UserVipBean.VipAppBean> result);

        List<UserVipBean.VipAppBean> getVipData();

        void setRecommendData(List<RecommendBean> listCase);

        List<RecommendBean> getRecommendData();
    }
}
