/*
 * Base OnRatingListener that writes each rating outcome to the debug log under the RateMeDialog
 * tag.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme;

import android.os.Parcel;
import android.util.Log;

/**
 * Logs each outcome. Subclasses override onRating to act on it.
 */
public class DefaultOnRatingListener implements OnRatingListener {

    @Override
    public void onRating(RatingAction action, float rating) {
        Log.d("RateMeDialog", "Rating " + rating + ", action " + action);
    }

    @Override
    public int describeContents() {
        // The class has no fields, so nothing is written to the parcel and describeContents
        // reports no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
