/*
 * Declares the injection method that SettingsUpdatedFragmentBase.inject calls on the generated
 * component.
 */
package settings.status.base;

import com.obbeza.presto.deals.ui.account.settings.status.SettingsUpdatedFragment;

public interface SettingsUpdatedFragmentComponent {
  void injectSettingsUpdatedFragment(SettingsUpdatedFragment fragment);
}
