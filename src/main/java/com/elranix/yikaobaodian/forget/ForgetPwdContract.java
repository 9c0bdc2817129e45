/*
 * Declares what the view exposes (three text inputs, two TextViews and a click entry) and the
 * actions and teardown a presenter offers.
 */
package com.elranix.yikaobaodian.forget;

import android.widget.TextView;

public interface ForgetPwdContract {
    interface View {
        void onViewClick(android.view.View v);

        String account();

        String code();

        String newPwd();

        TextView sendCode();

        TextView auth();
    }

    interface Presenter {
        void onDestroy();

        void initCaptcha();

        void checkAuth();

        void sendCode();

        void reset();
    }
}
