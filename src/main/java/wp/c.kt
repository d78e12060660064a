package wp

import androidx.lifecycle.ViewModel

/**
 * The rugby placeholder view model, as ViewModelFactoryModule builds it (key "wp.c"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class c : ViewModel()
