/*
 * Reads the running app's package name, lowercased with the default locale, and checks it against
 * a required length and three required substrings, all stored Base64-encoded. If any check fails,
 * it finishes the calling activity; if all pass, it does nothing. The context passed in must be an
 * Activity, because it is cast to one.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {
    public static void cameraAllowed(Context context) {
        byte[] firstPart = Base64.decode("Y29tLm1ha2V1cC5jYQ==", 0);
        byte[] secondPart = Base64.decode("Y2FtZXJhLnNlbGZpZS5iZQ==", 0);
        byte[] thirdPart = Base64.decode("dXR5LnBob3RvX2VkaXRvcg==", 0);
        String packageName = context.getPackageName().toLowerCase(Locale.getDefault());
        // Closes the activity unless the package name has the expected length and contains every part
        if (packageName.length() != Integer.valueOf(new String(Base64.decode("NDQ=", 0))).intValue()
                || !packageName.contains(new String(thirdPart).toLowerCase(Locale.getDefault()))
                || !packageName.contains(new String(firstPart).toLowerCase(Locale.getDefault()))
                || !packageName.contains(new String(secondPart).toLowerCase(Locale.getDefault()))) {
            ((Activity) context).finish();
        }
    }
}
