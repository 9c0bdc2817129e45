package com.fenvatec.interdefend.utils;

import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a length in seconds as the recorder does: 05'' below a minute, 02'05'' from a minute on.
 */
public class Utils {

    private Utils() {
    }

    public static void updateTime(TextView textView, int seconds) {
        textView.setText(time(seconds));
    }

    /**
     * The length after a label: 总：02'05''.
     */
    public static void updateTime(TextView textView, int seconds, String prefix) {
        textView.setText(prefix + "：" + time(seconds));
    }

    private static String time(int seconds) {
        int minutes = seconds / 60;
        return minutes == 0 ? String.format(Locale.ROOT, "%02d''", seconds % 60)
                : String.format(Locale.ROOT, "%02d'%02d''", minutes, seconds % 60);
    }
}
