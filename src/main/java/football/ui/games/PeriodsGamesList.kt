/*
 * These composables draw the middle cell of a match row in a games list, one for each match state:
 * an error text taken from the status code, a kickoff time before the match, a live score with a
 * badge holding the elapsed time, and a final score. Scores are drawn by DisplayScoresList and
 * dates by DisplayDateMatch, which formats the raw date string through DateUtils. Colors come from
 * the MatchColorsLocal and AppColors composition locals and are read with !!, so a provider that
 * leaves a used color null makes composition throw.
 */
package football.ui.games

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import app.theme.AppColors
import matchcolors.ColorRole
import matchcolors.MatchColorsLocal
import app.content.IconResourceUtils
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import com.weldaria.maker.common.R
import data.format.textColorMatch
import games.GamesItem

@Composable
fun DisplayDateMatch(
    date: String,
    color: Color,
    formatStyle: DateFormatStyle = DateFormatStyle.SHORT_DAY_MONTH,
) {
    // The raw date string is passed to DateUtils.formatLocalizedDate together with the chosen
    // style, and the result is shown as is. Callers that give no style get SHORT_DAY_MONTH.
    val formattedDate = DateUtils.formatLocalizedDate(date, formatStyle)
    Text(
        text = formattedDate,
        color = color,
        style = MakerTheme.LocalTypography.current.text10m
    )
}

@Composable
fun DisplayErrorMatchList(gamesItem: GamesItem) {

    // fillMaxHeight together with Arrangement.Center centers the error text vertically within
    // whatever height the parent gives this cell.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message comes only from the status code, so two games with the same code show the
        // same text.
        Text(
            text = matchErrorText(gamesItem.status.code),
            color = AppTheme.colors.textColor.primary,
            style = AppTheme.textStyles.style,
        )

    }
}

@Composable
fun DisplayLiveMatchList(gamesItem: GamesItem, timeMatch: String, scoreColor: Boolean = true) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // highlight is fixed to true here. With scoreColor true the score takes the theme's score
        // color, and with scoreColor false the color is left to textColorMatch.
        DisplayScoresList(gamesItem, true, scoreColor)

        // This row is the live badge, a rounded background in the liveBackground color. Both live
        // colors are read with !!, so they must be set whenever a live match is shown.
        Row(
            modifier = Modifier
                .background(
                    AppColors.current.liveBackground!!,
                    shape = RoundedCornerShape(AppTheme.design.corners.medium)
                )
                .padding(horizontal =8.8.dp, vertical = 1.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon is looked up by the name "live" for the current icon theme. It is tinted
            // with the same liveText color as the time so the two match.
            Image(
                painter = painterResource(
                    IconResourceUtils.getIconResourceId("live",AppTheme.design.iconTheme)
                ),
                contentDescription = stringResource(id = R.string.live),
                modifier = Modifier
                    .padding(top = 2.dp, end = 4.dp),
                colorFilter = ColorFilter.tint(AppColors.current.liveText!!)
            )
            // The elapsed time stays on a single line and is cut with an ellipsis if the badge is
            // too narrow.
            Text(
                text = timeMatch,
                color= AppColors.current.liveText!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.textStyles.style
            )

        }
    }
}

@Composable
fun DisplayPostMatchList (gamesItem: GamesItem, showDate: Boolean? = true, dateFormatter: DateFormatStyle) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        DisplayScoresList(gamesItem)

        // showDate is nullable, and only an explicit true shows the date. Both null and false hide
        // it.
        if(showDate == true) DisplayDateMatch(date = gamesItem.shortDate, color = MatchColorsLocal.current.dateColor!!, dateFormatter)
    }
}

@Composable
fun DisplayPreMatchList (gamesItem: GamesItem, showDate: Boolean? = true, dateFormatter: DateFormatStyle) {


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        val dateTime = gamesItem.dateTime
        // The "- - : - -" placeholder appears only when dateTime is null or empty. If the string
        // is present but parseIsoUtc returns null, hora becomes "" and the time slot is blank
        // instead.
        if(!dateTime.isNullOrEmpty()) {
            val hora = DateUtils.parseIsoUtc(dateTime)?.let { localDateTime ->
                DateUtils.formatClockTime(localDateTime)
            } ?: ""
            Text(
                text = hora,
                modifier = Modifier
                    .background(Color.Transparent),
                color = MatchColorsLocal.current.timeColor!!,
                style = MakerTheme.LocalTypography.current.title40
            )
        }else
            Text(
                text = "- - : - -",
                modifier = Modifier
                    .background(Color.Transparent),
                color = MatchColorsLocal.current.timeColor!!,
                style = MakerTheme.LocalTypography.current.title40
            )


        // As in the post-match cell, the date line under the time appears only when showDate is
        // exactly true.
        if(showDate == true) DisplayDateMatch(date = gamesItem.shortDate,color=MatchColorsLocal.current.dateColor!!, dateFormatter)



    }
}

@Composable
fun DisplayScoresList(gamesItem: GamesItem, highlight: Boolean = false, scoreColor: Boolean = true) {

    // Highlighted scores use the theme's score color, otherwise the color depends on the match
    val scoreColor = when {
        // The local scoreColor shadows the Boolean parameter, so from here on the name means the
        // chosen Color. For example, with highlight=false and scoreColor=true the color comes from
        // textColorMatch(gamesItem, SCORE_TEXT, true).
        highlight && scoreColor -> MatchColorsLocal.current.scoreColor!!
        else -> textColorMatch(gamesItem,ColorRole.SCORE_TEXT,scoreColor)
    }

    Text(
        text = "${gamesItem.homeScore} - ${gamesItem.awayScore}" ,
        modifier = Modifier
            .background(Color.Transparent),
        color = scoreColor,
        style = MakerTheme.LocalTypography.current.title40
    )
}
