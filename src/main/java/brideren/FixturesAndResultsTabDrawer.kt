/*
 * Renders a two-chip tab that switches between fixtures and results, with a season selector above
 * the list. The selected chip decides which of the two maps is copied into the games state, and
 * that state drives the list below. Each map entry becomes a month heading followed by its games,
 * drawn through GameTypeList. A null or empty map shows EmptyView instead.
 */
package brideren

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.config.Config as AppConfig

import app.calendar.GameTypeList

import app.content.model.SelectorOption

import app.format.colorToHexString

import app.theme.AppTheme
import app.theme.MakerTheme

import app.ui.components.ImageOrTextSelector

import ui.chipselector.ChipOption
import ui.chipselector.ChipSelector

import ui.error.EmptyView

import app.mapping3.DateFormatStyle

import com.weldaria.maker.common.R

import games.GamesItem

import matchcolors.MatchColorsLocal

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun FixturesAndResultsTabDrawer(
    fixtures: Map<String, List<GamesItem>>?,
    results: Map<String, List<GamesItem>>?,
    activeSeason: SelectorOption?,
    onOpenBottomSheetEditions: () -> Unit,
    onGameClick: (GamesItem) -> Unit,
    color: Color?,
    config: AppConfig,
) {
    // Starts on the left chip, so fixtures are shown first; the choice is held only inside this
    // composable.
    val selectedChip = remember { mutableStateOf(ChipOption.CHIP_LEFT) }
    val gameTypeDateFormat = DateFormatStyle.FULL_DAY_MONTH_YEAR
    // Seeded with fixtures, but the when block below overwrites it from the current parameters
    // each time that block runs, so newly passed maps are picked up.
    val games = remember { mutableStateOf(fixtures) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The left chip's color is the passed color as a hex string, or the theme's
            // selected-chip color when color is null.
            ChipSelector(
                leftChipLabel = stringResource(id = R.string.football_fixtures),
                rightChipLabel = stringResource(id = R.string.football_results),
                selectedChip = selectedChip.value,
                onChipSelected = { chipOption ->
                    selectedChip.value = chipOption
                },
                leftColor = color?.let { colorToHexString(it) } ?: colorToHexString(
                    MakerTheme.LocalDesignSystem.current.chip.selected
                )
            )

            // Left maps to fixtures and right to results; either parameter may be null, which the
            // check below treats like an empty map.
            when (selectedChip.value) {
                ChipOption.CHIP_LEFT -> games.value = fixtures
                ChipOption.CHIP_RIGHT -> games.value = results
            }

        }

        // A null active season shows an empty label; a tap asks the caller to open the editions
        // bottom sheet.
        ImageOrTextSelector(
            text = activeSeason?.label ?: "",
            onClick = { onOpenBottomSheetEditions() },
            modifier = Modifier
        )

        // Everything drawn inside reads the theme's color overrides through MatchColorsLocal.
        MatchColorsLocal.Provider(value = MakerTheme.LocalColorOverrides.current) {
            // Both null and an empty map fall through to EmptyView with the no-results text.
            if (!games.value.isNullOrEmpty()) {
                games.value?.forEach { map ->
                    Column(
                        modifier = Modifier.padding(
                            start = AppTheme.spacing.medium,
                            end = AppTheme.spacing.medium,
                            bottom = AppTheme.spacing.medium
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Entries with an empty key draw nothing, their games included; only the
                        // padded Column is emitted.
                        if (map.key.isNotEmpty()) {
                            // Keys hold a year and month; the first day is appended to parse them as a date
                            val date = LocalDate.parse(
                                "${map.key}-01",
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            )

                            // Only the full month name is shown and the year is dropped, e.g. a
                            // key whose month part is 03 gives "March" under an English default
                            // locale; a key not in year-month form makes the parse above throw.
                            val formatedDate =
                                date.format(DateTimeFormatter.ofPattern("MMMM", Locale.getDefault()))

                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.spacing.medium),
                                text = formatedDate.replaceFirstChar {
                                    // Uppercases only the first character, for locales with
                                    // lowercase month names, e.g. "marzo" becomes "Marzo".
                                    if (it.isLowerCase()) it.titlecase(
                                        Locale.getDefault()
                                    ) else it.toString()
                                },
                                color = LocalContentColor.current,
                                style = AppTheme.typography.heading,
                                textAlign = TextAlign.Start
                            )

                            // Rows within one month are separated by the medium spacing unit.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Games keep their list order; month order follows the map's own
                                // iteration order.
                                map.value.forEach { gameItem ->
                                    // Nothing here depends on which chip is selected. The only
                                    // per-row input is the game item itself.
                                    GameTypeList(
                                        gameItem,
                                        config = config,
                                        onGameClick = onGameClick,
                                        dateFormat = gameTypeDateFormat,
                                        onBroadcasterClick = NonNullStringLambda
                                    )
                                }
                            }
                        }
                    }
                }
            } else EmptyView(stringResource(id = R.string.no_results_available))
        }
    }
}
