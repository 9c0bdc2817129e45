/*
 * Pairs a UserTime string with a list of ExamTestBean.InfoBean entries, reusing that nested type
 * rather than defining its own.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

public class YimoBean {



    private String UserTime;
    private List<ExamTestBean.InfoBean> arrInfo;



    /**
     * Returns the stored list itself, not a copy; null until set.
     */
    public List<ExamTestBean.InfoBean> getArrInfo() {
        return arrInfo;
    }

    public void setArrInfo(List<ExamTestBean.InfoBean> arrInfo) {
        this.arrInfo = arrInfo;
    }

    public String getUserTime() {
        return UserTime;
    }

    public void setUserTime(String UserTime) {
        this.UserTime = UserTime;
    }


}
