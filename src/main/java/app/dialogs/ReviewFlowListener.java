package app.dialogs;

import app.tasks.TaskListenerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Continues after the review request finishes. Success leads to RatingSaver, and failure only
 * closes the dialog.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final ReviewManager manager;
    public final RateAppDialog dialog;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Task<Void> it;
        ReviewManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        RateAppDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            it = manager.launchReviewFlow(this$0.activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(it, "launchReviewFlow(...)");
            // Only a successful flow reaches RatingSaver, so the rated flag is written only after
            // a successful review request.
            RatingSaver onSuccess = new RatingSaver(this$0);
            TaskListenerAdapter listener = new TaskListenerAdapter(onSuccess);
            it.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        } else {
            // Failure closes the dialog without storing rated or calling onRated.
            this$0.dismiss();
        }
    }

    public ReviewFlowListener(ReviewManager manager, RateAppDialog rateAppDialog) {
        this.manager = manager;
        this.dialog = rateAppDialog;
    }
}
