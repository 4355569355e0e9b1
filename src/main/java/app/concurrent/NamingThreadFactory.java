/*
 * ThreadFactory that still lets the delegate create each thread, but the thread's body calls
 * TaskExecutor.runOnThread with the given runnable.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamingThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;

    public NamingThreadFactory(ThreadFactory threadFactory) {
        this.delegate = threadFactory;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(() -> TaskExecutor.runOnThread(runnable));
    }
}
