/*
 * Pairs the ad screen's click callback with its presenter's countdown and image calls.
 */
package com.elranix.yikaobaodian.adv;

public interface AdvContract {
    interface View {
        void onViewClick(android.view.View view);
    }

    interface Presenter {
        void countNum();

        void setAdImg(String img_url);
    }
}
