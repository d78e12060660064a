package el

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import predictions.GetPredictionHistoryUseCase

/**
 * The prediction history view model, as ViewModelFactoryModule builds it (key "el.v"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class v(
    val userSession: UserSession,
    val predictionHistory: GetPredictionHistoryUseCase,
) : ViewModel()
