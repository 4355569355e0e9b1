package viewmodel

import support.ViewModelSupport
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Provides a ViewModel instances using a ViewModelStore to store and retrieve them.
 */
class ViewModelLookup(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: Extras
) {
    /**
     * Creates a [ViewModelLookup] using a given [owner] as a source of [ViewModelStore]
     * to store and retrieve ViewModels.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: Extras) : this(
        owner.viewModelStore,
        factory,
        extras
    )

    /**
     * Returns an existing ViewModel stored under [key] or creates a new one and stores it.
     *
     * @param key The key used to associate the ViewModel with the store.
     * @return A ViewModel <T> instance that was either previously created or newly created.
     */
    internal fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelSupport.getDefaultKey(modelClass)
    ): T {
        // A stored entry is reused only if it is an instance of modelClass. onRequery runs only on
        // reuse. Otherwise a new ViewModel is created and put under the same key, replacing the
        // old entry.
        return store[key]?.takeIf(modelClass::isInstance)?.let { existing ->
            @Suppress("UNCHECKED_CAST") (existing as T).also {
                (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(existing)
            }
        } ?: MutableExtras(extras).apply {
            // The key goes into a copy, so the caller's extras are left unchanged. The factory can
            // read the key it is creating for.
            this[ViewModelSupport.KeyHolder.key] = key
        }.let { mutableExtras -> ViewModelCreation.createViewModel(factory, modelClass, mutableExtras) }.also { store.put(key, it) }
    }
}
