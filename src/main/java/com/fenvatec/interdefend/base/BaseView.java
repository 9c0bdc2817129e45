/*
 * Contract for screens such as BaseFragment: a layout id, setup hooks and navigation helpers. The
 * default methods are empty, so implementers override only the hooks they need.
 */
package com.fenvatec.interdefend.base;

import android.content.Intent;

public interface BaseView {
    /**
     * 获取布局
     *
     * @return
     */
    int getLayId();

    default void initView() {
    }

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 设置adapter
     */
    default void adapter() {
    }

    /**
     * 跳转页面
     *
     * @param clazz
     * @param finishCurrentActivity
     */

    void nextActivity(Class<?> clazz, boolean finishCurrentActivity);

    void nextActivity(Intent intent, boolean finishCurrentActivity);

    void nextActivity(Intent intent, int requestCode);

    /**
     * flag is passed to Intent.setFlags, as BaseFragment shows.
     */
    void nextActivity(Class<?> clazz, int flag);

    /**
     * 创建窗口
     */
    default void initWindows() {
    }

    /**
     * activity回调
     *
     * @param data
     */
    void setActivityResult(int resultCode, Intent data);
}
