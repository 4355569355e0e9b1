/*
 * Consumable live data subtype; its package-private constructor limits creation to app.di.
 */
package app.di;

import common.android.arch.ConsumableLiveData;

public class DealsStateHolder extends ConsumableLiveData {
    DealsStateHolder() {}
}
