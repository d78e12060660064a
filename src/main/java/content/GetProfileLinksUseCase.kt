package content

import app.repository.PageRepository

/**
 * The links the sign-in screen offers next to the profile. ViewModelFactoryModule hands it to the
 * sign-in view model; no call is made on it in this build yet.
 */
class GetProfileLinksUseCase(val repository: PageRepository)
