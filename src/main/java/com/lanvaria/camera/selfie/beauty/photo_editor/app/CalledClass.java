/*
 * Shows the in-app rating dialog, either when RateMeDialogTimer's thresholds are met or on demand.
 * Both paths build the same dialog. For the listed dismissal, share and low-rating actions, its
 * listener sets SaveActivity.rate_type to -1 and calls setOptOut with false.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.app;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.lanvaria.camera.selfie.beauty.photo_editor.activity.SaveActivity;
import com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme.DefaultOnRatingListener;
import com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme.OnRatingListener;
import com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme.RateMeDialog;
import com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme.RateMeDialogTimer;

import java.util.Arrays;

public class CalledClass {
    /**
     * Passed to shouldShowRateDialog together with the launch count below: 3 days and 6 launches.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 6;

    /**
     * Shows the dialog only when the timer allows it and the app has not been rated.
     */
    public static void RateUs(Context context) {
        if (RateMeDialogTimer.shouldShowRateDialog(context, DAYS_UNTIL_PROMPT, LAUNCHES_UNTIL_PROMPT) && !RateMeDialogTimer.wasRated(context)) {
            showCustomRateMeDialog(context);
        }
    }

    /**
     * Skips both timer checks and shows the dialog right away.
     */
    public static void showRateMe(Context context){
        showCustomRateMeDialog(context);
    }

    /**
     * mContext must be an Activity, because the dialog is shown through its fragment manager.
     */
    private static void showCustomRateMeDialog(final Context mContext) {
        new RateMeDialog.Builder(mContext.getPackageName(), mContext.getString(R.string.app_name))
                .setHeaderBackgroundColor(mContext.getResources().getColor(R.color.colorDark))
                .setBodyBackgroundColor(mContext.getResources().getColor(R.color.white))
                .setBodyTextColor(mContext.getResources().getColor(R.color.colorAccent))
                .enableFeedbackByEmail("feedback@mail.example")
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setShowOKButtonByDefault(true)
                .setOnRatingListener(new DefaultOnRatingListener() {
                    @Override
                    public void onRating(OnRatingListener.RatingAction action, float rating) {
                        // Log the rating action
                        Log.d("Rate", action.name());
                        // Actions are matched by enum name. Any other action, such as a rating
                        // with feedback, leaves rate_type and the opt-out setting untouched.
                        if(Arrays.asList("LOW_RATING_REFUSED_TO_GIVE_FEEDBACK", "SHARED_APP" , "DISMISSED_WITH_BACK_OR_CLICK", "DISMISSED_WITH_CROSS", "SHARED_APP").contains(action.name())) {
                            SaveActivity.rate_type = -1;
                            RateMeDialogTimer.setOptOut(mContext.getApplicationContext(), false);
                        }

                    }

                    // Parcelable members required by the listener type. They describe nothing and
                    // write no fields.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }
                })
                .setRateButtonPressedBackgroundColor(mContext.getResources().getColor(R.color.colorAccent))
                .setShowShareButton(true)
                .build()
                .show(((Activity) mContext).getFragmentManager(), "custom-dialog");
    }
}
