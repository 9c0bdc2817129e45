// Stand-in for org.jaaksi.pickerview.dialog.IPickerDialog of the pickerview library (not served by
// any registry).
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/**
 * The window a picker is shown in. The picker calls onCreate once, when it is built, and
 * showDialog each time it is shown.
 */
public interface IPickerDialog {

    /**
     * Builds the window around picker.view(); confirming should call picker.onConfirm().
     */
    void onCreate(BasePicker picker);

    void showDialog();
}
