package com.elranix.yikaobaodian.helper;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the tab fragments of a bottom navigation inside one container. Each menu id is bound to
 * a Tab (fragment class plus an extra value such as its title); a fragment is created the first
 * time its tab is chosen and afterwards only hidden and shown. Transactions are committed at once,
 * so the chosen tab's fragment exists as soon as performClickMenu returns.
 *
 * @param <T> type of each tab's extra value
 */
public class NavHelper<T> {
    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private Tab<T> currentTab;

    public NavHelper(Context context, int containerId, FragmentManager fragmentManager) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Binds a tab to a menu id; returns this helper for chaining.
     */
    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    /**
     * The tab shown now, or null before any menu was chosen.
     */
    public Tab<T> getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the tab bound to menuId.
     *
     * @return true if a tab is bound to menuId (the menu item should then be selected)
     */
    public boolean performClickMenu(int menuId) {
        Tab<T> tab = tabs.get(menuId);
        if (tab == null) {
            return false;
        }
        if (tab != currentTab) {
            changeTab(tab);
        }
        return true;
    }

    private void changeTab(Tab<T> newTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentTab != null && currentTab.fragment != null) {
            ft.hide(currentTab.fragment);
        } else if (currentTab == null) {
            for (int i = 0; i < tabs.size(); i++) {
                Tab<T> other = tabs.valueAt(i);
                Fragment restored = fragmentManager.findFragmentByTag(other.fragmentClass.getName());
                if (restored != null && !other.fragmentClass.equals(newTab.fragmentClass)) {
                    ft.hide(restored);
                }
            }
        }
        if (newTab.fragment == null) {
            String tag = newTab.fragmentClass.getName();
            // After the activity is recreated the manager may still hold the fragment.
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            if (existing != null) {
                newTab.fragment = existing;
                ft.show(existing);
            } else {
                newTab.fragment = fragmentManager.getFragmentFactory()
                        .instantiate(context.getClassLoader(), newTab.fragmentClass.getName());
                ft.add(containerId, newTab.fragment, tag);
            }
        } else {
            ft.show(newTab.fragment);
        }
        ft.commitNow();
        currentTab = newTab;
    }

    /**
     * One navigation tab: the fragment class, an extra value, and the fragment once created.
     *
     * @param <T> type of the extra value
     */
    public static class Tab<T> {
        private final Class<?> fragmentClass;
        private final T extra;
        private Fragment fragment;

        public Tab(Class<?> fragmentClass, T extra) {
            this.fragmentClass = fragmentClass;
            this.extra = extra;
        }

        /**
         * The tab's fragment, or null before the tab was first shown.
         */
        public Fragment getFragment() {
            return fragment;
        }
    }
}
