package viewmodel

import support.ViewModelSupport
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] which allows to define dedicated ViewModel initializer for
 * each ViewModel type created by this factory.
 *
 * @constructor Constructs a [ViewModelProvider.Factory] which creates ViewModels of classes
 * specified in [initializers].
 */
class InitializerViewModelFactory(
    private vararg val initializers: Initializer
) : ViewModelProvider.Factory {

    /**
     * Which initializer is used, and what happens when none matches, is decided by
     * ViewModelSupport.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: Extras): VM =
        ViewModelSupport.createViewModelFromInitializers(
            modelClass.kotlin,
            extras,
            *initializers
        )
}
