// Stand-in for org.jaaksi.pickerview.picker.TimePicker of the pickerview library (not served by any
// registry): a picker over date and time columns.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows one column per type bit (year, month, day, hour, minute, in that order). The years run
 * through the range given to setRangDate; months, days (of the chosen month), hours and minutes
 * (in steps of the minute offset) take their whole span. The choice starts at the current time,
 * kept inside the range. Confirming reports the chosen time as a Date.
 */
public class TimePicker extends BasePicker {

    public static final int TYPE_YEAR = 0x01;
    public static final int TYPE_MONTH = 0x02;
    public static final int TYPE_DAY = 0x04;
    public static final int TYPE_HOUR = 0x08;
    public static final int TYPE_MINUTE = 0x10;

    private static final int[] COLUMN_TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};

    /**
     * Hears the confirmed time.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /**
     * Turns a column value into its row text.
     */
    public interface Formatter {
        /**
         * @param type     the column's TYPE_* bit
         * @param position the row's index in the column
         * @param num      the row's value (a year, 1-12, 1-31, 0-23 or 0-59)
         */
        CharSequence format(TimePicker picker, int type, int position, long num);
    }

    /**
     * Years as they are, the other values with two digits: 2015, 03, 09.
     */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long num) {
            if (type == TYPE_YEAR) {
                return String.valueOf(num);
            }
            return num < 10 ? "0" + num : String.valueOf(num);
        }
    }

    private final int mType;
    private final OnTimeSelectListener mListener;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private int mMinuteOffset = 1;
    private Formatter mFormatter = new DefaultFormatter();
    private final List<Integer> mColumnTypes = new ArrayList<>();
    private final List<PickerView> mColumns = new ArrayList<>();
    private final List<List<Integer>> mColumnValues = new ArrayList<>();
    /** The chosen value of each TYPE_*, by index in COLUMN_TYPES. */
    private final int[] mSelected = new int[COLUMN_TYPES.length];

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mListener = listener;
    }

    private void initPickerViews() {
        Calendar now = Calendar.getInstance();
        long time = Math.max(mStart.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), now.getTimeInMillis()));
        now.setTimeInMillis(time);
        mSelected[0] = now.get(Calendar.YEAR);
        mSelected[1] = now.get(Calendar.MONTH) + 1;
        mSelected[2] = now.get(Calendar.DAY_OF_MONTH);
        mSelected[3] = now.get(Calendar.HOUR_OF_DAY);
        mSelected[4] = now.get(Calendar.MINUTE) / mMinuteOffset * mMinuteOffset;
        for (int i = 0; i < COLUMN_TYPES.length; i++) {
            if ((mType & COLUMN_TYPES[i]) == 0) {
                continue;
            }
            final int typeIndex = i;
            PickerView column = addPickerView();
            column.setOnSelectedListener((pickerView, position) -> {
                mSelected[typeIndex] = mColumnValues.get(mColumnTypes.indexOf(typeIndex)).get(position);
                // the days depend on the chosen year and month
                if (typeIndex < 2) {
                    refresh();
                }
            });
            mColumnTypes.add(typeIndex);
            mColumns.add(column);
            mColumnValues.add(new ArrayList<>());
        }
        refresh();
    }

    private void refresh() {
        for (int c = 0; c < mColumns.size(); c++) {
            int typeIndex = mColumnTypes.get(c);
            List<Integer> values = valuesOf(typeIndex);
            mColumnValues.set(c, values);
            int position = values.indexOf(mSelected[typeIndex]);
            if (position < 0) {
                position = mSelected[typeIndex] > values.get(values.size() - 1) ? values.size() - 1 : 0;
                mSelected[typeIndex] = values.get(position);
            }
            List<CharSequence> labels = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                labels.add(mFormatter.format(this, COLUMN_TYPES[typeIndex], i, values.get(i)));
            }
            mColumns.get(c).setItems(labels);
            mColumns.get(c).setSelectedPosition(position);
        }
    }

    private List<Integer> valuesOf(int typeIndex) {
        List<Integer> values = new ArrayList<>();
        switch (COLUMN_TYPES[typeIndex]) {
            case TYPE_YEAR:
                for (int y = mStart.get(Calendar.YEAR); y <= mEnd.get(Calendar.YEAR); y++) {
                    values.add(y);
                }
                break;
            case TYPE_MONTH:
                for (int m = 1; m <= 12; m++) {
                    values.add(m);
                }
                break;
            case TYPE_DAY:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mSelected[0], mSelected[1] - 1, 1);
                for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                    values.add(d);
                }
                break;
            case TYPE_HOUR:
                for (int h = 0; h < 24; h++) {
                    values.add(h);
                }
                break;
            default:
                for (int m = 0; m < 60; m += mMinuteOffset) {
                    values.add(m);
                }
                break;
        }
        return values;
    }

    @Override
    public void onConfirm() {
        if (mListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mSelected[0], mSelected[1] - 1, mSelected[2], mSelected[3], mSelected[4]);
        mListener.onTimeSelect(this, calendar.getTime());
    }

    public static class Builder {
        private final TimePicker picker;

        /**
         * @param type the columns, as TYPE_* bits ored together
         */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type, listener);
        }

        /**
         * The first and last time that may be chosen, in epoch milliseconds.
         */
        public Builder setRangDate(long startDate, long endDate) {
            picker.mStart.setTimeInMillis(startDate);
            picker.mEnd.setTimeInMillis(endDate);
            return this;
        }

        /**
         * The step of the minute column, in minutes.
         */
        public Builder setTimeMinuteOffset(int offset) {
            picker.mMinuteOffset = Math.max(1, offset);
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            picker.setInterceptor(interceptor);
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.mFormatter = formatter;
            return this;
        }

        public TimePicker create() {
            picker.initPickerViews();
            picker.createDialog();
            return picker;
        }
    }
}
