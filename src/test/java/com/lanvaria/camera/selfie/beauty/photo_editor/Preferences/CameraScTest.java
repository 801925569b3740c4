/*
 * Checks that CameraSc.cameraAllowed finishes the activity it is given, here a plain Activity that
 * Robolectric sets up in this package's test app.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.Preferences;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraScTest {

    @Test
    public void cameraAllowedFinishesAnActivityOfThisPackage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }
}
