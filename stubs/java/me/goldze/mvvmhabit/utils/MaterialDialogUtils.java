/** Stand-in for the unserved MVVMHabit library: MaterialDialog builders used by the app. */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogUtils {

    /**
     * Indeterminate progress with the given content; horizontal selects the bar style.
     */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String content, boolean horizontal) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal)
                .canceledOnTouchOutside(false);
    }

    /**
     * Content with 确定 (positive) and 取消 (negative).
     */
    public static MaterialDialog.Builder showBasicDialog(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
    }

    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
    }

    /**
     * A list of items; the caller adds the selection callback.
     */
    public static MaterialDialog.Builder getSelectDialog(Context context, String title, String[] items) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .items((CharSequence[]) items);
    }
}
