package com.elranix.yikaobaodian.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ViewPager adapter over BasePager pages: each page shows its root view, and the page's
 * initData() runs the first time the pager instantiates it (the root keeps what it filled in).
 */
public class VpAdapter extends PagerAdapter {
    private List<BasePager> pagers;
    private final Set<BasePager> started = new HashSet<>();

    public VpAdapter(List<BasePager> pagers) {
        this.pagers = pagers == null ? new ArrayList<>() : pagers;
    }

    /**
     * Replaces the pages and refreshes the pager.
     */
    public void setNewData(List<BasePager> pagers) {
        this.pagers = pagers == null ? new ArrayList<>() : pagers;
        notifyDataSetChanged();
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
        // A root still attached elsewhere (an old pager view) is detached before it is added.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.addView(root);
        if (started.add(pager)) pager.initData();
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After setNewData the old page views are not in the list any more, so they are redrawn.
        return POSITION_NONE;
    }
}
