// Stand-in for org.jaaksi.pickerview.picker.BasePicker of the pickerview library (not served by any
// registry): the columns of a picker and the window they are shown in.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of PickerView columns in a LinearLayout ({@link #view()}), shown in the window made by
 * sDefaultDialogCreator (InitApplication sets it). The statics set every new
 * picker.
 */
public abstract class BasePicker {

    /** Padding between the picker's edge and its columns, in px. */
    public static Rect sDefaultPaddingRect;
    public static int sDefaultPickerBackgroundColor = Color.WHITE;
    /** Whether a touch outside the plain default window closes it. */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    public static IGlobalDialogCreator sDefaultDialogCreator;

    /**
     * Adjusts each column as it is made, before it is added to the picker.
     */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context mContext;
    private final LinearLayout mPickerContainer;
    private final List<PickerView> mPickerViews = new ArrayList<>();
    private Interceptor mInterceptor;
    private IPickerDialog mPickerDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPickerContainer.setBackgroundColor(sDefaultPickerBackgroundColor);
        if (sDefaultPaddingRect != null) {
            mPickerContainer.setPadding(sDefaultPaddingRect.left, sDefaultPaddingRect.top,
                    sDefaultPaddingRect.right, sDefaultPaddingRect.bottom);
        }
    }

    /**
     * The layout holding the columns, for the window to show.
     */
    public LinearLayout view() {
        return mPickerContainer;
    }

    /**
     * False while any column is still moving, so a choice can't be read half-way.
     */
    public boolean canSelected() {
        for (PickerView pickerView : mPickerViews) {
            if (pickerView.isScrolling()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports the current choice to the picker's listener; the window calls it on confirm.
     */
    public abstract void onConfirm();

    public void show() {
        mPickerDialog.showDialog();
    }

    protected void setInterceptor(Interceptor interceptor) {
        mInterceptor = interceptor;
    }

    /**
     * Makes a column of equal width, passes it through the interceptor and adds it.
     */
    protected PickerView addPickerView() {
        PickerView pickerView = new PickerView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView, params);
        }
        mPickerContainer.addView(pickerView, params);
        mPickerViews.add(pickerView);
        return pickerView;
    }

    /**
     * Makes the window; called once when the picker is built.
     */
    protected void createDialog() {
        mPickerDialog = sDefaultDialogCreator.create(mContext);
        mPickerDialog.onCreate(this);
    }
}
