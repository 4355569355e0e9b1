/*
 * Live data for mini app URL lookup results; only code in this package can construct it.
 */
package miniapp;

import common.android.arch.ConsumableLiveData;

public class MiniAppUrlLiveData extends ConsumableLiveData {
    MiniAppUrlLiveData() {
    }
}
