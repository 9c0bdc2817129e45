// Stand-in for com.youth.banner.listener.OnBannerListener of the banner library's 1.4 API (not
// served by any registry).
package com.youth.banner.listener;

/**
 * Hears taps on banner pages.
 */
public interface OnBannerListener {

    /**
     * @param position the tapped page's index in the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
