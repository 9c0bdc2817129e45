package com.elranix.yikaobaodian.entity;

/**
 * The subject the user picked last. It is saved as JSON under "lastApp" and handed to the
 * daily-practice page in that form.
 */
public class LastAppBean {
    private String appEName;
    private int appID;
    private String name;
    private String guid;
    private int userID;
    private boolean vip;

    public void setAppEName(String appEName) {
        this.appEName = appEName;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
