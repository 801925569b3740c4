/*
 * Robolectric tests of Ads' interstitial paths, observed through the started intents, the
 * activities' finishing state and the private static click counter read by reflection. Because the
 * counter is static, its value can carry from one test into another. The second test therefore
 * starts by taking the ad path to bring the count to a known 1.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvaria.camera.selfie.beauty.photo_editor.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static int clicks() throws Exception {
        // Read by reflection because countClickIntertitial is private; getInt(null) works only
        // because the field is static.
        Field count = Ads.class.getDeclaredField("countClickIntertitial");
        count.setAccessible(true);
        return count.getInt(null);
    }

    @Test
    public void showInterstitialClassShowsTheAdThenStartsThatActivity() throws Exception {
        // Without FLAG_ACTIVITY_NEW_TASK, this path needs an Activity as the Ads context.
        new Ads(Robolectric.buildActivity(Activity.class).setup().get()).showInterstitial(EditActivity.class);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, clicks());
    }

    @Test
    public void showInterstitialContextFinishesAtOnceUntilTheThirdCallShowsTheAd() throws Exception {
        Ads ads = new Ads(Robolectric.buildActivity(Activity.class).setup().get());
        // The ad path resets the shared count to 1.
        ads.showInterstitial(EditActivity.class);
        // Starting from 1, the first two calls only finish their activity and raise the count to 2
        // and then 3; the third shows the ad and resets the count to 1, and its activity also
        // finishes.
        int[] countAfterCall = {2, 3, 1};
        for (int expected : countAfterCall) {
            // A fresh activity each time, because one that is already finishing cannot show the
            // next call's effect.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ads.showInterstitial(activity);
            assertTrue(activity.isFinishing());
            assertEquals(expected, clicks());
        }
    }
}
