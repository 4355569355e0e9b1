/*
 * Injector contract that fills a SettingsActivity's dependencies.
 */
package app.di3;

import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;

public interface SettingsActivityInjector {

    void injectSettingsActivity(SettingsActivity settingsActivity);
}
