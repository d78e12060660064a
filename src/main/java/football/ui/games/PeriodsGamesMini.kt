/*
 * Lays out the compact contents of a match card for three states: before kickoff, live, and
 * finished. Each public composable builds a centered Column that places a header above a score or
 * time row. The live view's header is a badge showing a caller-supplied clock string, while the
 * pre-match and post-match views share the private date header. Colors come from AppColors.current
 * and MatchColor.matchColors, and each one is forced with `!!`, so a missing theme entry throws
 * during composition instead of drawing a default color.
 */
package football.ui.games

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme as Theme
import app.theme.AppColors
import app.theme.colors.MatchColor
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import games.GamesItem

/**
 * Displays the match date as short day and month.
 */
@Composable
private fun DisplayDateMatch(date: String) {
    // The raw string from the item is passed to DateUtils.formatDate unparsed, so how an empty or
    // malformed date is shown depends entirely on that helper.
    val dateFormatted = DateUtils.formatDate(
        dateTime = date,
        format = DateFormatStyle.SHORT_DAY_MONTH
    )

    // The date color comes from the MatchColorsLocal composition local, unlike the score colors,
    // which read MatchColor.matchColors directly. A screen can therefore recolor only the date by
    // providing a different local value.
    Text(
        text = dateFormatted,
        style = Theme.typography.text20bUppercase,
        color = matchcolors.MatchColorsLocal.current.dateText,
        modifier = Modifier.padding(top = 8.dp)
    )
}

/**
 * Mini score view that appears during a live match.
 */
@Composable
fun DisplayLiveMatchMini(gamesItem: GamesItem, timeMatch: String) {
    // The Column fills the height the parent offers. SpaceEvenly then splits the leftover height
    // equally above, between and below the badge, the spacer and the score row.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The badge has a fixed size of 51 by 20 dp. The trailing positional false is passed
        // straight through to CustomCard.
        CustomCard(
            modifier = Modifier.padding(top = 10.dp).width(51.dp).height(20.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.current.liveBadgeBackground!!),
            shape = RoundedCornerShape(Theme.objectStyle.corners.badgeRadius()),
            false,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The icon is looked up by the key "live" in the theme's icon set. It is tinted
                // with the same liveBadgeContent color as the clock text, so both always match.
                Image(
                    painter = painterResource(IconResourceUtils.getIconResourceId("live", Theme.objectStyle.iconSet)),
                    contentDescription = stringResource(R.string.live),
                    colorFilter = ColorFilter.tint(AppColors.current.liveBadgeContent!!),
                    modifier = Modifier.padding(top = 3.dp, end = 4.dp)
                )
                // One line with an ellipsis keeps a long timeMatch from growing the fixed 51 dp
                // badge. Overflow is cut off instead of wrapping.
                Text(
                    text = timeMatch,
                    color = AppColors.current.liveBadgeContent!!,
                    style = Theme.typography.liveTime,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }

        // This fixed 5 dp gap is added on top of the SpaceEvenly spacing, so the badge and scores
        // never touch, even when the height is tight.
        Spacer(modifier = Modifier.height(5.dp))

        // Both score cards use weight(1f), so they share the width left after the 8 dp spacer. For
        // example, a 120 dp row gives each card (120 − 8) / 2 = 56 dp.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(bottom = 10.dp)
        ) {
            CustomCard(
                modifier = Modifier.weight(1f),
                colors = CardDefaults.cardColors(containerColor = AppColors.current.scoreCardBackground!!),
                shape = RoundedCornerShape(Theme.objectStyle.corners.cardRadius()),
                false,
            ) {
                Text(
                    text = gamesItem.homeScore.toString(),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.matchScore,
                    modifier = Modifier.background(Color.Transparent).padding(vertical = 5.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            // This gap is fixed and is subtracted before the weights divide the row width.
            Spacer(modifier = Modifier.width(8.dp))
            CustomCard(
                modifier = Modifier.weight(1f),
                colors = CardDefaults.cardColors(containerColor = AppColors.current.scoreCardBackground!!),
                shape = RoundedCornerShape(Theme.objectStyle.corners.cardRadius()),
                false,
            ) {
                Text(
                    text = gamesItem.awayScore.toString(),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.matchScore,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.background(Color.Transparent).padding(vertical = 5.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Mini score view for a finished match.
 */
@Composable
fun DisplayPostMatchMini(gamesItem: GamesItem) {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The date header takes the place of the live badge, and the score row below is laid out
        // the same way as in the live view.
        DisplayDateMatch(gamesItem.dateMatch)

        Spacer(modifier = Modifier.height(5.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(bottom = 10.dp)
        ) {
            CustomCard(
                modifier = Modifier.weight(1f),
                colors = CardDefaults.cardColors(containerColor = AppColors.current.scoreCardBackground!!),
                shape = RoundedCornerShape(Theme.objectStyle.corners.cardRadius()),
                false,
            ) {
                Text(
                    text = gamesItem.homeScore.toString(),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.matchScore,
                    modifier = Modifier.background(Color.Transparent).padding(vertical = 5.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            CustomCard(
                modifier = Modifier.weight(1f),
                colors = CardDefaults.cardColors(containerColor = AppColors.current.scoreCardBackground!!),
                shape = RoundedCornerShape(Theme.objectStyle.corners.cardRadius()),
                false,
            ) {
                Text(
                    text = gamesItem.awayScore.toString(),
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.matchScore,
                    modifier = Modifier.background(Color.Transparent).padding(vertical = 5.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Mini view that appears before a match starts (date and time preview).
 */
@Composable
fun DisplayPreMatchMini(gamesItem: GamesItem) {
    // A fixed 94 dp height is used here instead of fillMaxHeight, so the pre-match card keeps its
    // own height whatever space the parent offers.
    Column(
        modifier = Modifier.fillMaxWidth().height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayDateMatch(gamesItem.dateMatch)

        Spacer(modifier = Modifier.height(5.dp))

        // The radius is read once and reused for the single time card. It matches the corner
        // radius of the score cards in the other views.
        val cornerRadius = Theme.objectStyle.corners.cardRadius()
        CustomCard(
            modifier = Modifier.padding(bottom = 10.dp),
            colors = CardDefaults.cardColors(containerColor = MatchColor.matchColors.cardBackground!!),
            shape = RoundedCornerShape(cornerRadius),
            false,
        ) {
            // Copying the property into a local val lets the isNullOrEmpty check smart-cast time
            // to a non-null String inside the true branch.
            val time = gamesItem.time
            if(!time.isNullOrEmpty())
            {
                // The time is parsed as an ISO UTC instant and then formatted as a clock time. If
                // parsing returns null, orEmpty yields "", so an unparseable value shows an empty
                // box instead of the placeholder.
                Text(
                    text = DateUtils.parseIsoUtc(time)
                        ?.let { DateUtils.formatClockTime(it) }
                        .orEmpty(), // hora
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.matchScore,
                    modifier = Modifier.background(Color.Transparent).padding(horizontal = 9.5.dp, vertical = 5.dp)
                )
            }
            else
            {
                // A null or empty time shows this placeholder. It uses the same style and padding
                // as the real time, so the card keeps roughly the same size in both cases.
                Text(
                    text = "- - : - -", // hora
                    color = MatchColor.matchColors.scoreText!!,
                    style = Theme.typography.matchScore,
                    modifier = Modifier.background(Color.Transparent).padding(horizontal = 9.5.dp, vertical = 5.dp)
                )
            }

        }
    }
}
