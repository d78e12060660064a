/*
 * Loads the competition skeleton and uses it to fill two front-page sections: the classification
 * and the current-week games. If the skeleton fails, both sections get that same failure. If it is
 * empty, both get empty successes. Otherwise the classification is requested only when the
 * skeleton has exactly one round of type "table". The games for the current gameweek are loaded
 * after the classification step, whatever it returned.
 */
package app.peltarel.frontpage

import app.logging.AppLogger
import app.async.Async
import classification.ClassificationInfo
import games.CalendarCompetition
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiClassificationState
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiGamesByCurrentWeekState

suspend fun PeltaRelTabFrontPageViewModel.getCompetitionClassificationAndMatches(competitionId: String) {

    val competitionResource = getCompetitionSkeletonUseCase(competitionId)

    val competition = when (competitionResource) {
        is Async.Failure -> {
            AppLogger.log("COMPETITION HUB - TAB LATEST - Get competition skeleton error")
            // The one skeleton error is copied into both sections, so the UI shows the failure in
            // each rather than leaving either unchanged.
            setClassificationState(UiClassificationState(classification = Async.Failure(competitionResource.value)))
            setGamesByCurrentWeekState(UiGamesByCurrentWeekState(gamesByCurrentWeek = Async.Failure(competitionResource.value)))
            return
        }
        is Async.Success -> competitionResource.value
    }

    // These checks run before any field is read deeper: an empty edition id, no rounds, or a first
    // round with no groups all count as "nothing to show" rather than as errors.
    if (competition.edition.id.isEmpty() || competition.rounds.isEmpty() || competition.rounds.first().groups.isEmpty()) {
        AppLogger.log("COMPETITION HUB - TAB LATEST - Get competition skeleton empty")
        // Zero and an empty list mean "loaded, nothing to show", which differs from the default
        // state's null value.
        setClassificationState(UiClassificationState(
            classification = Async.Success(ClassificationInfo(0, emptyList()))
        ))
        setGamesByCurrentWeekState(UiGamesByCurrentWeekState(
            gamesByCurrentWeek = Async.Success(CalendarCompetition(0, emptyList()))
        ))
        return
    }

    // Classification
    val tablesRounds = competition.rounds.filter { it.type == "table" }
    // With zero table rounds, or two or more (for example a league plus a second table phase), no
    // round can be chosen, so the section falls back to its default state.
    if (tablesRounds.size != 1) {
        setClassificationState(UiClassificationState())
    } else {
        // A null round id becomes an empty string rather than skipping the request.
        val roundId = tablesRounds.first().id ?: ""
        val result = getClassificationUseCase(competition.edition.id, roundId)
        setClassificationState(UiClassificationState(classification = result))
    }

    // Games By Current Week
    val result = getCompetitionMatches(competition.edition.id, competition.currentGameweek.id)
    setGamesByCurrentWeekState(UiGamesByCurrentWeekState(gamesByCurrentWeek = result))

}
