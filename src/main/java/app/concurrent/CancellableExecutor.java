/*
 * Wraps an Executor so that a failed hand-off of a runnable is recorded in task state before the
 * exception goes back to the caller. When the delegate throws a RuntimeException, such as a
 * RejectedExecutionException, the code checks the cancellation token. If cancellation was already
 * requested, it cancels through the token source. Otherwise it sets the exception on the
 * TaskCompletionSource.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CancellableExecutor implements Executor {

    public final Executor executor;

    public final CancellationToken cancellationToken;

    public final CancellationTokenSource cancellationTokenSource;

    public final TaskCompletionSource taskCompletionSource;

    public CancellableExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.executor = executor;
        this.cancellationToken = cancellationToken;
        this.cancellationTokenSource = cancellationTokenSource;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Executor executor = this.executor;
        CancellationToken cancellationToken = this.cancellationToken;
        CancellationTokenSource cancellationTokenSource = this.cancellationTokenSource;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Cancellation takes precedence, so a task already asked to cancel is not also failed
            // here.
            if (cancellationToken.isCancellationRequested()) {
                cancellationTokenSource.cancel();
            } else {
                taskCompletionSource.setException(e);
            }
            // Rethrowing means the submitter still sees the rejection, as well as the task.
            throw e;
        }
    }
}
