/*
 * Static helpers over one private SharedPreferences file that holds three values: the first-launch
 * time, the launch count and an opt-out flag. onStart writes the first two, and
 * shouldShowRateDialog compares them with the caller's thresholds. setOptOut writes the flag and
 * resets both counters, and wasRated reads the flag. No method checks the flag for the others, so
 * callers combine wasRated and shouldShowRateDialog themselves.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Counts launches and days since the first launch, in SharedPreferences, to time the rate-me
 * prompt. Opting out (true after a high rating) is what wasRated reports.
 */
public class RateMeDialogTimer {
    private static final String PREF_NAME = "rate_me";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Call once per launch: stores the first launch's time once and counts the launch.
     */
    public static void onStart(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Checks contains instead of reading with a default, so the first stored time is never
        // overwritten here; only setOptOut replaces it.
        if (!preferences.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        // The first call stores 1, and both edits go out together in one asynchronous apply.
        editor.putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean shouldShowRateDialog(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
        SharedPreferences preferences = getPreferences(context);
        // With no stored first launch the default is now, so since is about 0 and any positive day
        // threshold fails. For example, a first launch 3 days ago with daysUntilPrompt 2, and 5
        // launches against launchesUntilPrompt 5, gives true; both tests must pass.
        long since = System.currentTimeMillis() - preferences.getLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        return since >= TimeUnit.DAYS.toMillis(daysUntilPrompt)
                && preferences.getInt(KEY_LAUNCH_TIMES, 0) >= launchesUntilPrompt;
    }

    public static boolean wasRated(Context context) {
        return getPreferences(context).getBoolean(KEY_OPT_OUT, false);
    }

    /**
     * Stores the choice and starts the days and launches again from now.
     */
    public static void setOptOut(Context context, boolean optOut) {
        // A single apply, so all three values change together.
        getPreferences(context).edit()
                .putBoolean(KEY_OPT_OUT, optOut)
                .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis())
                .putInt(KEY_LAUNCH_TIMES, 0)
                .apply();
    }
}
