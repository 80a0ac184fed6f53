package app.dialogs;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Swaps the icon to match the star count. It reads the bar's current rating rather than the num
 * argument.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final RateAppDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar simpleRatingBar, float num, boolean z) {
        RateAppDialog this$0 = dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null bar leaves valueOf null, which matches no branch, so the icon stays unchanged.
        Float valueOf = simpleRatingBar != null ? Float.valueOf(simpleRatingBar.getRating()) : null;
        ImageView imageView;
        int i;
        if (Intrinsics.areEqual(valueOf, 1.0f)) {
            imageView = this$0.getBinding().icon;
            i = R.drawable.rating_1;
        } else {
            if (Intrinsics.areEqual(valueOf, 2.0f)) {
                imageView = this$0.getBinding().icon;
                i = R.drawable.rating_2;
            } else {
                if (Intrinsics.areEqual(valueOf, 3.0f)) {
                    imageView = this$0.getBinding().icon;
                    i = R.drawable.rating_3;
                } else {
                    if (Intrinsics.areEqual(valueOf, 4.0f)) {
                        imageView = this$0.getBinding().icon;
                        i = R.drawable.rating_4;
                    } else {
                        // Only the exact whole values 1 to 5 change the icon. Any other value,
                        // such as 0 or 2.5, returns early and keeps the previous image.
                        if (!Intrinsics.areEqual(valueOf, 5.0f)) {
                            return;
                        }
                        imageView = this$0.getBinding().icon;
                        i = R.drawable.rating_5;
                    }
                }
            }
        }
        imageView.setImageResource(i);
    }

    public RatingChangeListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }
}
