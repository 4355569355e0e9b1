/*
 * Consumable LiveData type for the save result, constructible only within this package.
 */
package app.register;

import common.android.arch.ConsumableLiveData;

public class ResultLiveData extends ConsumableLiveData {
    ResultLiveData() {
    }
}
