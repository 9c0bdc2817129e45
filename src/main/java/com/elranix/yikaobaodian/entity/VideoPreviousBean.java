package com.elranix.yikaobaodian.entity;

/**
 * Where the user stopped watching last: the book, chapter, knowledge point and video ids.
 */
public class VideoPreviousBean {
    private int bookID;
    private int chapterID;
    private int knowledgeID;
    private int videoID;

    public int getBookID() {
        return bookID;
    }

    public int getChapterID() {
        return chapterID;
    }

    public int getKnowledgeID() {
        return knowledgeID;
    }

    public int getVideoID() {
        return videoID;
    }
}
