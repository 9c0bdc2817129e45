// Stand-in for org.jaaksi.pickerview.dataset.OptionDataSet of the pickerview library (not served by
// any registry).
package org.jaaksi.pickerview.dataset;

import java.util.List;

/**
 * One entry of an OptionPicker column, with the entries of the next column under it.
 */
public interface OptionDataSet {

    /**
     * The next column's entries when this one is chosen; null or empty at the last level.
     */
    List<? extends OptionDataSet> getSubs();

    /** The text shown in the column. */
    CharSequence getCharSequence();

    /** The value setSelectedWithValues matches. */
    String getValue();
}
