// Stand-in for com.youth.banner.transformer.DefaultTransformer of the banner library's 1.4 API (not
// served by any registry): the plain slide between pages.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Lets pages slide side by side unchanged, undoing anything a reused page may carry.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
