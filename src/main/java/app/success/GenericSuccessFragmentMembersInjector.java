/*
 * Sets a GenericSuccessFragment's package-private rendererMap and user fields from two providers.
 * The static setters let other injection code assign one field directly without building an
 * injector.
 */
package app.success;

import com.obbeza.presto.deals.ui.generic.success.GenericSuccessType;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import app.user.User;

public final class GenericSuccessFragmentMembersInjector implements MembersInjector<GenericSuccessFragment> {
  private final Provider<Map<GenericSuccessType, GenericSuccessRenderer>> rendererMapProvider;

  private final Provider<User> userProvider;

  public GenericSuccessFragmentMembersInjector(
      Provider<Map<GenericSuccessType, GenericSuccessRenderer>> rendererMapProvider,
      Provider<User> userProvider) {
    this.rendererMapProvider = rendererMapProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<GenericSuccessFragment> create(
      Provider<Map<GenericSuccessType, GenericSuccessRenderer>> rendererMapProvider,
      Provider<User> userProvider) {
    return new GenericSuccessFragmentMembersInjector(rendererMapProvider, userProvider);
  }

  @Override
  public void injectMembers(GenericSuccessFragment instance) {
    // get() is called on both providers at each injectMembers call, not at construction. Each
    // injection therefore takes whatever the providers give at that moment.
    injectRendererMap(instance, rendererMapProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectRendererMap(GenericSuccessFragment instance,
      Map<GenericSuccessType, GenericSuccessRenderer> rendererMap) {
    instance.rendererMap = rendererMap;
  }

  public static void injectUser(GenericSuccessFragment instance, User user) {
    instance.user = user;
  }
}
