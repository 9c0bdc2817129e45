/*
 * Feeds an id and name to the picker library: the name is displayed, the id's decimal string is
 * the value, and getSubs returns null so there are no nested options.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class PickerBean implements OptionDataSet {

    public int id;
    public String name;

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return null;
    }

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        return String.valueOf(id);
    }
}
