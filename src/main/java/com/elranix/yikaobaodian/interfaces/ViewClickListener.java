/*
 * Click callback taking only the tapped view.
 */
package com.elranix.yikaobaodian.interfaces;

import android.view.View;

//View简单的点击事件，默认没有参数
public interface ViewClickListener {
    void viewClickListener (View v);
}
