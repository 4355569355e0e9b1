/*
 * Declares the method a component uses to inject a HelpActivity.
 */
package app.help;

import com.obbeza.presto.deals.ui.help.HelpActivity;

public interface HelpActivityInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
