package guest

import app.repository.GuestUserRepository

/**
 * The guest user's session. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetGuestSessionUseCase(val repository: GuestUserRepository)
