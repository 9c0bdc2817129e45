/*
 * Holds one node with a name, several int fields and a list of ChildsBean leaves, each leaf
 * carrying a name, two ints and two strings. Values enter and leave only through setters and
 * getters, and nothing is computed or checked. An unset list stays null, and unset ints stay 0.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

public class PointBean {
    private int HasKnowFeed;
    private int ClassType;
    private int HasFree;
    private int HasPDF;
    private int ZNCPpoint;
    private int ZDTpoint;
    private int NDTpoint;
    private int MKDSpoint;
    private String name;
    private int HasLNZT;
    /**
     * Null until setChilds is called, and setChilds stores the given list itself rather than a
     * copy.
     */
    private List<ChildsBean> Childs;

    public int getHasKnowFeed() {
        return HasKnowFeed;
    }

    /**
     * Field and parameter differ only in letter case, so plain assignment reaches the field
     * without this.
     */
    public void setHasKnowFeed(int hasKnowFeed) {
        HasKnowFeed = hasKnowFeed;
    }

    public int getClassType() {
        return ClassType;
    }

    public void setClassType(int classType) {
        ClassType = classType;
    }

    public int getHasFree() {
        return HasFree;
    }

    public void setHasFree(int hasFree) {
        HasFree = hasFree;
    }

    public int getHasPDF() {
        return HasPDF;
    }

    public void setHasPDF(int hasPDF) {
        HasPDF = hasPDF;
    }

    public int getZNCPpoint() {
        return ZNCPpoint;
    }

    public void setZNCPpoint(int ZNCPpoint) {
        this.ZNCPpoint = ZNCPpoint;
    }

    public int getZDTpoint() {
        return ZDTpoint;
    }

    public void setZDTpoint(int ZDTpoint) {
        this.ZDTpoint = ZDTpoint;
    }

    public int getNDTpoint() {
        return NDTpoint;
    }

    public void setNDTpoint(int NDTpoint) {
        this.NDTpoint = NDTpoint;
    }

    public int getMKDSpoint() {
        return MKDSpoint;
    }

    public void setMKDSpoint(int MKDSpoint) {
        this.MKDSpoint = MKDSpoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHasLNZT() {
        return HasLNZT;
    }

    public void setHasLNZT(int hasLNZT) {
        HasLNZT = hasLNZT;
    }

    public List<ChildsBean> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChildsBean> childs) {
        Childs = childs;
    }

    /**
     * Static nested class, so it can be created without a PointBean instance; it has no child list
     * of its own.
     */
    public static class ChildsBean {

        private String name;
        private int point;
        private int content;
        /**
         * opentime and flag are kept as raw strings, with no parsing or validation here.
         */
        private String opentime;
        private String flag;

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
