/*
 * A DialogFragment whose whole configuration lives in its arguments Bundle, filled by the nested
 * Builder. onCreateDialog inflates the layout, applies the colors, icon, name and button
 * visibility from those arguments, and routes the five buttons to onClick. onClick and onCancel
 * read the star value and pass an action to the Parcelable listener that is also stored in the
 * arguments. report then closes the dialog. A high rating also calls RateMeDialogTimer.setOptOut,
 * which makes wasRated return true.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvaria.camera.selfie.beauty.photo_editor.R;

/**
 * Asks for a star rating. Four or five stars open the store page and mark the app rated; fewer
 * ask for feedback by email. Every outcome is reported once to the OnRatingListener, then the
 * dialog closes.
 */
public class RateMeDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Prefix of the intent for the store app; the package name from the arguments is appended to
     * it.
     */
    private static final String MARKET_LINK = "market://details?id=";
    /**
     * Web form of the same listing, placed in the shared text after the app name.
     */
    private static final String SHARE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Kept in a field so onClick can switch the message and button rows in place for the feedback
     * step.
     */
    private View view;
    /**
     * Every outcome reads its current value to report the stars.
     */
    private RatingBar ratingBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keys the Builder never set read back as 0, false or null; for example, an unset color is
        // 0, which is fully transparent, and an unset showOK starts the rate button hidden.
        Bundle args = getArguments();
        // Inflated with no parent, because the Dialog below takes this view as its whole content.
        view = getActivity().getLayoutInflater().inflate(R.layout.rate_me_dialog, null);
        view.findViewById(R.id.rate_header).setBackgroundColor(args.getInt("headerColor"));
        view.findViewById(R.id.rate_body).setBackgroundColor(args.getInt("bodyColor"));
        ((ImageView) view.findViewById(R.id.rate_icon)).setImageResource(args.getInt("icon"));
        ((TextView) view.findViewById(R.id.rate_app_name)).setText(args.getString("appName"));
        ((TextView) view.findViewById(R.id.rate_message)).setTextColor(args.getInt("bodyTextColor"));

        // Declared final so the anonymous rating listener can make it visible.
        final View rateButton = view.findViewById(R.id.rate_button);
        StateListDrawable background = new StateListDrawable();
        // The pressed state goes in first because StateListDrawable uses the first matching state
        // set; the empty set matches every state, so adding it first would hide the pressed color.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(args.getInt("pressedColor")));
        background.addState(new int[0], new ColorDrawable(args.getInt("headerColor")));
        rateButton.setBackground(background);
        // When showOK is false, the button appears only after the stars first change, so there is
        // nothing to submit before a rating.
        rateButton.setVisibility(args.getBoolean("showOK") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rate_share).setVisibility(args.getBoolean("showShare") ? View.VISIBLE : View.GONE);

        ratingBar = view.findViewById(R.id.rate_stars);
        // Any change, whether from the user or from code, shows the button, and nothing here hides
        // it again.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                rateButton.setVisibility(View.VISIBLE);
            }
        });
        // All five clickable views share this fragment as their listener, and onClick tells them
        // apart by view id.
        for (int id : new int[]{R.id.rate_close, R.id.rate_share, R.id.rate_button, R.id.rate_send, R.id.rate_refuse}) {
            view.findViewById(id).setOnClickListener(this);
        }

        // A plain Dialog with no title bar, so the inflated header acts as the top of the dialog.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A touch outside cancels the dialog, which reaches onCancel and reports
        // DISMISSED_WITH_BACK_OR_CLICK.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        Bundle args = getArguments();
        String packageName = args.getString("packageName");
        switch (v.getId()) {
            case R.id.rate_close:
                report(OnRatingListener.RatingAction.DISMISSED_WITH_CROSS);
                break;
            case R.id.rate_share:
                // Sends plain text made of the app name, a space, then the web listing link; for
                // example, with app name Cam and package p, the text is Cam followed by the link
                // ending in id=p.
                startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, args.getString("appName") + " " + SHARE_LINK + packageName));
                report(OnRatingListener.RatingAction.SHARED_APP);
                break;
            case R.id.rate_button:
                // The threshold is inclusive: 4.0 stars goes to the store, while 3.5 goes to the
                // feedback step.
                if (ratingBar.getRating() >= 4) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_LINK + packageName)));
                    // Records the rating so that RateMeDialogTimer.wasRated returns true from now
                    // on.
                    RateMeDialogTimer.setOptOut(getActivity(), true);
                    report(OnRatingListener.RatingAction.HIGH_RATING_WENT_TO_STORE);
                } else {
                    ((TextView) view.findViewById(R.id.rate_message)).setText(R.string.rate_feedback);
                    // Below four stars nothing is reported yet: the stars and the first button row
                    // are hidden so only the feedback row stays, and the dialog remains open until
                    // send or refuse reports.
                    ratingBar.setVisibility(View.GONE);
                    view.findViewById(R.id.rate_buttons).setVisibility(View.GONE);
                    view.findViewById(R.id.rate_feedback_buttons).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rate_send:
                // Opens a mail app addressed to the Builder's email, with the app name as the
                // subject.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + args.getString("email")))
                        .putExtra(Intent.EXTRA_SUBJECT, args.getString("appName")));
                report(OnRatingListener.RatingAction.LOW_RATING_GAVE_FEEDBACK);
                break;
            case R.id.rate_refuse:
                report(OnRatingListener.RatingAction.LOW_RATING_REFUSED_TO_GIVE_FEEDBACK);
                break;
        }
    }

    /**
     * Back presses and outside touches arrive here instead of in onClick, and a cancel already
     * closes the dialog, so this reports without calling dismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getListener().onRating(OnRatingListener.RatingAction.DISMISSED_WITH_BACK_OR_CLICK, ratingBar.getRating());
    }

    /**
     * There is no null check, so setOnRatingListener must have been called on the Builder before
     * any outcome is reported.
     */
    private OnRatingListener getListener() {
        return getArguments().getParcelable("listener");
    }

    /**
     * Every button outcome goes through here, so the listener is called exactly once before the
     * dialog closes; dismiss does not trigger onCancel.
     */
    private void report(OnRatingListener.RatingAction action) {
        getListener().onRating(action, ratingBar.getRating());
        dismiss();
    }

    /**
     * Collects the dialog's settings into its arguments.
     */
    public static class Builder {
        /**
         * The keys written here are the ones onCreateDialog and onClick read; renaming a key on
         * one side makes the other side read a default.
         */
        private final Bundle args = new Bundle();

        /**
         * The two required values: packageName builds the store and share links, and appName fills
         * the title, the share text and the mail subject.
         */
        public Builder(String packageName, String appName) {
            args.putString("packageName", packageName);
            args.putString("appName", appName);
        }

        public Builder setHeaderBackgroundColor(int color) {
            args.putInt("headerColor", color);
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt("bodyColor", color);
            return this;
        }

        public Builder setBodyTextColor(int color) {
            args.putInt("bodyTextColor", color);
            return this;
        }

        public Builder showAppIcon(int iconResource) {
            args.putInt("icon", iconResource);
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            args.putString("email", email);
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            args.putBoolean("showShare", show);
            return this;
        }

        /**
         * false keeps the rate button hidden until the stars first change.
         */
        public Builder setShowOKButtonByDefault(boolean show) {
            args.putBoolean("showOK", show);
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            args.putInt("pressedColor", color);
            return this;
        }

        /**
         * Required, because the dialog calls the listener without a null check.
         */
        public Builder setOnRatingListener(OnRatingListener listener) {
            args.putParcelable("listener", listener);
            return this;
        }

        /**
         * Only the arguments are set here; all views are made later, in onCreateDialog.
         */
        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
