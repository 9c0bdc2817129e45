package com.elranix.yikaobaodian.entity;

/**
 * One question-bank update: when it happened, how many questions it added and whether the
 * user has opened it (isRead 0 means unread).
 */
public class VersionBean {
    private int versionID;
    private String operateTime;
    private int testCount;
    private int isRead;

    public int getVersionID() {
        return versionID;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getIsRead() {
        return isRead;
    }
}
