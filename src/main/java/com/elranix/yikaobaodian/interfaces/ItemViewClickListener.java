/*
 * Click callback passing the tapped view and an item position.
 */
package com.elranix.yikaobaodian.interfaces;

import android.view.View;

public interface ItemViewClickListener {

    void viewClickListener (View v, int mPosition);
}
