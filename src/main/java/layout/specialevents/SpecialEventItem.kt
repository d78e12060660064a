/*
 * Renders one special-event card. It is a rounded CustomCard of the width the caller gives. Inside
 * are a cropped 16:9 image loaded from the event's image URL, the date on one line and the title
 * on up to two lines. A tap anywhere on the card returns the event through onClick.
 */
package layout.specialevents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.loadGifImage
import app.stadium.model.SpecialEvent
import app.theme.AppTheme
import app.ui.components.CustomCard

/** One card of the special events row: the event's image, date and title, [maxWidth] dp wide. */
@Composable
fun SpecialEventItem(
    data: SpecialEvent,
    maxWidth: Float,
    onClick: (SpecialEvent) -> Unit,
) {
    // maxWidth is read as dp, so the caller decides how many cards fit across. The corner radius
    // comes from the theme's small dimension.
    CustomCard(
        modifier = Modifier.width(maxWidth.dp).clickable { onClick(data) },
        shape = RoundedCornerShape(AppTheme.dimens.small),
    ) {
        Column {
            // The image fills the card's width, and its height follows from the 16:9 ratio; a 320
            // dp card gets a 180 dp image. Crop scales the picture to cover that box, trimming the
            // edges of images with another ratio.
            loadGifImage(
                url = data.image.url,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.padding(AppTheme.dimens.small)) {
                Text(
                    text = data.date,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTheme.typography.body10,
                    maxLines = 1,
                )
                // A long title is cut after two lines with an ellipsis. The date above uses the
                // default overflow, so it is simply clipped at one line.
                Text(
                    text = data.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTheme.typography.title20,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
