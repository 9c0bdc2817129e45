/*
 * Holds one entry made of a name and two URL strings, tz_url and img_url, with plain getters and
 * setters.
 */
package com.elranix.yikaobaodian.entity;

public class AdvBean {

    private String name;
    private String tz_url;
    private String img_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTz_url() {
        return tz_url;
    }

    public void setTz_url(String tz_url) {
        this.tz_url = tz_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    @Override
    public String toString() {
        return "AdvBean{" +
                "name='" + name + '\'' +
                ", tz_url='" + tz_url + '\'' +
                ", img_url='" + img_url + '\'' +
                '}';
    }
}
