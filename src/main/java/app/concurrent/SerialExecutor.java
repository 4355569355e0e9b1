/*
 * Runs submitted runnables one at a time, in submission order, each on the executor given with it.
 * mRunning, guarded by mLock, marks a task in flight; while it is set, submit only queues the
 * task. scheduleNext takes the next queued task. The SerialRunnable wrapper receives this
 * executor, which gives it runNext and the mRunningThread reference.
 */
package app.concurrent;

import checks.Conditions;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public class SerialExecutor {

    private boolean mRunning;

    private final Object mLock = new Object();

    private final Queue mTasks = new ArrayDeque();

    private final AtomicReference mRunningThread = new AtomicReference(null);

    /**
     * mRunning is cleared only when the queue is empty and only inside the lock. This stops a
     * concurrent submit from queuing a task that nothing would ever start.
     */
    private final void scheduleNext() {
        QueuedTask task;
        synchronized (this.mLock) {
            task = (QueuedTask) this.mTasks.poll();
            if (task == null) {
                this.mRunning = false;
                return;
            }
        }
        executeTask(task.executor, task.runnable);
    }

    // A rejected task is skipped so the remaining queue keeps draining.
    private final void executeTask(Executor executor, Runnable runnable) {
        SerialRunnable serialRunnable = new SerialRunnable(this, runnable);
        try {
            executor.execute(serialRunnable);
        } catch (RejectedExecutionException e) {
            scheduleNext();
        }
    }

    public void checkIsRunningOnCurrentThread() {
        // Fails when no thread is recorded, because currentThread never equals null.
        Conditions.checkState(Thread.currentThread().equals(this.mRunningThread.get()));
    }

    public void submit(Executor executor, Runnable runnable) {
        synchronized (this.mLock) {
            if (this.mRunning) {
                this.mTasks.offer(new QueuedTask(executor, runnable, null));
                return;
            }
            // The slot is claimed inside the lock, but the task is handed to the executor outside
            // it, so the lock is never held while the executor runs or rejects work.
            this.mRunning = true;
        }
        executeTask(executor, runnable);
    }

    static void runNext(SerialExecutor serialExecutor) {
        serialExecutor.scheduleNext();
    }

    static AtomicReference getRunningThread(SerialExecutor serialExecutor) {
        return serialExecutor.mRunningThread;
    }
}
