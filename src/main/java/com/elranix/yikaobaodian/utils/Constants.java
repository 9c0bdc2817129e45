package com.elranix.yikaobaodian.utils;

import android.Manifest;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide values: the state shared between screens (chosen subject, screen size, current page
 * name for tracking, where a question list was opened from), the SharedPreferences keys of the
 * agent's contact details, the phone permission group, and the share targets.
 */
public class Constants {

    private static Constants instance = null;

    /**
     * true from the splash screen until a subject is picked in this run.
     */
    public static boolean isTrue;
    /**
     * Screen size in pixels, recorded by the splash screen.
     */
    public static int WIDTH;
    public static int HEIGHT;
    /**
     * Chinese and English name of the chosen subject.
     */
    public static String appCName;
    public static String appEName;
    /**
     * Name of the page shown last, sent with tracked clicks.
     */
    public static String ScreenName;
    /**
     * Title and type of the place a question list was opened from.
     */
    public static String LOCATION_TITLE;
    public static int LOCATION_TYPE;

    /**
     * SharedPreferences keys of the agent's QQ number and telephone (saved as plain strings).
     */
    public static final String QQ = "agentQQ";
    public static final String TEL = "agentTel";
    /**
     * SharedPreferences key: whether the knowledge shorthand guide has been shown.
     */
    public static final String isFirstKnowledge = "isFirstKnowledge";

    /**
     * Permissions needed to call the service telephone.
     */
    public static final String[] permissionPhone = {Manifest.permission.CALL_PHONE};

    private final List<ShareBean> shareBeans = new ArrayList<>();

    private Constants() {
        shareBeans.add(new ShareBean(R.drawable.ic_share_icon_wechat, "微信好友"));
        shareBeans.add(new ShareBean(R.drawable.ic_share_icon_wechat_friends, "朋友圈"));
        shareBeans.add(new ShareBean(R.drawable.ic_share_icon_qq, "QQ"));
        shareBeans.add(new ShareBean(R.mipmap.icon_share_link, "复制链接"));
    }

    public static Constants getInstance() {
        if (instance == null) {
            synchronized (Constants.class) {
                if (instance == null) {
                    instance = new Constants();
                }
            }
        }
        return instance;
    }

    /**
     * The share targets offered by the share dialogs, as a new list each time (callers add to it).
     */
    public List<ShareBean> getShareBeans() {
        return new ArrayList<>(shareBeans);
    }
}
