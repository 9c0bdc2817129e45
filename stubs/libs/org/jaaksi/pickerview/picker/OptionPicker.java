// Stand-in for org.jaaksi.pickerview.picker.OptionPicker of the pickerview library (not served by
// any registry): a picker over one or more linked columns of options.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows hierarchy columns: the first lists the data, each next one the subs of the entry chosen
 * in the column before. Confirming reports the chosen positions and entries.
 */
public class OptionPicker extends BasePicker {

    /**
     * Hears the confirmed choice: one position and one entry per column (the entry is null for a
     * column left empty).
     */
    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private final int mHierarchy;
    private final OnOptionSelectListener mListener;
    private final PickerView[] mPickerViews;
    private final int[] mSelectedPosition;
    private List<? extends OptionDataSet> mOptions = Collections.emptyList();

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        mHierarchy = hierarchy;
        mListener = listener;
        mPickerViews = new PickerView[hierarchy];
        mSelectedPosition = new int[hierarchy];
    }

    private void initPickerViews() {
        for (int level = 0; level < mHierarchy; level++) {
            final int column = level;
            mPickerViews[level] = addPickerView();
            mPickerViews[level].setOnSelectedListener((pickerView, position) -> {
                mSelectedPosition[column] = position;
                refresh(column + 1);
            });
        }
    }

    public void setData(List<? extends OptionDataSet> options) {
        mOptions = options != null ? options : Collections.emptyList();
        for (int level = 0; level < mHierarchy; level++) {
            mSelectedPosition[level] = 0;
        }
        refresh(0);
    }

    /**
     * Chooses, column by column, the entry whose value equals the given one; a value that is
     * null or not found chooses the first entry.
     */
    public void setSelectedWithValues(String... values) {
        for (int level = 0; level < mHierarchy; level++) {
            List<? extends OptionDataSet> data = levelData(level);
            String value = values != null && level < values.length ? values[level] : null;
            int position = 0;
            for (int i = 0; value != null && i < data.size(); i++) {
                if (value.equals(data.get(i).getValue())) {
                    position = i;
                    break;
                }
            }
            mSelectedPosition[level] = position;
        }
        refresh(0);
    }

    @Override
    public void onConfirm() {
        if (mListener == null) {
            return;
        }
        OptionDataSet[] selectedOptions = new OptionDataSet[mHierarchy];
        for (int level = 0; level < mHierarchy; level++) {
            List<? extends OptionDataSet> data = levelData(level);
            selectedOptions[level] = data.isEmpty() ? null : data.get(mSelectedPosition[level]);
        }
        mListener.onOptionSelect(this, mSelectedPosition.clone(), selectedOptions);
    }

    /**
     * The entries of a column under the choices made in the columns before it.
     */
    private List<? extends OptionDataSet> levelData(int level) {
        List<? extends OptionDataSet> data = mOptions;
        for (int i = 0; i < level; i++) {
            if (data == null || data.isEmpty()) {
                return Collections.emptyList();
            }
            data = data.get(Math.min(mSelectedPosition[i], data.size() - 1)).getSubs();
        }
        return data != null ? data : Collections.emptyList();
    }

    /**
     * Refills the columns from fromLevel on, keeping each choice inside its column.
     */
    private void refresh(int fromLevel) {
        for (int level = fromLevel; level < mHierarchy; level++) {
            List<? extends OptionDataSet> data = levelData(level);
            mSelectedPosition[level] = data.isEmpty() ? 0 : Math.min(mSelectedPosition[level], data.size() - 1);
            List<CharSequence> labels = new ArrayList<>();
            for (OptionDataSet option : data) {
                CharSequence label = option.getCharSequence();
                labels.add(label != null ? label : "");
            }
            mPickerViews[level].setItems(labels);
            mPickerViews[level].setSelectedPosition(mSelectedPosition[level]);
        }
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        /**
         * @param hierarchy the number of columns
         */
        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public OptionPicker create() {
            OptionPicker picker = new OptionPicker(context, hierarchy, listener);
            picker.initPickerViews();
            picker.createDialog();
            return picker;
        }
    }
}
