/*
 * Declares the one call that injects a FullScreenDialogActivity's members.
 */
package app.inject.fullscreen;

import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;

public interface FullScreenDialogActivityInjector {
  void injectFullScreenDialogActivity(FullScreenDialogActivity activity);
}
