/*
 * Renders a match's rugby player statistics as a category switcher above ranked lists, one list
 * per stat. RugbyPlayerStatsDrawer stores the chosen category as a string resource id and lets the
 * user change it through a modal bottom sheet. It turns that id into a key of the match stats map
 * and passes each stat list that has a finite, nonzero value to DisplayPlayerStatsByCategory. That
 * function draws a titled card that numbers rows and highlights players tied for the top value.
 * Null, empty or incomplete data shows an EmptyView instead.
 */
package rugby.playerstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ui.error.ErrorSpacing.containerColor
import app.content.ColorContrast
import app.content.isFiniteFloat
import app.format.colorToHexString
import app.format.resolveImageUrlForSize
import app.mappers3.ModelMappers
import app.mapping.formatNumberWithDecimals
import app.rugby.stats.RugbyPlayerStat
import app.rugby.stats.RugbyMatchStatsMap
import app.rugby.playerstats.PlayerStatRow
import app.rugby.playerstats.StatsCategory
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.content.model.WallpaperSize
import app.ui.bottomsheets.ListModalBottomSheet
import app.ui.components.ActionButton
import ui.error.EmptyView
import unnamed.ContentColor as contentColor
import unnamed.VerticalSpacer
import rugby.player.image.PlayerImage
import com.weldaria.maker.common.R

/**
 * Rows are drawn in the order the list is given, so the numbers shown are list positions.
 * colorsTeams is read as (home, away).
 */
@Composable
fun DisplayPlayerStatsByCategory(
    titleCategory: String,
    playerStatsModelList: List<RugbyPlayerStat>,
    colorsTeams: Pair<Color, Color>
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(containerColor())
        .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {

        Text(
            text = titleCategory,
            color = contentColor(),
            style = AppTheme.typography.titleMedium
        )

        // A null value counts as 0 when picking the maximum. topElements keeps every entry equal
        // to that maximum, so with values 12, 12, 5 both 12s are highlighted. On an empty list
        // maxRow is null and topElements is empty.
        val maxRow = playerStatsModelList.maxByOrNull { it.value ?: 0f }
        val topElements = playerStatsModelList.filter { it.value == maxRow?.value }

        // The number shown is index + 1 in the full list, taken before the filter, so skipped
        // entries still use up a number: values 9, 0, 4 show rows numbered 1 and 3.
        playerStatsModelList.forEachIndexed { index, playerModel ->

            if (isFiniteFloat(playerModel.value) && playerModel.value != 0f) {

                // A HOME player is highlighted with colorsTeams.first and any other side with
                // colorsTeams.second. The trailing click lambda is empty.
                PlayerStatRow(
                    (index + 1).toString(),
                    PlayerImage.PlayerUrlImage(resolveImageUrlForSize(playerModel.player.image, WallpaperSize.LARGE)),
                    name = playerModel.player.name,
                    points = formatNumberWithDecimals(playerModel.value!!),
                    highlighted = topElements.contains(playerModel),
                    highlightColor = if (playerModel.playerTeamSide == RugbyPlayerStat.PlayerTeamSide.HOME) colorsTeams.first else colorsTeams.second
                ) {

                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RugbyPlayerStatsDrawer(
    modifier: Modifier = Modifier,
    matchStats: RugbyMatchStatsMap?,
    colorsTeams: Pair<Color, Color>
) {

    // Holds a string resource id, which serves as the button label and, through the when below,
    // picks the stats map key. It uses plain remember, unlike showBottomSheet, so the choice falls
    // back to GENERAL when saved state is restored.
    val filterTextState = remember { mutableStateOf(StatsCategory.GENERAL.labelRes) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    // Bottom Sheet stats selector
    if (showBottomSheet.value) {
        val items = listOf(StatsCategory.GENERAL, StatsCategory.ATTACK, StatsCategory.DEFENCE)
        ListModalBottomSheet(
            title = stringResource(R.string.rugby_player_stats),
            items = items.map { stringResource(it.labelRes) },
            itemSelected = stringResource(filterTextState.value),
            bottomSheetState = sheetState,
            openBottomSheet = { showBottomSheet.value = it },
            onSelectItem = { index ->
                val selectedRes = listOf(StatsCategory.GENERAL, StatsCategory.ATTACK, StatsCategory.DEFENCE)[index].labelRes
                filterTextState.value = StatsCategory.entries.find { it.labelRes == selectedRes }?.labelRes
                    ?: StatsCategory.GENERAL.labelRes
                showBottomSheet.value = !showBottomSheet.value
            }
        )
    }

    // A null matchStats makes this comparison false, so the else branch runs and the inner check
    // shows the empty view under the category button.
    if (matchStats?.playerStatsModel?.stats?.isNullOrEmpty() == true) {
        EmptyView(
            stringResource(R.string.rugby_no_info_available_current_match),
            color = ColorContrast.chooseContrastTextColor(
                AppTheme.colors.text.color,
                "TEXT_STRONG",
                colorToHexString(AppTheme.colors.text.valueColor)
            )
        )
    } else {
        Column(modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ActionButton(
                onClick = {
                    coroutineScope.launch {
                        // The flag is set first so ListModalBottomSheet is composed before
                        // sheetState.show() animates it. show() suspends, so it runs in the
                        // coroutine.
                        showBottomSheet.value = true
                        sheetState.show()
                    }
                },
                modifier = Modifier
                    .padding(horizontal = Theme.spacings.size40)
            ) { Text(stringResource(filterTextState.value)) }

            Spacer(modifier = Modifier.height(16.dp))

            // An unknown resource id maps to null, which leaves only the button and spacer on
            // screen.
            val category = when (filterTextState.value) {
                StatsCategory.GENERAL.labelRes -> "general"
                StatsCategory.ATTACK.labelRes -> "attack"
                StatsCategory.DEFENCE.labelRes -> "defence"
                else -> null
            }

            category?.let {

                val statsCategory = matchStats?.playerStatsModel?.stats?.get(category)

                // A missing category or any stat without players shows the empty view
                if (statsCategory == null || statsCategory.any { it.value.isEmpty() }) {

                    EmptyView(
                        stringResource(R.string.rugby_no_info_available_current_match),
                        color = ColorContrast.chooseContrastTextColor(
                            AppTheme.colors.text.color,
                            "TEXT_STRONG",
                            colorToHexString(AppTheme.colors.text.valueColor)
                        )
                    )
                } else {
                    // A stat gets a section only if at least one value passes the finite, nonzero
                    // check. The full list is still passed on and filtered row by row. A key that
                    // ModelMappers cannot resolve gets an empty title.
                    statsCategory.forEach { entry ->

                        val dataFilter = entry.value.find { categoryItem -> isFiniteFloat(categoryItem.value) && categoryItem.value != 0f }

                        dataFilter?.let {
                            val titleCategory =
                                ModelMappers.findIdByName(entry.key)?.let { string ->
                                    stringResource(
                                        string
                                    )
                                } ?: ""

                            DisplayPlayerStatsByCategory(
                                titleCategory,
                                entry.value,
                                colorsTeams
                            )

                            VerticalSpacer(16.dp, Modifier)
                        }
                    }
                }
            }
        }
    }
}
