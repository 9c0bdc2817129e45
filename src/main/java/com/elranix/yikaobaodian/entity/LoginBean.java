/*
 * Holds values from a login: numeric user and app identifiers, name strings, boolean flags and a
 * label object. They sit behind plain accessors with no validation or derived values, so each
 * getter returns what was last set, or the field's default.
 */
package com.elranix.yikaobaodian.entity;

public class LoginBean {
    /**
     * userID, appID and appVn are primitives, so an unset value reads as 0 rather than null.
     */
    private int userID;
    private String guid;
    /**
     * The boolean accessors use the JavaBeans is/set form, so accessor-based mappers see the
     * properties as vip, visitor and advShow rather than as the field names.
     */
    private boolean isVip;
    /**
     * NickName starts with a capital, but its accessors are getNickName/setNickName, so the
     * property derived from the accessors is nickName.
     */
    private String NickName;
    private int appID;
    private String userName;
    private String appName;
    /**
     * The explicit false matches the Java default, so isVisitor stays false until setVisitor(true)
     * is called.
     */
    private boolean isVisitor = false;
    private String appEName;
    private String appCName;
    private int appVn;
    /**
     * Unlike the other strings, appVnName starts non-null with a fixed label, so getAppVnName
     * returns that label until setAppVnName replaces it.
     */
    private String appVnName = "试用";
    private String goApp;
    private String headUrl;
    private boolean isAdvShow;
    private YunClassBaseBean.labelBean yunLabeldata;

    private String simpclass;

    public String getSimpclass() {
        return simpclass;
    }

    public void setSimpclass(String simpclass) {
        this.simpclass = simpclass;
    }

    public String getAppVnName() {
        return appVnName;
    }

    public void setAppVnName(String appVnName) {
        this.appVnName = appVnName;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public String getAppEName() {
        return appEName;
    }

    public void setAppEName(String appEName) {
        this.appEName = appEName;
    }

    public String getAppCName() {
        return appCName;
    }

    public void setAppCName(String appCName) {
        this.appCName = appCName;
    }

    public int getAppVn() {
        return appVn;
    }

    public void setAppVn(int appVn) {
        this.appVn = appVn;
    }

    public String getGoApp() {
        return goApp;
    }

    public void setGoApp(String goApp) {
        this.goApp = goApp;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }


    public YunClassBaseBean.labelBean getYunLabeldata() {
        return yunLabeldata;
    }

    public void setYunLabeldata(YunClassBaseBean.labelBean yunLabeldata) {
        this.yunLabeldata = yunLabeldata;
    }

    public boolean isAdvShow() {
        return isAdvShow;
    }

    public void setAdvShow(boolean advShow) {
        isAdvShow = advShow;
    }
}
