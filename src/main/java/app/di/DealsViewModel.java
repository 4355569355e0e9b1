/*
 * Mutable live data subtype that can be constructed only inside the app.di package.
 */
package app.di;

import androidx.lifecycle.MutableLiveData;

public class DealsViewModel extends MutableLiveData {
    DealsViewModel() {
    }
}
