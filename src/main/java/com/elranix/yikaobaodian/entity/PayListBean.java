/*
 * Carries the data of one list entry: ids, names, several int flags, strings, a nullable Double,
 * and a few nested or untyped values. It can travel through an Android Parcel or through Java
 * serialization. A Parcel stores no field names, so the Parcel constructor and writeToParcel must
 * handle the same fields in the same order. SubList, Remark, MaxGroup, Upgrade and buydetailed are
 * never written to the parcel, so an instance rebuilt from one has them null.
 */
package com.elranix.yikaobaodian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers Java object streams, while Parcelable covers Android Bundles and Intents
 * through the CREATOR below.
 */
public class PayListBean implements Serializable,Parcelable {

    private int AppID;
    private String AppName;
    private String AppEName;
    private String AppCName;
    private int AppVer;
    private String EndTime;
    private String VipEndTime;
    private int FixedEndTime;
    private String VerName;
    private String VerJson;
    private String Content;
    private int OrderID;
    private int VnOrder;
    private String BuyPage;
    private int isVip;
    private int Enable;
    private int AppClassId;
    private String Price;
    private int FakePrice;
    private int FullPrice;
    private int FakeOrderId;
    private String PointName;
    private int BuyListHide;
    private int CanGroupBuy;
    private int GroupBuyPrice;
    private String ExtJson;
    /**
     * Boxed so it can hold null, which is why the parcel code writes a presence byte before it.
     */
    private Double DiscountPrice;
    private String HasAuth;
    private int SubCount;
    private String SubPrice;
    /**
     * SubList and Remark are typed as Object, so readers must check and cast the runtime value;
     * neither is parceled.
     */
    private Object SubList;
    private Object Remark;
    private int Group;
    private int Days;
    private MaxGroupBean MaxGroup;
    private String HBInfo;
    private String SubHBInfo;
    private String ToEvList;
    /**
     * Wildcard list with no fixed element type; it is left out of the parcel.
     */
    private List<?> Upgrade;
    private BuydetailedBean buydetailed;

    /**
     * Leaves every field at its default (0, null, isShowST false) until the setters fill them in.
     */
    public PayListBean() {
    }

    /**
     * Rebuilds an instance from a parcel filled by writeToParcel, and is protected so outside code
     * goes through CREATOR. Each read must stay in step with the matching write: one extra or
     * missing read shifts every later value, for example an int read where a string was written.
     */
    protected PayListBean(Parcel source) {
        AppID = source.readInt();
        AppName = source.readString();
        AppEName = source.readString();
        AppCName = source.readString();
        AppVer = source.readInt();
        EndTime = source.readString();
        VipEndTime = source.readString();
        FixedEndTime = source.readInt();
        VerName = source.readString();
        VerJson = source.readString();
        Content = source.readString();
        OrderID = source.readInt();
        VnOrder = source.readInt();
        BuyPage = source.readString();
        isVip = source.readInt();
        Enable = source.readInt();
        AppClassId = source.readInt();
        Price = source.readString();
        FakePrice = source.readInt();
        FullPrice = source.readInt();
        FakeOrderId = source.readInt();
        PointName = source.readString();
        BuyListHide = source.readInt();
        CanGroupBuy = source.readInt();
        GroupBuyPrice = source.readInt();
        ExtJson = source.readString();
        // Presence byte: 0 means writeToParcel saw null and wrote no double, and any other value
        // means a double follows. For example, 2.5 is stored as byte 1 followed by 2.5, while null
        // is stored as byte 0 alone.
        if (source.readByte() == 0) {
            DiscountPrice = null;
        } else {
            DiscountPrice = source.readDouble();
        }
        HasAuth = source.readString();
        SubCount = source.readInt();
        SubPrice = source.readString();
        // SubList and Remark come between SubPrice and Group in the field list but are skipped
        // here, matching writeToParcel.
        Group = source.readInt();
        Days = source.readInt();
        HBInfo = source.readString();
        SubHBInfo = source.readString();
        ToEvList = source.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null
        // labelList comes back as null rather than an empty list.
        labelList = source.createStringArrayList();
        // Decodes the byte written for isShowST, so any non-zero byte reads as true.
        isShowST = source.readByte() != 0;
    }

