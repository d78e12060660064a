package usecase

import app.repository.MiscellaneousRepository

/**
 * The external links (terms, shop, tickets) the screens offer. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetExternalLinksUseCase(val repository: MiscellaneousRepository)
