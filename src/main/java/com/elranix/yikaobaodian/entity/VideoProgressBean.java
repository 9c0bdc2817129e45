package com.elranix.yikaobaodian.entity;

/**
 * The user's saved progress of one video; percent is 0 to 100.
 */
public class VideoProgressBean {
    private int percent;
    private int progress;
    private int totalProgress;

    public int getPercent() {
        return percent;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }
}
