package com.elranix.yikaobaodian.entity;

/**
 * Whether the user has taken the computer-based test before: 0 means not yet.
 */
public class ComputerStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
