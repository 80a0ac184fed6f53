/*
 * Second step of the five-star path: when the request for review info finishes, a success launches
 * the Play in-app review over the dialog's activity, and a failure just closes the dialog.
 */
package app.dialogs;

import app.tasks.TaskListenerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final ReviewManager manager;
    /**
     * Supplies the activity the review is shown over and the dialog to close.
     */
    public final RateAppDialog dialog;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Task<Void> reviewFlow;
        ReviewManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "manager");
        RateAppDialog rateDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateDialog, "rateDialog");
        Intrinsics.checkNotNullParameter(task, "task");
        // getResult is read only inside this branch, since a failed task has no ReviewInfo to
        // return.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            reviewFlow = manager.launchReviewFlow(rateDialog.activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(reviewFlow, "launchReviewFlow(...)");
            // Only a successful flow reaches RatingSaver, so the rated flag is written only after
            // a successful review request.
            RatingSaver onSuccess = new RatingSaver(rateDialog);
            TaskListenerAdapter listener = new TaskListenerAdapter(onSuccess);
            // MAIN_THREAD runs RatingSaver on the UI thread, where it calls onRated and dismisses
            // the dialog.
            reviewFlow.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        } else {
            rateDialog.dismiss();
        }
    }

    public ReviewFlowListener(ReviewManager manager, RateAppDialog rateAppDialog) {
        this.manager = manager;
        this.dialog = rateAppDialog;
    }
}
