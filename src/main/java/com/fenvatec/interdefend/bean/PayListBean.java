/*
 * Carries a set of app, version, order, time and price values as a plain serializable value
 * object. Each of its forty-one private fields has a matching getter and setter, and a nested
 * holder keeps one member limit. No method checks, converts or derives anything: every getter
 * returns the stored value or reference as is, and every setter overwrites it. Because the class
 * implements Serializable, instances can be written out whole, which limits what its loosely typed
 * fields may hold.
 */
package com.fenvatec.interdefend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serial form is computed from the class shape; adding,
 * removing or retyping a field makes previously serialized instances unreadable.
 */
public class PayListBean implements Serializable {

    /**
     * Int fields default to 0 and String fields to null until a setter runs, so an unset value and
     * an explicit 0 look the same to callers.
     */
    private int AppID;
    private String AppName;
    private String AppEName;
    private String AppCName;
    private int AppClassId;
    private int AppVer;
    private String EndTime;
    private String VipEndTime;
    private int VnOrder;
    private String Content;
    private int OrderID;
    /**
     * Remark is typed Object, so it accepts any value. Serializing the bean throws
     * NotSerializableException if the held value is not itself serializable, and the same holds
     * for SubList and for the elements of Upgrade.
     */
    private Object Remark;
    private String BuyPage;
    /**
     * isVip, Enable, BuyListHide, CanGroupBuy and FixedEndTime are plain ints; the class gives
     * their values no meaning and never treats them as booleans.
     */
    private int isVip;
    private int Enable;
    /**
     * Prices use mixed types: Price and SubPrice are strings, FakePrice, FullPrice and
     * GroupBuyPrice are ints, and DiscountPrice is a boxed Double; nothing here converts between
     * them.
     */
    private String Price;
    private int SubCount;
    private int Group;
    private int Days;
    private String PointName;
    private int FakePrice;
    private int FullPrice;
    private int FakeOrderId;
    private int FixedEndTime;
    /**
     * MaxGroup must hold a serializable type for the whole bean to serialize, which is why the
     * nested MaxGroupBean implements Serializable.
     */
    private MaxGroupBean MaxGroup;
    private String HBInfo;
    private String SubHBInfo;
    private List<String> labelList;
    private String SubPrice;
    private String HasAuth;
    private Object SubList;
    private String ToEvList;
    private int BuyListHide;
    private int CanGroupBuy;
    private int GroupBuyPrice;
    private String VerName;
    /**
     * VerJson and ExtJson are stored as raw strings; the bean never parses them, so any structure
     * inside them is left to the caller.
     */
    private String VerJson;
    private String ExtJson;
    /**
     * DiscountPrice stays null until it is set, so unboxing the getter's result into a double
     * throws NullPointerException in that case.
     */
    private Double DiscountPrice;
    private List<?> Upgrade;
    /**
     * This is the only field with an explicit initializer, and false equals the default; its
     * accessors follow the boolean naming isShowST/setShowST.
     */
    private boolean isShowST = false;


