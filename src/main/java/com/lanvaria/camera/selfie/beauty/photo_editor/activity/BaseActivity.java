/*
 * Static state shared by the editor's screens: MainActivity sets typeActivity before picking a
 * photo, and the cropped bitmap waits here for the screen that follows.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.activity;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Base of the editor screens. typeActivity picks the screen that follows the crop: 1 leads to
 * ShapeActivity, any other value to EditActivity.
 */
public class BaseActivity extends Activity {
    public static int typeActivity = 0;
    /**
     * Null until setFinalCropedImage is first called; it then holds whatever bitmap was set last.
     */
    private static Bitmap finalCropedImage;

    public static void setFinalCropedImage(Bitmap bitmap) {
        finalCropedImage = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return finalCropedImage;
    }
}
