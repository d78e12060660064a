/*
 * Lays out the caption block of a slider card as one full-width, padded column of white text. It
 * holds an optional exclusive tag, a title of at most three lines, one caption line and the
 * sponsors. Each part after the title is skipped when its input is missing.
 */
package app.slider.variants

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.displayExclusiveContentTag
import app.content.model.Sponsor
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import components.sponsors.SmallSponsorDrawer

/**
 * The text under a slider card's image: the exclusive tag, the [title], the category
 * ([subtitle], uppercased) with the published date, and the sponsors. [imageUrl] is the card's
 * image, which the card itself draws.
 */
@Composable
fun videoDescription(
    title: String?,
    imageUrl: String,
    subtitle: String?,
    publishedAt: String?,
    sponsors: List<Sponsor>?,
    exclusive: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
        if (exclusive) {
            displayExclusiveContentTag(false, false, modifier = Modifier)
        }
        // A null title draws an empty text, so the title's top padding stays in place.
        Text(
            text = title.orEmpty(),
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            style = AppTheme.typography.headline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // The date is formatted only when publishedAt is present; otherwise it stays null and
        // drops out of the caption line.
        val date = publishedAt?.let {
            DateUtils.formatDateWithStyle(it, LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR)
        }
        // Empty subtitles and null parts are removed before joining. For example, subtitle "news"
        // with date D gives "NEWS - D". An empty subtitle with no date gives "", and the check
        // below hides that.
        val line = listOfNotNull(subtitle?.takeIf { it.isNotEmpty() }?.uppercase(), date).joinToString(" - ")
        if (line.isNotEmpty()) {
            Text(
                text = line,
                modifier = Modifier.padding(top = 8.dp),
                color = Color.White,
                style = AppTheme.typography.caption,
                maxLines = 1,
            )
        }
        // Null sponsors draw nothing; an empty list still reaches the drawer.
        sponsors?.let { SmallSponsorDrawer(modifier = Modifier.padding(top = 8.dp), sponsors = it) }
    }
}
