package app.tnc;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceStatus;

/**
 * Live data carrying the state of the biometric terms agreement request.
 */
public class TnCViewModel extends ConsumableLiveData<ResourceStatus> {

    /**
     * Package-private, so code outside app.tnc obtains instances through TnCViewModelFactory.
     */
    TnCViewModel() {
    }
}
