// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): a date/time picker with
// up to six wheels (year, month, day, hour, minute, second; setType picks the visible ones) kept
// within the range, returning the chosen Date to its OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final WheelView[] wheels = new WheelView[6];
    @SuppressWarnings("unchecked")
    private final List<Integer>[] values = new List[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (options.startDate != null && options.endDate != null
                && !options.startDate.after(options.endDate)) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        boolean[] type = options.type == null || options.type.length < 6
                ? new boolean[]{true, true, true, false, false, false} : options.type;
        for (int i = 0; i < 6; i++) {
            final int which = i;
            values[i] = new ArrayList<>();
            wheels[i] = addWheel(options.timeLabels[i], options.textXOffset[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged(which));
        }
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        setDate(initial);
    }

    /** Moves the wheels to this date (kept within the range). */
    public void setDate(Calendar date) {
        Calendar c = clampToRange(date == null ? Calendar.getInstance() : date);
        int[] fields = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) refill(i, fields[i], fields);
    }

    private Calendar clampToRange(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    /** Current values; wheels below {@code upTo} may not be filled yet. */
    private int[] current() {
        int[] fields = new int[6];
        for (int i = 0; i < 6; i++) {
            List<Integer> list = values[i];
            int idx = wheels[i].getCurrentItem();
            fields[i] = list.isEmpty() ? 0 : list.get(Math.min(idx, list.size() - 1));
        }
        return fields;
    }

    /** Rebuilds wheel {@code i}'s items for the values above it and selects {@code wanted} (or the nearest). */
    private void refill(int i, int wanted, int[] fields) {
        int min, max;
        boolean atStart = true, atEnd = true;
        for (int k = 0; k < i; k++) {
            int[] s = fieldsOf(start), e = fieldsOf(end);
            atStart &= fields[k] == s[k];
            atEnd &= fields[k] == e[k];
        }
        switch (i) {
            case YEAR: min = start.get(Calendar.YEAR); max = end.get(Calendar.YEAR); break;
            case MONTH: min = 1; max = 12; break;
            case DAY: {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(fields[YEAR], fields[MONTH] - 1, 1);
                min = 1;
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            }
            case HOUR: min = 0; max = 23; break;
            default: min = 0; max = 59; break;
        }
        if (i > YEAR) {
            if (atStart) min = Math.max(min, fieldsOf(start)[i]);
            if (atEnd) max = Math.min(max, fieldsOf(end)[i]);
        }
        List<Integer> list = new ArrayList<>();
        for (int v = min; v <= max; v++) list.add(v);
        values[i] = list;
        int value = Math.max(min, Math.min(max, wanted));
        wheels[i].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[i].setCurrentItem(value - min);
        fields[i] = value;
    }

    private static int[] fieldsOf(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private void onWheelChanged(int which) {
        int[] fields = current();
        for (int i = which + 1; i < 6; i++) refill(i, fields[i], fields);
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
        }
    }

    /** The date the wheels show. */
    public Date getSelectedDate() {
        int[] f = current();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(f[YEAR], f[MONTH] - 1, f[DAY], f[HOUR], f[MINUTE], f[SECOND]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
        }
    }
}
