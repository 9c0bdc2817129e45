package com.elranix.yikaobaodian.utils;

import android.content.Context;
import android.content.Intent;

import com.elranix.yikaobaodian.login.LoginActivity;

/**
 * Ends a session the server no longer accepts (status 401: the account signed in on another
 * device): opens login on a fresh task, which tells the user why. The saved user stays until the
 * next login replaces it, as LoginActivity's hint reads its subject.
 */
public class LogoutUtil {

    private static LogoutUtil instance = null;

    public static LogoutUtil getInstant() {
        if (instance == null) {
            synchronized (LogoutUtil.class) {
                if (instance == null) {
                    instance = new LogoutUtil();
                }
            }
        }
        return instance;
    }

    public void logout(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("status", 401);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
