package app.base;

import androidx.lifecycle.ViewModel;

import async.DispatcherHolder;
import async.MainDispatcher;
import async.ParentJob;
import async.Scopes;
import context.ExecutionContext;
import dispatch.JobScope;
import dispatch.MainDispatcherHolder;
import scheduling.IoScheduler;

/**
 * Both scopes share one parent job, so cancelling that job stops work launched on either scope.
 */
public class BaseViewModel extends ViewModel {
    /**
     * Initialised before the scopes, because the constructor combines it into both contexts.
     */
    public final ParentJob job = new ParentJob(null);
    public final JobScope mainScope;
    public final JobScope backgroundScope;

    public BaseViewModel() {
            MainDispatcher mainScopeDispatcher = MainDispatcherHolder.dispatcher;
            mainScope = Scopes.create(ExecutionContext.Operations.plus(mainScopeDispatcher, job));
            IoScheduler backgroundDispatcher = DispatcherHolder.ioDispatcher;
            backgroundScope = Scopes.create(ExecutionContext.Operations.plus(backgroundDispatcher, job));
    }

    @Override
    public final void onCleared() {
        ParentJob parentJob = this.job;
        // Runs when the ViewModel is cleared. Cancelling the shared job ends work in both scopes.
        parentJob.cancel(null);
        androidx.datastore.preferences.protobuf.i1_2.m(this.mainScope.context);
        androidx.datastore.preferences.protobuf.i1_2.m(this.backgroundScope.context);
    }
}
