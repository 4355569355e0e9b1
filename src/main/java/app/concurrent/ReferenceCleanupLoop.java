/*
 * Takes each CleanupPhantomReference that the GC enqueues and cleans it, until the shared set of
 * registered references is empty.
 */
package app.concurrent;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleanupLoop implements Runnable {

    public final ReferenceQueue referenceQueue;

    public final Set references;

    public ReferenceCleanupLoop(ReferenceQueue referenceQueue, Set set) {
        this.referenceQueue = referenceQueue;
        this.references = set;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReferenceQueue referenceQueue = this.referenceQueue;
        Set set = this.references;
        // Emptiness is checked only between removals, and remove blocks until something is
        // enqueued. Interruptions are ignored.
        while (!set.isEmpty()) {
            try {
                ((CleanupPhantomReference) referenceQueue.remove()).clean();
            } catch (InterruptedException unused) {
            }
        }
    }
}
