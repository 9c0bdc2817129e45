/*
 * Holds one record's values in private fields behind plain getters and setters. There is no
 * validation, derivation or link between fields, so each value read back is the last one set, or
 * the Java default (0 for ints, null for references) if none was set.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

public class ClassInfoBean {
    private int AppNum;
    private int AppVn;
    private String AppVnName;

    public String getAppVnName() {
        return AppVnName;
    }

    public void setAppVnName(String appVnName) {
        AppVnName = appVnName;
    }

    public int getAppVn() {
        return AppVn;
    }

    public void setAppVn(int appVn) {
        AppVn = appVn;
    }

    public int getAppNum() {
        return AppNum;
    }

    public void setAppNum(int appNum) {
        AppNum = appNum;
    }

    private int KsbClassID;
    private int AppID;
    private String AppEName;
    private String Name;
    private int HaveBaseDB;
    /**
     * AppPinYin, tags and Childs are typed Object, so callers must check or cast whatever runtime
     * type was stored, since nothing here constrains it.
     */
    private Object AppPinYin;
    private Object tags;
    private Object Childs;
    /**
     * Nothing keeps this list consistent with the single AppEName field. The getter returns the
     * stored list itself, so changes made through it are seen by every holder of this object.
     */
    private List<String> AppENames;

    public int getKsbClassID() {
        return KsbClassID;
    }

    public void setKsbClassID(int KsbClassID) {
        this.KsbClassID = KsbClassID;
    }

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    public String getAppEName() {
        return AppEName;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getHaveBaseDB() {
        return HaveBaseDB;
    }

    public void setHaveBaseDB(int HaveBaseDB) {
        this.HaveBaseDB = HaveBaseDB;
    }

    public Object getAppPinYin() {
        return AppPinYin;
    }

    public void setAppPinYin(Object AppPinYin) {
        this.AppPinYin = AppPinYin;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public Object getChilds() {
        return Childs;
    }

    public void setChilds(Object Childs) {
        this.Childs = Childs;
    }

    public List<String> getAppENames() {
        return AppENames;
    }

    public void setAppENames(List<String> AppENames) {
        this.AppENames = AppENames;
    }
}
