package el

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import predictions.GetPredictionPrizesUseCase
import predictions.GetPredictionRankingUseCase
import predictions.GetPredictionRulesUseCase
import predictions.GetPredictionsUseCase
import predictions.PostPredictionUseCase
import usecase.GetExternalLinksUseCase

/**
 * The predictions view model, as ViewModelFactoryModule builds it (key "el.p"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class p(
    val userSession: UserSession,
    val predictions: GetPredictionsUseCase,
    val postPrediction: PostPredictionUseCase,
    val predictionRanking: GetPredictionRankingUseCase,
    val predictionPrizes: GetPredictionPrizesUseCase,
    val predictionRules: GetPredictionRulesUseCase,
    val externalLinks: GetExternalLinksUseCase,
) : ViewModel()
