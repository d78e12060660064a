/*
 * Renders a rugby team stats card with a two-chip toggle between possession and territory. The
 * selected chip is remembered local state that starts on the left chip, and it picks which entry
 * of teamStatModelList feeds the card: index 0 for possession, index 1 for territory. Each side's
 * value comes from the first and second parts of that entry's statValues. A value that is missing
 * or fails isFiniteFloat becomes 0f, so a short list or absent values still draw a card.
 */
package app.rugby.stats2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.isFiniteFloat
import app.teamstats.TeamStatModel
import app.ui.stats.FieldDataStatsCard
import com.weldaria.maker.common.R
import ui.chipselector.ChipOption
import ui.chipselector.ChipSelector

@Composable
fun RugbyTeamPossessionAndTerritoryModule(
    modifier: Modifier = Modifier,
    teamStatModelList: List<TeamStatModel>,
    colors: Pair<String, String>
) {
    // remember keeps the chosen chip across recompositions but, unlike rememberSaveable, not
    // across configuration changes, so the toggle resets to possession.
    val selectedChip = remember { mutableStateOf(ChipOption.CHIP_LEFT) }
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // --- Chip selector row ---
        ChipSelector(
            leftChipLabel = stringResource(R.string.possession),
            rightChipLabel = stringResource(R.string.rugby_territory),
            selectedChip = selectedChip.value,
            onChipSelected = { chipOption -> selectedChip.value = chipOption }
        )

        // --- Dynamic content depending on chip ---
        when (selectedChip.value) {
            ChipOption.CHIP_LEFT -> {
                // getOrNull yields null instead of throwing when the list is empty, so both values
                // fall back to 0f below.
                val homeValue = teamStatModelList.getOrNull(0)?.statValues?.first
                val awayValue = teamStatModelList.getOrNull(0)?.statValues?.second
                val title = stringResource(R.string.possession)

                // Example: a first entry whose statValues is (55, 45) passes both through
                // unchanged, while a missing entry gives 0f on both sides.
                FieldDataStatsCard(
                    imageRes = R.drawable.rugby_base_field_horizontal,
                    textStat = title,
                    firstValue = homeValue.takeIf { isFiniteFloat(it) && it != null } ?: 0f,
                    secondValue = awayValue.takeIf { isFiniteFloat(it) && it != null } ?: 0f,
                    barColors = colors
                )
            }

            ChipOption.CHIP_RIGHT -> {
                // Territory always reads the second entry, so the list must keep possession first
                // and territory second.
                val homeValue = teamStatModelList.getOrNull(1)?.statValues?.first
                val awayValue = teamStatModelList.getOrNull(1)?.statValues?.second
                val title = stringResource(R.string.rugby_territory)

                FieldDataStatsCard(
                    imageRes = R.drawable.rugby_base_field_horizontal,
                    textStat = title,
                    firstValue = homeValue.takeIf { isFiniteFloat(it) && it != null } ?: 0f,
                    secondValue = awayValue.takeIf { isFiniteFloat(it) && it != null } ?: 0f,
                    barColors = colors
                )
            }

            else -> Unit
        }
    }
}
