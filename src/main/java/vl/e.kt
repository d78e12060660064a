package vl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import football.teams.CompetitionSource
import usecase.GetTopScorerUseCase

/**
 * The top scorers view model, as ViewModelFactoryModule builds it (key "vl.e"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class e(
    val topScorer: GetTopScorerUseCase,
    val competitionSkeleton: CompetitionSource,
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
