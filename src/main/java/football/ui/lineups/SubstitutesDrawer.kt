/*
 * Renders the substitutes and coaches section of a match lineup as two side-by-side halves, with
 * the home team on the left and the away team on the right. ShowSubstitutes stacks a substitutes
 * title, the aligned rows from SubstitutesDrawer, a coaches title, and two equal-weight columns
 * that each call RowPlayerCoachesHomeTeam. A shirt number of 0 is what separates a coach from a
 * player: the substitute rows skip those entries, and the coach rows show only those. Each
 * substitute's rating comes from viewModel.toUiModel, using the player and the match side that the
 * player belongs to.
 */
package football.ui.lineups

import unnamed.ContentColor
import ads.ui.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.model.WallpaperSize
import app.domain.tabs.StatsMatch
import app.format.resolveImageUrlForSize
import app.lineup.CompetitionState
import app.lineup.LineupPlayer
import app.lineup.LineupSubstitutePlayerDrawer
import app.theme.AppTheme
import ui.error.ErrorSpacing
import com.weldaria.maker.common.R

/**
 * Draws one 56dp clickable row for each entry in the given list whose shirtNumber is 0. It works
 * for whichever team's list is passed in, and an empty list or a list with no such entry draws
 * nothing.
 */
@Composable
fun RowPlayerCoachesHomeTeam(
    lineupTeam: List<LineupPlayer>,
    onPlayerClick: (String) -> Unit
) {
    // Coaches are the entries without a shirt number
    val coachesPlayer = lineupTeam.filter { it.shirtNumber == 0 }
    // The click is enabled or disabled by player.info.enabled, and it reports player.info.id to
    // the caller.
    coachesPlayer.forEach { player ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(start = 20.dp)
                .clickable(
                    player.info.enabled, onClick = { onPlayerClick.invoke(player.info.id) }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 40dp circular surface-coloured backdrop holds the avatar, so a small or
            // transparent image still reads as a round badge.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.surface()),
                contentAlignment = Alignment.Center
            ) {
                // The image source is picked by priority: the main image resolved at SMALL size if
                // its url is non-empty, otherwise fallbackImageUrl.
                ImageLoader.loadGifImage(
                    url = if (player.info.image.url.isNotEmpty()) {
                        resolveImageUrlForSize(player.info.image, WallpaperSize.SMALL)
                    } else {
                        player.info.fallbackImageUrl
                    },
                    modifier = if (player.info.image.url.isNotEmpty() || player.info.fallbackImageUrl.isNotEmpty()) {
                        // When either URL is present, the image fills the 40dp circle with no
                        // offset.
                        Modifier
                            .size(40.dp)
                    } else {
                        // When neither URL is present, the 8dp top padding shifts the image down
                        // inside the circle.
                        Modifier
                            .size(40.dp)
                            .padding(top = 8.dp)
                    },
                    contentScale = if (player.info.image.url.isNotEmpty() || player.info.fallbackImageUrl.isNotEmpty()) {
                        // Crop fills the circle edge to edge when a real image URL exists.
                        ContentScale.Crop
                    } else {
                        // Fit is used when there is no URL, so the image is shown whole instead of
                        // cropped.
                        ContentScale.Fit
                    },
                    placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                    alignment = Alignment.TopCenter
                )
            }
            // The name is limited to one line and ellipsized so a long name cannot push the row
            // past its 56dp height.
            Text(
                text = player.info.name,
                modifier = Modifier.padding(start = 12.dp),
                style = AppTheme.typography.playerName,
                color = ContentColor.text(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Composes the whole section in a fixed order: substitutes title, substitute rows, coaches title,
 * then the coach columns. onPlayerClick is passed unchanged to both the substitute rows and the
 * coach rows.
 */
@Composable
fun ShowSubstitutes(
    lineup: CompetitionState,
    onPlayerClick: (String) -> Unit,
    viewModel: PlayerStatsViewModel,
    match: StatsMatch?
) {
    Column(
        modifier = Modifier
           .fillMaxSize()
            .background(ErrorSpacing.screenBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal 16dp and vertical 17dp padding is shared with the coaches title below, so the
        // two headers line up.
        Text(
            text = stringResource(R.string.substitutes),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp),
            style = AppTheme.typography.title,
            color = ContentColor.text()
        )
        // playerDisplayType and both lineups come straight from the CompetitionState. The match
        // may be null and is handed on as it is.
        SubstitutesDrawer(viewModel, lineup.playerDisplayType, lineup.homeLineup, lineup.awayLineup, onPlayerClick, match)
        // The coaches block follows the substitute rows in the same column, so it appears after
        // the last substitute row.
        Text(
            text = stringResource(R.string.coachs),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp),
            style = AppTheme.typography.title,
            color = ContentColor.text()
        )

        //  Column 1: Home Team Coaches
        //  This column takes up half of the available width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            // Each half uses weight(1f), so the home and away coach columns split the width
            // equally however many coaches each side has.
            Column(
                modifier = Modifier
                    .background(ThemeColors.surface())
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The full home lineup is passed, and the shirtNumber == 0 filter inside picks out
                // the coaches.
                RowPlayerCoachesHomeTeam(lineupTeam = lineup.homeLineup, onPlayerClick = onPlayerClick)
            }
            //  Column 2: Away Team Coaches
            //  This column takes up the remaining half of the width.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surfaces().primary())
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The same coach-row composable is reused here with the away list.
                RowPlayerCoachesHomeTeam(lineupTeam = lineup.awayLineup, onPlayerClick = onPlayerClick)
            }
        }
    }
}

/**
 * Displays two lists of players side-by-side in aligned rows.
 *
 * @param homeLineup The list of home team players.
 * @param awayLineup The list of away team players.
 */
@Composable
fun SubstitutesDrawer(viewModel: PlayerStatsViewModel, playerDisplayType: String, homeLineup: List<LineupPlayer>, awayLineup: List<LineupPlayer>, onPlayerClick: (String) -> Unit, match: StatsMatch?) {
    // The row count is the longer of the two lists. For example, 7 home and 9 away entries give 9
    // rows, and rows 7 and 8 get an empty left half.
    val maxRows = if (awayLineup.size > homeLineup.size) awayLineup.size else homeLineup.size
    // Rows pair entries by index, so home[i] and away[i] always share a row whatever their
    // content.
    repeat(maxRows){ rowIndex ->
        Row(
            modifier = Modifier
                .background(ThemeColors.surface())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A home cell is drawn only for an in-range, non-hidden entry with a shirt number.
            // Otherwise the empty weighted column below holds the left half.
            if(rowIndex < homeLineup.size && !homeLineup[rowIndex].hidden && homeLineup[rowIndex].shirtNumber != 0){
                // The checks below repeat the outer condition, which has already confirmed these
                // values for this index.
                val player = homeLineup[rowIndex]
                if (!player.hidden) {
                    val shirtNumber = player.shirtNumber
                    if (shirtNumber != 0) {
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                            // The image argument prefers fallbackImageUrl and uses the resolved
                            // SMALL image only when it is empty, the reverse order of the coach
                            // avatar. The name falls back to fullName when name is empty.
                            LineupSubstitutePlayerDrawer(
                                modifier = Modifier.padding(start = AppTheme.dimens.horizontalPadding, top = AppTheme.dimens.verticalPadding, end = AppTheme.dimens.horizontalPadding),
                                playerDisplayType = playerDisplayType,
                                onPlayerClick = onPlayerClick,
                                playerEnabled = player.info.enabled,
                                playerId = player.info.id,
                                playerNationality = player.info.fallbackImageUrl.ifEmpty { resolveImageUrlForSize(player.info.image, WallpaperSize.SMALL) },
                                playerShirtNumber = shirtNumber.toString(),
                                playerName = player.info.name.ifEmpty { player.info.fullName },
                                rating = viewModel.toUiModel(
                                    player,
                                    match?.homeTeam
                                ),
                                hasOptaScore = PlayerStatsViewModel.hasOptaScore(match)
                            )
                            // A divider follows every index except the list's last. For example,
                            // with 3 home entries, indices 0 and 1 get one and index 2 does not.
                            if (rowIndex != homeLineup.size - 1) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.horizontalPadding,
                                        top = AppTheme.dimens.verticalPadding,
                                        end = AppTheme.dimens.horizontalPadding
                                    ),
                                    color = AppTheme.colors.dividers().color()
                                )
                            }
                        }
                    }
                }
            } else {
                // This weighted empty column holds the left half when the home list runs out or
                // its entry is hidden or a coach, keeping away players in the right half.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    // A full-width Spacer inside the weighted column keeps the half sized without
                    // drawing anything.
                    Spacer(modifier = Modifier.fillMaxWidth())
                }
            }

            // Past the end of the away list, the else branch adds a weighted empty right half.
            if(rowIndex < awayLineup.size){
                val player = awayLineup[rowIndex]
                if (!player.hidden) {
                    val shirtNumber = player.shirtNumber
                    // For an away coach this returns from the Row content lambda, so nothing after
                    // it in this row is composed: no right column and no divider.
                    if (shirtNumber == 0) return@Row
                    // The away cell pads only its top, unlike the home cell, which also pads start
                    // and end.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                        LineupSubstitutePlayerDrawer(
                            modifier = Modifier.padding(top = AppTheme.dimens.verticalPadding),
                            playerDisplayType = playerDisplayType,
                            onPlayerClick = onPlayerClick,
                            playerEnabled = player.info.enabled,
                            playerId = player.info.id,
                            playerNationality = player.info.fallbackImageUrl.ifEmpty { resolveImageUrlForSize(player.info.image,
                                WallpaperSize.SMALL) },
                            playerShirtNumber = shirtNumber.toString(),
                            playerName = player.info.name.ifEmpty { player.info.fullName },
                            rating = viewModel.toUiModel(
                                player,
                                match?.awayTeam
                            ),
                            hasOptaScore = PlayerStatsViewModel.hasOptaScore(match)
                        )
                        // Same last-index rule as the home side, measured against the away list's
                        // own size.
                        if (rowIndex != awayLineup.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(
                                    start = AppTheme.dimens.horizontalPadding,
                                    top = AppTheme.dimens.verticalPadding,
                                    end = AppTheme.dimens.horizontalPadding
                                ),
                                color = AppTheme.colors.dividers().color()
                            )
                        }
                    }
                }
            } else {
                // Mirrors the home placeholder so rows beyond the away list still hold a right
                // half.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    Spacer(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
