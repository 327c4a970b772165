/** Stand-in for the unserved PictureSelector CameraX module: image loader used for camera previews. */
package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
