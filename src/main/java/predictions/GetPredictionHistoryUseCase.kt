package predictions

import app.repository.MiscellaneousRepository

/**
 * The fan's past predictions. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetPredictionHistoryUseCase(val repository: MiscellaneousRepository)
