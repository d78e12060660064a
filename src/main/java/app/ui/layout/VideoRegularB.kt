/*
 * Draws a clickable horizontal video tile with no card around the whole row. Only the left-hand
 * 16:9 image box is wrapped in a rounded card without haze. That card holds the thumbnail, the
 * feature chips and a play button. The text side fills the other half of the row. The live chip
 * uses the caller's isLive flag, while the play button uses a live window recomputed from the
 * current time on each composition.
 */
package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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

/**
 * onClick may be null; the tile still takes clicks but nothing happens.
 */
@Composable
fun VideoRegularB(video: Video,
                  isLive: Boolean = false,
                  onClick: ((Video) -> Unit)?
) {

    // Determinar si la actividad es en directo
    val liveVideo = remember { mutableStateOf(false) } // agregando el state
    // The ISO text of the current time, compared character by character against the stored bounds.
    val now = LocalDateTime.now().toString()
    // A missing start is replaced with "0", which sorts below a timestamp that starts with a
    // higher digit, so the start check passes.
    val startDate = video.liveStartDateTime ?: "0"
    // A missing end is also replaced with "0", so the end check below fails and the video does not
    // count as live.
    val endDate = video.liveEndDateTime ?: "0"
    // Recomputed and written into the remembered state on every recomposition; it changes only
    // when the tile recomposes.
    liveVideo.value = now.compareTo(startDate) >= 0 && now.compareTo(endDate) <= 0

    // Box de layout principal
    Box(
        modifier = Modifier
            .widthIn(min = 328.dp)
            .clickable {
                    // The same video object is passed back to the caller on tap.
                    onClick?.invoke(video)
            },
        contentAlignment = Alignment.TopStart
    ) {

        // Row de componentes
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Box de imagen
            Box (
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio((16f / 9f)),
                contentAlignment = Alignment.TopStart,
            ) {

                // CustomCard
                val brandConfig= Theme.objectStyle
                // The card fills the 16:9 box and uses the image corner radius, so only the
                // picture and its overlays are clipped and rounded. The text side stays outside
                // the card.
                CustomCard(
                    modifier = Modifier
                        .fillMaxSize(),
                    cornerRadius = RoundedCornerShape(brandConfig.corners.image),
                    applyHaze = false
                ) {

                    // Layout de imagen de fondo + pill sobre ella
                    Box (
                        contentAlignment = Alignment.TopStart
                    ) {

                        // imagen del video
                        displayVideoImage(
                            video = video,
                            modifier = Modifier
                                .fillMaxSize()
                        )

                        // filas de chips de exclusivo & destacado
                        TopFeatureVideoRow(
                            isHighlight = video.isHighlight,
                            isExclusiveContent = video.exclusiveContent,
                            false,
                            isLive = isLive,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )

                        // Reflects the computed time window rather than the isLive parameter,
                        // which only feeds the chips above.
                        displayButtonPlay(
                            isPlayer = liveVideo.value,
                            false,
                            modifier = Modifier.align(Alignment.BottomStart)
                        )
                    }
                }
            }

            // Right side
            TextSide(video, modifier = Modifier
                .aspectRatio(16f / 9f)
                .weight(1f))

        }

    }

}