    public int getAppID() {
        return AppID;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this bean.
     */
    public List<String> getLabelList() {
        return labelList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through
     * getLabelList.
     */
    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
    public boolean isShowST() {
        return isShowST;
    }

    public void setShowST(boolean showST) {
        isShowST = showST;
    }
    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getAppEName() {
        return AppEName;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public String getAppCName() {
        return AppCName;
    }

    public void setAppCName(String AppCName) {
        this.AppCName = AppCName;
    }

    public int getAppVer() {
        return AppVer;
    }

    public void setAppVer(int AppVer) {
        this.AppVer = AppVer;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getVipEndTime() {
        return VipEndTime;
    }

    public void setVipEndTime(String VipEndTime) {
        this.VipEndTime = VipEndTime;
    }

    public int getFixedEndTime() {
        return FixedEndTime;
    }

    public void setFixedEndTime(int FixedEndTime) {
        this.FixedEndTime = FixedEndTime;
    }

    public String getVerName() {
        return VerName;
    }

    public void setVerName(String VerName) {
        this.VerName = VerName;
    }

    public String getVerJson() {
        return VerJson;
    }

    public void setVerJson(String VerJson) {
        this.VerJson = VerJson;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getVnOrder() {
        return VnOrder;
    }

    public void setVnOrder(int VnOrder) {
        this.VnOrder = VnOrder;
    }

    public String getBuyPage() {
        return BuyPage;
    }

    public void setBuyPage(String BuyPage) {
        this.BuyPage = BuyPage;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public int getAppClassId() {
        return AppClassId;
    }

    public void setAppClassId(int AppClassId) {
        this.AppClassId = AppClassId;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public int getFakePrice() {
        return FakePrice;
    }

    public void setFakePrice(int FakePrice) {
        this.FakePrice = FakePrice;
    }

    public int getFullPrice() {
        return FullPrice;
    }

    public void setFullPrice(int FullPrice) {
        this.FullPrice = FullPrice;
    }

    public int getFakeOrderId() {
        return FakeOrderId;
    }

    public void setFakeOrderId(int FakeOrderId) {
        this.FakeOrderId = FakeOrderId;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String PointName) {
        this.PointName = PointName;
    }

    public int getBuyListHide() {
        return BuyListHide;
    }

    public void setBuyListHide(int BuyListHide) {
        this.BuyListHide = BuyListHide;
    }

    public int getCanGroupBuy() {
        return CanGroupBuy;
    }

    public void setCanGroupBuy(int CanGroupBuy) {
        this.CanGroupBuy = CanGroupBuy;
    }

    public int getGroupBuyPrice() {
        return GroupBuyPrice;
    }

    public void setGroupBuyPrice(int GroupBuyPrice) {
        this.GroupBuyPrice = GroupBuyPrice;
    }

    public String getExtJson() {
        return ExtJson;
    }

    public void setExtJson(String ExtJson) {
        this.ExtJson = ExtJson;
    }

    public Double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Double DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getHasAuth() {
        return HasAuth;
    }

    public void setHasAuth(String HasAuth) {
        this.HasAuth = HasAuth;
    }

    public int getSubCount() {
        return SubCount;
    }

    public void setSubCount(int SubCount) {
        this.SubCount = SubCount;
    }

    public String getSubPrice() {
        return SubPrice;
    }

    public void setSubPrice(String SubPrice) {
        this.SubPrice = SubPrice;
    }

    public Object getSubList() {
        return SubList;
    }

    public void setSubList(Object SubList) {
        this.SubList = SubList;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public int getGroup() {
        return Group;
    }

    public void setGroup(int Group) {
        this.Group = Group;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int Days) {
        this.Days = Days;
    }

    public MaxGroupBean getMaxGroup() {
        return MaxGroup;
    }

    public void setMaxGroup(MaxGroupBean MaxGroup) {
        this.MaxGroup = MaxGroup;
    }

    public String getHBInfo() {
        return HBInfo;
    }

    public void setHBInfo(String HBInfo) {
        this.HBInfo = HBInfo;
    }

    public String getSubHBInfo() {
        return SubHBInfo;
    }

    public void setSubHBInfo(String SubHBInfo) {
        this.SubHBInfo = SubHBInfo;
    }

    public String getToEvList() {
        return ToEvList;
    }

    public void setToEvList(String ToEvList) {
        this.ToEvList = ToEvList;
    }

    /**
     * Upgrade accepts a list of any element type; nothing here checks the elements, so callers
     * must know what they are.
     */
    public List<?> getUpgrade() {
        return Upgrade;
    }

    public void setUpgrade(List<?> Upgrade) {
        this.Upgrade = Upgrade;
    }

    /**
     * Single-value holder reached through getMaxGroup; its maxMember is 0 when never set.
     */
    public static class MaxGroupBean implements Serializable {

        private int maxMember;

        public int getMaxMember() {
            return maxMember;
        }

        public void setMaxMember(int maxMember) {
            this.maxMember = maxMember;
        }
    }
}
