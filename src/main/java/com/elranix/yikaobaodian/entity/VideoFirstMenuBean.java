package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * First-level menu of the teacher-guided video courses.
 */
public class VideoFirstMenuBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * chapterMenu is the chapter's name as shown and as sent back to fetch its videos.
     */
    public static class DataBean {
        private String chapterMenu;

        public String getChapterMenu() {
            return chapterMenu;
        }
    }
}
