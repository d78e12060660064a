/*
 * Renders the match detail screen. When a match is present, it logs one analytics page view and
 * runs an invisible moments grid that reports whether its label query returned anything. It then
 * draws ShowContentPeltaVio under detail-match color locals. The emptyGrid state links these
 * steps: the grid's delegate writes it, and the content receives it as a parameter. When the match
 * is null, the screen only reports a loading placeholder through isErrorOrEmptyModule.
 */
package app.peltavio.layout

import classification.ClassificationItem
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.domain.match.CommentsMatch
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import app.mappers3.ModelMappers.randomAlphanumeric
import app.theme.LocalColorOverrides
import app.ui.gamedetail.ShowContentPeltaVio
import app.domain.match.MatchEvents
import related.RelatedContentItem
import app.domain.player.H2hMatch
import app.lineup.CompetitionState
import app.domain.grid.GridConfig
import app.domain.match.MatchDetail
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.domain.tabs.StatsMatch
import app.theme.colors.DetailMatchColorsKey
import app.blaze.maker.BlazeMakerDelegate
import app.blaze.maker.toWidgetLabels
import app.state.Placeholder

/**
 * Only matchState decides which path runs. Telemetry is used for tracking, and the other data and
 * callbacks go straight to ShowContentPeltaVio.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MatchContentScreen(
    telemetry: AnalyticsTracker,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (relatedContent: String, matchesSlug: String) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    matchState: MatchDetail?,
    config: AppConfig,
    gridConfig: GridConfig,
    source: String,
    initialTab: String,
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    onPlayerClick: (String) -> Unit,
    tertiaryColor: Color? = null,
    onSetLanguage: () -> Unit,
    playerStats: Map<String, Pair<FootballBarDataStatPlayerModel, FootballBarDataStatPlayerModel>>?,
    classification: List<ClassificationItem>?,
    relatedContent: List<RelatedContentItem>?,
    events: MatchEvents?,
    primaryTextColor: Color?,
    secondaryTextColor: Color?,
    comments: CommentsMatch?,
    matchTitle: String?,
    competitionState: CompetitionState?,
    statsMatch: StatsMatch?,
    h2hMatch: H2hMatch?,
    accumulatedStats: AccumulatedStatsInfo?,
    isLoggedIn: Boolean,
    isSubscribed: Boolean,
    competitionId: Long,
    scrollState: (Int) -> Unit
) {
    // Starts as true, so the content treats the moments grid as empty until the delegate reports
    // otherwise. Remember keeps the last reported value across recompositions.
    var emptyGrid by remember { mutableStateOf(true) }
    // The moments handler is remembered per label list. A new list builds a new handler with a
    // fresh random 16-character instance id, while an unchanged list keeps the existing one.
    if (matchState != null) {
        // Keyed on Unit, so the page view is tracked once each time this branch enters
        // composition. It does not fire again on recompositions, even if matchState changes to
        // another non-null value.
        LaunchedEffect(Unit) {
            // A null matchId becomes an empty string, so the event is still sent. The second
            // argument to build is always empty here.
            val path = AnalyticsEventBuilder(Destination.MATCHES_SLUG).build(matchState.matchId ?: "", "")
            telemetry.track(path, null)
        }
        // Zero-sized moments grid; its delegate updates emptyGrid
        BlazeComposeMomentsWidgetGridView(
            Modifier.size(0.dp),
            remember(matchState.labels) { BlazeComposeWidgetMomentsStateHandler(
                instanceId = "moments-widget-grid-compose - ${randomAlphanumeric(16)}",
                layout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles,
                dataSourceType =
                    BlazeDataSourceType.Labels(
                        BlazeWidgetLabel.mustInclude(
                            *matchState.labels.toWidgetLabels().toTypedArray()
                        )
                    ),
                delegate = BlazeMakerDelegate(
                    onEmptyData = { emptyGrid = it }
                ),
            ) }
        )
        // ShowContentPeltaVio runs inside this provider, fed by the color overrides and hero
        // football config. Composables reading detail-match color locals must be called inside it.
        DetailMatchColorsKey.provideColors(
            LocalColorOverrides.current,
            config.accessibilityHeroFootball,
            config.overlayHeroFootball,
        ) {
            // The arguments are positional and must follow the declared parameter order of
            // ShowContentPeltaVio. Because emptyGrid is read here, a delegate update recomposes
            // this call with the new flag.
            ShowContentPeltaVio(
                matchState,
                source,
                initialTab,
                gridConfig,
                config,
                primaryColor,
                secondaryColor,
                tertiaryColor,
                emptyGrid,
                playerStats,
                onAllCompetitionsClick,
                onClickRelatedContent,
                onLoginClick,
                onRegisterClick,
                onPlayerClick,
                onSetLanguage,
                classification,
                relatedContent,
                events,
                primaryTextColor,
                secondaryTextColor,
                competitionState,
                statsMatch,
                h2hMatch,
                accumulatedStats,
                comments,
                matchTitle,
                competitionId,
                scrollState,
                isLoggedIn,
                isSubscribed
            )
        }
    }
    // This check is separate from the one above, but the two conditions are exclusive, so only one
    // path runs. The callback fires on every recomposition while matchState is null, not just
    // once.
    if (matchState == null) {
        isErrorOrEmptyModule(Placeholder.Loading)
    }
}
