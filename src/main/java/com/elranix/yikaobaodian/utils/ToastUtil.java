package com.elranix.yikaobaodian.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts, either in the middle of the screen or at the usual place.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows msg in the middle of the screen.
     */
    public static void centerToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows msg at the default toast position.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
