package app.concurrent;

import java.util.concurrent.Executor;

import tasks.CancelSource;
import tasks.CancelToken;
import tasks.TaskResult;

public final class CancellableExecutor implements Executor {

    public final Executor executor;

    public final CancelToken cancellationToken;

    public final CancelSource cancellationTokenSource;

    public final TaskResult taskCompletionSource;

    public CancellableExecutor(Executor executor, CancelToken cancellationToken, CancelSource cancellationTokenSource, TaskResult taskCompletionSource) {
        this.executor = executor;
        this.cancellationToken = cancellationToken;
        this.cancellationTokenSource = cancellationTokenSource;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Executor executor = this.executor;
        CancelToken cancellationToken = this.cancellationToken;
        CancelSource cancellationTokenSource = this.cancellationTokenSource;
        TaskResult taskCompletionSource = this.taskCompletionSource;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            if (cancellationToken.isCancellationRequested()) {
                cancellationTokenSource.cancel();
            } else {
                taskCompletionSource.setException(e);
            }
            throw e;
        }
    }
}
