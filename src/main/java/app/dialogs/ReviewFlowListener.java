package app.dialogs;

import android.app.Activity;
import android.content.Intent;

import app.tasks.TaskListenerAdapter;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Continues after the review request finishes. Success leads to RatingSaver, and failure only
 * closes the dialog.
 */
public final class ReviewFlowListener implements w6.d_2 {

    public final e8.f_2 manager;
    public final RateAppDialog dialog;

    @Override
    public final void a(w6.i_2 task) {
        w6.u_2 it;
        e8.f_2 manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        RateAppDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.l()) {
            e8.b_2 reviewInfo = (e8.b_2) task.h();
            if (reviewInfo.b()) {
                it = w6.l_2.e(null);
            } else {
                // This branch shows the review through PlayCoreDialogWrapperActivity. It passes
                // the confirmation intent, the current system UI visibility, and a result receiver
                // that completes the returned task.
                Intent intent = new Intent(this$0.activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                Activity activity = this$0.activity;
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                w6.j_2 completionSource = new w6.j_2<>();
                intent.putExtra("result_receiver", new e8.e(manager.b, completionSource));
                activity.startActivity(intent);
                it = completionSource.a;
            }

            Intrinsics.checkNotNullExpressionValue(it, "launchReviewFlow(...)");
            // Both branches end in RatingSaver, so the rated flag is written only after a
            // successful review request.
            RatingSaver onSuccess = new RatingSaver(this$0);
            TaskListenerAdapter listener = new TaskListenerAdapter(7, onSuccess);
            it.d(w6.k_2.a, listener);
        } else {
            // Failure closes the dialog without storing rated or calling onRated.
            this$0.dismiss();
        }
    }

    public ReviewFlowListener(e8.f_2 manager, RateAppDialog rateAppDialog) {
        this.manager = manager;
        this.dialog = rateAppDialog;
    }
}
