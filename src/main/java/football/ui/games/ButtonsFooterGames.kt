/*
 * Draws the action buttons in a game card's footer, choosing them from the game's period type.
 * ShowButtonsFooter is the entry point: it tests the type with MatchStatus and hands off to the
 * pre-match, live, post-match or error composable. Each of these draws its buttons through
 * DisplayButtonsMatch. The two ticket composables each keep a remembered showDialog flag. A button
 * click sets it, and the dialog's onDismiss clears it, with the onTicketClick list passed through
 * to TicketButtonsDialog. Button colors come from composition locals: match colors by default, or
 * design-system button colors when useThemeColors is true.
 */
package football.ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.content.ColorContrast
import app.content.model.LinkTarget
import app.format.colorToHexString
import app.theme.LocalDesignSystem
import app.theme.LocalSpacings
import app.theme.AppColors
import matchcolors.MatchColorsLocal
import app.ui.components.ActionButton
import com.weldaria.maker.common.R
import games.GameSlot
import games.GamesFilter
import games.GamesItem
import ticketdialog.TicketButtonsDialog

/**
 * Pushes the button down with a size90 spacer, then draws a full-width match-center button with
 * 8dp side padding; a click returns the same game to onGameClick.
 */
@Composable
internal fun DisplayButtonsErrorMatch(
    game: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalSpacings.current.size90))
        DisplayButtonsMatch(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            text = stringResource(R.string.button_match_center),
            onClick = {
                onGameClick(game)
            }
        )
    }
}

/**
 * Uses the same layout as the error footer, but with the watch-live label and 10dp side padding.
 */
@Composable
internal fun DisplayButtonsLiveMatch(
    game: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalSpacings.current.size90))
        DisplayButtonsMatch(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            text = stringResource(R.string.button_watch_live),
            onClick = {
                onGameClick(game)
            }
        )
    }
}

/**
 * Every footer button goes through here: the 40dp height is chained after the caller's modifier,
 * and the label is cut to one line with an ellipsis. With useThemeColors false, the !! on
 * MatchColorsLocal's primary and secondary throws if either is null.
 */
@Composable
internal fun DisplayButtonsMatch(modifier: Modifier,
                        text: String,
                        useThemeColors: Boolean = false,
                        onClick: () -> Unit) {

    ActionButton(
        modifier = modifier
            .height(40.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = when (useThemeColors) {
                true -> LocalDesignSystem.current.button.background
                else -> MatchColorsLocal.current.primary!!
            }
        ),
    ){
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = when (useThemeColors) {
                // The content color is passed to chooseContrastTextColor with the "TEXT_STRONG"
                // key and the hex of the same background the container uses, so the text is judged
                // against the color actually drawn behind it.
                true -> LocalDesignSystem.current.button.content.let {
                    ColorContrast.chooseContrastTextColor(it, "TEXT_STRONG", colorToHexString(LocalDesignSystem.current.button.background))
                }
                else -> MatchColorsLocal.current.secondary!!.let {
                    // In match colors the secondary is tested against the primary, which is also
                    // the container color set above.
                    ColorContrast.chooseContrastTextColor(it, "TEXT_STRONG", colorToHexString(MatchColorsLocal.current.primary!!))
                }
            },
        )
    }
}

/**
 * Unlike the live and error footers, the column keeps a bare Modifier and the spacer fills the
 * width instead; padding is uneven, 10dp at the start and 6dp at the end.
 */
@Composable
internal fun DisplayButtonsPostMatch(
    game: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(LocalSpacings.current.size90))
        DisplayButtonsMatch(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 6.dp),
            text = stringResource(R.string.button_full_match),
            onClick = {
                onGameClick(game)
            }
        )
    }
}

/**
 * The column is fixed at 90dp and bottom-arranged, so the buttons sit at the card's bottom edge.
 * The match-center button needs enabledLayout and no passed filter. The ticket button needs either
 * ticketing buttons on the game or a passed filter. Example: enabledLayout true, ticket null and
 * empty ticketing buttons gives only the match-center button.
 */
