// Stand-in for com.youth.banner.BannerConfig of the banner library's 1.4 API (not served by any
// registry): the indicator settings Banner understands.
package com.youth.banner;

/**
 * Values for Banner.setBannerStyle and Banner.setIndicatorGravity.
 */
public class BannerConfig {

    /** Style: a row of dots marking the current page. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: the dots centred at the bottom. */
    public static final int CENTER = 6;
}
