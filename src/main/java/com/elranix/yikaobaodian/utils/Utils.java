package com.elranix.yikaobaodian.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.elranix.yikaobaodian.InitApplication;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.interfaces.ViewClickListener;
import com.elranix.yikaobaodian.views.SlipDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * General helpers: screen adaptation, the server's dates (Beijing time), files, network state,
 * double-tap guard, sharing text, and the "buy a class" prompt for VIP-only modules.
 */
public class Utils {

    /**
     * Width, in dp, that layouts are designed for: every screen's short side is made this wide.
     */
    public static final int DESIGN_WIDTH_DP = 360;

    /**
     * Shortest time between two accepted taps, in milliseconds.
     */
    private static final long MIN_CLICK_DELAY = 1000;

    private static final TimeZone BJ_ZONE = TimeZone.getTimeZone("GMT+08:00");

    /**
     * Server times: 2021-06-30T23:59:59(.fraction)(zone), the same with a space, or a bare date.
     */
    private static final Pattern DATE_PATTERN = Pattern.compile(
            "^(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d+))?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?$");
    /**
     * Server times as milliseconds: /Date(1625068799000)/ or /Date(1625068799000+0800)/.
     */
    private static final Pattern MS_DATE_PATTERN = Pattern.compile("^/Date\\((-?\\d+)(?:[+-]\\d{4})?\\)/$");

    private static long lastClickTime = -1;

    private Utils() {
    }

    /**
     * Screen adaptation: from now on every activity's resources get a density that makes the
     * screen's short side {@link #DESIGN_WIDTH_DP} dp wide, keeping the user's font scale. Called
     * once from InitApplication.onCreate, after its context is set.
     */
    public static void autoSizeConfig() {
        Context context = InitApplication.getContext();
        if (!(context instanceof Application)) {
            return;
        }
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adaptDensity(activity.getResources());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adaptDensity(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (shortSide <= 0) {
            return;
        }
        float fontScale = resources.getConfiguration().fontScale;
        float density = shortSide / (float) DESIGN_WIDTH_DP;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (fontScale > 0 ? fontScale : 1f);
    }

    /**
     * Compares today with the day of date, in Beijing time: 1 when that day is over (expired),
     * 0 when it is today, -1 when it is still to come. A missing date counts as expired.
     */
    public static int dateCompare(Date date) {
        if (date == null) {
            return 1;
        }
        String today = format(new Date(), "yyyyMMdd");
        String day = format(date, "yyyyMMdd");
        int result = today.compareTo(day);
        return Integer.compare(result, 0);
    }

    /**
     * Reads a time sent by the server. Times without a zone are Beijing time; "Z" or an offset
     * is honoured. null when time is empty or not a date.
     */
    public static Date formatToBJDate(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        Matcher ms = MS_DATE_PATTERN.matcher(text);
        if (ms.matches()) {
            return new Date(Long.parseLong(ms.group(1)));
        }
        Matcher m = DATE_PATTERN.matcher(text);
        if (!m.matches()) {
            return null;
        }
        TimeZone zone = BJ_ZONE;
        String offset = m.group(8);
        if (offset != null) {
            zone = "Z".equals(offset) ? TimeZone.getTimeZone("GMT")
                    : TimeZone.getTimeZone("GMT" + offset.substring(0, 3) + ":" + offset.substring(offset.length() - 2));
        }
        Calendar calendar = Calendar.getInstance(zone, Locale.CHINA);
        calendar.setLenient(false);
        calendar.clear();
        try {
            calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                    number(m.group(4)), number(m.group(5)), number(m.group(6)));
            String fraction = m.group(7);
            if (fraction != null) {
                calendar.set(Calendar.MILLISECOND, Integer.parseInt((fraction + "00").substring(0, 3)));
            }
            return calendar.getTime();
        } catch (IllegalArgumentException e) {
            // out-of-range fields, such as month 13
            return null;
        }
    }

    private static int number(String digits) {
        return digits == null ? 0 : Integer.parseInt(digits);
    }

    /**
     * The day of date as yyyy-MM-dd in Beijing time; "" for no date.
     */
    public static String getNowDateShort(Date date) {
        return getNowDateShort(date, "yyyy-MM-dd");
    }

    /**
     * date in the given pattern, in Beijing time; "" for no date.
     */
    public static String getNowDateShort(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(date, pattern);
    }

    /**
     * A time in milliseconds in the given pattern, in Beijing time.
     */
    public static String LongToString(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    private static String format(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(BJ_ZONE);
        return format.format(date);
    }

    /**
     * Root of the external storage when it is mounted, otherwise the app's own files directory.
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStorageDirectory();
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        }
        return InitApplication.getContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Deletes the file or directory at path with everything inside it. A missing path is left
     * alone.
     */
    public static void deleteCache(String path) {
        if (path == null) {
            return;
        }
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * true when the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Guard against double taps: true (go on) when the previous accepted tap was at least one
     * second ago, false for a tap that follows too quickly.
     */
    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Shares title and url as text through the apps the user picks (QQ among them).
     */
    public static void shareMsg(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Tells a user without VIP which classes open moduleName: the classes of the price list whose
     * labels name the module. When none does, the general "buy any class" prompt is shown.
     */
    public static void showVip(Context context, String moduleName, List<PayListBean> payListBeans) {
        String classNames = classNamesFor(moduleName, payListBeans);
        if (classNames.isEmpty()) {
            SlipDialog.getInstance().doNotVip(context);
        } else {
            SlipDialog.getInstance().doNotVipComputer(context, classNames);
        }
    }

    /**
     * Same prompt, not cancellable, with the caller deciding what closing (cancelListener) and
     * buying (buyListener) do.
     */
    public static void showVip(Context context, String moduleName, List<PayListBean> payListBeans,
                               ViewClickListener cancelListener, ViewClickListener buyListener) {
        String classNames = classNamesFor(moduleName, payListBeans);
        SlipDialog.getInstance().doNotVipComputer(context, classNames.isEmpty() ? moduleName : classNames,
                cancelListener, buyListener);
    }

    /**
     * Version names of the classes with a label containing moduleName, joined by "、", each once.
     */
    private static String classNamesFor(String moduleName, List<PayListBean> payListBeans) {
        StringBuilder names = new StringBuilder();
        if (payListBeans == null || moduleName == null) {
            return "";
        }
        for (PayListBean payListBean : payListBeans) {
            if (payListBean == null || payListBean.getLabelList() == null) {
                continue;
            }
            for (String label : payListBean.getLabelList()) {
                if (label != null && label.contains(moduleName)) {
                    if (names.length() != 0) {
                        names.append("、");
                    }
                    names.append(payListBean.getVerName());
                    break;
                }
            }
        }
        return names.toString();
    }
}
