/*
 * Callback receiving the position of a clicked list item.
 */
package com.elranix.yikaobaodian.interfaces;

//Item点击事件
public interface ItemClickListener {
    void clickListener (int position);
}
