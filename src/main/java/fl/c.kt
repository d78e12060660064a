package fl

import androidx.lifecycle.ViewModel
import squad.GetSquadInfoUseCase

/**
 * The squad list view model, as ViewModelFactoryModule builds it (key "fl.c"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class c(
    val squadInfo: GetSquadInfoUseCase,
) : ViewModel()
