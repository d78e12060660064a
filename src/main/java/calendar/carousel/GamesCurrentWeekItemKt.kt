/*
 * Draws one match card for a current-week carousel. The card's background comes from
 * textColorMatch, using the match and its finished flag. Its upper half shows the home and away
 * club crests side by side. Its lower half shows either the time, date or result view or, when a
 * winner player exists, the score above a small player card. GamesCurrentWeekItem builds the
 * layout and passes the GamesItem to ShowHomeTeam and ShowAwayTeam, which both delegate to
 * DisplayClubs, and to ShowQuaviLorResult. No state is held: each composable reads only its
 * parameters and the theme locals.
 */
package calendar.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.ContentColor
import app.content.ImageLoader
import app.content.PlaceholderUtils
import matchcolors.ColorRole
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.ui.components.CustomCard
import data.format.textColorMatch
import games.GamesItem
import quavilor.QuaviLor
import quavilor.QuaviLorPlayer
import ui.stats.StatsColors

/**
 * isFinished defaults to true and feeds both the card color and the time, date or result view, so
 * a caller that omits it gets finished-match styling. The clickable modifier is attached for every
 * match, but onMatchClick runs only when the item is clickable and has a non-empty detailsUrl.
 */
@Composable
fun GamesCurrentWeekItem(
    gamesCurrentWeekItem: GamesItem,
    modifier: Modifier = Modifier,
    isFinished: Boolean = true,
    quaviLor: QuaviLor?,
    onMatchClick: (GamesItem) -> Unit
) {
    val brandConfig = LocalBrandConfig.current
    // The corner radius comes from the brand config read just above, so the card's rounding
    // follows the current brand.
    val shape = RoundedCornerShape(brandConfig.cornerRadius.card())
    CustomCard(
        modifier = modifier.clickable {
            // Only clickable matches with a details link react to a tap
            if (gamesCurrentWeekItem.isClickable && gamesCurrentWeekItem.detailsUrl.isNotEmpty()) {
                onMatchClick(gamesCurrentWeekItem)
            }

        },
        colors = CardDefaults.cardColors(
            containerColor = textColorMatch(gamesCurrentWeekItem, ColorRole.CARD_BACKGROUND, isFinished)
        ),
        shape = shape,
        glowEnabled = true
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This Box and the lower one each take weight 1f in the Column, so the crest row
                // and the lower section split the column's height equally.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both crest boxes take weight 1f, so each team gets half the row's width.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ShowHomeTeam(gamesCurrentWeekItem)
                        }
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ShowAwayTeam(gamesCurrentWeekItem)
                        }
                    }
                }
                // The lower half is either the time, date or result view or the man-of-the-match
                // view, never both.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A winner player takes the lower half for the man-of-the-match view; a null
                    // quaviLor or a null winnerPlayer falls back to the time, date or result
                    // view.
                    val winnerPlayer = quaviLor?.winnerPlayer
                    if (winnerPlayer == null) {
                        timeDateResultMatch(gamesCurrentWeekItem, isFinished)
                    } else {
                        ShowQuaviLorResult(winnerPlayer, gamesCurrentWeekItem)
                    }
                }
            }
        }
    }
}


@Composable
fun ShowHomeTeam(gamesCurrentWeekItem: GamesItem) {
    // The home crest is aligned End and the away crest Start, so both sit against the middle of
    // the row.
    DisplayClubs(
        horizontalAlignment = Alignment.End,
        gamesCurrentWeekItem.homeTeam.imageUrl()
    )
}


@Composable
fun ShowAwayTeam(gamesCurrentWeekItem: GamesItem) {
    DisplayClubs(
        horizontalAlignment = Alignment.Start,
        gamesCurrentWeekItem.awayTeam.imageUrl()
    )
}

@Composable
fun DisplayClubs(horizontalAlignment: Alignment.Horizontal, imageUrl: String) {
    // The column is 48dp tall, the same as the crest size, so the crest fills it vertically and is
    // centered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment

    ) {
        // Without an image URL the themed shield placeholder is shown
        if (imageUrl.isEmpty()) {
            // An empty URL skips loading entirely and draws the themed shield resource directly,
            // cropped to 48dp.
            val vectorId = PlaceholderUtils.getPlaceholderShieldByTheme()
            Image(
                painter = painterResource(id = vectorId),
                contentDescription = "placeholder_vertical",
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Crop
            )
        } else {
            // A non-empty URL is loaded with Fit scaling, and the same themed shield is passed as
            // its placeholder.
            ImageLoader.loadGifImage(
                url = imageUrl,
                contentScale = ContentScale.Fit,
                placeholderId = PlaceholderUtils.getPlaceholderShieldByTheme(),
                modifier = Modifier.size(48.dp)
            )
        }
    }
}


@Composable
fun ShowQuaviLorResult(
    player: QuaviLorPlayer,
    gamesItem: GamesItem
) {
    // The column is 84dp tall with themed padding on start, end and bottom; the top has no
    // padding.
    Column(
        modifier = Modifier
            .height(84.dp)
            .padding(
                start = AppTheme.dimens().padding,
                end = AppTheme.dimens().padding,
                bottom = AppTheme.dimens().padding
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The match score sits above the player card, so the score stays visible when the player
        // view replaces the time, date or result view.
        MatchScore(gamesItem)

        // The nickname wins when present; an empty nickname falls back to the name, so nickname ""
        // with name "Ana" shows "Ana".
        val customTeamName = player.nickname.ifEmpty { player.name }

        val shape = RoundedCornerShape(6.dp)
        // The inner card is 52dp tall, uses the stats card background and turns glow off, unlike
        // the outer match card.
        CustomCard(
            modifier = Modifier.height(52.dp),
            colors = CardDefaults.cardColors(
                containerColor = StatsColors.cardBackground()
            ),
            shape = shape,
            glowEnabled = false
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The avatar is clipped to a 28dp circle, with the themed player placeholder
                // passed for loading.
                ImageLoader.loadGifImage(
                    url = player.image.url,
                    contentScale = ContentScale.Crop,
                    placeholderId = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                    contentAlignment = Alignment.TopCenter,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                )

                // The name is held to one line and cut with an ellipsis, so long names do not grow
                // the fixed-height card.
                Text(
                    text = customTeamName,
                    style = AppTheme.typography().caption,
                    color = ContentColor.primary(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
