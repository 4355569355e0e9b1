/*
 * An empty subclass of ConsumableLiveData that adds no members.
 */
package app.deals;

import common.android.arch.ConsumableLiveData;

public class ArchBase extends ConsumableLiveData {
}
