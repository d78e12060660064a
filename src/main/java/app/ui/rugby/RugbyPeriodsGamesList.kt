/*
 * Composables that draw the centre cell of a rugby match row in a games list, with one variant per
 * match state. The pre-match variant shows the kickoff clock time or a dashed placeholder. The
 * post-match and live variants both draw the score through DisplayScoresList. The pre- and
 * post-match variants add a date line through DisplayDateMatch when manyDates is true, while the
 * live variant passes the flag on to pick the score colour and adds a live pill. Colours are read
 * from MatchColorsLocal and AppColors with force-unwrapped nullable fields, so those colours must
 * be set wherever these are shown.
 */
package app.ui.rugby

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme
import app.theme.MakerTheme
import app.content.getIconResourceId
import app.rugby.matchcolor.textColorRugbyMatch
import app.theme.AppColors
import matchcolors.ColorRole
import matchcolors.MatchColorsLocal
import rugby.RugbyGamesItem
import app.mapping3.DateUtils

@Composable
fun DisplayRugbyPreMatchList(gamesItem: RugbyGamesItem, manyDates: Boolean? = true) {
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null time and an empty time both fall through to the dashed placeholder.
        if (gamesItem.time != null && gamesItem.time!!.isNotEmpty()) {
            val zonedDateTime = DateUtils.parseIsoUtc(gamesItem.time)
            // If parsing yields null, the text becomes an empty string rather than the
            // placeholder, so an unparsable time shows a blank line.
            val formatHour = zonedDateTime?.let { DateUtils.formatClockTime(it) } ?: ""
            Text(
                text = formatHour, modifier = Modifier.background(Color.Transparent),
                color = MatchColorsLocal.current.timeText!!,
                style = MakerTheme.LocalTypography.current.title40
            )
        } else {
            Text(
                text = "- - : - -", modifier = Modifier.background(Color.Transparent),
                color = MatchColorsLocal.current.timeText!!,
                style = MakerTheme.LocalTypography.current.title40
            )
        }
        // manyDates is nullable here; comparing with == true makes null hide the date just like
        // false.
        if (manyDates == true) {
            DisplayDateMatch(gamesItem.date, MatchColorsLocal.current.dateText!!)
        }
    }
}

@Composable
fun DisplayRugbyPostMatchList(gamesItem: RugbyGamesItem, manyDates: Boolean? = true) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isLive is false, so the score colour always comes from textColorRugbyMatch.
        DisplayScoresList(gamesItem, false)
        if (manyDates == true) {
            DisplayDateMatch(gamesItem.date, MatchColorsLocal.current.dateText!!)
        }
    }
}

@Composable
fun DisplayRugbyLiveMatchList(
    gamesItem: RugbyGamesItem,
    timeMatch: String,
    manyDates: Boolean = true
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // manyDates only changes the score colour here; the live variant draws no date line.
        DisplayScoresList(gamesItem, true, manyDates)
        val config = AppTheme.config()
        val radius = config.shapes.cornerRadius()

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(
                    color = AppColors.colors().liveBackground!!,
                    shape = RoundedCornerShape(radius)
                )
                .padding(horizontal = 8.8.dp, vertical = 1.dp),
        ) {

            // The icon is chosen by the configured icon style and tinted with liveContent so it
            // matches the running time text.
            val resIdIcon = getIconResourceId("live", config.iconStyle)
            Image(
                painter = painterResource(resIdIcon),
                contentDescription = stringResource(R.string.live),
                modifier = Modifier.padding(start = 0.dp, top = 2.dp, end = 4.dp, bottom = 0.dp),
                colorFilter = ColorFilter.tint(AppColors.colors().liveContent!!)
            )
            // A single line with an ellipsis keeps a long timeMatch string inside the pill instead
            // of wrapping it.
            Text(
                text = timeMatch,
                color = AppColors.colors().liveContent!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography().liveText,
            )


        }

    }
}

@Composable
fun DisplayDateMatch(
    date: String,
    color: Color
) {
    // The raw date string goes straight to formatMediumDate, with no null or empty check here.
    Text(
        text = DateUtils.formatMediumDate(date),
        color = color,
        style = MakerTheme.LocalTypography.current.text10m,
    )
}

@Composable
fun DisplayScoresList(
    gamesItem: RugbyGamesItem,
    isLive: Boolean = false,
    manyDates: Boolean = true
) {
    // Built by string template, so a home score of 24 and an away score of 17 give "24 - 17".
    val scoreMatch = "${gamesItem.homeScore} - ${gamesItem.awayScore}"

    // liveScore is used only when isLive and manyDates are both true; a live row with manyDates
    // false falls back to the SCORE_TEXT role colour.
    Text(
        text = scoreMatch, modifier = Modifier.background(Color.Transparent),
        color = if (isLive && manyDates) MatchColorsLocal.current.liveScore!!
        else textColorRugbyMatch(gamesItem, ColorRole.SCORE_TEXT, manyDates),
        style = MakerTheme.LocalTypography.current.title40,
    )

}
