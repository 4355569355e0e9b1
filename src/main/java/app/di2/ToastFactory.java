/*
 * Hands Dagger an AppToast by passing the provided Application to ToastModule.providePucToast.
 * get() and the static provider method both end in checkNotNullFromProvides, so a null from the
 * module fails at injection.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.widget.AppToast;

public final class ToastFactory implements Factory<AppToast> {
  private final ToastModule module;

  private final Provider<Application> applicationProvider;

  public ToastFactory(ToastModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppToast get() {
    // Unlike the other factories here, this one depends on ToastModule, not ServiceModule.
    return providePucToast(module, applicationProvider.get());
  }

  public static ToastFactory create(ToastModule module,
      Provider<Application> applicationProvider) {
    return new ToastFactory(module, applicationProvider);
  }

  public static AppToast providePucToast(ToastModule module, Application app) {
    return Preconditions.checkNotNullFromProvides(module.providePucToast(app));
  }
}
