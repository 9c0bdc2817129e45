package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of courses as the course list returns it.
 */
public class CourseListBean implements Serializable {
    private List<CourseBean> data;

    public List<CourseBean> getData() {
        return data;
    }
}
