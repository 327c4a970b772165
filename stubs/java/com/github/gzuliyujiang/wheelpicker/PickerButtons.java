/** Stand-in for the unserved AndroidPicker (wheelpicker) library: the 取消 / 确定 bar and the wheels of both pickers. */
package com.github.gzuliyujiang.wheelpicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public final class PickerButtons {

    private PickerButtons() {
    }

    /**
     * A vertical root with the button bar on top; the caller adds its wheels below it.
     */
    static LinearLayout createRoot(Context context, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTag("wheelpicker_cancel");
        cancel.setOnClickListener(onCancel);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setTag("wheelpicker_confirm");
        confirm.setOnClickListener(onConfirm);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * A tagged wheel added to the parent that reports to onChanged both when it is scrolled and when
     * setValue is called on it.
     */
    public static NumberPicker addWheel(Context context, LinearLayout parent, String tag,
                                        final NumberPicker.OnValueChangeListener onChanged) {
        NumberPicker wheel = new NumberPicker(context) {
            @Override
            public void setValue(int value) {
                int old = getValue();
                super.setValue(value);
                onChanged.onValueChange(this, old, value);
            }
        };
        wheel.setTag(tag);
        wheel.setOnValueChangedListener(onChanged);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
