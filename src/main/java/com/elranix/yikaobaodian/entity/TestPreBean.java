/*
 * Holds an AppID, a chapterType and a nested TestJsonBean carrying only a Chapter number, each
 * through a direct getter and setter with no checks.
 */
package com.elranix.yikaobaodian.entity;

public class TestPreBean {


    private int AppID;
    private TestJsonBean TestJson;
    private int chapterType;

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    /**
     * Null until setTestJson is called, so reading the chapter through it needs a null check
     * first.
     */
    public TestJsonBean getTestJson() {
        return TestJson;
    }

    public void setTestJson(TestJsonBean TestJson) {
        this.TestJson = TestJson;
    }

    public int getChapterType() {
        return chapterType;
    }

    public void setChapterType(int chapterType) {
        this.chapterType = chapterType;
    }

    /**
     * Static nested class, so it can be created without a TestPreBean instance.
     */
    public static class TestJsonBean {

        private int Chapter;

        public int getChapter() {
            return Chapter;
        }

        public void setChapter(int Chapter) {
            this.Chapter = Chapter;
        }
    }
}
