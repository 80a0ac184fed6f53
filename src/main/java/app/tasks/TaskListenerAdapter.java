/*
 * Connects a Play services task success listener to a Kotlin Function1: each successful result is
 * passed unchanged to the function, and the function's return value is dropped.
 */
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's successful result to a Kotlin function.
 */
public final class TaskListenerAdapter implements OnSuccessListener<Object> {
    public final Function1 onSuccess;

    public TaskListenerAdapter(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onSuccess(Object result) {
        onSuccess.invoke(result);
    }
}
