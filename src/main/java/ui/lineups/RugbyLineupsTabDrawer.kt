/*
 * Draws a rugby match's lineup tab, with a two-chip switch between a pitch view and a list view.
 * The pitch view keeps its own remembered team choice and compares it with the home label to pick
 * which team's field lineup and substitute list to show. The list view shows both team labels
 * without selection, followed by the flat player list. Every player tap, in either view, goes out
 * through onPlayerClick, and PlayersSubstitutionFieldView draws the chosen substitutes with
 * dividers between them.
 */
package ui.lineups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R

import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.chips.LabeledText
import app.ui.chips.TeamChipSelector
import rugby.lineupsfield.RugbyLineUpsField
import lineups.RugbyLineupsData
import app.rugby.players.PlayersItemModel
import ui.peltavio2.PeltaVioPlayerList
import ui.chipselector.ChipOption
import ui.chipselector.ChipSelector
import unnamed.ContentColor
import app.rugby.position.Player2
import rugby.RugbyMatch
import app.football.squad.NameFormat as TeamNameType
import wo.SubstitutePlayerItem

@Composable
fun RugbyLineupsTabDrawer(
    match: RugbyMatch,
    homeLineup: RugbyLineupsData,
    awayLineup: RugbyLineupsData,
    homeSubstituteLineup: List<Player2>,
    awaySubstituteLineup: List<Player2>,
    playerList: List<PlayersItemModel>,
    onPlayerClick: (String) -> Unit
) {
    // Starts on the left chip, the pitch view, and is held with remember so the choice survives
    // recomposition but resets when the composable leaves composition.
    val chipState = remember { mutableStateOf(ChipOption.CHIP_LEFT) }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier.padding(AppTheme.dimens.sectionPadding), contentAlignment = Alignment.TopStart) {
            ChipSelector(
                leftChip = stringResource(R.string.rugby_pitch_view),
                rightChip = stringResource(R.string.rugby_list_view),
                chipSelected = chipState.value,
                fullWidth = false,
                onClickChip = { chipState.value = it })
        }

        Column(
            modifier = Modifier.background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rebuilt on each recomposition; a missing team, logo or name falls back to an empty
            // string, so both labels still render.
            val homeData = LabeledText(
                id = null,
                image = match.homeTeam?.logoUrl ?: "",
                text = match.homeTeam?.getNameForLength(TeamNameType.REGULAR) ?: ""
            )
            val awayData = LabeledText(
                id = null,
                image = match.awayTeam?.logoUrl ?: "",
                text = match.awayTeam?.getNameForLength(TeamNameType.REGULAR) ?: ""
            )
            when (chipState.value) {
                ChipOption.CHIP_LEFT -> {
                    // Built from the same home fields as homeData, so it starts equal to it and
                    // the home team is selected first; remembered without keys, so it is not reset
                    // when match changes.
                    val valueForTeam = remember {
                        mutableStateOf(
                            LabeledText(
                                id = null,
                                image = match.homeTeam?.logoUrl ?: "",
                                text = match.homeTeam?.getNameForLength(TeamNameType.REGULAR) ?: ""
                            )
                        )
                    }
                    TeamChipSelector(
                        homeData = homeData,
                        awayData = awayData,
                        chooseByHome = valueForTeam.value,
                        onChoseAction = { valueForTeam.value = it })

                    RugbyLineUpsField(
                        lineupsData = if (valueForTeam.value == homeData) homeLineup else awayLineup,
                        onPlayerClick = onPlayerClick
                    )
                    PlayersSubstitutionFieldView(
                        substitutesPlayers = if (valueForTeam.value == homeData) homeSubstituteLineup else awaySubstituteLineup,
                        onPlayerClick = onPlayerClick
                    )
                }

                ChipOption.CHIP_RIGHT -> {
                    // Labels are display only here: isSelectable is false and no callback is
                    // passed, so this view is never filtered by team.
                    TeamChipSelector(
                        homeData = homeData,
                        awayData = awayData,
                        isSelectable = false)
                    // With an empty playerList only the two team labels appear under the chip.
                    if (playerList.isNotEmpty()) {
                        PeltaVioPlayerList(
                            playerList = playerList,
                            onPlayerClick = onPlayerClick
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Shows a heading, a fixed gap, then each substitute as a clickable row; an empty list leaves just
 * the heading and gap.
 */
@Composable
fun PlayersSubstitutionFieldView(
    substitutesPlayers: List<Player2>, onPlayerClick: (String) -> Unit
) {
    //SUBSTITUTES
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.substitutes),
            color = ContentColor(),
            style = AppTheme.typography.bodyStyle
        )
        Spacer(modifier = Modifier.size(24.dp))
        // A divider follows a player only when that player is not equal to
        // substitutesPlayers.last(), so none is drawn after the final row, and any earlier entry
        // equal to the last one also gets none.
        substitutesPlayers.forEach { player ->
            SubstitutePlayerItem(player = player, onPlayerClick = onPlayerClick)
            //SEPARATOR
            if (substitutesPlayers.last() != player) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = MakerTheme.colors.lines.divider
                )
            }
        }
    }
}
