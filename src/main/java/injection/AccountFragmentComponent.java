package injection;

import com.obbeza.presto.deals.ui.account.AccountFragment;

public interface AccountFragmentComponent {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectAccountFragment(AccountFragment accountFragment);
}
