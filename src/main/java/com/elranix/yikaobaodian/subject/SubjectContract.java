/*
 * Declares the model, view and presenter roles for the subject screens. The model stores the
 * left-level classes, the right-level class info and the user's VIP apps. The view exposes the two
 * menu RecyclerViews and receives clicks. The presenter loads data per level and records the
 * chosen subject.
 */
package com.elranix.yikaobaodian.subject;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.entity.ClassBean;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.UserVipBean;

import java.util.List;

public interface SubjectContract {
    interface Model {
        void setLeftData(List<ClassBean> result);

        List<ClassBean> getLiftData();

        void setRightData(List<ClassInfoBean> result);

        List<ClassInfoBean> getRightData();

        /**
         * Takes the whole UserVipBean, but getVipData returns only its list of VipAppBean entries.
         */
        void setVipData(UserVipBean result);

        List<UserVipBean.VipAppBean> getVipData();
    }

    interface View {
        RecyclerView leftMenu();

        RecyclerView rightMenu();

        void onViewClick(android.view.View v);
    }

    interface Presenter {
        void leftRequest();

        /**
         * classId picks which left-menu class the right-menu entries belong to.
         */
        void rightRequest(int classId);

        void userVipApp();
        void setLastApp(ClassInfoBean selectClass);
    }
}
