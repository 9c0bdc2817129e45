package com.elranix.yikaobaodian.entity;

/**
 * One banner or advertisement from the banner list. type tells which slot it belongs to
 * ("bn1" is the home carousel), img_url is the picture and tz_url the page opened on a tap.
 */
public class BannerBean {
    private String type;
    private String name;
    private String img_url;
    private String tz_url;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTz_url() {
        return tz_url;
    }
}
