/*
 * Phantom reference that runs a cleanup action when it is cleaned, either from the reference queue
 * or by a direct clean call. Membership in the shared set acts as the guard.
 */
package app.concurrent;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

final class CleanupPhantomReference extends PhantomReference implements AppCache.Cleanable {

    private final Set references;

    private final Runnable cleanupAction;

    CleanupPhantomReference(Object obj, ReferenceQueue referenceQueue, Set set, Runnable runnable, CleanerToken token) {
        super(obj, referenceQueue);
        this.references = set;
        this.cleanupAction = runnable;
    }

    @Override // AppCache.Cleanable
    public final void clean() {
        // Only the call that removes this reference from the set goes on, so the action runs at
        // most once.
        if (!this.references.remove(this)) {
            return;
        }
        clear();
        this.cleanupAction.run();
    }
}
