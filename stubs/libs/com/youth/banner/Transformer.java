// Stand-in for com.youth.banner.Transformer of the banner library's 1.4 API (not served by any
// registry): the page animations Banner.setBannerAnimation accepts.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/**
 * Page transformer classes; Banner makes one of the given class for its pager.
 */
public class Transformer {

    /** The plain side-by-side slide. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
