/*
 * A raw MutableLiveData subclass that adds no behaviour of its own.
 */
package common.android.arch;

import androidx.lifecycle.MutableLiveData;

public class PlainConsumableLiveData extends MutableLiveData {
}
