package eq

import androidx.lifecycle.ViewModel

/**
 * The rugby matches view model, as ViewModelFactoryModule builds it (key "eq.a"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class a : ViewModel()
