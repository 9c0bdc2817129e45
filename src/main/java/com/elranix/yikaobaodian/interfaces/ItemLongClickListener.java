/*
 * Callback receiving the position of a long-pressed list item.
 */
package com.elranix.yikaobaodian.interfaces;

//Item 长按点击事件
public interface ItemLongClickListener {
    void clickLongListener (int position);
}
