package com.elranix.yikaobaodian.entity;

/**
 * The playable address of a course video.
 */
public class CourseVideoUrl {
    private String fileURL;

    public String getFileURL() {
        return fileURL;
    }
}
