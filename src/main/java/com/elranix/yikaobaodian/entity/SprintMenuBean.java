package com.elranix.yikaobaodian.entity;

/**
 * One chapter of a sprint course menu.
 */
public class SprintMenuBean {
    private String name;
    private String ID;

    public String getName() {
        return name;
    }

    public String getID() {
        return ID;
    }
}
