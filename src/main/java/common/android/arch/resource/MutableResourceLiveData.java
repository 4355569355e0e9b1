package common.android.arch.resource;

import common.android.arch.ConsumableLiveData;

/**
 * Holds the ResourceWrapper of one resource; callers post loading, success and error wrappers
 * themselves, and observeConsuming hands each wrapper over once.
 */
public class MutableResourceLiveData<T> extends ConsumableLiveData<ResourceWrapper<T>> {
}
