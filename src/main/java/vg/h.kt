package vg

import androidx.lifecycle.ViewModel
import content.SaveFavouritesUseCase

/**
 * The favourites picker view model, as ViewModelFactoryModule builds it (key "vg.h"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class h(
    val saveFavourites: SaveFavouritesUseCase,
) : ViewModel()
