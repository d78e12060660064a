package al

import androidx.lifecycle.ViewModel
import app.usecase.GetRecentlyPlayedGamesUseCase

/**
 * The recent games view model, as ViewModelFactoryModule builds it (key "al.i"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class i(
    val recentlyPlayedGames: GetRecentlyPlayedGamesUseCase,
) : ViewModel()
