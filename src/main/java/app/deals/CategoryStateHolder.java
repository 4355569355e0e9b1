/*
 * Consumable live data subtype used for the category load state.
 */
package app.deals;

import common.android.arch.ConsumableLiveData;

public class CategoryStateHolder extends ConsumableLiveData {
}
