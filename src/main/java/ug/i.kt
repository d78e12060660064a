package ug

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import content.GetFavouritesUseCase

/**
 * The favourites view model, as ViewModelFactoryModule builds it (key "ug.i"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class i(
    val userSession: UserSession,
    val favourites: GetFavouritesUseCase,
) : ViewModel()
