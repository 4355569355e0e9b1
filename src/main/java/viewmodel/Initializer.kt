package viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Describes ViewModel initializer used in [InitializerViewModelFactory].
 *
 * @property[clazz] [KClass] identifying the ViewModel type.
 * @property[initializer] Initializer function. Invoked to create ViewModel.
 */
class Initializer(
    internal val clazz: KClass<out ViewModel>,
    internal val initializer: (Extras) -> ViewModel
) {
    /**
     * Converting to KClass means both constructors store the same type of class key.
     */
    constructor(
        clazz: Class<ViewModel>,
        initializer: (Extras) -> ViewModel,
    ) : this(clazz.kotlin, initializer)
}
