/*
 * Renders a tappable OTT item: a 16:9 thumbnail card with a play button on top, then a text block
 * with the title and, for items that are not live, event dates. DisplayOttItem sizes the outer
 * column and passes the item's url to the click callback. It delegates the text below the card to
 * DisplayContent. DisplayContent parses the item's ISO instant strings into the device's default
 * zone and compares them with the current local time, which is read again on every composition.
 */
package ott.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.d_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.content.ColorContrast
import app.content.ImageLoader
import app.format.colorToHexString
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.ott.OttItem
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.theme.ThemeMode
import app.ui.components.CustomCard
import app.ui.components.displayButtonPlay

import com.weldaria.maker.common.R

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

@Composable
fun DisplayContent(
    ottItem: OttItem,
) {
    // This is sampled once per composition and is not observed, so a date badge only appears or
    // disappears when something else triggers recomposition.
    val currentDate = ZonedDateTime.now(ZoneId.systemDefault()).toLocalDateTime()

    // Both holders are overwritten during composition whenever their string is non-empty and the
    // item is not live; they exist only to feed the comparisons below.
    val startDate = remember { mutableStateOf<LocalDateTime?>(null) }
    val endDate = remember { mutableStateOf<LocalDateTime?>(null) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The colour comes from ColorContrast, which is given a light candidate colour and the
        // theme background as a hex string; the start and end date texts below use the same call.
        Text(
            text = ottItem.title,
            style = AppTheme.typography().title50,
            color = ColorContrast.chooseContrastTextColor(
                lightColor = AppTheme.tokens().l().n(),
                baseTextColor = "TEXT_STRONG",
                bgColor = colorToHexString(AppTheme.tokens().l().b()),
            ),
        )
        val ottItemLiveEventStartDateTime = ottItem.liveEventStartDateTime
        // Instant.parse accepts only an ISO-8601 instant with an offset or Z, so a non-empty but
        // malformed string throws DateTimeParseException out of composition.
        if (ottItemLiveEventStartDateTime.isNotEmpty() && !ottItem.live) {
            startDate.value = Instant.parse(ottItemLiveEventStartDateTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            // The start badge is shown only while the event is still ahead: with a start at 18:00
            // local and now 17:30, isBefore is true; after 18:00 it is false and the badge is
            // dropped.
            if (startDate.value != null && currentDate.isBefore(startDate.value)) {
                Spacer(modifier = Modifier.height(8.dp))
                // The date and the local time of the same string are joined with " - ", and the
                // rounded background plus padding is passed through d_2.b together with the theme
                // shape.
                Text(
                    text = DateUtils.formatDate(
                        dateTime = ottItemLiveEventStartDateTime,
                        context = LocalContext.current,
                        dateFormatStyle = DateFormatStyle.FULL_DAY_MONTH_YEAR,
                    ) + " - " + DateUtils.formatLocalTime(ottItemLiveEventStartDateTime),
                    modifier = d_2.b(
                        AppTheme.shapes().a,
                        Modifier
                            .background(
                                color = if (AppTheme.themeMode() == ThemeMode.LIGHT) {
                                    // The badge background is a neutral token that switches with
                                    // the theme mode, so it stays distinct from the page in both
                                    // light and dark themes.
                                    AppTheme.tokens().neutral().c
                                } else {
                                    AppTheme.tokens().neutral().h()
                                },
                                shape = RoundedCornerShape(AppTheme.shapes().a.e()),
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    ),
                    color = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.tokens().l().n(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor = colorToHexString(AppTheme.tokens().l().b()),
                    ),
                    style = AppTheme.typography().body20,
                )
            }
        }

        val liveEventEndDateTime = ottItem.liveEventEndDateTime
        if (liveEventEndDateTime.isNotEmpty() && !ottItem.live) {
            endDate.value = Instant.parse(liveEventEndDateTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            // The end line is the mirror case: it appears only once the end instant has passed,
            // and it uses smaller text with no background.
            if (endDate.value != null && currentDate.isAfter(endDate.value)) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = DateUtils.formatDate(
                        dateTime = liveEventEndDateTime,
                        context = LocalContext.current,
                        dateFormatStyle = DateFormatStyle.FULL_DAY_MONTH_YEAR,
                    ) + " - " + DateUtils.formatLocalTime(liveEventEndDateTime),
                    color = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.tokens().l().n(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor = colorToHexString(AppTheme.tokens().l().b()),
                    ),
                    style = AppTheme.typography().text10m,
                )
            }
        }
    }
}

@Composable
fun DisplayOttItem(
    ottItem: OttItem,
    fullWidth: Boolean = false,
    onOttClick: (String) -> Unit,
) {
    // Because clickable is applied to the whole column, taps on the text below the card also open
    // the url. The minimum of 159 dp keeps a consistent row height.
    Column(
        modifier = Modifier
            .heightIn(min = 159.dp)
            .clickable { onOttClick(ottItem.url) }
            .then(
                if (fullWidth) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.width(282.dp)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The width comes from the parent column, so at the fixed 282 dp the card is about 282 × 9
        // / 16 ≈ 158.6 dp tall. The corner radius is read from LocalBrandConfig.
        CustomCard(
            modifier = Modifier
                .aspectRatio(16 / 9f),
            elevated = false,
            shape = RoundedCornerShape(
                LocalBrandConfig.current.a.e(),
            ),
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Crop fills the 16:9 box, and TopCenter keeps the top of a taller image while
                // trimming the bottom. The placeholder drawable is the one passed in.
                ImageLoader.loadGifImage(
                    url = ottItem.thumbnailUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = R.drawable.placeholder,
                    alignment = Alignment.TopCenter,
                )
                // Placed after the image in the Box, so the play button is drawn over the
                // thumbnail; it receives the item's live flag.
                displayButtonPlay(
                    isPlayer = ottItem.live,
                )
            }
        }
        // The text block goes under the card at the same width as the column.
        DisplayContent(ottItem = ottItem)
    }
}
