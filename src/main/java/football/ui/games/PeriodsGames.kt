/*
 * Renders the centre block of a match row in Compose, in one of four forms that the caller picks.
 * Pre-match shows the kick-off clock time and the date. Post-match shows the two scores and the
 * date. Live shows the scores and a live badge carrying the given minute text. Error shows a
 * status label. Every form is 94dp tall: pre, post and live use a column with SpaceEvenly spacing,
 * and error uses a centred row. Colours come from composition locals and textColorMatch, and
 * several are non-null asserted, so a missing colour throws a NullPointerException during
 * composition.
 */
package football.ui.games

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.unit.sp
import app.content.IconResourceUtils
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import data.format.textColorMatch
import games.GamesItem
import app.theme.AppColors
import matchcolors.ColorRole
import matchcolors.MatchColorsLocal

/**
 * Formats the raw date string in the short day-month style. It is shared by the pre-match and
 * post-match layouts, so both show dates the same way.
 */
@Composable
private fun DisplayDateMatch(date:String){
    Text(
        text = DateUtils.formatDate(date, DateFormatStyle.SHORT_DAY_MONTH),
        style = MakerTheme.LocalTypography.current.text10m, color = MatchColorsLocal.LocalMatchColors.current.dateText!!)
}
/**
 * Places the home score and then the away score in two identical cards. Each card is at least 42dp
 * wide, so single-digit scores get equal boxes and longer scores widen only their own card. Both
 * the background and text colours are resolved per match through textColorMatch with the score
 * roles. The live layout can therefore tint its scores differently from the finished layout.
 */
@Composable
fun DisplayScores(gamesItem: GamesItem){
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        CustomCard(
            modifier = Modifier.widthIn(min = 42.dp),
            colors = CardDefaults.cardColors(
                containerColor = textColorMatch(
                    gamesItem,
                    ColorRole.SCORE_BACKGROUND
                )
            ),
            shape = RoundedCornerShape(AppTheme.brand.cornerRadii.small()),
            false,
        ) {
            Text(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding( vertical = 5.dp)
                    .align(Alignment.CenterVertically),
                text = gamesItem.homeScore.toString(),
                style = MakerTheme.LocalTypography.current.title40,
                color = textColorMatch(gamesItem, ColorRole.SCORE_TEXT)

            )
        }
        // Fixed 8dp gap between the two score cards; the row's Center arrangement keeps the pair
        // centred as a unit.
        Spacer(modifier = Modifier.width(8.dp))
        CustomCard(
            modifier = Modifier.widthIn(min = 42.dp),
            colors = CardDefaults.cardColors(
                containerColor = textColorMatch(
                    gamesItem,
                    ColorRole.SCORE_BACKGROUND
                )
            ),
            shape = RoundedCornerShape(AppTheme.brand.cornerRadii.small()),
            false,
        ) {
            Text(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(vertical = 5.dp)
                    .align(Alignment.CenterVertically),
                text = gamesItem.awayScore.toString(),
                style = MakerTheme.LocalTypography.current.title40,
                color = textColorMatch(gamesItem, ColorRole.SCORE_TEXT)
            )
        }
    }
}
/**
 * Shows the kick-off time in a coloured card above the match date. The card's background and text
 * colours come from the match colour locals.
 */
@Composable
fun DisplayPreMatch(gamesItem: GamesItem){
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Caja hora (inicio del partido) con fondo de color
        CustomCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(containerColor =  MatchColorsLocal.LocalMatchColors.current.timeBackground!!),
            shape = RoundedCornerShape(MakerTheme.LocalBrandConfig.current.cornerRadii.small()),
            false,
        ) {
            // Copied into a local so the null check smart-casts it; the check does not carry over
            // to repeated reads of the property.
            val isoDateTime = gamesItem.isoDateTime
            // There are three outcomes. A null or empty value shows the placeholder "- - : - -". A
            // value that parseIsoUtc cannot parse, where it returns null, yields an empty string,
            // so the card shows only its padding. A parsed value is shown as formatClockTime's
            // output.
            val time = if (isoDateTime != null && isoDateTime.isNotEmpty()) {
                    // Parsear ISO date time y formatear
                    DateUtils.parseIsoUtc(isoDateTime)?.let {
                        DateUtils.formatClockTime(it)
                    } ?: ""
            } else {
                "- - : - -"
            }
            Text(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 9.5.dp, vertical = 5.dp),
                text = time,
                style = MakerTheme.LocalTypography.current.title40,
                color = MatchColorsLocal.LocalMatchColors.current.timeText!!
            )
        }
        // The date sits below the time card, and SpaceEvenly spreads the two across the 94dp
        // height.
        DisplayDateMatch(gamesItem.dateMatch)
    }
}

/**
 * Finished match: the same score cards as the live view, with the date below instead of the live
 * badge.
 */
@Composable
fun DisplayPostMatch(gamesItem: GamesItem){
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayScores(gamesItem)
        DisplayDateMatch(gamesItem.dateMatch)
    }
}

/**
 * Scores with a rounded live badge below them. timeMatch is shown exactly as passed, so the caller
 * decides its wording and format.
 */
@Composable
fun DisplayLiveMatch (gamesItem: GamesItem,timeMatch:String){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayScores(gamesItem)
        CustomCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(containerColor = MatchColorsLocal.LocalMatchColors.current.liveBackground!!),
            shape = RoundedCornerShape(MakerTheme.LocalBrandConfig.current.cornerRadii.large()),
            false,
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = 8.8.dp,
                    vertical = 6.7.dp
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is looked up by the name "live" and the brand's icon style, then tinted
                // with liveContent to match the text. Its description comes from a string resource
                // for screen readers.
                Image(
                    painter = painterResource(
                        id = IconResourceUtils.getIconResourceId(
                            "live",
                            AppTheme.brand.iconStyle
                        )
                    ),
                    contentDescription = stringResource(id = R.string.live),
                    modifier = Modifier.padding(top = 4.dp, end = 4.dp),
                    colorFilter = ColorFilter.tint(AppColors.colors.liveContent!!)
                )
                // With no soft wrapping, a single line and an ellipsis, a long minute text is cut
                // with "…" inside the badge instead of making it taller.
                Text(
                    text = timeMatch,
                    color = AppColors.colors.liveContent!!,
                    style = AppTheme.typography.text10bUppercase,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}
/**
 * Fallback for a match that fits no other state: it shows statusLabel of the status text, centred
 * in a 94dp row so the list keeps a steady height.
 */
@Composable
fun DisplayErrorMatch (gamesItem: GamesItem){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit 12sp fontSize takes precedence over the size in text20bUppercase; the style
        // still supplies weight and casing.
        Text(
            text = statusLabel(gamesItem.status.text),
            color =AppTheme.colors.text.secondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.text20bUppercase
        )
    }
}
