/*
 * Issues a random UUID string key for each listener it stores and hands each listener out at most
 * once.
 */
package progress;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ProgressListenerRegistry {

    ConcurrentHashMap listeners = new ConcurrentHashMap(4);


    public synchronized String add(ProgressListener progressListener) {

        final String s = UUID.randomUUID().toString();
        listeners.put(s, progressListener);
        return s;
    }


    public synchronized ProgressListener getListener(String key) {

        ProgressListener progressListener = (ProgressListener) listeners.get(key);
        // Removing on lookup makes keys single-use; a second lookup returns null.
        listeners.remove(key);
        return progressListener;
    }

}
