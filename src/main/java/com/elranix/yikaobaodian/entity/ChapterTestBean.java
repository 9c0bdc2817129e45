package com.elranix.yikaobaodian.entity;

/**
 * Result of the last chapter self-test: right answers, answered questions and the time
 * spent. duration holds whole seconds as a decimal string, for example "125".
 */
public class ChapterTestBean {
    private int rightReplyCount;
    /**
     * Questions answered; the spelling follows the server's field name.
     */
    private int anwerCount;
    private String duration;

    public int getRightReplyCount() {
        return rightReplyCount;
    }

    public int getAnwerCount() {
        return anwerCount;
    }

    public String getDuration() {
        return duration;
    }
}
