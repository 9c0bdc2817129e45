/*
 * Callback delivering a view together with a string value.
 */
package com.elranix.yikaobaodian.interfaces;

import android.view.View;

public interface ViewStrListener {
    void strListener (View v, String str);
}
