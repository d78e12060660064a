package football.teams

import app.repository.FootballRepository

/**
 * The teams a player list can be filtered by. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class TeamsUseCase(val repository: FootballRepository)
