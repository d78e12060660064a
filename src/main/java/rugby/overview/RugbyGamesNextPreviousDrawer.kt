/*
 * Draws a themed card that summarises a team's matches. It has a header row with a title and a
 * tappable all-matches label, followed by slots for the previous and the upcoming game. The title
 * and label fall back to string resources when null. If neither game is given, one empty-state
 * message replaces both slots. Otherwise each slot shows either its game through RugbyGameTypeList
 * or its own placeholder, with a divider between them. Clicks are forwarded to onClickHeaderButton
 * and onGameClick, and ticket callbacks reach only the next game.
 */
package rugby.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.content.IconResourceUtils
import app.content.model.LinkTarget
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import rugby.matches.ui.RugbyGameTypeList
import ui.error.EmptyViewIcon

/**
 * Card with a header linking to all matches, followed by the team's last and next game,
 * or a placeholder where a game is missing.
 */
@Composable
fun RugbyGamesNextPreviousDrawer(
    title: String? = null,
    allMatchesLabel: String? = null,
    onClickHeaderButton: () -> Unit,
    lastGame: RugbyGamesItem? = null,
    nextGame: RugbyGamesItem? = null,
    config: AppConfig,
    ticketButtons: List<(RugbyTicketButton, LinkTarget) -> Unit>? = null,
    onGameClick: (RugbyGamesItem) -> Unit
) {

    // Shape, container colour and outer padding are built here and handed to CustomCard below.
    val cornerShape =
        RoundedCornerShape(AppTheme.brand.shapes.cornerRadius())
    val colors =
        CardDefaults.cardColors(containerColor = ThemeColors.cardContainer)
    val cardModifier = Modifier.padding(
        AppTheme.spacing.contentPadding
    )

    // The fourth argument is passed positionally as false; its meaning is defined by CustomCard.
    CustomCard(
        modifier = cardModifier,
        colors = colors,
        shape = cornerShape,
        false,
    ) {

        // Children stack from the top: the header row, a divider, then either the empty state or
        // the two game slots.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The header uses content padding horizontally and item padding vertically.
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.contentPadding,
                    vertical = AppTheme.spacing.itemPadding
                )
            ) {
                // Title and label split the row's free width by weight, 0.6 to 0.3, so the title
                // gets two thirds and the label one third. A null title shows the generic matches
                // string.
                Text(
                    text = title ?: stringResource(R.string.matches),
                    color = AppTheme.colors.header().text(),
                    style = AppTheme.typography.headerTitle,
                    modifier = Modifier.weight(0.6f)
                )

                // Only this label is clickable, not the whole header row; a null label shows the
                // all-matches resource.
                Text(
                    text = allMatchesLabel
                        ?: stringResource(R.string.rugby_teamdetail_all_matches),
                    color = AppTheme.colors.header().text(),
                    style = AppTheme.typography.headerAction,
                    modifier = Modifier
                        .weight(0.3f)
                        .clickable {
                            // The click is forwarded without arguments, so the caller decides what
                            // happens.
                            onClickHeaderButton()
                        })

            }
            // A 1 dp divider under the header is drawn in every case.
            HorizontalDivider(
                color = DividerColors.divider,
                thickness = 1.dp
            )

            // With no game on either side, a single icon plus no-information message replaces both
            // slots and the middle divider. This means the card never shows two empty
            // placeholders.
            if (lastGame == null && nextGame == null) {
                EmptyViewIcon(
                    text = stringResource(id = R.string.rugby_teamdetail_no_information_available),
                    painter = painterResource(
                        IconResourceUtils.getIconResourceId(
                            iconName = "info", defaultValue = AppTheme.brand.iconStyle
                        )
                    )
                )
            } else {
                // The previous game hides its competition and gets no ticket callbacks; only the
                // next game receives onTicketClick.
                if (lastGame != null) {
                    RugbyGameTypeList(
                        gameItem = lastGame,
                        showCompetition = false,
                        config = config,
                        onGameClick = onGameClick
                    )
                } else {
                    // Reached only when the next game exists but the last does not. It shows a
                    // centred, full-width placeholder titled with the last-match string.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.spacing.sectionPadding),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.rugby_teamdetail_last_match),
                            color = EmptyStateColors.title(),
                            style = AppTheme.typography.emptyTitle,
                        )
                        // This is the same no-information text as in the fully empty case, styled
                        // as an empty-state message.
                        Text(
                            text = stringResource(id = R.string.rugby_teamdetail_no_information_available),
                            color = androidx.compose.runtime.snapshots.d_2.a(),
                            style = AppTheme.typography.emptyMessage
                        )
                    }
                }
                // Drawn whenever at least one game exists, so it always separates the two slots,
                // even when one of them is a placeholder.
                HorizontalDivider(
                    color = DividerColors.divider,
                    thickness = 1.dp
                )
                // ticketButtons may be null, and it is then passed on as null for onTicketClick.
                if (nextGame != null) {
                    RugbyGameTypeList(
                        gameItem = nextGame,
                        showCompetition = false,
                        config = config,
                        onTicketClick = ticketButtons,
                        onGameClick = onGameClick
                    )
                } else {
                    // Reached when only the last game exists; it matches the last-game placeholder
                    // except for the next-match title.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.spacing.sectionPadding),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.rugby_teamdetail_next_match),
                            color = EmptyStateColors.title(),
                            style = AppTheme.typography.emptyTitle,
                        )
                        Text(
                            text = stringResource(id = R.string.rugby_teamdetail_no_information_available),
                            color = androidx.compose.runtime.snapshots.d_2.a(),
                            style = AppTheme.typography.emptyMessage
                        )
                    }
                }
            }


        }
    }

}
