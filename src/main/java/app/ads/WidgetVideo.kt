/*
 * Renders one grid module as a clickable video card: a 16:9 image with a play button, an optional
 * feature-row overlay and a title below. WidgetVideo casts the module data to DataModule and draws
 * nothing when the cast fails. It then checks whether now falls inside the live window, resolves
 * the large image URL and reports Placeholder.Empty through the callback when that URL is empty.
 * Otherwise it builds the card, and WidgetVideoImage loads the same image inside it.
 */
package app.ads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.colors.LocalVideosColor
import app.content.model.WallpaperSize
import app.content2.DataModule
import app.domain.grid.Module
import app.format.resolveImageUrlForSize
import image.ImageWidget
import app.state.Placeholder
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import app.ui.components.displayButtonPlay
import com.weldaria.maker.common.R
import java.time.LocalDateTime

/**
 * Taps pass the module's id to onVideoClick; when onVideoClick is null, the card stays clickable
 * but a tap does nothing.
 */
@Composable
fun WidgetVideo(
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    showFeatureRow: Boolean,
    onVideoClick: ((String) -> Unit)?
) {

    // Remembered flag that decides whether the play button is shown in its player state; it is set
    // during composition from the live-window check below.
    val days = remember { mutableStateOf(false) }
    // The current local time as an ISO-style string, compared as text with the window bounds.
    val dateTimeNow = LocalDateTime.now().toString()

    // The module is marked as on air while the current time lies within its live window
    val data = module.moduleData as? DataModule ?: return
    val courseStart = data.liveStartDateTime
    val courseEnd = data.liveEndDateTime
    // A lexicographic string comparison that includes both ends, so a time equal to the start or
    // the end still counts as on air.
    if (dateTimeNow <= courseEnd.toString() && dateTimeNow >= courseStart.toString()) {
        days.value = true
    }

    // Only data modules are rendered
    when (module.moduleData) {
        is DataModule -> {
            // Display the video card
            val imageUrl = resolveImageUrlForSize(data.image, WallpaperSize.LARGE)
            // An empty URL means there is no image to show; the caller is told the module is empty
            // and no UI is emitted.
            if (imageUrl.isEmpty()) {
                isErrorOrEmptyModule(Placeholder.Empty)
                return
            }

            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .clickable {
                        onVideoClick?.invoke(data.id)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val shape = RoundedCornerShape(AppTheme.shapes.card.radius())
                    // Holds the card and the feature row in one Box, so the row can be drawn over
                    // the card's top edge.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        CustomCard(
                            modifier = Modifier
                                .aspectRatio(16f / 9f),
                            shape = shape,
                            border = null
                        ) {

                            // The play button is declared after the image, so it is drawn on top
                            // of it at the bottom-left corner.
                            Box(contentAlignment = Alignment.TopStart) {
                                WidgetVideoImage(data = data)
                                displayButtonPlay(
                                    isPlayer = days.value,
                                    modifier = Modifier.align(Alignment.BottomStart)
                                )
                            }
                        }
                        TopFeatureVideoRow(
                            isFeatured = showFeatureRow,
                            isExclusive = data.exclusiveContent,
                            isHighlighted = data.isHighlight,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }

                    // The fixed 60dp height keeps titles of one or two lines the same height;
                    // longer titles end in an ellipsis. The `!!` throws if the theme colour is
                    // null.
                    Text(
                        text = data.title,
                        modifier = Modifier
                            .height(60.dp)
                            .padding(
                                vertical = AppTheme.spacing.small,
                                horizontal = 0.dp
                            ),
                        color = LocalVideosColor.current.highLightItemVideo!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.videoTitle
                    )
                }
            }
        }

        else -> {}
    }
}

/**
 * Loads the module's large image to fill the card, cropped and anchored to the top centre.
 */
@Composable
fun WidgetVideoImage(data: DataModule) {
    // Resolves the URL in the same way as WidgetVideo, so the image shown matches the one checked
    // for emptiness; the same placeholder drawable is used while loading and on error.
    ImageWidget(
        url = resolveImageUrlForSize(data.image, WallpaperSize.LARGE),
        contentDescription = data.image.alt,
        modifier = Modifier.fillMaxSize(),
        placeholder = painterResource(R.drawable.placeholder),
        error = painterResource(R.drawable.placeholder),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}
