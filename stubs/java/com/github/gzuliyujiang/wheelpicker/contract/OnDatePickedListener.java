/** Stand-in for the unserved AndroidPicker (wheelpicker) library: date picker callback. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {

    /**
     * Called when the user confirms; month and day count from 1.
     */
    void onDatePicked(int year, int month, int day);
}
