/*
 * Callback that reports a click by passing the clicked Android View.
 */
package com.fenvatec.interdefend.interfaces;

import android.view.View;

public interface ViewClickListener {
    void viewClickListener(View view);
}
