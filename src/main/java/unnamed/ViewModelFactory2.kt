/*
 * Builds view models from initializers keyed by class and works only when CreationExtras are
 * supplied.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // Every initializer is checked with no early exit, so if two share a class the last one
        // wins; a result that is not a T becomes null.
        for (initializer in this.initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // Throws IllegalArgumentException when nothing matched.
        requireNotNull(viewModel) { "No initializer set for given class ${modelClass.name}" }
        return viewModel
    }

    val initializers = initializers

    /**
     * Always throws, so callers must use the overload that takes extras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }
}
