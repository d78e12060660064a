/*
 * Renders one match as a card in a list. An optional header comes first. The card shows the
 * competition and stage, then the home and away teams on either side of a time/date block, then
 * optional broadcasters, a man-of-the-match row and ticket sale buttons. GameTypeList builds the
 * card and hands each team side to ShowTeam, which puts a Shield and a Name in a Row and swaps
 * their order with shieldFirst. Card and text colours all come from textColorMatch, keyed by a
 * ColorRole and isDark, so one match item sets the colours of every part.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.content.model.BadgeStyle
import app.content.model.LinkTarget

import app.config.Config as AppConfig

import com.weldaria.maker.common.R

import football.ui.components.TextLabel
import football.ui.components.TimeDateMatchList
import components.ManOfTheMatchRow

import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.theme.ThemeMode

import app.content.getPlaceholderShieldByTheme
import app.content.loadGifImage

import games.GameSlot
import games.GamesItem

import broadcasters.ui.ShowMatchBroadcasters

import quavilor.QuaviLorPlayer

import data.format.hasMatchStatus
import data.format.textColorMatch

import app.ui.components.CustomCard

import matchcolors.ColorRole

import football.ui.games.DisplayButtonsSale

import app.mapping3.DateFormatStyle

import app.football.squad.NameFormat

/**
 * The nullable Boolean flags are tested with == true, so a null isFirst, isLast, useBrandCorners
 * or showCompetition acts as false. A null enabled falls back to true at the card.
 */
