package rewardcodedi;

import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;

public interface RenvoRioStatusFragment_GeneratedInjector {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectRenvoRioStatusFragment(RenvoRioStatusFragment renvoRioStatusFragment);
}
