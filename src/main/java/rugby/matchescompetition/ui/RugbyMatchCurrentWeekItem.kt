/*
 * Renders one rugby game as a clickable card for a current-week list, with the home and away club
 * logos above the match time and date. RugbyMatchCurrentWeekItem builds the card and hands each
 * side to ShowHomeTeam or ShowAwayTeam. Each of those reads its team's logo URL and passes it,
 * with an alignment, to DisplayClubs. DisplayClubs draws a themed shield placeholder or a loaded
 * image in a 48 dp slot. The isHighlighted flag sets both the card background color and the time
 * row's highlight.
 */
package rugby.matchescompetition.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.MakerTheme
import app.rugby.matchcolor.textColorRugbyMatch
import app.ui.components.CustomCard
import app.ui.rugby.RugbyTimeDateMatchList
import rugby.RugbyGamesItem
import matchcolors.ColorRole

@Composable
fun RugbyMatchCurrentWeekItem(
    game: RugbyGamesItem?,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = true,
    onGameClick: (RugbyGamesItem) -> Unit
) {
    // A null game emits no UI at all, so the slot takes no space.
    if (game != null) {

        val objectStyle = MakerTheme.objectStyle
        val shape = RoundedCornerShape(objectStyle.shapes.cornerRadius())

        CustomCard(
            modifier = modifier
                .clickable {
                    // Taps are ignored when enabledLayout is false or the id is empty, so
                    // onGameClick only receives games with a non-empty id. The card stays
                    // clickable in both cases.
                    if (!game.enabledLayout || game.id.isEmpty()) return@clickable
                    onGameClick(game)
                },
            colors = CardDefaults.cardColors(
                containerColor = textColorRugbyMatch(game, ColorRole.CARD_BACKGROUND, isHighlighted)
            ),
            shape = shape,
        ) {
            // The logo row and the time row each have weight 1f, so they split the card's height
            // evenly. Inside the logo row, the two boxes split the width in half.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Team logos row
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Home Team (Left)
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ShowHomeTeam(game)
                    }

                    // Away Team (Right)
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ShowAwayTeam(game)
                    }
                }
                // Time row
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // liveHighlight receives the same flag that picks the card background, which
                    // keeps the two in step.
                    RugbyTimeDateMatchList(gameItem = game, liveHighlight = isHighlighted)
                }
            }
        }
    }
}

@Composable
fun DisplayClubs(horizontalAlignment: Alignment.Horizontal,logoUrl: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment
    ) {
        // ShowHomeTeam and ShowAwayTeam pass an empty URL when the team or its logo is null. That
        // skips the loader and shows the theme's shield directly. The loader path also gets that
        // shield as its placeholder.
        if (logoUrl.isEmpty()) {
            Image(
                painter = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
                contentDescription = "placeholder_vertical",
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Loaded logos use Fit so the whole crest shows in the 48 dp box, while the direct
            // placeholder uses Crop to fill it.
            ImageLoader.loadGifImage(
                url = logoUrl,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            )
        }
    }
}

@Composable
fun ShowHomeTeam(game: RugbyGamesItem) {

    val logo = game.homeTeam?.logoUrl ?: ""
    // End alignment puts the home logo against the right edge of the left half, next to the
    // middle. The away side mirrors this with Start.
    DisplayClubs(Alignment.End,logo)
}


@Composable
fun ShowAwayTeam(game: RugbyGamesItem) {

    val logo = game.awayTeam?.logoUrl ?: ""
    DisplayClubs(Alignment.Start,logo)
}
