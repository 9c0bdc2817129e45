package com.fenvatec.interdefend.bean;

/**
 * The module's user, as its host hands it over in the start extras (see InterviewDefensePresenter)
 * and SPUtils keeps it under "userInfo".
 */
public class LoginBean {
    private boolean isVip;
    private int userID;
    private String buyHint;
    private String appEName;
    private String mPackage;
    private String mClass;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getBuyHint() {
        return buyHint;
    }

    public void setBuyHint(String buyHint) {
        this.buyHint = buyHint;
    }

    public String getAppEName() {
        return appEName;
    }

    public void setAppEName(String appEName) {
        this.appEName = appEName;
    }

    public String getmPackage() {
        return mPackage;
    }

    public void setmPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getmClass() {
        return mClass;
    }

    public void setmClass(String mClass) {
        this.mClass = mClass;
    }
}
