/*
 * Callback contract between RateMeDialog and its host, together with the enum of every way the
 * dialog can end.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme;

import android.os.Parcelable;

/**
 * Told once of the outcome of a RateMeDialog. Parcelable, so that it travels in the dialog's
 * arguments.
 */
public interface OnRatingListener extends Parcelable {

    enum RatingAction {
        HIGH_RATING_WENT_TO_STORE,
        LOW_RATING_GAVE_FEEDBACK,
        LOW_RATING_REFUSED_TO_GIVE_FEEDBACK,
        SHARED_APP,
        DISMISSED_WITH_BACK_OR_CLICK,
        DISMISSED_WITH_CROSS
    }

    /**
     * rating is the bar's value when the action happens, which is 0 if the user never picked any
     * stars.
     */
    void onRating(RatingAction action, float rating);
}
