/*
 * Declares the model and presenter interfaces for this screen: the model stores and returns
 * teacher list data, and the presenter requests that list.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam;

import com.elranix.yikaobaodian.entity.TeacherBean;

import java.util.List;

public class VideoPlayExamContract {
    interface Model {
        void setTeacherData(TeacherBean result);

        List<TeacherBean.TeacherListBean> getTeacherData();
    }

    interface Presenter {
        void getTeacherList();
    }
}
