/*
 * Click callback carrying both an item position and an integer ID.
 */
package com.elranix.yikaobaodian.interfaces;

public interface ItemOldClickListener {
    void clickListener (int position,int id);
}
