/*
 * Holds the teacher list for the video exam screen. setTeacherData replaces the list's contents,
 * and getTeacherData hands back that same list instance.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.TeacherBean;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayExamModel extends BaseModel implements VideoPlayExamContract.Model {
    private List<TeacherBean.TeacherListBean> teacherData = new ArrayList<>();

    public VideoPlayExamModel(Activity context) {
        super(context);
    }

    @Override
    public void setTeacherData(TeacherBean result) {
        // Clearing before addAll replaces the entries instead of appending, so a repeated fetch
        // does not duplicate teachers; the list object itself is kept.
        teacherData.clear();
        teacherData.addAll(result.getTeacherList());
    }

    @Override
    public List<TeacherBean.TeacherListBean> getTeacherData() {
        // Returns the live list, not a copy, so holders see later updates.
        return teacherData;
    }
}
