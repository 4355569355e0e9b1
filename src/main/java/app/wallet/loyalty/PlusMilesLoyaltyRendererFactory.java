/*
 * Produces PlusMilesLoyaltyRenderer instances on request. get() builds a renderer and assigns its
 * progress dialog tool, transaction list controller and toast through LoyaltyInjector's static
 * setters, which take a LoyaltyDetailsPresenter.
 */
package app.wallet.loyalty;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.internal.Factory;
import javax.inject.Provider;
import ui.widget.AppToast;
import transactionhistory.ui.TransactionListController;

public final class PlusMilesLoyaltyRendererFactory implements Factory<PlusMilesLoyaltyRenderer> {
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<TransactionListController> transactionListToolProvider;

  private final Provider<AppToast> toastProvider;

  public PlusMilesLoyaltyRendererFactory(Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<TransactionListController> transactionListToolProvider,
      Provider<AppToast> toastProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.transactionListToolProvider = transactionListToolProvider;
    this.toastProvider = toastProvider;
  }

  @Override
  public PlusMilesLoyaltyRenderer get() {
    // Each call makes a fresh renderer; this factory holds no instance between calls.
    PlusMilesLoyaltyRenderer instance = newInstance();
    // Each provider is called once per call, in the order dialog tool, transaction list
    // controller, toast, and the values are stored without checks, null included.
    LoyaltyInjector.injectProgressDialogTool(instance, progressDialogToolProvider.get());
    LoyaltyInjector.injectTransactionListTool(instance, transactionListToolProvider.get());
    LoyaltyInjector.injectPucToast(instance, toastProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling any of them.
   */
  public static PlusMilesLoyaltyRendererFactory create(
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<TransactionListController> transactionListToolProvider,
      Provider<AppToast> toastProvider) {
    return new PlusMilesLoyaltyRendererFactory(progressDialogToolProvider, transactionListToolProvider, toastProvider);
  }

  public static PlusMilesLoyaltyRenderer newInstance() {
    return new PlusMilesLoyaltyRenderer();
  }
}
