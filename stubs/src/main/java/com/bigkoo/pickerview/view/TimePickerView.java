/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: the time picker,
 * a plain dialog listing year / month / day / hour / minute / second columns. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One column per field that the type flags turn on; the starting choice is the builder's date
 * (or now). The confirmed date is kept inside the builder's range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Column[] columns = new Column[FIELDS.length];
    private final int minYear;
    private final int maxYear;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar date = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        minYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        maxYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type != null && i < type.length && type[i]) {
                // Columns get the fixed labels above and are never cyclic, whatever the builder
                // was given, while the public TimePickerView takes its labels and cyclic wheels
                // from the builder's settings.
                columns[i] = addColumn(LABELS[i], false);
            }
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] == null) {
                continue;
            }
            columns[i].setItems(values(i, date), indexOf(i, date.get(FIELDS[i])));
            if (i == 0 || i == 1) {
                // The day list depends on the chosen year and month.
                columns[i].onChanged = new Runnable() {
                    @Override
                    public void run() {
                        refreshDays();
                    }
                };
            }
        }
    }

    private List<String> values(int field, Calendar date) {
        List<String> values = new ArrayList<>();
        int first = first(field);
        int last;
        switch (field) {
            case 0:
                last = maxYear;
                break;
            case 1:
                last = 12;
                break;
            case 2:
                last = date.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                last = 23;
                break;
            default:
                last = 59;
                break;
        }
        for (int v = first; v <= last; v++) {
            values.add(v < 10 ? "0" + v : String.valueOf(v));
        }
        return values;
    }

    private int first(int field) {
        switch (field) {
            case 0:
                return minYear;
            case 1:
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /** Index in the column of a Calendar value (months count from 0 in Calendar, from 1 here). */
    private int indexOf(int field, int calendarValue) {
        int shown = field == 1 ? calendarValue + 1 : calendarValue;
        return shown - first(field);
    }

    private void refreshDays() {
        if (columns[2] != null) {
            Calendar chosen = chosenDate();
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            columns[2].setItems(values(2, chosen), columns[2].selected);
        }
    }

    private Calendar chosenDate() {
        Calendar calendar = mPickerOptions.date != null ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            int value;
            if (columns[i] != null) {
                value = first(i) + columns[i].selected;
                if (i == 1) {
                    value -= 1;
                }
            } else if (i >= 3) {
                // A field without a column counts as zero (e.g. the seconds when only minutes show).
                value = 0;
            } else {
                continue;
            }
            if (i == 2) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(FIELDS[i], value);
        }
        return calendar;
    }

    @Override
    protected void onConfirm(View confirmView) {
        Calendar chosen = chosenDate();
        if (mPickerOptions.startDate != null && chosen.before(mPickerOptions.startDate)) {
            chosen = (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && chosen.after(mPickerOptions.endDate)) {
            chosen = (Calendar) mPickerOptions.endDate.clone();
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), confirmView);
        }
    }
}
