package com.syvino.questionnaire.entity;

/**
 * Index of a check box among its options and whether it is now checked.
 */
public class CheckBoxState {
    private int index;
    private boolean checked;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
