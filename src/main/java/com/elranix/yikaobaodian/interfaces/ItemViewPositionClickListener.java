/*
 * Click callback passing the tapped view plus parent and child positions.
 */
package com.elranix.yikaobaodian.interfaces;

import android.view.View;

public interface ItemViewPositionClickListener {
    void viewClickListener (View v, int parentPosition, int childPosition);
}
