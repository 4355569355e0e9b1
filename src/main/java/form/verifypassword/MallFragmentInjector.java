package form.verifypassword;

import com.obbeza.presto.deals.ui.mall.MallFragment;

public interface MallFragmentInjector {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectMallFragment(MallFragment mallFragment);
}
