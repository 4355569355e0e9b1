/*
 * Holds three providers. injectMembers pulls one value from each and hands it to the matching
 * static setter, which writes it straight into a field of the target.
 */
package app.wallet.loyalty;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;
import javax.inject.Provider;
import ui.widget.AppToast;
import transactionhistory.ui.TransactionListController;

/**
 * Injects the three members of LoyaltyDetailsPresenter; the renderer and fragment factories reuse the
 * static setters below for their own instances.
 */
public final class LoyaltyInjector implements MembersInjector<LoyaltyDetailsPresenter> {
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<TransactionListController> transactionListToolProvider;

  private final Provider<AppToast> toastProvider;

  public LoyaltyInjector(Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<TransactionListController> transactionListToolProvider,
      Provider<AppToast> toastProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.transactionListToolProvider = transactionListToolProvider;
    this.toastProvider = toastProvider;
  }

  /**
   * Returns a new injector on every call; the providers are stored but not invoked until
   * injectMembers runs.
   */
  public static MembersInjector<LoyaltyDetailsPresenter> create(
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<TransactionListController> transactionListToolProvider,
      Provider<AppToast> toastProvider) {
    return new LoyaltyInjector(progressDialogToolProvider, transactionListToolProvider, toastProvider);
  }

  @Override
  public void injectMembers(LoyaltyDetailsPresenter instance) {
    // Every call queries each provider again, in this order, so injecting the same presenter twice
    // reassigns all three fields with whatever the providers then return.
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectTransactionListTool(instance, transactionListToolProvider.get());
    injectPucToast(instance, toastProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from a provider is stored as is; the
   * target fields must be accessible from this package.
   */
  public static void injectProgressDialogTool(LoyaltyDetailsPresenter instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectTransactionListTool(LoyaltyDetailsPresenter instance,
      TransactionListController transactionListTool) {
    instance.transactionListTool = transactionListTool;
  }

  public static void injectPucToast(LoyaltyDetailsPresenter instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
