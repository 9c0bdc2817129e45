/*
 * Pairs the quick-login screen's input and views with a presenter that handles captcha, code
 * sending, registration status, login and teardown.
 */
package com.elranix.yikaobaodian.login;

import android.widget.TextView;

public interface QuickLoginContract {
    interface View {
        String account();

        String code();

        TextView sendCode();

        TextView auth();

        void onViewClick(android.view.View view);
    }

    interface Presenter {

        int getRegisterStatus();

        void setRegisterStatus(int status);

        void initCaptcha();

        void checkAuth();

        void sendCode();

        void login();

        void onDestroy();
    }
}