@Composable
internal fun DisplayButtonsPreMatch(
    game: GamesItem,
    ticket: GamesFilter? = null,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onTicketClick: List<(ticket: GameSlot, linkTarget: LinkTarget) -> Unit>? = null) {

    // remember keeps the flag across recompositions; only the ticket button sets it to true and
    // only the dialog's onDismiss sets it back to false.
    val showDialog = remember {
        mutableStateOf(false)
    }
    val ticketToShow = game.ticketing

    Column(
        modifier = Modifier
            .height(90.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        if (game.enabledLayout  && ticket == null) {
            DisplayButtonsMatch(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                text = stringResource(R.string.button_match_center),
                onClick = {
                    onGameClick(game)
                }
            )
        }
        // This small spacer is drawn even when neither button is shown.
        Spacer(modifier = Modifier.height(LocalSpacings.current.size10))
        if (ticketToShow?.buttons?.isNotEmpty() == true || ticket != null) {
            // The configured title is used unless it is empty, in which case the localized
            // get-tickets label is used.
            val text = config.ticketing.title.ifEmpty {
                stringResource(R.string.button_get_tickets)
            }
            DisplayButtonsMatch(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                text = text,
                useThemeColors = true,
                onClick = remember {
                    { showDialog.value = true }
                }
            )
        }
    }
    // The dialog is always composed but only opens when showDialog is set. The game's ticket wins
    // over the passed filter when it has slots. If neither exists, an empty GamesFilter stands in, and the ticket
    // button is never shown.
    TicketButtonsDialog(
        ticket = ticketToShow?.takeIf { it.buttons?.isNotEmpty() == true } ?: ticket ?: ticketToShow ?: GamesFilter("", emptyList()),
        isDialog = showDialog.value, onTicketClick, onDismiss = remember { { showDialog.value = false } })
}

/**
 * Draws a ticket-sale button centered in a full-width row; because ticket is required, the dialog
 * always receives the caller's filter unchanged.
 */
@Composable
internal fun DisplayButtonsSale(
    modifier: Modifier = Modifier,
    ticket: GamesFilter,
    wrapContent: Boolean = false,
    config: AppConfig,
    onTicketClick: List<((slot: GameSlot, linkTarget: LinkTarget) -> Unit)>? = null
) {
    val showDialog = remember {
        mutableStateOf(false)
    }
    Row (
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Shadows the parameter. When wrapContent is false, weight(1f) stretches the button over
        // the row's free width. When it is true, only the caller's modifier and the content decide
        // the size.
        val modifier = when(wrapContent){
            true -> modifier
            false -> modifier.weight(1f)
        }
        val text = config.ticketing.title.ifEmpty {
            stringResource(R.string.button_get_tickets)
        }
        DisplayButtonsMatch(
            modifier = modifier,
            text = text,
            useThemeColors = true,
            onClick = remember {
                {
                    showDialog.value = true
                }
            })
    }
    // The dialog is composed beside the row, not inside it, and shows only while showDialog is
    // true.
    TicketButtonsDialog(
        ticket,
        isDialog = showDialog.value,
        onTicketClick,
        onDismiss = remember { { showDialog.value = false } })
}

@Composable
fun ShowButtonsFooter(game: GamesItem, ticket: GamesFilter? = null, config: AppConfig, onTicketClick: List<(ticket: GameSlot, linkTarget: LinkTarget) -> Unit>? = null, onGameClick: (GamesItem) -> Unit) {
    val matchDetails = game.period
    // Pre-match is checked first, so its footer shows whether or not the game has a match center.
    // Live, post-match and error buttons need hasPeltaVio. The else spacer keeps a 90dp footer
    // when there are no buttons.
    when {
        // A pre-match type takes this branch before enabledLayout is checked, so it never reaches
        // the spacer fallback.
        MatchStatus.isPreMatch(matchDetails.type) -> {
            DisplayButtonsPreMatch(game, ticket, config, onGameClick, onTicketClick)
        }
        // The three inner whens are independent checks rather than one chain, so every matching
        // status would compose its footer in turn. If enabledLayout is true but no status matches,
        // nothing is drawn, not even the 90dp spacer.
        game.enabledLayout -> {
            when {
                MatchStatus.isLive(matchDetails.type) ->
                    DisplayButtonsLiveMatch(game, onGameClick)
            }
            when {
                MatchStatus.isPostMatch(matchDetails.type) ->
                    DisplayButtonsPostMatch(game, onGameClick)
            }
            when {
                MatchStatus.isError(matchDetails.type) ->
                    DisplayButtonsErrorMatch(game, onGameClick)
            }
        }
        else ->
            Spacer(modifier = Modifier.height(90.dp))
    }
}
