package com.elranix.yikaobaodian.entity;

import java.io.Serializable;

/**
 * One news article of the information list. look_num is the view count as text and
 * update_time a "date time" string. It travels in Intent extras.
 */
public class InfoBean implements Serializable {
    private String fm_img_url;
    private String name;
    private String look_num;
    private String update_time;

    public String getFm_img_url() {
        return fm_img_url;
    }

    public String getName() {
        return name;
    }

    public String getLook_num() {
        return look_num;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
