/*
 * Callback contract: whenAvailable receives a Handler, which is later given an AvailabilityResult.
 */
package callback;

public interface AvailabilityCallback {
    void whenAvailable(Handler handler);

    interface Handler {
        void handle(AvailabilityResult availabilityResult);
    }
}
