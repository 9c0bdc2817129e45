// Stand-in for org.jaaksi.pickerview.dialog.OnPickerChooseListener of the pickerview library (not
// served by any registry).
package org.jaaksi.pickerview.dialog;

/**
 * Hears the buttons of a picker window.
 */
public interface OnPickerChooseListener {

    /**
     * @return true to close the window and report the choice, false to keep it open
     */
    boolean onConfirm();

    void onCancel();
}
