/*
 * Holds a user's list of VipAppBean entries, each a flat set of app, order and version fields with
 * direct getters and setters. Both classes implement Serializable, so Java serialization can write
 * the whole graph, provided the List instance stored in VipApp is itself serializable. Unset int
 * fields read as 0 and unset Strings as null.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

public class UserVipBean implements Serializable {


    /**
     * Stored and returned by reference rather than copied, and null until setVipApp is called.
     */
    private List<VipAppBean> VipApp;

    public List<VipAppBean> getVipApp() {
        return VipApp;
    }

    public void setVipApp(List<VipAppBean> vipApp) {
        VipApp = vipApp;
    }

    /**
     * Static nested class, so entries can be built on their own and added to the outer list.
     */
    public static class VipAppBean implements Serializable {

        private int AppID;
        private String AppName;
        private String AppEName;
        private String CName;
        private int AppVn;
        private int OrderID;
        private int VnOrder;
        private String AppVnName;
        private int Group;
        /**
         * EndTime is a String here; nothing in this class parses it as a date.
         */
        private String EndTime;




        public int getAppID() {
            return AppID;
        }

        public void setAppID(int appID) {
            AppID = appID;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String appName) {
            AppName = appName;
        }

        public String getAppEName() {
            return AppEName;
        }

        public void setAppEName(String appEName) {
            AppEName = appEName;
        }

        public String getCName() {
            return CName;
        }

        public void setCName(String CName) {
            this.CName = CName;
        }

        public int getAppVn() {
            return AppVn;
        }

        public void setAppVn(int appVn) {
            AppVn = appVn;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int orderID) {
            OrderID = orderID;
        }

        public int getVnOrder() {
            return VnOrder;
        }

        public void setVnOrder(int vnOrder) {
            VnOrder = vnOrder;
        }

        public String getAppVnName() {
            return AppVnName;
        }

        public void setAppVnName(String appVnName) {
            AppVnName = appVnName;
        }

        public int getGroup() {
            return Group;
        }

        public void setGroup(int group) {
            Group = group;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }
    }
}
