/*
 * Builds the live match stats page as one column of optional sections: head-to-head, accumulated
 * stats while the match is live or paused, the general stats list and a classification table. Each
 * section is drawn only when its input passes a check, and drawing it sets a remembered flag.
 * After all sections, those flags decide whether an empty-content message appears instead. The
 * lowercase wrapper maps the live screen's arguments onto the same function and leaves
 * hideClassification at false.
 */
package app.ui.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import classification.ClassificationItem
import app.domain.match.MatchDetail
import app.domain.player.H2hMatch
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.StatsMatch
import app.gamedetail.classification.ContentMessage
import app.gamedetail.stats.StatsBody
import app.gamedetail.stats.StatsHeader
import app.gamedetail.stats.StatsListView
import app.gamedetail.stats.StatsSectionView
import app.theme.MakerTheme
import app.theme.overrides.ProvideColorsOverrides
import com.weldaria.maker.common.R
import football.ui.games.MatchStatus
import ui.error.EmptyView

@Composable
fun ShowLiveStats(
    matchDetail: MatchDetail? = null,
    onAllCompetitionsClick: () -> Unit,
    hideClassification: Boolean = false,
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    statsMatch: StatsMatch?,
    h2hMatch: H2hMatch?,
    accumulatedStats: AccumulatedStatsInfo?,
    classificationItems: List<ClassificationItem>?
) {
    // These flags are set while the sections compose and read at the end of the same pass. Nothing
    // here sets one back to false, so once a section has appeared, the empty message stays hidden
    // on later recompositions.
    var hasHeaderContent = remember { mutableStateOf(false) }
    var hasSectionContent = remember { mutableStateOf(false) }
    var hasListContent = remember { mutableStateOf(false) }
    var hasClassificationContent = remember { mutableStateOf(false) }
        
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null matchDetail no section is drawn, so every flag stays false and only the
        // empty message can appear.
        if (matchDetail != null) {
            // Stats Header (H2H section)
            if (h2hMatch != null && h2hMatch.playedGames != 0) {
                // Reached only when a head-to-head record exists with a played-games count other
                // than zero. The header and body always appear together.
                StatsHeader(h2hMatch, onAllCompetitionsClick)
                StatsBody(h2hMatch, matchDetail)
                hasHeaderContent.value = true
            }
                
            // Estadísticas de sección (solo si el partido está en juego o pausado y hay datos de sección)
            val isLiveOrPaused = MatchStatus.isInPlay(matchDetail.details.status) ||
                    MatchStatus.isPaused(matchDetail.details.status)

            // The section needs both a live or paused status and accumulated data. A finished
            // match that has data skips it.
            if (isLiveOrPaused && accumulatedStats != null) {
                // Solo mostrar si hay exactamente dos bloques de datos
                val shouldShowSection = accumulatedStats.total == 2 && accumulatedStats.data.size == 2
                // For example, total 2 with two data entries shows the section, while total 2 with
                // one entry, or total 3 with three entries, hides it.
                if (shouldShowSection) {
                    StatsSectionView(
                        matchDetail = matchDetail,
                        statsSection = accumulatedStats,
                        teamHome = primaryColor,
                        teamAway = secondaryColor
                    )
                    hasSectionContent.value = true
                }
            }

            // Both team stat lists must be non-empty. If either side is empty, the whole list is
            // hidden.
            if (statsMatch != null && statsMatch.homeTeam.isNotEmpty() && statsMatch.awayTeam.isNotEmpty()) {
                // Stats List (General section)
                StatsListView(
                    matchDetail = matchDetail,
                    statsMatch = statsMatch,
                    teamHome = primaryColor,
                    teamAway = secondaryColor,
                )
                hasListContent.value = true
            }

            // Sección de clasificación (solo si !hideClassification && classificationItems != null)
            if (!hideClassification && classificationItems != null) {
                // The classification gets a fixed 224 dp height, whatever the number of table
                // rows.
                Box(modifier = Modifier.height(224.dp), contentAlignment = Alignment.TopStart) {
                    // Theme color overrides are provided here so that the classification content
                    // draws with them.
                    ProvideColorsOverrides(MakerTheme.colorsOverrides) {
                        ContentMessage(idCompetition = "", classification = classificationItems)
                    }
                }
                hasClassificationContent.value = true
            }
        }

        // The empty message shows only when none of the four sections was drawn in this or an
        // earlier pass.
        if (!hasHeaderContent.value && !hasClassificationContent.value && !hasListContent.value && !hasSectionContent.value) {
            EmptyView(
                stringResource(R.string.empty_content_msg)
            )
        }
    }
}

/**
 * The stats page in the form the live screen calls it. The live screen has no competition
 * selector, so [hasCompetitionSelector] changes nothing shown here.
 */
@Composable
fun showLiveStats(
    match: MatchDetail?,
    onAllCompetitionsClick: () -> Unit,
    hasCompetitionSelector: Boolean,
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    filterConfig: StatsMatch?,
    statsHelper: H2hMatch?,
    statsFilter: AccumulatedStatsInfo?,
    players: List<ClassificationItem>?,
) = ShowLiveStats(
    matchDetail = match,
    onAllCompetitionsClick = onAllCompetitionsClick,
    primaryColor = primaryColor,
    secondaryColor = secondaryColor,
    statsMatch = filterConfig,
    h2hMatch = statsHelper,
    accumulatedStats = statsFilter,
    classificationItems = players,
)
