/*
 * Wraps the list of teachers for display. Each TeacherListBean carries one teacher's image, name
 * and introduction as strings, and every field is only read through getters, with no setters.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * The teachers introduced on the video screens.
 */
public class TeacherBean {
    private List<TeacherListBean> teacherList;

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public static class TeacherListBean {
        private String teacherImage;
        private String teacherName;
        private String teacherInfo;

        public String getTeacherImage() {
            return teacherImage;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherInfo() {
            return teacherInfo;
        }
    }
}
