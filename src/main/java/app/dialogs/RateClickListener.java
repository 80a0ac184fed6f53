package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.gallanex.voiceeffects.soundchanger.R;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submit handler for the rating dialog. Only a full 5-star rating starts the in-app review
 * request. Any lower rating just thanks the user and closes.
 */
public final class RateClickListener implements View.OnClickListener {

    public final RateAppDialog dialog;

    @Override
    public final void onClick(View v) {
        RateAppDialog rateDialog = dialog;
        Intrinsics.checkNotNullParameter(rateDialog, "rateDialog");
        boolean fiveStars = rateDialog.getBinding().ratingBar.getRating() == 5.0f;
        Activity activity = rateDialog.activity;
        if (fiveStars) {
            Context context = activity.getApplicationContext();
            // Falls back to the activity itself when no application context is available.
            if (context == null) {
                context = activity;
            }
            ReviewManager manager = ReviewManagerFactory.create(context);
            // Requests the review info from the Play Store service. Without the Play Store the
            // task fails, so the listener still runs and dismisses the dialog.
            Task<ReviewInfo> task = manager.requestReviewFlow();
            task.addOnCompleteListener(new ReviewFlowListener(manager, rateDialog));
            return;
        }
        // Ratings below 5 never reach the review service and
        // never mark the app as rated.
        Toast.makeText(rateDialog.getContext(), R.string.thank_you, Toast.LENGTH_SHORT).show();
        rateDialog.dismiss();
    }

    public RateClickListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }
}
