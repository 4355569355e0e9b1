package my.lorlelin.app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayDeque;

/**
 * Hears a shake in the accelerometer readings: over the last half second, when at least three
 * quarters of the samples (and at least four of them) exceed the acceleration threshold, the
 * listener hears a shake and the window starts over. HShakeDetectionSingleton registers it with
 * the sensor manager and sets accelerometer and sensorManager.
 */
public class ShakeDetector implements SensorEventListener {

    public interface Listener {
        void hearShake();
    }

    /** Acceleration (m/s^2, gravity included) above which a sample counts as shaking. */
    private static final int ACCELERATION_THRESHOLD = 13;
    private static final long WINDOW_NS = 500_000_000L;
    private static final int MIN_SAMPLES = 4;

    public Sensor accelerometer;
    public SensorManager sensorManager;

    private final Listener listener;
    private final ArrayDeque<long[]> samples = new ArrayDeque<>(); // {timestamp, accelerating 0/1}
    private int acceleratingCount;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float ax = event.values[0];
        float ay = event.values[1];
        float az = event.values[2];
        double magnitudeSquared = ax * ax + ay * ay + az * az;
        boolean accelerating = magnitudeSquared > ACCELERATION_THRESHOLD * ACCELERATION_THRESHOLD;
        long timestamp = event.timestamp;

        samples.addLast(new long[]{timestamp, accelerating ? 1 : 0});
        if (accelerating) {
            acceleratingCount++;
        }
        while (!samples.isEmpty() && timestamp - samples.peekFirst()[0] > WINDOW_NS) {
            if (samples.pollFirst()[1] == 1) {
                acceleratingCount--;
            }
        }
        if (samples.size() >= MIN_SAMPLES && acceleratingCount >= samples.size() - (samples.size() >> 2)) {
            samples.clear();
            acceleratingCount = 0;
            listener.hearShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
