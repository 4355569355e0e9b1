package app.auth;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;

/**
 * Single injection entry point for IntroNordeMexActivity.
 */
public interface IntroNordeMexInjector{
  void injectIntroNordeMexActivity(IntroNordeMexActivity activity);
}
