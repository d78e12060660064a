package fan

import app.repository.ProfileRepository

/**
 * The signed-in fan's profile. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetFanProfileUseCase(val repository: ProfileRepository)
