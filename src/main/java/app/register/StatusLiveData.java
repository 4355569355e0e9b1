/*
 * Consumable LiveData type for the finalize status, constructible only within this package.
 */
package app.register;

import common.android.arch.ConsumableLiveData;

public class StatusLiveData extends ConsumableLiveData {
    StatusLiveData() {
    }
}
