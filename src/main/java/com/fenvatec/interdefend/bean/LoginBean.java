package com.fenvatec.interdefend.bean;

/**
 * The module's user: the host's signed-in user (SPUtils keeps both under "userInfo", so the host's
 * session stays whole when the module saves it back) with what the host hands over in the start
 * extras (see InterviewDefensePresenter): the buy hint and the host's buy screen.
 */
public class LoginBean extends com.elranix.yikaobaodian.entity.LoginBean {
    private String buyHint;
    private String mPackage;
    private String mClass;

    public String getBuyHint() {
        return buyHint;
    }

    public void setBuyHint(String buyHint) {
        this.buyHint = buyHint;
    }

    public String getmPackage() {
        return mPackage;
    }

    public void setmPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getmClass() {
        return mClass;
    }

    public void setmClass(String mClass) {
        this.mClass = mClass;
    }
}
