package com.obbeza.presto.deals.ui.generic.tnc;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceStatus;

/**
 * The state of the terms agreement request: loading, then success or an error with its message.
 */
public class TncStateLiveData extends ConsumableLiveData<ResourceStatus> {
}
