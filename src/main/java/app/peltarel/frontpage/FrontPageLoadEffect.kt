/*
 * Starts the front page's data loads for one competition and writes each section's state into the
 * view model before any request runs. If the competition id is not empty, news, latest videos,
 * classification and games of the week are marked as loading, then loadNews and loadClassification
 * are launched. If the id is empty, the code logs and fills those four sections with empty
 * successful results instead. Sponsors are handled separately, and only when the session config
 * turns them on.
 */
package app.peltarel.frontpage

import androidx.lifecycle.viewModelScope
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiClassificationState
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiGamesByCurrentWeekState
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiLatestVideosState
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiNewsState
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiSponsorsState
import kotlinx.coroutines.launch
import games.CalendarCompetition
import league.Competition
import app.logging.AppLogger
import app.async.Async as Result
import classification.ClassificationInfo

internal fun FrontPageLoadEffect(
    viewModel: PeltaRelTabFrontPageViewModel,
    competition: Competition
) {
    // The competition's id.
    val valueCompetitionId = competition.id

    // Loading is set synchronously before the launch, so the drawer shows its indicator at once
    // rather than a previous result.
    if (valueCompetitionId.isNotEmpty()) {
        viewModel.setNewsState(
            state = UiNewsState(loading = true),
        )


        viewModel.setLatestVideosState(
            state = UiLatestVideosState(
                loading = true,
            )
        )


        // Launched on viewModelScope rather than on the caller's scope, so restarting the caller's
        // effect does not cancel a load that is already running.
        viewModel.viewModelScope.launch {
            viewModel.loadNews(
                competitionId = valueCompetitionId,
            )
        }
    } else {
        AppLogger.log("COMPETITION HUB - TAB LATEST - Competition id is empty")


        // Empty successes rather than failures: the drawer still treats these sections as empty,
        // and no loading indicator is left behind.
        viewModel.setNewsState(
            state = UiNewsState(
                news = Result.Success(
                    emptyList(),
                ),
            )
        )


        viewModel.setLatestVideosState(
            state = UiLatestVideosState(
                latestVideos = Result.Success(
                    emptyList(),
                ),
            )
        )
    }


    if (valueCompetitionId.isNotEmpty()) {
        viewModel.setClassificationState(
            state = UiClassificationState(loading = true),
        )


        viewModel.setGamesByWeekState(
            state = UiGamesByCurrentWeekState(loading = true),
        )


        viewModel.viewModelScope.launch {
            viewModel.loadClassification(
                competitionId = valueCompetitionId,
            )
        }
    } else {
        AppLogger.log("COMPETITION HUB - TAB LATEST - Competition id is empty")


        // With a zero and an empty list, the drawer's check for a positive total and non-empty
        // data fails, so the section counts as empty.
        viewModel.setClassificationState(
            state = UiClassificationState(
                classification = Result.Success(
                    ClassificationInfo(0, emptyList()),
                ),
            )
        )


        viewModel.setGamesByWeekState(
            state = UiGamesByCurrentWeekState(
                gamesByCurrentWeek = Result.Success(
                    CalendarCompetition(0, emptyList()),
                ),
            ),
        )
    }


    // When sponsors are off, their state is left as it was, so the drawer's all-empty screen then
    // depends on that earlier value.
    if (viewModel.session.config.sponsorsConfig.active) {

        viewModel.sponsors.value =
            UiSponsorsState(
                loading = true,
            )


        viewModel.viewModelScope.launch {
            viewModel.loadSponsors(competition = competition)
        }
    }
}
