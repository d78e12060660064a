package `if`

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The page arguments view model, as ViewModelFactoryModule builds it (key "if.a"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class a(
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
