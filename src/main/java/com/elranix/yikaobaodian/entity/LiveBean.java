/*
 * Carries one live entry as string fields with plain accessors, and gives it a natural order
 * through compareTo. The comparison reads the zbtype of the argument, not of the receiver, to
 * choose both which field is compared and in which direction.
 */
package com.elranix.yikaobaodian.entity;

public class LiveBean implements Comparable<LiveBean>{

    /**
     * Every field is a String, the time-like ones included, so compareTo orders them with
     * String.compareTo, character by character, and never parses them.
     */
    private String id;
    private String title;
    private String zbsj;
    private String jssj;
    private String fb_status;
    private String fm_img;
    private String brief;
    private String url;
    private String create_name;
    private String create_time;
    private String zd_time;
    private String zbtype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFb_status() {
        return fb_status;
    }

    public void setFb_status(String fb_status) {
        this.fb_status = fb_status;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFm_img() {
        return fm_img;
    }

    public void setFm_img(String fm_img) {
        this.fm_img = fm_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getZbsj() {
        return zbsj;
    }

    public void setZbsj(String zbsj) {
        this.zbsj = zbsj;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getZd_time() {
        return zd_time;
    }

    public void setZd_time(String zd_time) {
        this.zd_time = zd_time;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getZbtype() {
        return zbtype;
    }

    public void setZbtype(String zbtype) {
        this.zbtype = zbtype;
    }


    // Ordering depends on the other item's live type
    @Override
    public int compareTo(LiveBean o) {
        // When o.zbtype is "live_present", o's create_time is compared first, which gives a
        // descending order: this "b" against o "a" gives "a".compareTo("b"), a negative value, so
        // this sorts first.
        if("live_present".equals(o.getZbtype())){
            return o.getCreate_time().compareTo(this.getCreate_time());
        }else if("live_future".equals(o.getZbtype())){
            // For "live_future", this item's zbsj is compared first, so smaller values come first.
            return this.getZbsj().compareTo(o.getZbsj());
        }else {
            // Any other zbtype, null included, lands here and orders by jssj descending; a null in
            // the compared field on either side throws NullPointerException.
            return o.getJssj().compareTo(this.getJssj());
        }
    }
}
