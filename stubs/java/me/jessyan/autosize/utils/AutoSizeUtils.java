/**
 * Stand-in for the unserved AndroidAutoSize library: unit conversion used by the app. As in
 * AutoSize, "mm" is the design subunit: one unit is the screen's width in pixels divided by the
 * design width that the manifest's meta-data design_width_in_dp gives, read once.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AutoSizeUtils {

    private static int designWidth;

    public static int mm2px(Context context, float value) {
        if (designWidth == 0) {
            try {
                designWidth = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("design_width_in_dp");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return (int) (value * context.getResources().getDisplayMetrics().widthPixels / designWidth + 0.5f);
    }
}