    public BuydetailedBean getBuydetailed() {
        return buydetailed;
    }

    public void setBuydetailed(BuydetailedBean buydetailed) {
        this.buydetailed = buydetailed;
    }

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }


    /**
     * Declared among the accessors but still part of the parceled state: it is written and read
     * right after ToEvList.
     */
    private List<String> labelList;

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        // Stores the caller's list itself, so later changes to that list show through
        // getLabelList.
        this.labelList = labelList;
    }

    /**
     * The false initializer applies to the no-arg constructor; the Parcel constructor body runs
     * after it and overwrites the value.
     */
    private boolean isShowST = false;

    /**
     * The method and the field share the name isShowST, which Java allows because methods and
     * fields live in separate namespaces.
     */
    public boolean isShowST(){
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

    /**
     * May return null when no value was set or a null was parceled, and unboxing that into a
     * double throws NullPointerException.
     */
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

    public List<?> getUpgrade() {
        return Upgrade;
    }

    public void setUpgrade(List<?> Upgrade) {
        this.Upgrade = Upgrade;
    }

    /**
     * Implements Serializable because Java serialization of the outer bean reaches the MaxGroup
     * field. It is not Parcelable, and the outer parcel code leaves it out.
     */
    public static class MaxGroupBean implements Serializable{

        private int maxMember;

        public int getMaxMember() {
            return maxMember;
        }

        public void setMaxMember(int maxMember) {
            this.maxMember = maxMember;
        }
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling.
     * createFromParcel defers to the protected constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<PayListBean> CREATOR = new Creator<PayListBean>() {
        @Override
        public PayListBean createFromParcel(Parcel source) {
            return new PayListBean(source);
        }

        @Override
        public PayListBean[] newArray(int size) {
            return new PayListBean[size];
        }
    };


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, and the flags
     * argument is not used. Any field added here must be read at the same position in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.AppID);
        parcel.writeString(this.AppName);
        parcel.writeString(this.AppEName);
        parcel.writeString(this.AppCName);
        parcel.writeInt(this.AppVer);
        parcel.writeString(this.EndTime);
        parcel.writeString(this.VipEndTime);
        parcel.writeInt(this.FixedEndTime);
        parcel.writeString(this.VerName);
        parcel.writeString(this.VerJson);
        parcel.writeString(this.Content);
        parcel.writeInt(this.OrderID);
        parcel.writeInt(this.VnOrder);
        parcel.writeString(this.BuyPage);
        parcel.writeInt(this.isVip);
        parcel.writeInt(this.Enable);
        parcel.writeInt(this.AppClassId);
        parcel.writeString(this.Price);
        parcel.writeInt(this.FakePrice);
        parcel.writeInt(this.FullPrice);
        parcel.writeInt(this.FakeOrderId);
        parcel.writeString(this.PointName);
        parcel.writeInt(this.BuyListHide);
        parcel.writeInt(this.CanGroupBuy);
        parcel.writeInt(this.GroupBuyPrice);
        parcel.writeString(this.ExtJson);
        // Writes 0 alone for null, or 1 followed by the double, the layout the constructor's
        // presence check expects.
        if (this.DiscountPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.DiscountPrice);
        }
        parcel.writeString(this.HasAuth);
        parcel.writeInt(this.SubCount);
        parcel.writeString(this.SubPrice);
        parcel.writeInt(this.Group);
        parcel.writeInt(this.Days);
        parcel.writeString(this.HBInfo);
        parcel.writeString(this.SubHBInfo);
        parcel.writeString(this.ToEvList);
        // writeStringList accepts null and writes a marker that createStringArrayList turns back
        // into null.
        parcel.writeStringList(this.labelList);
        // Stores the boolean as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.isShowST ? 1 : 0));
    }

}
