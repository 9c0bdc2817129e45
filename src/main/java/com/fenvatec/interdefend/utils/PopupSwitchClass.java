package com.fenvatec.interdefend.utils;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The answer screen's mode popup; the caller sets its content, size and place.
 */
public class PopupSwitchClass extends PopupWindow {

    public PopupSwitchClass(Context context) {
        super(context);
    }
}
