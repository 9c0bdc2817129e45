// Stand-in for org.jaaksi.pickerview.dialog.IGlobalDialogCreator of the pickerview library (not
// served by any registry).
package org.jaaksi.pickerview.dialog;

import android.content.Context;

/**
 * Makes the window of every picker (see BasePicker.sDefaultDialogCreator).
 */
public interface IGlobalDialogCreator {

    IPickerDialog create(Context context);
}
