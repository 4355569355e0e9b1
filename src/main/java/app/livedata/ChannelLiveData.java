/*
 * MutableLiveData tied to one LiveDataBus channel id. It removes its channel from the bus once its
 * last observer is gone.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ChannelLiveData extends MutableLiveData {
    private final int channelId;

    public ChannelLiveData(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public void removeObserver(Observer observer) {
        super.removeObserver(observer);
        if (!this.hasObservers()) {
            // remove from collection
            LiveDataBus.unregister(channelId);
        }
    }

    /**
     * postValue lets events be published from any thread.
     */
    public void update(Object event) {
        this.postValue(event);
    }
}
