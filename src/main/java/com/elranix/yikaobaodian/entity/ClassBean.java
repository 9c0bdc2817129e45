package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * A first-level subject class from the subject list. childs holds its sub classes, or is
 * null/empty when the classes are fetched separately. isMedi is nonzero for medical classes.
 * selected is the left menu's highlight state and is not sent by the server.
 */
public class ClassBean {
    private String ksbClassName;
    private int ksbClassID;
    private int appNum;
    private int isMedi;
    private List<ClassBean> childs;
    private boolean selected;

    public String getKsbClassName() {
        return ksbClassName;
    }

    public int getKsbClassID() {
        return ksbClassID;
    }

    public int getAppNum() {
        return appNum;
    }

    public int getIsMedi() {
        return isMedi;
    }

    public List<ClassBean> getChilds() {
        return childs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
