/*
 * Hands Dagger a BoxStore by passing the provided Application to ServiceModule.provideObjectBox,
 * with a non-null check on the result. Each get() reaches the module's builder again.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class ObjectBoxFactory implements Factory<BoxStore> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public ObjectBoxFactory(ServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BoxStore get() {
    // Repeated calls build repeated stores, so reuse must come from scoping in the graph.
    return provideObjectBox(module, applicationProvider.get());
  }

  public static ObjectBoxFactory create(ServiceModule module,
      Provider<Application> applicationProvider) {
    return new ObjectBoxFactory(module, applicationProvider);
  }

  public static BoxStore provideObjectBox(ServiceModule module, Application app) {
    return Preconditions.checkNotNullFromProvides(module.provideObjectBox(app));
  }
}
