/*
 * Robolectric tests of the rate-me prompt, reached either by launching MainActivity, which must
 * wait for enough launches and days, or directly via CalledClass.showRateMe on a bare Activity.
 * Tests click its buttons, set stars or cancel it, then check the started intents and the
 * "rate_me" preferences, rewriting first_launch and launch_times between steps.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.lanvaria.camera.selfie.beauty.photo_editor.activity.MainActivity;
import com.lanvaria.camera.selfie.beauty.photo_editor.activity.SaveActivity;
import com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme.RateMeDialog;
import com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme.RateMeDialogTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalledClassTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tests read and rewrite the prompt's counters here directly; test two expects the prompt
     * itself to reset launch_times in this file.
     */
    private final SharedPreferences timer = context.getSharedPreferences("rate_me", Context.MODE_PRIVATE);

    /**
     * Each call counts as one more app launch; idling the looper runs work posted during setup
     * before the dialog is looked for.
     */
    private static Activity launch() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Gives null whether the fragment is absent, has no dialog or its dialog was dismissed, so
     * callers only test for a showing prompt.
     */
    private static Dialog shownDialog(Activity activity) {
        RateMeDialog fragment = (RateMeDialog) activity.getFragmentManager().findFragmentByTag("custom-dialog");
        return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing() ? null : fragment.getDialog();
    }

    /**
     * Bypasses the launch and day conditions, so every call shows a fresh prompt, even after the
     * app was rated.
     */
    private Dialog showRateMe() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalledClass.showRateMe(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return shownDialog(activity);
    }

    private void firstLaunchDaysAgo(int days) {
        // Example: 3 days gives now minus 259,200,000 ms; commit writes synchronously, so the next
        // launch sees the value.
        timer.edit().putLong("first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)).commit();
    }

    /**
     * The stars decide what rate_button does: 5 opens the store at once, while 1 leads on to the
     * rate_send button.
     */
    private void rateWith(Dialog dialog, int stars) {
        ((RatingBar) dialog.findViewById(R.id.rate_stars)).setRating(stars);
        dialog.findViewById(R.id.rate_button).performClick();
    }

    @Test
    public void rateUsWaitsForThreeDaysAndSixLaunches() {
        assertNull(shownDialog(launch()));
        // Launches two to five show nothing, even with first_launch three days back.
        firstLaunchDaysAgo(3);
        for (int launch = 2; launch <= 5; launch++) {
            assertNull(shownDialog(launch()));
        }
        // Launch six, with only two days elapsed, shows nothing either; launch seven, at three
        // days again, does.
        firstLaunchDaysAgo(2);
        assertNull(shownDialog(launch()));
        firstLaunchDaysAgo(3);
        Dialog dialog = shownDialog(launch());
        assertNotNull(dialog);
        // The header must use colorDark, the title the app name, and the share button must be
        // visible.
        int header = context.getResources().getColor(R.color.colorDark);
        assertEquals(header, ((ColorDrawable) dialog.findViewById(R.id.rate_header).getBackground()).getColor());
        assertEquals(context.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.rate_app_name)).getText().toString());
        assertTrue(dialog.findViewById(R.id.rate_share).isShown());
    }

    @Test
    public void dismissalsReachTheListenerAndRestartTheCount() {
        // Dismissal paths in turn: close cross, back-press cancel, share, and refuse after two
        // stars.
        Dialog cross = showRateMe();
        cross.findViewById(R.id.rate_close).performClick();
        Dialog back = showRateMe();
        back.cancel();
        Dialog share = showRateMe();
        share.findViewById(R.id.rate_share).performClick();
        // Share must start a plain ACTION_SEND intent, not a chooser.
        assertEquals(Intent.ACTION_SEND, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        Dialog refused = showRateMe();
        rateWith(refused, 2);
        refused.findViewById(R.id.rate_refuse).performClick();
        for (Dialog dialog : new Dialog[]{cross, back, share, refused}) {
            assertFalse(dialog.isShowing());
        }
        // No path counts as rating: rate_type stays -1, launch_times is reset to 0 and wasRated
        // stays false.
        assertEquals(-1, SaveActivity.rate_type);
        assertEquals(0, timer.getInt("launch_times", -1));
        assertFalse(RateMeDialogTimer.wasRated(context));
    }

    @Test
    public void highRatingOpensStoreAndStopsThePromptLowRatingSendsFeedback() {
        rateWith(showRateMe(), 5);
        // Five stars opens the store page for this package and marks the app rated.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        assertTrue(RateMeDialogTimer.wasRated(context));
        // Six launches over three days would qualify, yet a rated app gets no prompt.
        timer.edit().putInt("launch_times", 6).commit();
        firstLaunchDaysAgo(3);
        assertNull(shownDialog(launch()));

        Dialog low = showRateMe();
        rateWith(low, 1);
        // After one star, rate_send starts a mailto SENDTO intent and closes the dialog.
        low.findViewById(R.id.rate_send).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertFalse(low.isShowing());
    }
}
