/*
 * Plain data holder for one record with several IDs, a title, a sort value, an operate time and a
 * hit count. Every method only reads or replaces one field.
 */
package com.elranix.yikaobaodian.entity;

public class GuideLogBean {

    private int AppID;
    /**
     * ID is a String while AppID, PID, topID and SID are ints, so ID cannot be compared with the
     * others without a conversion.
     */
    private String ID;
    private String Title;
    private int PID;
    private int SortID;
    /**
     * Kept as a String. Nothing here parses it or checks its format.
     */
    private String OperateTime;
    /**
     * OssUrl and SubTitle are typed Object, so they hold whatever is assigned, including null.
     * Callers must check and cast them before use.
     */
    private Object OssUrl;
    private int topID;
    private Object SubTitle;
    private int SID;
    private int hitView;

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getSortID() {
        return SortID;
    }

    public void setSortID(int SortID) {
        this.SortID = SortID;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String OperateTime) {
        this.OperateTime = OperateTime;
    }

    public Object getOssUrl() {
        return OssUrl;
    }

    public void setOssUrl(Object OssUrl) {
        this.OssUrl = OssUrl;
    }

    public int getTopID() {
        return topID;
    }

    public void setTopID(int topID) {
        this.topID = topID;
    }

    public Object getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(Object SubTitle) {
        this.SubTitle = SubTitle;
    }

    public int getSID() {
        return SID;
    }

    public void setSID(int SID) {
        this.SID = SID;
    }

    public int getHitView() {
        return hitView;
    }

    public void setHitView(int hitView) {
        this.hitView = hitView;
    }
}
