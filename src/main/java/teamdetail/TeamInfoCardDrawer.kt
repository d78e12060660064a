/*
 * Draws a team-information card with a title, then up to three stat rows for founding date,
 * stadium and city, each shown only when its source field is non-empty. One palette colour is
 * chosen per composition from the team's light or dark palette entry, depending on the theme mode.
 * Every row receives that colour as themePaletteColor and also, as a hex string, through
 * ColorContrast to pick its text colour. The stadium row is clickable through StadiumClickAction,
 * and its chevron follows the same venueAreaId check, so the arrow appears only when a click will
 * reach stadiumClick.
 */
package teamdetail

import androidx.compose.foundation.b_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.common.model.TeamCommon
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.format.colorToHexString
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.ThemeMode
import app.ui.colors.CardContainerColors
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import app.ui.stats.StatRow
import app.ui.text.TitleTextColors

import com.weldaria.maker.common.R

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.regex.Pattern

/**
 * stadiumClick receives the venueAreaId when the stadium row is tapped; it is never called with an
 * empty id.
 */
@Composable
fun TeamInfoCardDrawer(
    team: TeamCommon,
    stadiumClick: (String) -> Unit
) {
    // If palette is null, or the colour string for the current mode is null, this falls back to
    // b_2.a() at alpha 0.3.
    val themePaletteColor =
        if (AppTheme.themeMode() == ThemeMode.LIGHT)
            team.palette?.lightColor?.let { parseHexColor(it) } ?: b_2.a().copy(alpha = 0.3f)
        else
            team.palette?.darkColor?.let { parseHexColor(it) } ?: b_2.a().copy(alpha = 0.3f)
    // The card is inset by medium spacing on every side; all rows below stack top-down and
    // start-aligned.
    CustomCard (
        modifier = Modifier
            .padding(AppTheme.spacing().medium),
        colors = CardDefaults.cardColors(containerColor = CardContainerColors.color()),
        shape = RoundedCornerShape(AppTheme.shapes().card.cornerRadius()),
        false,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.rugby_teamdetail_team_info),
                modifier = Modifier.padding(AppTheme.spacing().medium),
                color = TitleTextColors.color(),
                style = AppTheme.typography().title,
            )

            // This separates the title from the first stat row that follows it.
            HorizontalDivider(thickness = 1.dp, color= DividerColors.color())

            // An empty foundationDate skips both the founded row and the divider that follows it.
            team.foundationDate.takeIf { it.isNotEmpty() }?.let {
                var displayingDate : String = it
                val isoDatePattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}")
                // matches() needs the whole string to fit, so "2010-06-15" is reduced to "2010",
                // while "15/06/2010" is shown unchanged.
                if(isoDatePattern.matcher(displayingDate).matches()) {
                    // Text can fit the pattern but still be an invalid date, such as "2010-13-45";
                    // parsing then fails and the original text is kept.
                    try{
                        val parsedDate = LocalDate.parse(displayingDate, DateTimeFormatter.ISO_LOCAL_DATE)
                        displayingDate = parsedDate.year.toString()
                    } catch (e: DateTimeParseException) {
                        displayingDate = it
                    }
                }
                StatRow(
                    modifier = Modifier.padding(horizontal = AppTheme.spacing().small),
                    label = stringResource(R.string.rugby_teamdetail_founded),
                    value = displayingDate,
                    iconKey = "celebration",
                    statColorFromTheme =
                        ColorContrast.chooseContrastTextColor(
                            AppTheme.colorScheme().text().contrastColors(),
                            "TEXT_STRONG",
                            colorToHexString(themePaletteColor)
                        ),
                    themePaletteColor = themePaletteColor,
                )
                // This divider is drawn only when the founded row is shown.
                HorizontalDivider(thickness = 1.dp, color= DividerColors.color())
            }

            val stadium = team.venue
            val stadiumName = team.venueName
            // Stadium row
            if (stadium.name.isNotEmpty() || stadiumName.isNotEmpty()) {
                // The whole row takes clicks even without a venueAreaId; StadiumClickAction then
                // ignores the tap.
                Row(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.spacing().small)
                        .clickable(onClick = StadiumClickAction(team, stadiumClick)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weight of 1f lets the stat fill the row, which pushes the optional chevron
                    // to the trailing edge.
                    StatRow(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.rugby_teamdetail_stadium),
                        value = stadiumName.takeIf { it.isNotEmpty() } ?: stadium.name,
                        iconKey = "rugby_stadium",
                        statColorFromTheme =
                            ColorContrast.chooseContrastTextColor(
                                AppTheme.colorScheme().text().contrastColors(),
                                "TEXT_STRONG",
                                colorToHexString(themePaletteColor)
                            ),
                        themePaletteColor = themePaletteColor,
                    )
                    // This uses the same non-empty check as StadiumClickAction, so the arrow
                    // appears only when tapping has an effect.
                    if (team.venueAreaId.isNotEmpty()) {
                        // The tint contrasts with the theme's primary text colour rather than with
                        // the team palette colour used by the rows.
                        Icon(
                            painter = painterResource(id = IconResourceUtils.getIconResourceId("chevron_right", AppTheme.shapes().iconStyle)),
                            contentDescription = "ArrowForward",
                            modifier = Modifier.size(18.dp),
                            tint =
                                ColorContrast.chooseContrastTextColor(
                                    AppTheme.colorScheme().text().contrastColors(),
                                    "TEXT_STRONG",
                                    colorToHexString(AppTheme.colorScheme().text().primary())
                                ),
                        )
                    }
                }
            }
            // The divider sits above the city row and only when the city is present, so the card
            // never ends on a divider from this row.
            if (team.city.isNotEmpty()) {
                HorizontalDivider(thickness = 1.dp, color= DividerColors.color())
                // City row
                StatRow(
                    modifier = Modifier.padding(horizontal = AppTheme.spacing().small),
                    label = stringResource(R.string.rugby_teamdetail_location),
                    value = team.city,
                    iconKey = "map_pin",
                    statColorFromTheme =
                        ColorContrast.chooseContrastTextColor(
                            AppTheme.colorScheme().text().contrastColors(),
                            "TEXT_STRONG",
                            colorToHexString(themePaletteColor)
                        ),
                    themePaletteColor = themePaletteColor,
                )
            }

        }
    }
}
