/*
 * Renders a rugby competition's matches with Jetpack Compose, reading and changing state held by
 * RugbyListCompetitionMatchesViewModel. RugbyListCompetitionMatchesDrawer is the entry point: it
 * shows an empty state, or a gameweek header followed by a progress bar, the list of games, or an
 * error view with retry. HeaderMatchWeek moves the view model's selected gameweek index with two
 * BackOrNextButton controls and then asks the view model to select that gameweek. ShowRugbyGame
 * chooses a row layout for each game from the display mode.
 */
package rugby.matches.ui

import androidx.appcompat.widget.a_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.content.model.LinkTarget
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.theme.AppTheme
import app.ui.components.ActionButton
import app.ui.components.PaddedContainer
import app.ui.components.ProgressBar
import com.weldaria.maker.common.R
import rugby.matches.model.DisplayMode
import app.async.Async
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import ui.error.EmptyView
import ui.error.ErrorView

@Composable
fun BackOrNextButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconResId: Int,
) {
    // The disabled container colour is the enabled one at 40% alpha, so a disabled button keeps
    // its hue but looks faded.
    val buttonBg = a_2.a().copy(alpha = 0.4f)
    // The icon tint for the disabled state uses the same 40% alpha, so the arrow fades with the
    // container.
    val buttonBgContentColor = AppTheme.colors.button().icon().copy(alpha = 0.4f)
    ActionButton(
        modifier = Modifier
            .height(48.dp)
            .width(48.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = a_2.a(),
            contentColor = AppTheme.colors.button().content(),
            disabledContainerColor = buttonBg,
        ),
        enabled = enabled,
    ) {
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = "arrow",
            contentScale = ContentScale.None,
            colorFilter = if (enabled) {
                ColorFilter.tint(AppTheme.colors.button().icon())
            } else {
                ColorFilter.tint(buttonBgContentColor)
            },
        )
    }
}

@Composable
fun HeaderMatchWeek(
    viewModel: RugbyListCompetitionMatchesViewModel,
    gridConfig: GridConfig,
) {
    Column(modifier = Modifier.padding(top = AppTheme.spacings.size40)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The label's state value is read during composition, so the row recomposes when the
            // view model changes it. Weight 1f gives the label whatever width the two 48dp buttons
            // and spacers leave, cut to one ellipsized line.
            Text(
                text = viewModel.selectedGameweekLabel.value,
                style = AppTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f),
                color = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG") ?: LocalContentColor.current,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Steps back to the previous gameweek
            BackOrNextButton(
                onClick = {
                    if (viewModel.getGameweeks().isNotEmpty() &&
                        viewModel.selectedGameweekIndex.intValue > 0
                    ) {
                        // The index is changed before selectCurrentGameweek is called, so that
                        // call sees the new index. Reversing the order would select the gameweek
                        // that was already shown.
                        viewModel.selectedGameweekIndex.intValue--
                        viewModel.selectCurrentGameweek()
                    }
                },
                enabled = viewModel.selectedGameweekIndex.intValue > 0,
                iconResId = IconResourceUtils.getIconResourceId("arrow_left", AppTheme.icons.iconSet),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Steps forward to the next gameweek
            BackOrNextButton(
                onClick = {
                    if (viewModel.getGameweeks().isNotEmpty() &&
                        viewModel.selectedGameweekIndex.intValue < (viewModel.getGameweeks().size - 1)
                    ) {
                        viewModel.selectedGameweekIndex.intValue++
                        viewModel.selectCurrentGameweek()
                    }
                },
                enabled = viewModel.selectedGameweekIndex.intValue < (viewModel.getGameweeks().size - 1),
                iconResId = IconResourceUtils.getIconResourceId("arrow_right", AppTheme.icons.iconSet),
            )
        }
    }
}

@Composable
fun RugbyListCompetitionMatchesDrawer(
    matchesVariant: DisplayMode,
    viewModel: RugbyListCompetitionMatchesViewModel,
    module: Module,
    gridConfig: GridConfig,
    config: AppConfig,
    rugbyTicketsButton: List<(RugbyTicketButton, LinkTarget) -> Unit>? = null,
    onMatchClick: (RugbyGamesItem) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    PaddedContainer(modifier = Modifier.padding(horizontal = AppTheme.spacings.size40)) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The emptyState flag takes precedence over everything, including the gameweek header.
            // If the module has no moduleState, a generic "no results" EmptyView is shown instead.
            if (viewModel.emptyState.value.show) {
                module.moduleState?.let { moduleState ->
                    EmptyStateContent(
                        emptyState = moduleState.empty,
                        onEmptyStateClick = onEmptyStateClick,
                    )
                } ?: EmptyView(text = stringResource(id = R.string.no_results_available))
            } else {
                HeaderMatchWeek(viewModel, gridConfig)
                val gamesByCompetitionState = viewModel.gamesByEditionState.value
                // Loading is checked first, so the loading flag wins over a Success or Failure
                // result still held in the state. If none of the branches match, nothing is drawn
                // below the header.
                when {
                    gamesByCompetitionState.loading -> {
                        // Giving the column the screen height in dp keeps the progress area full
                        // height while the games load.
                        Column(
                            Modifier
                                .height(LocalConfiguration.current.screenHeightDp.dp),
                        ) {
                            ProgressBar.ProgressBarModule()
                        }
                    }

                    gamesByCompetitionState.gamesByEdition is Async.Success -> {
                        // The when condition does not smart-cast the state property, so the value
                        // is cast again here. The safe cast and let only skip drawing if the cast
                        // yields null.
                        val data = (gamesByCompetitionState.gamesByEdition as? Async.Success)?.value
                        data?.let {
                            val rugbyGames = it.data
                            // A successful load that returns no games falls back to the same
                            // empty-state content as the emptyState flag.
                            if (rugbyGames.isEmpty()) {
                                module.moduleState?.let { moduleState ->
                                    EmptyStateContent(
                                        emptyState = moduleState.empty,
                                        onEmptyStateClick = onEmptyStateClick,
                                    )
                                } ?: EmptyView(text = stringResource(id = R.string.no_results_available))
                            } else {
                                Column(
                                    modifier = Modifier
                                        .padding(top = AppTheme.spacings.size60),
                                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.size40),
                                ) {
                                    // All games are composed at once in a plain Column, not a lazy
                                    // list, with size40 spacing between rows.
                                    for (item in rugbyGames) {
                                        ShowRugbyGame(
                                            matchesVariant = matchesVariant,
                                            rugbyGamesItem = item,
                                            config = config,
                                            rugbyTicketsButton = rugbyTicketsButton,
                                            onMatchClick = onMatchClick,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    gamesByCompetitionState.gamesByEdition is Async.Failure -> {
                        val e = (gamesByCompetitionState.gamesByEdition as Async.Failure).error
                        ErrorView(
                            error = e,
                            onRetry = { viewModel.loadGames() },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ShowRugbyGame(
    modifier: Modifier = Modifier,
    matchesVariant: DisplayMode,
    rugbyGamesItem: RugbyGamesItem,
    config: AppConfig,
    rugbyTicketsButton: List<(RugbyTicketButton, LinkTarget) -> Unit>? = null,
    onMatchClick: (RugbyGamesItem) -> Unit,
) {
    // Only DisplayMode.LIST draws anything. Every other display mode leaves the game out of the
    // list without an error.
    when (matchesVariant) {
        DisplayMode.LIST -> RugbyGameTypeList(
            modifier = modifier,
            gameItem = rugbyGamesItem,
            config = config,
            onTicketClick = rugbyTicketsButton,
            onGameClick = onMatchClick,
        )

        else -> {}
    }
}
