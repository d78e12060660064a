/*
 * Renders one rugby match as a tappable card. RugbyGameTypeList chooses the card shape and
 * background, then stacks these parts: an optional competition and round header, a row holding the
 * home team, the time or score block and the away team, broadcaster logos when the item has them,
 * and sale buttons when the match has ticket buttons. ShowTeam builds each team cell from Name and
 * Shield, and shieldFirst sets their order, so the home side reads name then shield and the away
 * side reads shield then name. Each color is requested from textColorRugbyMatch with the same
 * highlighted flag.
 */
package rugby.matches.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import matchcolors.ColorRole
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.model.BadgeStyle
import app.content.model.LinkTarget
import app.config.Config as AppConfig
import app.theme.AppTheme
import app.theme.ThemeMode
import app.rugby.matchcolor.hasStatusText
import app.rugby.matchcolor.textColorRugbyMatch
import app.rugby.ticketdialog.DisplaySaleButtons
import app.ui.components.CustomCard
import app.ui.rugby.RugbyTimeDateMatchList
import broadcasters.ui.ShowMatchBroadcasters
import com.weldaria.maker.common.R
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton

/**
 * The nullable flags are compared with == true, so a null topRounded, bottomRounded,
 * useBrandCorners or showCompetition behaves like false. A null enabled falls back to true through
 * the elvis below. showTime is passed straight on as the ticketing argument of the time block.
 */
@Composable
fun RugbyGameTypeList(
    modifier: Modifier = Modifier,
    gameItem: RugbyGamesItem,
    enabled: Boolean? = true,
    topRounded: Boolean? = false,
    bottomRounded: Boolean? = false,
    useBrandCorners: Boolean? = true,
    showCompetition: Boolean? = true,
    showTime: Boolean? = true,
    highlighted: Boolean = true,
    config: AppConfig,
    showTickets: Boolean = false,
    onTicketClick: List<((RugbyTicketButton, LinkTarget) -> Unit)>? = null,
    onGameClick: (RugbyGamesItem) -> Unit
) {
    // Only a round whose type is exactly "cup" counts. A null gameweek or round makes the safe
    // calls yield null, which gives false.
    val isCup: Boolean = (gameItem.gameweek?.round?.type == "cup")
    // The !! operators cannot meet null here, because isCup is true only when gameweek and round
    // were both non-null. Cup matches show the round's own name, and all other matches show the
    // gameweek's shortName, which may itself be null.
    val roundName: String? =
        if (isCup) gameItem.gameweek!!.round!!.name else gameItem.gameweek?.shortName

    Column(modifier = modifier) {
        // The branches are checked in order. If both topRounded and bottomRounded are true, only
        // the top corners get cardRadius: (r, r, 0, 0). Brand corners apply only when neither edge
        // flag is true, and with all three false the card is square.
        val shape = when {
            topRounded == true -> RoundedCornerShape(AppTheme.objectStyle.corners.cardRadius, AppTheme.objectStyle.corners.cardRadius, 0.dp, 0.dp)
            bottomRounded == true -> RoundedCornerShape(0.dp, 0.dp, AppTheme.objectStyle.corners.cardRadius, AppTheme.objectStyle.corners.cardRadius)
            useBrandCorners == true -> RoundedCornerShape(AppTheme.objectStyle.corners.card)
            else -> RoundedCornerShape(0.dp)
        }
        val colors = CardDefaults.cardColors(
            containerColor = textColorRugbyMatch(gameItem, ColorRole.CARD_BACKGROUND, highlighted)
        )

        // Create modifier with click handling
        val cardModifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clickable {
                // The card is clickable in every case, but onGameClick runs only for an item with
                // enabledLayout set and a non-empty id. For example, an item whose id is ""
                // ignores taps.
                if (gameItem.enabledLayout && gameItem.id.isNotEmpty()) {
                    onGameClick(gameItem)
                }
            }

        // elevated is driven by enabled, and a null enabled counts as elevated.
        CustomCard(
            modifier = cardModifier,
            colors = colors,
            shape = shape,
            elevated = enabled?: true
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.spacing.small,
                        vertical = AppTheme.spacing.large)
                    ,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header with competition name
                if(showCompetition == true) {
                    // The separator is always present, even when one side is missing. With no
                    // competition and a round named "R5", the header reads " · R5", and with both
                    // missing it reads " · ".
                    val competitionText = (gameItem.competition?.name ?: "") + " · " + (roundName ?: "")
                    TextHeader(
                        color = textColorRugbyMatch(gameItem, ColorRole.COMPETITION_TEXT, highlighted),
                        style = AppTheme.typography.text20bUppercase,
                        text = competitionText
                    )
                }

                // This 4.dp gap stays even when the header is hidden.
                Spacer(modifier = Modifier.height(4.dp))

                // Teams and VS section
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Left team
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.weight(1f),
                    ) {
                        // Each team Box has weight 1 and the time block has weight 0.8, so the
                        // middle gets 0.8 / 2.8, about 29% of the row, and each team gets about
                        // 36%. A missing home team passes an empty name, which Name turns into the
                        // to-be-determined text.
                        ShowTeam(
                            shieldUrl = gameItem.homeTeam?.logoUrl,
                            nameTeam = gameItem.homeTeam?.shortName ?: "",
                            color = textColorRugbyMatch(gameItem, ColorRole.TEAM_TEXT, highlighted),
                            horizontalArrangement = Arrangement.End,
                        )

                    }
                    // VS and score section
                    RugbyTimeDateMatchList(
                        modifier = Modifier
                            .padding(top = AppTheme.spacing.small)
                            .weight(0.8f),
                        gameItem = gameItem,
                        ticketing = showTime,
                        liveHighlight = highlighted
                    )
                    // Right team
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.weight(1f),
                    ) {
                        // shieldFirst mirrors the home layout, so the shields sit on either side
                        // of the centre block.
                        ShowTeam(
                            shieldUrl = gameItem.awayTeam?.logoUrl,
                            nameTeam = gameItem.awayTeam?.shortName ?: "",
                            color = textColorRugbyMatch(gameItem, ColorRole.TEAM_TEXT, highlighted),
                            horizontalArrangement = Arrangement.Start,
                            shieldFirst = true
                        )
                    }
                }
                // This runs only when broadcasters is non-null. An empty list is still passed on,
                // width fixed at 74.dp.
                gameItem.broadcasters?.let {
                    val hasStatus = gameItem.hasStatusText()
                    val theme = AppTheme.themeMode
                    ShowMatchBroadcasters(
                        broadcasters = it,
                        modifier = Modifier.width(74.dp),
                        logoType =
                            if (hasStatus) {
                                // When the match has status text, the light theme uses WHITE
                                // badges and the other themes use GENERIC. Without status text,
                                // the choice is reversed.
                                if (theme == ThemeMode.LIGHT) BadgeStyle.WHITE else BadgeStyle.GENERIC
                            } else {
                                if (theme == ThemeMode.LIGHT) BadgeStyle.GENERIC else BadgeStyle.WHITE
                            },
                        onBroadcasterClick = NoOpStringConsumer,
                    )
                }

                // takeIf turns an empty list into null, so null ticketing, null buttons or an
                // empty button list all render nothing. DisplaySaleButtons is given the whole
                // ticketing object, not this filtered list. Its enabled state comes from
                // showTickets, so the buttons can appear with showTickets false.
                gameItem.ticketing?.buttons?.takeIf { it.isNotEmpty() }?.let {
                    DisplaySaleButtons(
                        modifier = Modifier.padding(start = 6.dp, top = 12.dp, end = 6.dp),
                        ticket = gameItem.ticketing,
                        enabled = showTickets,
                        config = config,
                        buttons = onTicketClick
                    )
                }
            }
        }
    }
}

