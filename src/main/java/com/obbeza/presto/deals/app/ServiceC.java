/*
 * Declares the abstract Hilt service component whose only injection target is
 * PrestoFirebaseMessagingService. Its Builder takes the Service before build().
 */
package com.obbeza.presto.deals.app;

import android.app.Service;

import com.obbeza.presto.deals.service.PrestoFirebaseMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import messaging.di.MessagingServiceInjector;

public abstract class ServiceC implements MessagingServiceInjector, ServiceComponent, GeneratedComponent {
  /**
   * The parameter must be exactly PrestoFirebaseMessagingService to match the declaration in
   * MessagingServiceInjector.
   */
  @Override
  public abstract void injectPrestoFirebaseMessagingService(PrestoFirebaseMessagingService service);

  interface Builder extends ServiceComponentBuilder {
    @Override
    ServiceComponentBuilder service(Service service);

    @Override
    ServiceComponent build();
  }
}
