/*
 * Carries purchase detail data: a type code and name, an end time, and a list of UpgradeBean
 * entries, each with prices, names, a VIP flag and its own end time. Both classes implement
 * Serializable and Parcelable. In each class, writeToParcel and the Parcel constructor must handle
 * fields in the same order, because a Parcel stores no field names. The list is written with
 * writeTypedList and rebuilt through UpgradeBean.CREATOR, so each entry parcels itself.
 */
package com.elranix.yikaobaodian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class BuydetailedBean implements Serializable, Parcelable {

    private int type;
    private String typeName;
    private String endTime;
    private List<UpgradeBean> upgrade;

    /**
     * Reads type, typeName, upgrade, endTime in that order, matching writeToParcel; endTime is
     * declared before upgrade but is parcelled after it, and both sides must keep that order.
     */
    protected BuydetailedBean(Parcel in) {
        type = in.readInt();
        typeName = in.readString();
        // createTypedArrayList gives back null when a null list was written, and otherwise a new
        // ArrayList built with UpgradeBean.CREATOR.
        upgrade = in.createTypedArrayList(UpgradeBean.CREATOR);
        endTime = in.readString();
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<UpgradeBean> getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(List<UpgradeBean> upgrade) {
        this.upgrade = upgrade;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(typeName);
        parcel.writeTypedList(upgrade);
        parcel.writeString(endTime);

    }

    /**
     * Android looks up the static CREATOR field by name to rebuild instances; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<BuydetailedBean> CREATOR = new Creator<BuydetailedBean>() {
        @Override
        public BuydetailedBean createFromParcel(Parcel in) {
            return new BuydetailedBean(in);
        }

        @Override
        public BuydetailedBean[] newArray(int size) {
            return new BuydetailedBean[size];
        }
    };

    public static class UpgradeBean implements Serializable, Parcelable {

        private String fullprice;
        /**
         * price is a boxed Double but goes into the parcel as a primitive double, so it is unboxed
         * on write and boxed again on read.
         */
        private Double price;
        private int vn;
        private String appEName;
        private String vname;
        private String appName;
        private boolean isVip;
        private String endTime;

        /**
         * Field order here (fullprice, price, vn, appEName, vname, appName, isVip, endTime) must
         * match writeToParcel exactly.
         */
        protected UpgradeBean(Parcel in) {
            fullprice = in.readString();
            price = in.readDouble();
            vn = in.readInt();
            appEName = in.readString();
            vname = in.readString();
            appName = in.readString();
            // isVip travels as one byte: true is written as 1 and false as 0, and on reading any
            // non-zero byte becomes true.
            isVip = in.readByte() != 0;
            endTime = in.readString();
        }

        public static final Creator<UpgradeBean> CREATOR = new Creator<UpgradeBean>() {
            @Override
            public UpgradeBean createFromParcel(Parcel in) {
                return new UpgradeBean(in);
            }

            @Override
            public UpgradeBean[] newArray(int size) {
                return new UpgradeBean[size];
            }
        };

        public String getFullprice() {
            return fullprice;
        }

        public void setFullprice(String fullprice) {
            this.fullprice = fullprice;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getVn() {
            return vn;
        }

        public void setVn(int vn) {
            this.vn = vn;
        }

        public String getAppEName() {
            return appEName;
        }

        public void setAppEName(String appEName) {
            this.appEName = appEName;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        /**
         * The accessor name isIsVip comes from adding the is prefix to the field name isVip.
         */
        public boolean isIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(fullprice);
            parcel.writeDouble(price);
            parcel.writeInt(vn);
            parcel.writeString(appEName);
            parcel.writeString(vname);
            parcel.writeString(appName);
            parcel.writeByte((byte) (isVip ? 1 : 0));
            parcel.writeString(endTime);
        }
    }
}