/**
 * An empty name is replaced by the to_be_determined string resource. Longer names wrap to at most
 * two lines and then end in an ellipsis; maxLines and overflow do the truncating, not any string
 * cutting.
 */
@Composable
fun Name(nameTeam: String, color: Color, modifier: Modifier = Modifier) {
    val truncatedName =
        nameTeam.ifEmpty { stringResource(R.string.to_be_determined) }

    Text(
        text = truncatedName,
        modifier = modifier
            .padding(horizontal = 4.dp),
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.text10bUppercase
    )
}

/**
 * This passes its arguments straight to Text. The default style is text10m, but the match header
 * overrides it with text20bUppercase.
 */
@Composable
fun TextHeader(
    text: String,
    style: TextStyle = AppTheme.typography.text10m,
    modifier: Modifier = Modifier,
    color: Color
) {

    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style
    )
}

/**
 * A null URL becomes an empty string before loading, so the themed placeholder covers missing
 * logos. size(40.dp) is chained after the caller's modifier, so the weight from ShowTeam comes
 * first.
 */
@Composable
fun Shield(shieldUrl: String?, nameTeam: String, modifier: Modifier = Modifier) {
    ImageLoader.loadGifImage(
        url = shieldUrl ?: "",
        modifier = modifier.size(40.dp),
        contentScale = ContentScale.Fit,
        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
    )
}

@Composable
fun ShowTeam(
    shieldUrl: String?,
    nameTeam: String,
    color: Color,
    horizontalArrangement: Arrangement.Horizontal,
    shieldFirst: Boolean = false
) {
    // Within each side, the Shield weight of 0.5 and the Name weight of 1.5 split the width 1:3,
    // so the name gets 75% of the cell.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches use the same weights and only swap the order of the children.
        if (shieldFirst) {
            Shield(
                modifier = Modifier
                    .weight(0.5f),
                shieldUrl = shieldUrl,
                nameTeam = nameTeam
            )
            Name(
                color = color,
                modifier = Modifier.weight(1.5f),
                nameTeam = nameTeam,
            )
        } else {
            Name(
                color = color, modifier = Modifier.weight(1.5f),
                nameTeam = nameTeam,
            )
            Shield(
                modifier = Modifier
                    .weight(0.5f),
                shieldUrl = shieldUrl,
                nameTeam = nameTeam
            )
        }
    }
}
