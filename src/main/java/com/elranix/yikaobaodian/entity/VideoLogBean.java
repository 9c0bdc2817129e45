/*
 * Holds a video count, a hit count and an UpdateDate string through direct accessors, with no
 * parsing or validation.
 */
package com.elranix.yikaobaodian.entity;

public class VideoLogBean {



    /**
     * The field and its accessors share the VideoCout spelling, so code that uses this bean must
     * use that name.
     */
    private int VideoCout;
    private int hitCount;
    private String UpdateDate;

    public int getVideoCout() {
        return VideoCout;
    }

    public void setVideoCout(int VideoCout) {
        this.VideoCout = VideoCout;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }
}
