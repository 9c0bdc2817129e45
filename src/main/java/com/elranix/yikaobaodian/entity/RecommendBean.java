/*
 * Holds one recommended item's data as private fields, each with a getter and setter and no other
 * logic. Every accessor reads or writes its field directly, so nothing is validated, converted or
 * defaulted beyond Java's own defaults: 0 for int, false for boolean and null for objects. Prices
 * come in three forms, SubPrice and fullprice as String and price as Double, and several fields
 * are plain Object, so callers convert or cast them themselves. The nested BuydetailedBean and the
 * lists are stored by reference.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

public class RecommendBean {



    private int appID;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this bean. It is null until setLabelList is called.
     */
    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    private List<String> labelList;
    private String appName;
    private String appEName;
    private int buyCount;
    private String SubPrice;
    private int SubCount;
    /**
     * SubAppList, SubList, ruleID, vnendtime and endTime are typed Object, so any value can be
     * stored and a reader must check its runtime type before casting.
     */
    private Object SubAppList;
    private BuydetailedBean buydetailed;
    private Object SubList;
    private boolean isVip;
    private int vnorder;
    private Object ruleID;
    private int orderID;
    private Object vnendtime;
    private int group;
    private List<?> teacherImg;
    private String vname;
    private String htmlcontent;
    /**
     * vnjson and extjson are kept as raw Strings; nothing in this class parses them.
     */
    private String vnjson;
    private Object endTime;
    private String fullprice;
    private int vn;
    /**
     * Unlike the other numeric fields this is a boxed Double, so it stays null when never set, and
     * unboxing it to double then throws NullPointerException.
     */
    private Double price;
    private String extjson;
    private int days;
    private int Buylisthide;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * isVip() and setVip share the isVip field with isIsVip() and setIsVip further down, so a
     * write through either pair is seen by both.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getExtjson() {
        return extjson;
    }

    public void setExtjson(String extjson) {
        this.extjson = extjson;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getBuylisthide() {
        return Buylisthide;
    }

    public void setBuylisthide(int Buylisthide) {
        this.Buylisthide = Buylisthide;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppEName() {
        return appEName;
    }

    public void setAppEName(String appEName) {
        this.appEName = appEName;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getHtmlcontent() {
        return htmlcontent;
    }

    public void setHtmlcontent(String htmlcontent) {
        this.htmlcontent = htmlcontent;
    }

    public String getVnjson() {
        return vnjson;
    }

    public void setVnjson(String vnjson) {
        this.vnjson = vnjson;
    }



    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getFullprice() {
        return fullprice;
    }

    public void setFullprice(String fullprice) {
        this.fullprice = fullprice;
    }

    public String getSubPrice() {
        return SubPrice;
    }

    public void setSubPrice(String SubPrice) {
        this.SubPrice = SubPrice;
    }

    public int getSubCount() {
        return SubCount;
    }

    public void setSubCount(int SubCount) {
        this.SubCount = SubCount;
    }

    public Object getSubAppList() {
        return SubAppList;
    }

    public void setSubAppList(Object SubAppList) {
        this.SubAppList = SubAppList;
    }

    /**
     * The nested bean is stored and returned by reference, and is null until setBuydetailed is
     * called.
     */
    public BuydetailedBean getBuydetailed() {
        return buydetailed;
    }

    public void setBuydetailed(BuydetailedBean buydetailed) {
        this.buydetailed = buydetailed;
    }

    public Object getSubList() {
        return SubList;
    }

    public void setSubList(Object SubList) {
        this.SubList = SubList;
    }


    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getVn() {
        return vn;
    }

    public void setVn(int vn) {
        this.vn = vn;
    }

    /**
     * A second accessor pair for the same isVip field used by isVip() and setVip.
     */
    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getVnorder() {
        return vnorder;
    }

    public void setVnorder(int vnorder) {
        this.vnorder = vnorder;
    }

    public Object getRuleID() {
        return ruleID;
    }

    public void setRuleID(Object ruleID) {
        this.ruleID = ruleID;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public Object getVnendtime() {
        return vnendtime;
    }

    public void setVnendtime(Object vnendtime) {
        this.vnendtime = vnendtime;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    /**
     * The wildcard element type means readers get each element only as Object and can add nothing
     * but null.
     */
    public List<?> getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(List<?> teacherImg) {
        this.teacherImg = teacherImg;
    }


}
