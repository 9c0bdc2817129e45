package com.elranix.yikaobaodian.entity;

/**
 * A stored profile picture of the user.
 */
public class UserHeadBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
