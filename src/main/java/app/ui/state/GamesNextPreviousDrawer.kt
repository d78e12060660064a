/*
 * Renders a card that shows a team's most recent and upcoming game, with a header that has a title
 * and a clickable link. The caller supplies both games, and either may be null. If both are null,
 * one warning-icon empty view replaces the whole body. Otherwise the body has two sections split
 * by a divider. Each section shows its game through GameTypeList, or a centred label with a "no
 * information" line when that game is missing. Clicks on a game go to onGameClick, and header link
 * clicks go to onClickHeaderButton.
 */
package app.ui.state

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ads.ui.ThemeColors
import app.calendar.GameTypeList
import app.config.Config as AppConfig
import app.content.IconResourceUtils
import app.content.model.LinkTarget
import games.GameSlot
import games.GamesItem
import app.mapping3.DateFormatStyle
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import ui.error.EmptyViewIcon
import com.weldaria.maker.common.R

/**
 * Stateless composable: everything it draws comes from its parameters, so callers recompose it
 * with new games rather than mutating anything here. The slotActions list reaches only the
 * upcoming game, and lastMatch never receives it.
 */
@Composable
fun GamesNextPreviousDrawer(
    title: String? = null,
    actionText: String? = null,
    onClickHeaderButton: () -> Unit,
    lastMatch: GamesItem? = null,
    nextMatch: GamesItem? = null,
    config: AppConfig,
    slotActions: List<((GameSlot, LinkTarget) -> Unit)>? = null,
    onGameClick: (GamesItem) -> Unit,
) {
    CustomCard(
        modifier = Modifier
            .padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(
            containerColor = ThemeColors.surface
        ),
        shape = RoundedCornerShape(AppTheme.config.corners.cornerRadius()),
        false,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.spacing.medium,
                        vertical = AppTheme.spacing.large
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 0.6 and 0.3 weights split the row's width in a two-to-one ratio, so in a 300
                // dp row the title gets 200 dp and the link 100 dp.
                Text(
                    modifier = Modifier
                        .weight(0.6f),
                    text = title ?: stringResource(R.string.matches),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.headerStyle
                )
                // Only this link text is clickable, not the whole header row or card, and it
                // invokes onClickHeaderButton with no arguments.
                Text(
                    modifier = Modifier
                        .weight(0.3f)
                        .clickable { onClickHeaderButton() },
                    text = actionText
                        ?: stringResource(R.string.rugby_teamdetail_all_matches),
                    color = AppTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.linkStyle
                )
            }


            HorizontalDivider(
                color = DividerColors.color,
                thickness = 1.dp
            )

            // This check comes before the per-section branches, so having both games null gives
            // one shared empty view rather than two stacked placeholders.
            if (lastMatch == null && nextMatch == null) {
                EmptyViewIcon(
                    text = stringResource(R.string.rugby_teamdetail_no_information_available),
                    painter = painterResource(IconResourceUtils.getIconResourceId("warning_circle", AppTheme.config.iconSet))
                )
            } else {
                // The previous game is rendered without buttonClickActions, unlike the next game
                // below, so slot actions never attach to it.
                if (lastMatch != null) {
                    GameTypeList(
                        gamesItem = lastMatch,
                        config = config,
                        onGameClick = onGameClick,
                        dateFormat = DateFormatStyle.FULL_DAY_MONTH_YEAR
                    ) {}
                } else {
                    // This placeholder keeps the previous-game section in place when only
                    // nextMatch exists, so the layout keeps the same two-section shape as when
                    // both games are present.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.spacing.small),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(
                                id = R.string.rugby_teamdetail_last_match,
                            ),
                            color = AppTheme.colors.contentColor,
                            style = AppTheme.typography.subtitleStyle
                        )
                        Text(
                            text = stringResource(
                                id = R.string.rugby_teamdetail_no_information_available,
                            ),
                            color = AppTheme.colors.secondary,
                            style = AppTheme.typography.bodyStyle
                        )
                    }
                }

                // This divider appears whenever at least one game is non-null, so it separates a
                // real game from a placeholder as well as two real games.
                HorizontalDivider(
                    color = DividerColors.color,
                    thickness = 1.dp
                )

                // The next game is the only place slotActions is forwarded, as buttonClickActions,
                // alongside the same onGameClick and full day-month-year date format as the
                // previous game.
                if (nextMatch != null) {
                    GameTypeList(
                        gamesItem = nextMatch,
                        config = config,
                        buttonClickActions = slotActions,
                        onGameClick = onGameClick,
                        dateFormat = DateFormatStyle.FULL_DAY_MONTH_YEAR
                    ) {}
                } else {
                    // This mirrors the previous-game placeholder, with the next-match label and
                    // the same secondary-coloured "no information" line, shown when only lastMatch
                    // exists.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.spacing.small),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(
                                id = R.string.rugby_teamdetail_next_match,
                            ),
                            color = AppTheme.colors.contentColor,
                            style = AppTheme.typography.subtitleStyle
                        )
                        Text(
                            text = stringResource(
                                id = R.string.rugby_teamdetail_no_information_available,
                            ),
                            color = AppTheme.colors.secondary,
                            style = AppTheme.typography.bodyStyle
                        )
                    }
                }
            }
        }
    }
}
