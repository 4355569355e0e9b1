/*
 * Runs a Callable and settles a Play services TaskCompletionSource with its outcome, so any
 * executor can complete a Task. A returned value becomes the task result. An MlKitException is
 * passed through unchanged. Any other Exception is wrapped in a new MlKitException with code 13
 * and the original as its cause.
 */
package app.concurrent;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CallableTaskRunnable implements Runnable {

    public final Callable callable;

    public final TaskCompletionSource taskCompletionSource;

    public CallableTaskRunnable(Callable callable, TaskCompletionSource taskCompletionSource) {
        this.callable = callable;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        Object result;
        try {
            // Throwables that are not Exceptions, such as Errors, leave run without the source
            // being settled.
            result = callable.call();
        } catch (MlKitException mlKitException) {
            taskCompletionSource.setException(mlKitException);
            return;
        } catch (Exception exception) {
            taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, exception));
            return;
        }
        taskCompletionSource.setResult(result);
    }
}
