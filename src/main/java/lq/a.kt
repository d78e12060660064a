package lq

import androidx.lifecycle.ViewModel

/**
 * The rugby teams view model, as ViewModelFactoryModule builds it (key "lq.a"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class a : ViewModel()
