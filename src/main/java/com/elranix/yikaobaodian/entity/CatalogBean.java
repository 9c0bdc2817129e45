/*
 * Serializable entry holding a name, a chapter-id string, a count and a selection flag, all set by
 * its single constructor and changeable through setters.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;

public class CatalogBean  implements Serializable {
    private String names;
    private String chpeterIds;
    private int numbers;
    /**
     * The false initializer is always overwritten by the only constructor, so the isSelected value
     * passed in is the one that holds.
     */
    private boolean isSelected=false;

    public CatalogBean(String names, String chpeterIds, int numbers, boolean isSelected) {
        this.names = names;
        this.chpeterIds = chpeterIds;
        this.numbers = numbers;
        this.isSelected = isSelected;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getChpeterIds() {
        return chpeterIds;
    }

    public void setChpeterIds(String chpeterIds) {
        this.chpeterIds = chpeterIds;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
