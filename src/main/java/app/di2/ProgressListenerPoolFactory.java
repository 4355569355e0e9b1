/*
 * Hands Dagger a ProgressListenerRegistry from ServiceModule.provideProgressListenerPool, which
 * constructs a new registry on every call. The client's interceptor and the services' converters
 * only share registry state if the graph reuses one instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import progress.ProgressListenerRegistry;

public final class ProgressListenerPoolFactory implements Factory<ProgressListenerRegistry> {
  private final ServiceModule module;

  public ProgressListenerPoolFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ProgressListenerRegistry get() {
    return provideProgressListenerPool(module);
  }

  public static ProgressListenerPoolFactory create(ServiceModule module) {
    return new ProgressListenerPoolFactory(module);
  }

  public static ProgressListenerRegistry provideProgressListenerPool(ServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideProgressListenerPool());
  }
}
