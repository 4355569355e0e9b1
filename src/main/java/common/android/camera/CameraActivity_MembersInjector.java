/*
 * Fills a CameraActivity from two providers. injectMembers takes one value from each provider per
 * call and stores it through the static inject methods. Those methods can also be called directly
 * to set a single field. create is a static factory that does the same as the constructor.
 */
package common.android.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

/**
 * Writes CameraTool and AppToast into a CameraActivity's fields.
 */
public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<CameraTool> cameraToolProvider;

  private final Provider<AppToast> pucToastProvider;

  public CameraActivity_MembersInjector(Provider<CameraTool> cameraToolProvider,
      Provider<AppToast> pucToastProvider) {
    this.cameraToolProvider = cameraToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<CameraActivity> create(Provider<CameraTool> cameraToolProvider,
      Provider<AppToast> pucToastProvider) {
    return new CameraActivity_MembersInjector(cameraToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // CameraTool is fetched and set before AppToast, and each provider's get runs once per
    // injection.
    injectCameraTool(instance, cameraToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectCameraTool(CameraActivity instance, CameraTool cameraTool) {
    instance.cameraTool = cameraTool;
  }

  public static void injectPucToast(CameraActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
