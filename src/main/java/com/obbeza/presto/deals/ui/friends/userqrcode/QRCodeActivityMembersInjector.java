/*
 * Injects six dependencies into QRCodeActivity by writing its package-private fields. The
 * component builds one instance with a Provider for each dependency. On every injectMembers call,
 * it asks each Provider for a value and passes that value to a static setter. The component can
 * also call the static setters directly. Whether the activity gets a shared or a fresh instance
 * depends on each Provider's scope, not on this class.
 */
package com.obbeza.presto.deals.ui.friends.userqrcode;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import id.QrCodeModel;

import app.completeprofile.CompleteProfileLauncher;
import app.user.User;
import ui.widget.AppToast;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QRCodeActivityMembersInjector implements MembersInjector<QRCodeActivity> {
  private final Provider<QrCodeModel> mainVModelProvider;

  private final Provider<QRCodeBottomSheetViewModel> qrCodeBSDVModelProvider;

  private final Provider<User> userProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  private final Provider<ApiModelUtil> apiModelUtilProvider;

  // Only stores the providers. Nothing is requested from them until injectMembers runs.
  public QRCodeActivityMembersInjector(Provider<QrCodeModel> mainVModelProvider,
      Provider<QRCodeBottomSheetViewModel> qrCodeBSDVModelProvider, Provider<User> userProvider,
      Provider<AppToast> pucToastProvider, Provider<CompleteProfileLauncher> completeProfileToolProvider,
      Provider<ApiModelUtil> apiModelUtilProvider) {
    this.mainVModelProvider = mainVModelProvider;
    this.qrCodeBSDVModelProvider = qrCodeBSDVModelProvider;
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
    this.apiModelUtilProvider = apiModelUtilProvider;
  }

  // A static factory that gives the same result as the constructor.
  public static MembersInjector<QRCodeActivity> create(
      Provider<QrCodeModel> mainVModelProvider,
      Provider<QRCodeBottomSheetViewModel> qrCodeBSDVModelProvider, Provider<User> userProvider,
      Provider<AppToast> pucToastProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider,
      Provider<ApiModelUtil> apiModelUtilProvider) {
    return new QRCodeActivityMembersInjector(mainVModelProvider, qrCodeBSDVModelProvider, userProvider, pucToastProvider, completeProfileToolProvider, apiModelUtilProvider);
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {
    injectMainVModel(instance, mainVModelProvider.get());
    injectQrCodeBSDVModel(instance, qrCodeBSDVModelProvider.get());
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
    injectApiModelUtil(instance, apiModelUtilProvider.get());
  }

  // Each static setter writes one field with no checks, so a null value reaches the activity
  // unchanged.
  public static void injectMainVModel(QRCodeActivity instance, QrCodeModel mainVModel) {
    instance.mainVModel = mainVModel;
  }

  public static void injectQrCodeBSDVModel(QRCodeActivity instance,
      QRCodeBottomSheetViewModel qrCodeBSDVModel) {
    instance.qrCodeBSDVModel = qrCodeBSDVModel;
  }

  public static void injectUser(QRCodeActivity instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(QRCodeActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectCompleteProfileTool(QRCodeActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectApiModelUtil(QRCodeActivity instance, ApiModelUtil apiModelUtil) {
    instance.apiModelUtil = apiModelUtil;
  }
}
