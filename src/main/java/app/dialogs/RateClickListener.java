package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submit handler for the rating dialog. Only a full 5-star rating starts the in-app review
 * request. Any lower rating just thanks the user and closes.
 */
public final class RateClickListener implements View.OnClickListener {

    public final RateAppDialog dialog;

    @Override
    public final void onClick(View v) {
        RateAppDialog this$0 = dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean z = this$0.getBinding().ratingBar.getRating() == 5.0f;
        Activity activity = this$0.activity;
        if (z) {
            Context context = activity.getApplicationContext();
            // Falls back to the activity itself when no application context is available.
            if (context == null) {
                context = (Context) activity;
            }
            e8.f_2 manager = new e8.f_2(new e8.i_2(context));

            // Requests the review info from the Play Store service
            e8.i_2 reviewService = manager.a;
            f8.g_2 logger = e8.i_2.c;
            logger.a("requestInAppReview (%s)", reviewService.b);
            w6.u_2 task;
            // With no service connection, the failure is logged at ERROR, and only if PlayCore
            // logging is enabled. task is then set to a failed task, so the listener still runs
            // and dismisses the dialog.
            if (reviewService.a == null) {
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            f8.g_2.b(logger.a, "Play Store app is either not installed or not the official version", args));
                }
                task = w6.l_2.d(new e8.a_2());
            } else {
                w6.j_2 completionSource = new w6.j_2<>();
                f8.q_2 connection = reviewService.a;
                e8.g_2 request = new e8.g_2(reviewService, completionSource, completionSource);
                // The completion source is registered under connection.f before the connect step
                // is posted. The two sections lock the same object, so they cannot interleave with
                // another request.
                synchronized (connection.f) {
                    connection.e.add(completionSource);
                    completionSource.a.n(new f8.i_2(connection, completionSource));
                }
                synchronized (connection.f) {
                    // A counter above zero only adds a debug log. The connect task is still posted
                    // on every click.
                    if (connection.k.getAndIncrement() > 0) {
                        f8.g_2 connectionLogger = connection.b;
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", f8.g_2.b(connectionLogger.a, "Already connected to the service.", args));
                        }
                    }
                }
                f8.k_2 connectTask = new f8.k_2(connection, completionSource, request);
                connection.a().post(connectTask);
                task = completionSource.a;
            }

            task.n(new ReviewFlowListener(manager, this$0));
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT. Ratings below 5 never reach the review service and
        // never mark the app as rated.
        Toast.makeText(this$0.getContext(), R.string.thank_you, 0).show();
        this$0.dismiss();
    }

    public RateClickListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }
}
