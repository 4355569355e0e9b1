/*
 * Exposes Crashlytics settings in two ways: as an untyped asynchronous Task, or as a Settings
 * value returned directly.
 */
package app.settings;

import com.google.firebase.crashlytics.internal.settings.Settings;

import com.google.android.gms.tasks.Task;

public interface SettingsProvider {

    Task getSettingsAsync();

    Settings getSettingsSync();

}
