/*
 * Serializable holder for one item's fields, nearly all Strings, with plain getters and setters
 * and no parsing. Values such as create_time or size are kept as the text given, and any
 * conversion is the caller's job. Java serialization covers every field because all are Strings,
 * booleans or an int. fm_url and dz_num are declared between methods, which does not change
 * behaviour.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;

public class DataBankBean implements Serializable {
    private String id;
    private String title;
    private String fbsj;
    private String xzl;
    private String sxjf;
    private String bqgs;
    /**
     * ll_num is a String while dz_num further down is an int, so one can be null or any text and
     * the other reads 0 when unset.
     */
    private String ll_num;
    private String nrjj;
    private String oss_url;
    private String zlb_name;
    private String size;
    /**
     * Both booleans default to false. isdz is read through isIsdz, and isCollector through
     * isCollector with setter setCollector, following the JavaBean is-prefix rule for booleans.
     */
    private boolean isdz;
    private boolean isCollector;
    private String gn;
    private String label_id;
    private String label_name;
    private String fbr;
    private String fb_status;
    private String zd_time;
    private String create_time;
    /**
     * create_user and create_time are free text, and nothing here fills them in automatically.
     */
    private String create_user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared among the methods, but it is an ordinary instance field with getFm_url and
     * setFm_url like the others.
     */
    private String fm_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFbsj() {
        return fbsj;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    public String getXzl() {
        return xzl;
    }

    public void setXzl(String xzl) {
        this.xzl = xzl;
    }

    public String getSxjf() {
        return sxjf;
    }

    public void setSxjf(String sxjf) {
        this.sxjf = sxjf;
    }

    public String getBqgs() {
        return bqgs;
    }

    public void setBqgs(String bqgs) {
        this.bqgs = bqgs;
    }

    public String getFm_url() {
        return fm_url;
    }

    public void setFm_url(String fm_url) {
        this.fm_url = fm_url;
    }

    public String getLl_num() {
        return ll_num;
    }

    public void setLl_num(String ll_num) {
        this.ll_num = ll_num;
    }

    public String getNrjj() {
        return nrjj;
    }

    public void setNrjj(String nrjj) {
        this.nrjj = nrjj;
    }

    public String getOss_url() {
        return oss_url;
    }

    public void setOss_url(String oss_url) {
        this.oss_url = oss_url;
    }

    public String getZlb_name() {
        return zlb_name;
    }

    public void setZlb_name(String zlb_name) {
        this.zlb_name = zlb_name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isIsdz() {
        return isdz;
    }

    public void setIsdz(boolean isdz) {
        this.isdz = isdz;
    }

    public boolean isCollector() {
        return isCollector;
    }

    public void setCollector(boolean collector) {
        isCollector = collector;
    }

    public String getGn() {
        return gn;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getFbr() {
        return fbr;
    }

    public void setFbr(String fbr) {
        this.fbr = fbr;
    }

    public String getFb_status() {
        return fb_status;
    }

    public void setFb_status(String fb_status) {
        this.fb_status = fb_status;
    }

    public String getZd_time() {
        return zd_time;
    }

    public void setZd_time(String zd_time) {
        this.zd_time = zd_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    /**
     * The only int field; unset it reads 0, which cannot be told apart from an explicit 0.
     */
    private int dz_num;

    public int getDz_num() {
        return dz_num;
    }

    public void setDz_num(int dz_num) {
        this.dz_num = dz_num;
    }
}
