/*
 * Subclasses ConsumableLiveData without adding any members or behavior.
 */
package app.prelaunch;

import common.android.arch.ConsumableLiveData;

public class PreLaunchModelBase extends ConsumableLiveData {
}
