package common.android.arch;

import androidx.lifecycle.c0_2;

/**
 * Adds no behaviour of its own; unlike ConsumableLiveData it has no consuming helpers.
 */
public class PlainConsumableLiveData extends c0_2 {
}
