/*
 * Maps the whole-star values 1 to 5 of the dialog's rating bar to the drawables rating_1 to
 * rating_5, shown in the dialog's icon view.
 */
package app.dialogs;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Swaps the icon to match the star count. It reads the bar's current rating rather than the rating
 * argument.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    /**
     * Gives access to the dialog's binding, where the icon view lives.
     */
    public final RateAppDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateAppDialog rateDialog = dialog;
        Intrinsics.checkNotNullParameter(rateDialog, "rateDialog");
        // A null bar leaves barRating null, which matches no branch, so the icon stays unchanged.
        Float barRating = ratingBar != null ? Float.valueOf(ratingBar.getRating()) : null;
        ImageView imageView;
        int iconRes;
        // areEqual compares the boxed value with each constant, so only exact values match. A bar
        // reporting 3.5 or 0 falls through every test and returns without changing the icon.
        if (Intrinsics.areEqual(barRating, 1.0f)) {
            imageView = rateDialog.getBinding().icon;
            iconRes = R.drawable.rating_1;
        } else {
            if (Intrinsics.areEqual(barRating, 2.0f)) {
                imageView = rateDialog.getBinding().icon;
                iconRes = R.drawable.rating_2;
            } else {
                if (Intrinsics.areEqual(barRating, 3.0f)) {
                    imageView = rateDialog.getBinding().icon;
                    iconRes = R.drawable.rating_3;
                } else {
                    if (Intrinsics.areEqual(barRating, 4.0f)) {
                        imageView = rateDialog.getBinding().icon;
                        iconRes = R.drawable.rating_4;
                    } else {
                        if (!Intrinsics.areEqual(barRating, 5.0f)) {
                            return;
                        }
                        imageView = rateDialog.getBinding().icon;
                        iconRes = R.drawable.rating_5;
                    }
                }
            }
        }
        // Reached only after one of the five branches has set both imageView and iconRes.
        imageView.setImageResource(iconRes);
    }

    public RatingChangeListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }
}
