/** Stand-in for the unserved AndroidPicker (wheelpicker) library: the year / month / day wheels. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.PickerButtons;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Plain NumberPickers tagged "wheelpicker_year", "wheelpicker_month" and "wheelpicker_day". Month
 * and day ranges follow the chosen year and month within the range; calling setValue on a wheel
 * updates the linked wheels the same way scrolling does. Every date mode shows all three wheels.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private DateEntity startValue;
    private DateEntity endValue;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        NumberPicker.OnValueChangeListener onChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelChanged(picker);
            }
        };
        yearWheel = PickerButtons.addWheel(context, this, "wheelpicker_year", onChanged);
        yearLabel = addLabel(context);
        monthWheel = PickerButtons.addWheel(context, this, "wheelpicker_month", onChanged);
        monthLabel = addLabel(context);
        dayWheel = PickerButtons.addWheel(context, this, "wheelpicker_day", onChanged);
        dayLabel = addLabel(context);
        setRange(DateEntity.target(1900, 1, 1), DateEntity.target(2100, 12, 31), DateEntity.today());
    }

    private TextView addLabel(Context context) {
        TextView label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    /**
     * Ignores the mode, while the library's setDateMode hides the year or day wheel and its label
     * for modes that leave them out.
     */
    public void setDateMode(int dateMode) {
    }

    public void setDateLabel(String year, String month, String day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity selected = defaultValue == null ? startValue : defaultValue;
        if (selected.compareTo(startValue) < 0) {
            selected = startValue;
        } else if (selected.compareTo(endValue) > 0) {
            selected = endValue;
        }
        setWheelRange(yearWheel, startValue.getYear(), endValue.getYear(), selected.getYear());
        refillMonths(selected.getMonth());
        refillDays(selected.getDay());
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void onWheelChanged(NumberPicker wheel) {
        // Called from the anonymous wheel's setValue, possibly before the fields are assigned.
        if (startValue == null) {
            return;
        }
        if (wheel == yearWheel) {
            // Setting the month refills the days.
            refillMonths(resetWhenLinkage ? -1 : monthWheel.getValue());
        } else if (wheel == monthWheel) {
            refillDays(resetWhenLinkage ? -1 : dayWheel.getValue());
        }
    }

    private void refillMonths(int month) {
        int year = yearWheel.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        setWheelRange(monthWheel, min, max, month);
    }

    private void refillDays(int day) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startValue.getYear() && month == startValue.getMonth()) {
            min = startValue.getDay();
        }
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            max = endValue.getDay();
        }
        setWheelRange(dayWheel, min, max, day);
    }

    /**
     * Sets the range without passing through min > max, then selects the value clamped into it
     * (a value of -1 selects the minimum).
     */
    private static void setWheelRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
