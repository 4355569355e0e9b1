/*
 * Contract with one method that takes an UnmannedFridgeActivity for injection.
 */
package app.unmannedfridge;

import com.obbeza.presto.deals.ui.unmannedfridge.UnmannedFridgeActivity;

public interface UnmannedFridgeInjector {

  void injectUnmannedFridgeActivity(UnmannedFridgeActivity unmannedFridgeActivity);
}
