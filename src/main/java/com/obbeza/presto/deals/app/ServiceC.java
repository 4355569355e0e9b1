package com.obbeza.presto.deals.app;

import android.app.Service;

import com.obbeza.presto.deals.service.PrestoFirebaseMessagingService;

import com.obbeza.presto.deals.app.ServiceComponent;
import com.obbeza.presto.deals.app.ServiceComponentBuilder;
import app.component.GeneratedComponent;

import messagingservice.PrestoFirebaseMessagingService_GeneratedInjector;

/**
 * Service-level component. It implements only the injector for PrestoFirebaseMessagingService, so
 * no other Hilt service can be injected through it.
 */
public abstract class ServiceC implements PrestoFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
  @Override
  public abstract void injectPrestoFirebaseMessagingService(PrestoFirebaseMessagingService service);

  interface Builder extends ServiceComponentBuilder {
    @Override
    ServiceComponentBuilder service(Service service);

    @Override
    ServiceComponent build();
  }
}
