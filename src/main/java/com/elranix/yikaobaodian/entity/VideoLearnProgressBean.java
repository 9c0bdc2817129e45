/*
 * Holds four int counters, the total and current video counts and durations, with direct accessors
 * and no derived values.
 */
package com.elranix.yikaobaodian.entity;

public class VideoLearnProgressBean {



    /**
     * No ratio is computed here. A caller dividing current by total in int arithmetic gets 3 / 12
     * = 0, and dividing by a zero total throws ArithmeticException.
     */
    private int totalVideoCount;
    private int totalVideoDuration;
    private int currentTotalVideoCount;
    private int currentTotalVideoDuration;

    public int getTotalVideoCount() {
        return totalVideoCount;
    }

    public void setTotalVideoCount(int totalVideoCount) {
        this.totalVideoCount = totalVideoCount;
    }

    public int getTotalVideoDuration() {
        return totalVideoDuration;
    }

    public void setTotalVideoDuration(int totalVideoDuration) {
        this.totalVideoDuration = totalVideoDuration;
    }

    public int getCurrentTotalVideoCount() {
        return currentTotalVideoCount;
    }

    public void setCurrentTotalVideoCount(int currentTotalVideoCount) {
        this.currentTotalVideoCount = currentTotalVideoCount;
    }

    public int getCurrentTotalVideoDuration() {
        return currentTotalVideoDuration;
    }

    public void setCurrentTotalVideoDuration(int currentTotalVideoDuration) {
        this.currentTotalVideoDuration = currentTotalVideoDuration;
    }
}
