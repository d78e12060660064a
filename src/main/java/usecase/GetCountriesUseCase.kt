package usecase

import app.repository.ProfileRepository

/**
 * The countries a fan can pick. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetCountriesUseCase(val repository: ProfileRepository)
