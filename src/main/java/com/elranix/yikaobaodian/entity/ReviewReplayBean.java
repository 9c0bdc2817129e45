package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * Videos of a review-and-reply course.
 */
public class ReviewReplayBean {
    private List<FreeVideoDoubleBean> data;

    public List<FreeVideoDoubleBean> getData() {
        return data;
    }
}
