/*
 * Groups three typed lists, one per favorite kind, behind plain accessors.
 */
package com.elranix.yikaobaodian.entity;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteBean {

    /**
     * Each list starts as an empty ArrayList, so getters return an empty, mutable list rather than
     * null until a setter replaces it; a setter can still install null.
     */
    private List<YunClassBean> classroom = new ArrayList<>();
    private List<DataBankBean> databank = new ArrayList<>();
    private List<InfoBean> information = new ArrayList<>();

    public List<YunClassBean> getClassroom() {
        return classroom;
    }

    public void setClassroom(List<YunClassBean> classroom) {
        this.classroom = classroom;
    }

    public List<DataBankBean> getDatabank() {
        return databank;
    }

    public void setDatabank(List<DataBankBean> databank) {
        this.databank = databank;
    }

    public List<InfoBean> getInformation() {
        return information;
    }

    public void setInformation(List<InfoBean> information) {
        this.information = information;
    }
}
