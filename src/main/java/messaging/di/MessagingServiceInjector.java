/*
 * Declares the injection point that supplies dependencies to the push-messaging service.
 */
package messaging.di;

import com.obbeza.presto.deals.service.PrestoFirebaseMessagingService;

public interface MessagingServiceInjector {
    void injectPrestoFirebaseMessagingService(PrestoFirebaseMessagingService service);
}
