/*
 * Draws a match's lineups as Compose UI: nothing when data is missing, a themed empty-state
 * message when neither side has players, otherwise a pitch with both formations, team header and
 * footer bars, and substitutes. LineupsDrawer chooses the branch and turns each team's formation
 * into a TeamAlignment for GameDetail. GameDetail measures the player grid so the field artwork
 * behind it can match its height. ShowAlignment places the home side top-down and the away side
 * mirrored from the bottom, and writes the highest indexOptaScore player into the shared
 * PlayerStatsViewModel.selectedPlayer.
 */
package football.ui.lineups

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.PlaceholderUtils
import app.content.getIconResourceId
import app.content.getStatValue
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.football.squad.NameFormat
import app.football.squad.TeamAlignment
import app.domain.tabs.StatsMatch
import app.lineup.drawLineupPlayer
import app.theme.AppTheme
import image.ImageWidget
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.common.R
import com.weldaria.maker.football.R as FootballR
import app.domain.match.MatchDetail
import app.lineup.CompetitionState

/**
 * Shows an icon and a message, with the message chosen by the match period name.
 */
@Composable
fun EmptyLineups(period: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 76.dp)
    ) {
        Image(
            painter = painterResource(
                id = getIconResourceId("lineups", AppTheme.theme.variant)
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(AppTheme.colors.match.primary)
        )
        // Both "Postponed" and "PostPoned" map to the postponed text, so either spelling of the
        // period gets the same message; any other value, including an empty string, falls back to
        // the generic empty-lineups text.
        Text(
            text = when (period) {
                "Postponed", "PostPoned" -> {
                    stringResource(R.string.postponed_state)
                }
                "Cancelled" -> {
                    stringResource(R.string.cancelled_state)
                }
                else -> {
                    stringResource(R.string.empty_lineups)
                }
            },
            style = AppTheme.typography.body,
            color = LocalContentColor.current,
            modifier = Modifier
                .padding(horizontal = 40.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stacks the home header, the pitch with both teams, the away footer and the substitutes, in that
 * order; the same viewModel instance goes to every child, so the selection each ShowAlignment
 * writes lands in one shared place.
 */
@Composable
fun GameDetail(
    viewModel: PlayerStatsViewModel = hiltViewModel(),
    statsMatch: StatsMatch?,
    localAlignment: TeamAlignment,
    visitorAlignment: TeamAlignment,
    match: MatchDetail,
    lineup: CompetitionState,
    onPlayerClick: (String) -> Unit,
) {
    val density = LocalDensity.current
    // Holds the pitch Box's last measured height; it is 0.dp on the first frame and is filled in
    // by onGloballyPositioned, which triggers a recomposition that resizes the field background.
    val alignmentHeight = remember { mutableStateOf(0.dp) }
    //Top names
    ShowHeaderAlignments(
        alignment = localAlignment.name,
        teamShield = match.homeTeam.shield,
        teamDisplayName = match.homeTeam.shortName
    )
    //Alignments Grid
    Box(
        modifier = Modifier
            .background(AppTheme.colors.lineup.background)
            .padding(horizontal = AppTheme.dimens.spacing)
            .border(width = 2.dp, color = AppTheme.colors.lineup.border, RectangleShape)
            .onGloballyPositioned { layoutCoordinates ->
                alignmentHeight.value = with(density) {
                    layoutCoordinates.size.height.toDp()
                }
            }
    ) {
        // Drawn first inside the Box so it sits behind the player Column; its minimum height is
        // the measured Box height, so the artwork grows with the number of formation rows.
        showFieldImage(
            alignmentHeight.value.value.dp
        )
        Column {
            ShowAlignment(
                viewModel = viewModel,
                statsMatch = statsMatch,
                alignment = localAlignment.layout,
                lineup = lineup,
                onPlayerClick = onPlayerClick
            )
            // The away layout is reversed and reverse is true, so the away side is laid out
            // mirrored and packed toward the bottom of the pitch, facing the home side.
            ShowAlignment(
                viewModel = viewModel,
                statsMatch = statsMatch,
                alignment = visitorAlignment.layout.reversed(),
                reverse = true,
                lineup = lineup,
                onPlayerClick = onPlayerClick
            )
        }
    }
    //Bottom names
    ShowFooterAlignments(
        alignment = visitorAlignment.name,
        teamShield = match.awayTeam.shield,
        teamDisplayName = match.awayTeam.shortName
    )
    //Substitutes
    ShowSubstitutes(lineup, onPlayerClick, viewModel, statsMatch)
}

@Composable
fun LineupsDrawer(
    match: MatchDetail? = null,
    lineup: CompetitionState?,
    statsMatch: StatsMatch?,
    onPlayerClick: (String) -> Unit
) {
    // If either the match or the lineup is null, nothing at all is drawn, not even the empty
    // state.
    if (match == null || lineup == null) return

    // The empty state is shown only when both sides have no players; if just one side is empty,
    // the pitch is still drawn with only the other team's players.
    if (lineup.homeLineup.isEmpty() && lineup.awayLineup.isEmpty()) {
        EmptyLineups(period = match.details.name)
    } else {
        GameDetail(
            statsMatch = statsMatch,
            localAlignment = s_2.k(match.homeFormation),
            visitorAlignment = s_2.k(match.awayFormation),
            match = match,
            lineup = lineup,
            onPlayerClick = onPlayerClick
        )
    }
}

/**
 * alignment nests four levels: rows, then columns within a row, then sub-rows within a column,
 * then position numbers. Each position is matched against the players of the side picked by
 * reverse.
 */
@Composable
fun ShowAlignment(
    viewModel: PlayerStatsViewModel,
    statsMatch: StatsMatch?,
    alignment: List<List<List<List<Int>>>>,
    reverse: Boolean = false,
    modifier: Modifier = Modifier,
    lineup: CompetitionState,
    onPlayerClick: (String) -> Unit,
) {
    // This is keyed on statsMatch, so it runs when ShowAlignment enters composition and again
    // whenever statsMatch changes. GameDetail calls ShowAlignment twice, so this runs twice and
    // writes the same value both times.
    LaunchedEffect(statsMatch) {
        // maxByOrNull returns null for a missing or empty team; a player without the stat counts
        // as 0f, so they can still be picked if nobody has a higher score.
        val topHomePlayer =
            statsMatch?.homeTeam?.maxByOrNull { getStatValue(it.stats, "indexOptaScore") ?: 0f }
        val topAwayPlayer =
            statsMatch?.awayTeam?.maxByOrNull { getStatValue(it.stats, "indexOptaScore") ?: 0f }

        val homeScore =
            topHomePlayer?.stats?.let { getStatValue(it, "indexOptaScore") } ?: 0f
        val awayScore =
            topAwayPlayer?.stats?.let { getStatValue(it, "indexOptaScore") } ?: 0f

        // Only a strict winner is chosen; for example home 7.5 against away 8.1 picks the away
        // player, while equal scores, including both 0f when statsMatch is null, clear the
        // selection to null.
        val topPlayerInfo = when {
            homeScore > awayScore -> topHomePlayer?.player
            awayScore > homeScore -> topAwayPlayer?.player
            else -> null
        }
        viewModel.selectedPlayer.value = topPlayerInfo
    }

    // With reverse the rows are packed to the bottom, so the away block lines up against the
    // bottom of the pitch.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = if (reverse) Arrangement.Bottom else Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When reverse is set, the row order is already mirrored by the caller, while columns and
        // sub-rows are reversed here, so the away side ends up fully mirrored left to right and
        // top to bottom.
        alignment.forEach { alignmentRow ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                (if (reverse) alignmentRow.reversed() else alignmentRow).forEach {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        (if (reverse) it.reversed() else it).forEach {
                            Row(
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top
                            ) {
                                // For each position number the whole side's lineup is scanned; a
                                // position with no matching player draws nothing, and several
                                // players sharing one position are all drawn side by side.
                                it.forEach { position ->
                                    (if (reverse) lineup.awayLineup else lineup.homeLineup).forEach { player ->
                                        if (position == player.position) {
                                            val playerInfo = player.info
                                            val playerName = playerInfo.name
                                            // Falls back to fullName when shortName is empty, so a
                                            // label is always passed even for players without a
                                            // short name.
                                            val playerAbbreviatedName = playerInfo.shortName.ifEmpty { playerInfo.fullName }
                                            // Uses the resized SMALL image when the player has an
                                            // image URL, otherwise the player's own fallback URL.
                                            val imageResolvedUrl = if (playerInfo.image.url.isNotEmpty()) {
                                                resolveImageUrlForSize(playerInfo.image, WallpaperSize.SMALL)
                                            } else {
                                                playerInfo.fallbackImageUrl
                                            }
                                            val isPlayerOwner = playerInfo.captain
                                            val rating = player.rating
                                            // Stats come from the same side as the lineup being
                                            // drawn, so home players are never matched against
                                            // away stats.
                                            val stats = if (reverse) {
                                                statsMatch?.awayTeam
                                            } else {
                                                statsMatch?.homeTeam
                                            }
                                            val uiModel = viewModel.toUiModel(player, stats)
                                            // isSearchFilterAvailable is true only when
                                            // playerDisplayType is exactly "image";
                                            // playerPlaceholder is true for every row whose column
                                            // count is not five, so a five-column row is the only
                                            // case drawn with it false.
                                            drawLineupPlayer(
                                                playerInfo.id,
                                                playerAbbreviatedName,
                                                imageResolvedUrl,
                                                isSearchFilterAvailable = lineup.playerDisplayType == "image",
                                                isPlayerOwner,
                                                rating.toString(),
                                                assistIcon = R.drawable.assist_bg,
                                                placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                                                player = uiModel,
                                                onPlayerSelected = onPlayerClick,
                                                hasStats = PlayerStatsViewModel.hasOptaScore(statsMatch),
                                                playerPlaceholder = alignmentRow.size != 5
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

//Team headers
@Composable
fun ShowFooterAlignments(
    alignment: String,
    teamShield: String,
    teamDisplayName: String
) {
    // Mirrors ShowHeaderAlignments: content is pushed to the right end and the order is formation,
    // team name, then shield, so the away bar reads right to left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(AppTheme.colors.lineup.footer)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The formation string is spaced out, so a name like "442" is shown with dash separators.
        Text(
            text = spaceOutChars(alignment),
            style = AppTheme.typography.label,
            color = AppTheme.colors.lineup.footerText
        )
        Text(
            text = teamDisplayName,
            style = AppTheme.typography.label,
            modifier = Modifier
                .padding(horizontal = 4.dp),
            color = AppTheme.colors.lineup.footerText
        )
        ImageWidget(
            url = teamShield,
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 4.dp),
            placeholder = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
            error = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ShowHeaderAlignments(
    alignment: String,
    teamShield: String,
    teamDisplayName: String
) {
    // Same bar as the footer but left-aligned, with the shield first and the formation last.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(AppTheme.colors.lineup.footer)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageWidget(
            url = teamShield,
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 4.dp),
            placeholder = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
            error = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
            contentScale = ContentScale.Crop
        )
        Text(
            text = teamDisplayName,
            style = AppTheme.typography.label,
            modifier = Modifier
                .padding(horizontal = 4.dp),
            color = AppTheme.colors.lineup.footerText
        )
        Text(
            text = spaceOutChars(alignment),
            style = AppTheme.typography.label,
            color = AppTheme.colors.lineup.footerText
        )
    }
}

/**
 * Builds the string one character at a time: every character except the last adds " c - " and the
 * last adds " c". For example "442" traces to " 4 - ", then " 4 -  4 - ", then " 4 -  4 -  2",
 * with a leading space and two spaces after each dash. A blank or empty input returns an empty
 * string.
 */
fun spaceOutChars(text: String): String {
    // lastIndex is taken from the trimmed text, so surrounding whitespace cannot stop the final
    // character from getting the no-dash form.
    return text.trim().toCharArray().foldIndexed("") { index, acc, char ->
        acc + if (index == text.trim().toCharArray().lastIndex) {
            " $char"
        } else {
            " $char - "
        }
    }
}

/**
 * Stacks the top, middle and bottom field slices, each tinted with the lineup border color.
 */
@Composable
fun showFieldImage(
    height: Dp
) {
    // The height can grow from the measured minimum up to 1000.dp; SpaceBetween keeps the top
    // slice at the top and the bottom slice at the bottom, and the middle slice sits centered in
    // the extra space.
    Column(
        modifier = Modifier
            .heightIn(height, 1000.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(FootballR.drawable.fieldbgtop),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(AppTheme.colors.lineup.border)
        )
        Image(
            painter = painterResource(FootballR.drawable.fieldbgmiddle),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(AppTheme.colors.lineup.border)
        )

        Image(
            painter = painterResource(FootballR.drawable.fieldbgbottom),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(AppTheme.colors.lineup.border)
        )
    }
}
