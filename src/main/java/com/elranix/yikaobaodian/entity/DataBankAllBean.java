/*
 * Groups two DataBankBean instances, data and detail, with a boolean flag that defaults to false.
 * The fields are independent, so either bean may be null or both may even be the same object.
 */
package com.elranix.yikaobaodian.entity;

public class DataBankAllBean {


    private DataBankBean data;
    private DataBankBean detail;
    private boolean isFabulous;

    public DataBankBean getData() {
        return data;
    }

    public void setData(DataBankBean data) {
        this.data = data;
    }

    public DataBankBean getDetail() {
        return detail;
    }

    public void setDetail(DataBankBean detail) {
        this.detail = detail;
    }

    public boolean isFabulous() {
        return isFabulous;
    }

    public void setFabulous(boolean fabulous) {
        isFabulous = fabulous;
    }

}
