/*
 * Draws a clickable horizontal video tile inside a rounded, hazed card. The card holds a row split
 * evenly between a 16:9 thumbnail and a text side; the thumbnail has feature chips and a play
 * button laid over it. The chips take their live flag from the caller. The play button's state
 * comes from comparing the current time with the video's live window.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.c_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.Video
import app.theme.AppTheme as Theme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import app.ui.components.displayButtonPlay
import app.ui.components.VideoThumbnail as displayVideoImage
import app.video.list.TextSide
import java.time.LocalDateTime

@Composable
fun VideoRegularA(
    video: Video,
    isLive: Boolean = false,
    onClick: ((Video) -> Unit)?
) {

    // The remembered state only keeps the latest result, since it is overwritten below on every
    // recomposition; nothing here watches the clock, so it changes only when the tile recomposes.
    val liveVideo = remember { mutableStateOf(false) }
    val now = LocalDateTime.now().toString()
    val startDate = video.liveStartDateTime ?: "0"
    val endDate = video.liveEndDateTime ?: "0"
    // This compares text, so it depends on both bounds using the same ISO form that
    // LocalDateTime.toString produces. A null start becomes "0", which sorts before a timestamp
    // starting with a higher digit, so that half passes. A null end also becomes "0", so the end
    // check fails and the result is false.
    liveVideo.value = now.compareTo(startDate) >= 0 && now.compareTo(endDate) <= 0

    // image card fluid with
    CustomCard(
        modifier = Modifier
            .widthIn(min = 328.dp)
            .clickable {
                // The tapped video is handed back unchanged; with a null callback the tap does
                // nothing.
                onClick?.invoke(video)
            },
        cornerRadius = RoundedCornerShape(Theme.objectStyle.corners.card),
        applyHaze = true
    ) {
        // inner row with two children : image & text
        Row(
            modifier = Modifier
                .background(
                    color = c_2.b(
                        currentComposer,
                        Theme.colors
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both the image box and the text side get weight 1f and a 16:9 ratio, so each takes
            // half the row at matching heights.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {

                // we call the composable for displaying the video image
                displayVideoImage(
                    video = video,
                    modifier = Modifier.aspectRatio(16f / 9f)
                )

                // we use rows of chips over the image
                TopFeatureVideoRow(
                    isHighlight = video.isHighlight,
                    isExclusiveContent = video.exclusiveContent,
                    false,
                    isLive = isLive,
                    modifier = Modifier.align(Alignment.TopCenter)
                )

                // Follows the computed time window rather than the isLive parameter, so the play
                // button and the live chip can disagree.
                displayButtonPlay(
                    isPlayer = liveVideo.value,
                    false,
                    modifier = Modifier.align(Alignment.BottomStart)
                )

            }
            // we Compose and display the right side
            TextSide(video, modifier = Modifier
                .aspectRatio(16f / 9f)
                .weight(1f))
        }
    }
}
