/*
 * Separates the login screen's input and click handling from the presenter's login and free-login
 * actions.
 */
package com.elranix.yikaobaodian.login;

public interface LoginContract {
    interface View{
        //获取账号
        String account();
        //获取密码
        String password();
        //登录、免费学习、快速登录、忘记密码
        void onViewClick(android.view.View view);
    }
    interface Presenter{
        //登录
        void login();
        //快速登录
        void freeLogin();
    }
}
