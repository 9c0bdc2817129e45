/*
 * Declares the video-play screen's roles: a view that takes exam-point detail text, a model that
 * stores and returns free-video and teacher lists, and a presenter role with no methods.
 */
package com.elranix.yikaobaodian.main.course.videoplay;

import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.TeacherBean;

import java.util.List;

public interface VideoContract {

    interface View {
        void setDetailPoint(String detailContent, String appEName);
    }

    interface Model {
        void setVideoData(Object entity, int type);

        List<FreeVideoBean> getFreeData();

        void setTeacherData(TeacherBean entity);

        List<TeacherBean.TeacherListBean> getTeacherData();

    }

    interface Presenter {

    }
}
