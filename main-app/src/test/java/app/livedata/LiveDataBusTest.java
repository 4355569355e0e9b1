/*
 * Checks that an event published on one numbered channel of LiveDataBus reaches only the callback
 * subscribed to that channel, with two lists recording what channels 1 and 2 deliver.
 */
package app.livedata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obbeza.presto.deals.AppTestRunner;

@RunWith(AppTestRunner.class)
public class LiveDataBusTest {

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void publishedEventReachesTheSubscriberOfItsChannelOnly() {
        Owner owner = new Owner();
        // Both subscriptions share this owner, which is put in RESUMED before anything subscribes.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        LiveDataBus.subscribe(1, owner, first::add);
        LiveDataBus.subscribe(2, owner, second::add);

        LiveDataBus.publish(1, "paid");
        // Runs whatever publish left queued on Robolectric's main looper, so the lists are checked
        // only after delivery.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("paid"), first);
        assertEquals(List.of(), second);
    }
}
