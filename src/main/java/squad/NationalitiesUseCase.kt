package squad

import app.repository.FootballRepository

/**
 * The nationalities a player list can be filtered by. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class NationalitiesUseCase(val repository: FootballRepository)
