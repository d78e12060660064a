/*
 * Renders the live tab of a rugby match summary as one vertical column with three sections: a
 * match timeline drawn from the events argument, a related-content list fetched through the view
 * model, and a referees section. The related-content request is sent once, when the screen enters
 * composition with a non-empty match id. Its result is read back from the view model's UI state on
 * every recomposition. A remembered flag decides whether the referees section shows its content.
 */
package app.rugby.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.ButtonPosition
import app.domain.grid.ModuleHeaderModel
import app.repository.AppError
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import app.ui.referees.displayReferee
import app.async.Async
import components.header.moduleHeaderFooter
import com.weldaria.maker.common.R
import relatedcontent.ui.RelatedContentModule
import relatedcontent.ui.RelatedContentViewModel
import rugby.RugbyEventsMatch
import rugby.RugbyMatch
import rugby.peltavio.matchevents.DisplayTimeline

@Composable
public fun RugbySummaryLiveTabScreen(
    viewModel: RelatedContentViewModel = hiltViewModel(),
    match: RugbyMatch,
    onClickRelatedContent: (
        contentId: String,
        contentType: String
    ) -> Unit,
    events: Async<AppError, RugbyEventsMatch>?
) {
    // Starts as true, so the referees section is shown on first composition; it is set to false
    // only from the referees content lambda below.
    val visibleElement = remember { mutableStateOf(true) }
    // Keyed on Unit, so the request runs once per entry into composition and is not sent again if
    // a different match is passed later.
    LaunchedEffect(Unit) {
        if (match.id.isNotEmpty()) {
            viewModel.getRelatedContent(match.id)
        }
    }

    val uiState = viewModel.getUiState()
    // The progress bar is drawn before the column while loading, and the column below is still
    // composed.
    if (uiState.loading) {
        ProgressBarModule()
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(Modifier.height(AppTheme.dimens.spacing))

        // A null events argument leaves the timeline out, and only a Success with a non-null value
        // draws it.
        events?.let {data ->

            when(data){
                is Async.Failure -> { val error = data.error }
                is Async.Success -> {
                    data.value?.let {
                        DisplayTimeline(
                            events = it,
                            homeTeamId = match.homeTeam?.id ?: "",
                            homeShieldUrl = match.homeTeam?.getLogoUrl(),
                            awayShieldUrl = match.awayTeam?.getLogoUrl(),
                        )
                    }
                }
            }

        }

        Spacer(Modifier.height(AppTheme.dimens.spacing))

        uiState.relatedContent.let { data ->
            when (data) {
                is Async.Failure -> {val error = data.error }
                is Async.Success -> {
                    data.value?.let {
                        RelatedContentModule(
                            relatedContent = it.items,
                            onClickRelatedContent = onClickRelatedContent
                        )
                    }
                }
            }
        }


        Spacer(Modifier.height(AppTheme.dimens.spacing))

        moduleHeaderFooter(
            model = ModuleHeaderModel(
                headerTitle = stringResource(R.string.referees),
                headerPosition = ButtonPosition.TOP
            ),
            buttonAction = {},
            showContent = visibleElement.value
        ) {
            // The referees module is hidden when the match has no referees
            if (match.referees.isNotEmpty()) {
                displayReferee(modifier = Modifier.fillMaxWidth(), match = match)
            } else {
                // Writing this state during composition schedules a recomposition in which
                // showContent becomes false.
                visibleElement.value = false
            }
        }
    }


}
