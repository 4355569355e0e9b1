/*
 * A Dagger members injector that fills BottomSheetInfoFragment.rendererMap. injectMembers asks the
 * provider for the map on each call and assigns it through the static injectRendererMap, which can
 * also be called on its own.
 */
package bottomsheet.info;

import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoType;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BottomSheetInfoFragmentInjector implements MembersInjector<BottomSheetInfoFragment> {
  private final Provider<Map<BottomSheetInfoType, BottomSheetInfoRenderer>> rendererMapProvider;

  public BottomSheetInfoFragmentInjector(
      Provider<Map<BottomSheetInfoType, BottomSheetInfoRenderer>> rendererMapProvider
      ) {
    this.rendererMapProvider = rendererMapProvider;
  }

  public static MembersInjector<BottomSheetInfoFragment> create(
      Provider<Map<BottomSheetInfoType, BottomSheetInfoRenderer>> rendererMapProvider
      ) {
    return new BottomSheetInfoFragmentInjector(rendererMapProvider);
  }

  public static void injectRendererMap(BottomSheetInfoFragment instance,
      Map<BottomSheetInfoType, BottomSheetInfoRenderer> rendererMap) {
    // Writes the package-private field directly, so this class must stay in the fragment's
    // package.
    instance.rendererMap = rendererMap;
  }

  @Override
  public void injectMembers(BottomSheetInfoFragment instance) {
    injectRendererMap(instance, rendererMapProvider.get());
  }
}
