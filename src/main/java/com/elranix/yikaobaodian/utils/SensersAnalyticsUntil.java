/*
 * Wraps the SensorsDataAPI analytics SDK in static helpers that screens and click handlers call
 * directly. One group reads the stored "userInfo" LoginBean and the membership entries it is
 * given. From them it builds a JSONObject of client type, user id, agent code, version number, app
 * id, version name and user type. It registers that object as super properties, so events tracked
 * afterwards carry them. Page helpers turn off automatic tracking for the caller's activity class
 * and send a manual screen view named after the foreground task's top activity. Click helpers do
 * the same for a single view before sending a manual click.
 */
package com.elranix.yikaobaodian.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensersAnalyticsUntil {
    /**
     * Sends the SDK's install event with a $utm_source property set to a fixed value. Any
     * exception, from JSON or from the SDK, is printed and swallowed.
     */
    public static void trackAppInstall() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$utm_source", "");
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives version number, user type and version name from the membership entries and registers
     * them with the login user id. When no entry matches, the defaults stay: version 0, user type
     * 0 and the fixed default name.
     */
    public static void addEventCommonAttribute(Context context, List<UserVipBean.VipAppBean> vipAppBeanList,int appId) {
        // The stored LoginBean supplies both the version used to pick entries and the $userid
        // value, so login data must be saved before this is called.
        LoginBean loginBean = SPUtils.getInstance().getData(context, "userInfo", LoginBean.class);
        int sessionId = 0;
        int userType = 0;
        String appVnName = "试用";
        for (UserVipBean.VipAppBean vipAppBean : vipAppBeanList) {
            // An entry counts only when its CName equals Constants.appCName ignoring case and its
            // appVn equals the logged-in user's appVn. Each later match overwrites only the fields
            // its case sets.
            if (vipAppBean.getCName().equalsIgnoreCase(Constants.appCName)&&vipAppBean.getAppVn()==loginBean.getAppVn()){
                int vipState = Utils.dateCompare(Utils.formatToBJDate(vipAppBean.getEndTime()));
                // A dateCompare result of 1 sets user type -1 and leaves version and name
                // unchanged. A result of -1 or 0 copies the entry's version and name and sets user
                // type 1. Any other result changes nothing.
                switch (vipState) {
                    case 1:
                        userType = -1;
                        break;
                    case -1:
                    case 0:
                        sessionId = vipAppBean.getAppVn();
                        userType = 1;
                        appVnName =vipAppBean.getAppVnName();
                        break;
                }
            }
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("$clientType", "1");
            properties.put("$userid", loginBean.getUserID());
            properties.put("$agentCode", "101417-1");
            properties.put("$vnNum", sessionId);
            properties.put("$appid",appId);
            properties.put("$appVn",appVnName);
            properties.put("$userType",userType);
            // Registering again replaces earlier values for the same keys, so the last call of any
            // overload decides what later events carry.
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same derivation as the list overload, but for one given entry and with no CName or version
     * check against the login data.
     */
    public static void addEventCommonAttribute(Context context, UserVipBean.VipAppBean vipAppBean,int appId) {
        LoginBean loginBean = SPUtils.getInstance().getData(context, "userInfo", LoginBean.class);
        int sessionId = 0;
        int userType = 0;
        String appVnName = "试用";
            // With result 1 the registered values are version 0, user type -1 and the default
            // name. With -1 or 0 they are the entry's version and name with user type 1.
            int vipState = Utils.dateCompare(Utils.formatToBJDate(vipAppBean.getEndTime()));
            switch (vipState) {
                case 1:
                    userType = -1;
                    break;
                case -1:
                case 0:
                    sessionId = vipAppBean.getAppVn();
                    userType = 1;
                    appVnName =vipAppBean.getAppVnName();
                    break;
            }

        try {
            JSONObject properties = new JSONObject();
            properties.put("$clientType", "1");
            properties.put("$userid", loginBean.getUserID());
            properties.put("$agentCode", "101417-1");
            properties.put("$vnNum", sessionId);
            properties.put("$appid",appId);
            properties.put("$appVn",appVnName);
            properties.put("$userType",userType);
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the caller's isVip flag decides membership instead of the end-time comparison.
     */
    public static void addEventCommonAttribute(Context context, List<UserVipBean.VipAppBean> vipAppBeanList,int appId,boolean isVip) {
        LoginBean loginBean = SPUtils.getInstance().getData(context, "userInfo", LoginBean.class);

        // In the member branch, properties are registered once per matching entry, and user type
        // is always 1. If the list is empty or nothing matches, nothing is registered, and earlier
        // super properties stay in place.
        if (isVip){
            for (UserVipBean.VipAppBean vipAppBean : vipAppBeanList) {
                if (vipAppBean.getCName().equalsIgnoreCase(Constants.appCName)&&vipAppBean.getAppVn()==loginBean.getAppVn()){
                    int sessionId =vipAppBean.getAppVn();
                    String appVnName =vipAppBean.getAppVnName();
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("$clientType", "1");
                        properties.put("$userid", loginBean.getUserID());
                        properties.put("$agentCode", "101417-1");
                        properties.put("$vnNum", sessionId);
                        properties.put("$appid",appId);
                        properties.put("$appVn",appVnName);
                        properties.put("$userType",1);
                        SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logs the version name that was just registered, under the SensorsDataAPI
                    // tag.
                    SALog.i("SensorsDataAPI", "appVn1111: "+appVnName);
                }
            }
        }else {

            // In the non-member branch the values are fixed: version 0, user type -1 and the
            // default name. The list is not read at all.
            int sessionId = 0;
            int userType = -1;
            String appVnName = "试用";
            try {
                JSONObject properties = new JSONObject();
                properties.put("$clientType", "1");
                properties.put("$userid", loginBean.getUserID());
                properties.put("$agentCode", "101417-1");
                properties.put("$vnNum", sessionId);
                properties.put("$appid",appId);
                properties.put("$appVn",appVnName);
                properties.put("$userType",userType);
                SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SALog.i("SensorsDataAPI", "appVn2222: "+appVnName);
        }
    }
    /**
     * Registers the same fixed non-member values as the isVip=false branch, without needing any
     * membership list.
     */
    public static void addEventCommonAttribute(Context context,int appId) {
        LoginBean loginBean = SPUtils.getInstance().getData(context, "userInfo", LoginBean.class);

            int sessionId = 0;
            int userType = -1;
            String appVnName ="试用";
            try {
                JSONObject properties = new JSONObject();
                properties.put("$clientType", "1");
                properties.put("$userid", loginBean.getUserID());
                properties.put("$agentCode", "101417-1");
                properties.put("$vnNum", sessionId);
                properties.put("$appid",appId);
                properties.put("$appVn",appVnName);
                properties.put("$userType",userType);
                SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SALog.i("SensorsDataAPI", "appVn2222: "+appVnName);
    }
    /**
     * Records a manual screen view titled by the caller and named after the foreground activity's
     * class.
     */
    public static void addPageView(Context context, String title) {
        // Excludes the caller's activity class from automatic page-view tracking, so this manual
        // event stands in for the automatic one.
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(context.getClass());
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            // If getTopActivity throws, the broad catch below swallows the exception and no screen
            // view is sent.
            properties.put("$screen_name", getTopActivity(context));
            // The first argument is null, so the screen view carries only the properties built
            // here.
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends title and location only. No screen name is attached, so getTopActivity is never
     * called.
     */
    public static void addPageLocation(Context context, String title,String location) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(context.getClass());
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("$location", location);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Puts the same top-activity class name under both $screen_name and $url, querying the task
     * list once for each.
     */
    public static void addPageViewUrl(Context context, String title) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(context.getClass());
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("$screen_name", getTopActivity(context));
            properties.put("$url", getTopActivity(context));
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Screen view with title, caller-given location and the top activity as screen name.
     */
    public static void addPageViewLocation(Context context, String title,String location) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(context.getClass());
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("$location", location);
            properties.put("$screen_name", getTopActivity(context));
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Combines location with the top activity class name, used as both screen name and url.
     */
    public static void addPageViewLocationUrl(Context context, String title,String location) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(context.getClass());
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("$location", location);
            properties.put("$screen_name", getTopActivity(context));
            properties.put("$url", getTopActivity(context));
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a fragment's view under its host activity.
     */
    public static void addPageViewFragment(Context context, String title,String fragmentPackage) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(context.getClass());
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            // Screen name and url are the activity class name and the fragment string joined by
            // "|". For example, activity "a.B" and fragment "c.D" give "a.B|c.D".
            properties.put("$screen_name", getTopActivity(context)+"|"+fragmentPackage);
            properties.put("$url", getTopActivity(context)+"|"+fragmentPackage);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the fully qualified class name of the top activity in the first task that
     * ActivityManager.getRunningTasks(1) reports.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // An empty task list makes get(0) throw. The page helpers catch Exception, so for them
        // that means the event is silently dropped.
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName();
    }

    /**
     * Ties later events to the given login id in the SDK.
     */
    public static void loginSenser(String loginId) {
        SensorsDataAPI.sharedInstance().login(loginId);
    }

    /**
     * Clears the SDK's login id, so later events are no longer tied to it.
     */
    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Excludes the view from automatic click tracking, then sends one manual click carrying the
     * element name. The same pattern repeats in the click helpers below, except addLocation.
     */
    public static void addButton(View view, String element_name) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a page title to the element name on the manual click event.
     */
    public static void addButton(View view, String element_name,String title) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$title", title);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Besides the view, this variant also excludes every TabLayout and the caller's activity class
     * from automatic tracking. These exclusions are SDK-wide settings, so they keep applying after
     * this call returns.
     */
    public static void addButton(Context context, View view, String element_name,String title) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        SensorsDataAPI.sharedInstance().ignoreViewType(TabLayout.class);
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(context.getClass());
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$title", title);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view,properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Location is stored as a string here. The int overload below stores it as a number under the
     * same key.
     */
    public static void addButtonTitleLocation(View view, String element_name,String title,String location) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$title", title);
            properties.put("$location", location);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same event as the string overload, but $location is written as a JSON number.
     */
    public static void addButtonTitleLocation(View view, String element_name,String title,int location) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$title", title);
            properties.put("$location", location);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds a video id to the title and numeric location on the manual click.
     */
    public static void addButtonTitleLocationVideoId(View view, String element_name,String title,int location,int videoid) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$title", title);
            properties.put("$location", location);
            properties.put("$videoid", videoid);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Manual click with only the element name and a string location.
     */
    public static void addButtonLocation(View view, String element_name,String location) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$location", location);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Manual click with the element name, a numeric location and the video id, with no title.
     */
    public static void addButtonLocationId(View view, String element_name,int location,int videoId) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$location", location);
            properties.put("$videoid", videoId);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as addButtonLocationId, with the page title added.
     */
    public static void addButtonLocationIdTitle(View view, String element_name,int location,int videoId,String title) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_name", element_name);
            properties.put("$location", location);
            properties.put("$videoid", videoId);
            properties.put("$title", title);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other click helpers, this one does not exclude the view from automatic click
     * tracking. The manual event carries only the location.
     */
    public static void addLocation(View view, String location) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$location", location);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The element_name argument is stored under $element_content, not $element_name, next to the
     * title and a caller-given url.
     */
    public static void addButtonTitle(View view, String title,String element_name,String url) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("$element_content", element_name);
            properties.put("$url", url);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
