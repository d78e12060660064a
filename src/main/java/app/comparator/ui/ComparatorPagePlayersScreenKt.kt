/*
 * Renders the player comparison header: an optional sponsor banner, then either a loading
 * indicator or two player selector cards. The selected players and the team colors come in as
 * MutableState holders owned by the caller, so reading their values here recomposes the screen
 * when a selection changes. The theme brand colors are turned into lowercase hex strings. They are
 * passed to TeamColorResolver along with the first player's team colors and both team names, and
 * its result colors the cards. Tapping a card launches a coroutine that opens the matching bottom
 * sheet through openBottomSheet.
 */
package app.comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import app.domain.grid.Colors
import app.domain.grid.Module
import teams.colors.TeamColorResolver
import playerdetail.DetailPlayer
import app.ui.components.ProgressBarFullScreen
import app.teams.stats.ComparatorBottomSheetType
import components.sponsors.BigSponsorDrawer
import app.theme.AppTheme
import app.format.colorToHexString
import java.util.Locale

@Composable
public fun ComparatorPagePlayersScreen(
    module: Module,
    cardColor: Color,
    player1Mutable: MutableState<DetailPlayer?>,
    player2Mutable: MutableState<DetailPlayer?>,
    colorsEntitiesPlayers: MutableState<Colors?>,
    isLoading: Boolean = false,
    openBottomSheet: (ComparatorBottomSheetType) -> Unit,
) {
    // The scope is tied to this composition, so jobs launched from the card callbacks are
    // cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // The sponsor banner is drawn whenever sponsors exist, whether or not the page is still
    // loading.
    if (module.moduleHeaderModel.sponsors != null) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(AppTheme.spacings.size60))
            BigSponsorDrawer(
                sponsors = module.moduleHeaderModel.sponsors.orEmpty(),
            )
        }
    }
    // While loading, the selector cards are not composed at all.
    if (isLoading) {
        Column(
            modifier = Modifier.padding(vertical = AppTheme.spacings.size120),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProgressBarFullScreen()
        }
    } else {
        // The first two titles resolve the same string resource.
        val selectPlayer1 = stringResource(R.string.select_one_player)
        val selectPlayerDefault = stringResource(R.string.select_one_player)
        val selectPlayer2 = stringResource(R.string.select_two_players_to_compare)
        val player1 = player1Mutable.value
        val player2 = player2Mutable.value
        // Until colors are loaded, a Colors built from three empty strings lets the resolver call
        // still receive a non-null value.
        val player1Color = colorsEntitiesPlayers.value ?: Colors("", "", "")
        // Locale.ROOT keeps the lowercasing independent of the device language.
        val primaryColor = colorToHexString(AppTheme.colors.brand.primary.color).lowercase(Locale.ROOT)
        val secondaryColor =
            colorToHexString(AppTheme.colors.brand.secondary.color).lowercase(Locale.ROOT)
        val tertiaryColor = colorToHexString(AppTheme.colors.accent.tertiary).lowercase(Locale.ROOT)
        val surfaceColor = colorToHexString(AppTheme.colors.surface.light).lowercase(Locale.ROOT)
        // Each team name comes from the player's first squad, so a missing player, squad or team
        // gives an empty name; player 2's null is turned into an empty string at the call below.
        val teamsNamePlayer1 = player1Mutable.value?.squads?.firstOrNull()?.team?.displayName ?: ""
        val teamsNamePlayer2 = player2Mutable.value?.squads?.firstOrNull()?.team?.displayName
        val defaultPrimaryColor = TeamColorResolver.resolveTeamColors(
            colors = player1Color,
            defaultPrimaryColor = primaryColor,
            defaultSecondaryColor = secondaryColor,
            defaultTertiaryColor = tertiaryColor,
            defaultLightSurfaceColor = surfaceColor,
            teamsNamePlayer1, teamsNamePlayer2 ?: ""
        )
        SelectorsCards(
            drawerTitle = selectPlayer1,
            drawerDefaultTitle = selectPlayerDefault,
            drawerSubtitle = selectPlayer2,
            titleColor = cardColor,
            player1 = player1,
            player2 = player2,
            playerColors = defaultPrimaryColor,
            onSelectedPlayer1 = {
                coroutineScope.launch { SelectPlayerOneEffect(openBottomSheet)(this) }
            },
            onSelectedPlayer2 = {
                coroutineScope.launch {
                    // Player two's sheet is opened directly, while player one's goes through
                    // SelectPlayerOneEffect, which is run with the launched coroutine's scope.
                    openBottomSheet(
                        ComparatorBottomSheetType.PLAYER2,
                    )
                }
            },
        )
    }
}
