/*
 * Holds a chapter menu as one string plus its update time as a string; nothing here parses either
 * value.
 */
package com.elranix.yikaobaodian.entity;

public class ChapterBean {

    private String ChapterMenuJson;
    private String ChapterMenuUpdateTime;

    public String getChapterMenuJson() {
        return ChapterMenuJson;
    }

    public void setChapterMenuJson(String ChapterMenuJson) {
        this.ChapterMenuJson = ChapterMenuJson;
    }

    public String getChapterMenuUpdateTime() {
        return ChapterMenuUpdateTime;
    }

    public void setChapterMenuUpdateTime(String ChapterMenuUpdateTime) {
        this.ChapterMenuUpdateTime = ChapterMenuUpdateTime;
    }
}
