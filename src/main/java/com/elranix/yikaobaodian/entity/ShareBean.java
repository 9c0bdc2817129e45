package com.elranix.yikaobaodian.entity;

/**
 * One target of the share dialog: a local icon resource and the name shown under it. The
 * click handlers tell the targets apart by name.
 */
public class ShareBean {
    private int icon;
    private String name;

    public ShareBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
