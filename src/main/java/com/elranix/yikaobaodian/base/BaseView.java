package com.elranix.yikaobaodian.base;

import android.content.Intent;

/**
 * Screen contract. The default methods do nothing, so implementers override only the hooks they
 * need.
 */
public interface BaseView {

    int getLayId();

    void initData();

    default void initView() {

    }

    /**
     * 布局界面
     */
    default void initWindows() {

    }

    default void adapter() {

    }

    /**
     * 下一个activity
     *
     * @param cls      class
     * @param isFinish finish
     */
    void nextActivity(Class<?> cls, boolean isFinish);

    /**
     * 下一个activity
     *
     * @param cls        class
     * @param intentFlag intent
     */
    void nextActivity(Class<?> cls, int intentFlag);

    /**
     * activity result
     *
     * @param resultCode result
     * @param intent     intent
     */
    void setActivityResult(int resultCode, Intent intent);

    void nextActivity(Intent intent, boolean isFinish);

    /**
     * The result comes back through onActivityResult with this requestCode.
     */
    void nextActivity(Intent intent, int requestCode);
}
