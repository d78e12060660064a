package content

import app.repository.ProfileRepository

/**
 * Stores the fan's favourite teams and players. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class SaveFavouritesUseCase(val repository: ProfileRepository)
