package com.elranix.yikaobaodian.entity;

/**
 * One sprint paper group of the sprint list. isVip is 1 when the user may open it, and
 * isAvailable "1" when it is open without VIP.
 */
public class SprintOutBean {
    private String name;
    private int ID;
    private int isVip;
    private String isAvailable;

    public String getName() {
        return name;
    }

    public int getID() {
        return ID;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getIsAvailable() {
        return isAvailable;
    }
}
