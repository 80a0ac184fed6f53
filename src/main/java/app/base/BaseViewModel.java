/*
 * ViewModel that gives subclasses two coroutine scopes, one on the main dispatcher and one on IO,
 * with the same parent job. Clearing the model cancels that job and both scopes, so any coroutine
 * still running in either one is cancelled.
 */
package app.base;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

public class BaseViewModel extends ViewModel {
    /**
     * Shared parent job; cancelling it cancels every coroutine launched in both scopes.
     */
    public final CompletableJob job = JobKt.Job(null);
    public final CoroutineScope mainScope;
    public final CoroutineScope backgroundScope;

    public BaseViewModel() {
            MainCoroutineDispatcher mainScopeDispatcher = Dispatchers.getMain();
            mainScope = CoroutineScopeKt.CoroutineScope(mainScopeDispatcher.plus(job));
            CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
            backgroundScope = CoroutineScopeKt.CoroutineScope(backgroundDispatcher.plus(job));
    }

    @Override
    public final void onCleared() {
        CompletableJob parentJob = this.job;
        // Once the job is cancelled, the scopes cannot start new work, and a coroutine launched
        // afterwards is cancelled at once.
        parentJob.cancel(null);
        JobKt.cancel(this.mainScope.getCoroutineContext(), null);
        JobKt.cancel(this.backgroundScope.getCoroutineContext(), null);
    }
}
