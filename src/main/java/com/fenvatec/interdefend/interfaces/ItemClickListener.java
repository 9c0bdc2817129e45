/*
 * Callback that reports a click by the clicked item's integer position.
 */
package com.fenvatec.interdefend.interfaces;

public interface ItemClickListener{
    void clickListener(int position);
}
