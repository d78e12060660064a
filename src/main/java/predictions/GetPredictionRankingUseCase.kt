package predictions

import app.repository.MiscellaneousRepository

/**
 * The predictions ranking. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetPredictionRankingUseCase(val repository: MiscellaneousRepository)
