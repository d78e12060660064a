package q9

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The audio view model, as ViewModelFactoryModule builds it (key "q9.l"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class l(
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