@Composable
fun GameTypeList(
    gamesItem: GamesItem,
    header: String = "",
    quaviLor: QuaviLorPlayer? = null,
    enabled: Boolean? = true,
    isFirst: Boolean? = false,
    isLast: Boolean? = false,
    useBrandCorners: Boolean? = true,
    showCompetition: Boolean? = true,
    showTime: Boolean? = true,
    isDark: Boolean = true,
    isSale: Boolean = false,
    config: AppConfig,
    buttonClickActions: List<(GameSlot, LinkTarget) -> Unit>? = null,
    onGameClick: (GamesItem) -> Unit,
    dateFormat: DateFormatStyle = DateFormatStyle.SHORT_DAY_MONTH,
    onBroadcasterClick: (String) -> Unit,
) {
    Column {
        if (header.isNotEmpty())
            Header(header)

        // The branches are checked in order, so isFirst wins over isLast. An item passed with both
        // set gets only its top corners rounded. With both false and useBrandCorners false, all
        // corners are square (0.dp).
        val customShape = when {
            isFirst == true -> RoundedCornerShape(
                topStart = AppTheme.objectStyle.shape.cornerRadius(),
                topEnd = AppTheme.objectStyle.shape.cornerRadius(),
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            )

            isLast == true -> RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = AppTheme.objectStyle.shape.cornerRadius(),
                bottomEnd = AppTheme.objectStyle.shape.cornerRadius(),
            )

            // Middle items take their radius from LocalBrandConfig, while first and last items use
            // AppTheme.objectStyle. The two sources can differ.
            useBrandCorners == true -> RoundedCornerShape(LocalBrandConfig.current.shape.cornerRadius())
            else -> RoundedCornerShape(0.dp)
        }

        // IntrinsicSize.Max sizes the card to the tallest intrinsic height of its content, so the
        // three team/time columns line up inside one fixed height.
        CustomCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(androidx.compose.foundation.layout.IntrinsicSize.Max)
                .clickable {
                    // A tap on an item that is not clickable, or whose id is empty, reaches the
                    // card's click handling but never calls onGameClick.
                    if (gamesItem.isClickable && gamesItem.id.isNotEmpty())
                        onGameClick(gamesItem)
                },
            colors = CardDefaults.cardColors(
                containerColor = textColorMatch(
                    gamesItem = gamesItem,
                    role = ColorRole.CARD_BACKGROUND,
                    isDark = isDark
                )
            ),
            shape = customShape,
            enabled = enabled ?: true,
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(AppTheme.spacing.medium)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                        ) {
                            if (showCompetition == true)
                                // The label joins competition and stage names with a middle dot,
                                // for example "Cup · Final". It is centred in the full-width Box.
                                TextLabel(
                                    text = "${gamesItem.competition.name} · ${gamesItem.stage.name}",
                                    modifier = Modifier.align(Alignment.Center),
                                    color = textColorMatch(
                                        gamesItem = gamesItem,
                                        role = ColorRole.COMPETITION_TEXT,
                                        isDark = isDark
                                    ),
                                    style = AppTheme.typography.captionStyle,
                                )
                        }

                        // The weights 1, 0.8 and 1 split the row width. Each team box gets 1/2.8
                        // (about 36%) and the time block gets 0.8/2.8 (about 29%).
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Box(modifier = Modifier.weight(1f)) {
                                // The home side is packed to the End with its shield after the
                                // name, which puts the shield next to the central time block.
                                ShowTeam(
                                    shieldUrl = gamesItem.homeTeam.shieldUrl(),
                                    nameTeam = gamesItem.homeTeam.displayName(NameFormat.SHORT),
                                    color = textColorMatch(
                                        gamesItem = gamesItem,
                                        role = ColorRole.TEAM_TEXT,
                                        isDark = isDark
                                    ),
                                    horizontalArrangement = Arrangement.End
                                )
                            }
                            TimeDateMatchList(
                                modifier = Modifier
                                    .padding(top = AppTheme.spacing.medium)
                                    .weight(0.8f),
                                gamesItem = gamesItem,
                                showTime = showTime,
                                isDark = isDark,
                                dateFormat = dateFormat
                            )
                            Box(modifier = Modifier.weight(1f)) {
                                // The away side mirrors the home side: it is packed to the Start
                                // with shieldFirst, so its shield also sits beside the time block.
                                ShowTeam(
                                    shieldUrl = gamesItem.awayTeam.shieldUrl(),
                                    nameTeam = gamesItem.awayTeam.displayName(NameFormat.SHORT),
                                    color = textColorMatch(
                                        gamesItem = gamesItem,
                                        role = ColorRole.TEAM_TEXT,
                                        isDark = isDark
                                    ),
                                    horizontalArrangement = Arrangement.Start,
                                    shieldFirst = true
                                )
                            }
                        }

                        // The broadcaster row appears only when the list is non-null. An empty
                        // list is still passed to ShowMatchBroadcasters.
                        gamesItem.broadcasters?.let { broadcasters ->
                            ShowMatchBroadcasters(
                                broadcasters,
                                modifier = Modifier.width(74.dp),
                                // Logo variant depends on match status and theme
                                logoType = when {
                                    // Mapping: with a match status, the light theme gives WHITE
                                    // and other themes give GENERIC. Without a status the two are
                                    // swapped, so the light theme gives GENERIC and other themes
                                    // give WHITE.
                                    gamesItem.hasMatchStatus() -> {
                                        if (AppTheme.themeType == ThemeMode.LIGHT) BadgeStyle.WHITE else BadgeStyle.GENERIC
                                    }

                                    else -> if (AppTheme.themeType == ThemeMode.LIGHT) BadgeStyle.GENERIC else BadgeStyle.WHITE
                                },
                                onBroadcasterClick = onBroadcasterClick
                            )
                        }

                        // Without a QuaviLorPlayer, no man-of-the-match row is drawn.
                        quaviLor?.let { ManOfTheMatchRow(it) }

                        // Sale buttons need non-null ticketing and a non-null, non-empty button
                        // list. isSale is passed on as wrapContent, and buttonClickActions is
                        // passed through even when it is null.
                        if (gamesItem.ticketing != null && !gamesItem.ticketing.buttons.isNullOrEmpty()) {
                            DisplayButtonsSale(
                                modifier = Modifier.padding(
                                    start = 6.dp, top = 12.dp, end = 6.dp
                                ),
                                ticket = gamesItem.ticketing,
                                wrapContent = isSale,
                                config = config,
                                onTicketClick = buttonClickActions
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Draws a team name, using the to_be_determined string resource when nameTeam is empty. The text
 * is centred, with 4.dp horizontal padding, and long names are cut to two lines with an ellipsis.
 */
@Composable
fun Name(
    nameTeam: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // ifEmpty only covers "". A name of spaces alone is shown as it is.
    val name = nameTeam.ifEmpty { stringResource(R.string.to_be_determined) }
    Text(
        modifier = modifier.padding(horizontal = 4.dp, vertical = 0.dp),
        text = name,
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.nameStyle
    )
}

/**
 * Draws a team crest through loadGifImage at a fixed 40.dp, fitted inside that box. A null url
 * becomes an empty string, and a theme-dependent placeholder shield is given.
 */
@Composable
fun Shield(
    url: String?,
    nameTeam: String,
    modifier: Modifier = Modifier
) {
    loadGifImage(
        url = url.orEmpty(),
        modifier = modifier.size(40.dp),
        contentScale = ContentScale.Fit,
        placeholder = getPlaceholderShieldByTheme()
    )
}

/**
 * Lays out one team as a shield and a name in a full-width Row. Exactly one Shield is drawn,
 * because shieldFirst and !shieldFirst cannot both hold. With weights 0.5 and 1.5, the shield slot
 * takes 25% of the row and the name takes 75%.
 */
@Composable
fun ShowTeam(
    shieldUrl: String?,
    nameTeam: String,
    color: Color,
    horizontalArrangement: Arrangement.Horizontal,
    shieldFirst: Boolean = false
) {
    // horizontalArrangement comes from the caller, End for home and Start for away. It sets where
    // the content sits when it does not fill the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement
    ) {
        if (shieldFirst)
            Shield(
                url = shieldUrl,
                nameTeam = nameTeam,
                modifier = Modifier.weight(0.5f)
            )
        Name(
            modifier = Modifier.weight(1.5f),
            color = color,
            nameTeam = nameTeam
        )
        if (!shieldFirst)
            Shield(
                url = shieldUrl,
                nameTeam = nameTeam,
                modifier = Modifier.weight(0.5f)
            )
    }
}
