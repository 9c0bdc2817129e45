/*
 * Pages a fixed list of BasePager objects in a ViewPager. Each pager's root view is both the
 * page's content and the key object returned to the pager, which is why isViewFromObject compares
 * by identity and destroyItem removes the key as a view.
 */
package com.fenvatec.interdefend.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over BasePager pages: each page shows its root view, and the page's initData()
 * runs when the pager instantiates it.
 */
public class VpAdapter extends PagerAdapter {
    private final List<BasePager> pagers;

    public VpAdapter(List<BasePager> pagers) {
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BasePager pager = pagers.get(position);
        View root = pager.getRoot();
        // Detaches a root that still has a parent first, since addView throws when a view is
        // already attached elsewhere.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.addView(root);
        // initData runs on every instantiate, so it runs again each time the pager rebuilds a page
        // it destroyed earlier.
        pager.initData();
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
