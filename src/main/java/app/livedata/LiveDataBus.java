/*
 * Static event bus that maps integer channel ids to ChannelLiveData held in a SparseArray. publish
 * and subscribe both create a channel on first use. A channel unregisters itself when it loses its
 * last observer, so a later call builds a fresh channel.
 */
package app.livedata;

import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public abstract class LiveDataBus {
    private static final SparseArray<ChannelLiveData> channels = new SparseArray<>();

    private static ChannelLiveData getChannel(int channelId) {
        // Locking on the array makes the check-then-put atomic, so two threads cannot create two
        // channels for the same id.
        synchronized (channels) {
            ChannelLiveData liveData = channels.get(channelId);

            if (liveData == null) {
                liveData = new ChannelLiveData(channelId);
                channels.put(channelId, liveData);
            }

            return liveData;
        }
    }

    public static void publish(int channelId, Object event) {
        getChannel(channelId).update(event);
    }

    public static void subscribe(int channelId, LifecycleOwner lifecycleOwner, Observer observer) {
        getChannel(channelId).observe(lifecycleOwner, observer);
    }

    public static void unregister(int channelId) {
        synchronized (channels) {
            channels.remove(channelId);
        }
    }
}
