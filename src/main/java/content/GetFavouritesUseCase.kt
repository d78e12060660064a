package content

import app.repository.ProfileRepository

/**
 * The fan's favourite teams and players. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetFavouritesUseCase(val repository: ProfileRepository)
