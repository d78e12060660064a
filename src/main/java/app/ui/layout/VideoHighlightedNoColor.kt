/*
 * Renders a highlighted video card in Compose: a 16:9 thumbnail header with rounded top corners
 * sits above a footer with rounded bottom corners that holds the title, and a badge row is
 * overlaid at the top. VideoHighlightedNoColor works out whether the play button shows, then
 * passes that flag and the card group to the header and footer. Both halves take their background
 * from getBackgroundColorHighLightVideoNoColor, so they match. A tap anywhere on the card reports
 * the video to the optional callback.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.content.model.Video
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import app.ui.components.VideoThumbnail
import app.ui.components.displayButtonPlay
import app.videolist.VideoListCardGroup
import java.time.LocalDateTime

@Composable
fun ShowFooterNoColor(video: Video, videosVariant: VideoListCardGroup) {
    // The top corners stay square and the bottom corners use the card radius, so this footer meets
    // the header's rounded-top clip to form one card shape.
    CustomCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = getBackgroundColorHighLightVideoNoColor(videosVariant)
        ),
        cornerShape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = AppTheme.shapes.card.cornerRadius,
            bottomStart = AppTheme.shapes.card.cornerRadius
        ),
        shadow = true,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .height(152.dp)
                .padding(MakerTheme.LocalSpacings.current.size40),
        ) {
            // A null title leaves the footer empty, but the footer keeps its padded layout.
            video.title?.let { titleText ->
                Text(
                    text = titleText,
                    modifier = Modifier
                        .padding(top = 2.dp),
                    color = MakerTheme.LocalColorPalette.current.textA,
                    style = MakerTheme.LocalTypographySystem.current.title50,
                    maxLines = 5,
                )
            }
        }
    }
}

@Composable
fun ShowHeaderNoColor(
    video: Video,
    displayButton: Boolean,
    videosVariant: VideoListCardGroup
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16 / 9f)
    ) {
        // This is the same radius as the footer's bottom corners, so the two halves line up.
        val videoViewWrapperShape = AppTheme.shapes.card.cornerRadius
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = videoViewWrapperShape,
                        topEnd = videoViewWrapperShape,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(getBackgroundColorHighLightVideoNoColor(videosVariant))
        ) {
            // The thumbnail is clipped by the parent box, so its top corners follow the rounded
            // shape.
            VideoThumbnail(
                video,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // The button is placed after the clipped box, so it draws over the thumbnail at its
        // bottom-left corner and is not clipped by the rounded shape.
        displayButtonPlay(displayButton, modifier = Modifier.align(Alignment.BottomStart))
    }
}

@Composable
fun VideoHighlightedNoColor(
    video: Video,
    videosVariant: VideoListCardGroup,
    onItemClicked: ((Video) -> Unit)?,
    isFeatured: Boolean,
    modifier: Modifier = Modifier,
) {
    // This state is reassigned from the clock on every composition, so it carries no value over
    // from earlier passes.
    var displayButtonPlay by remember {
        mutableStateOf(false)
    }

    // LocalDateTime.toString gives ISO text such as yyyy-MM-ddTHH:mm:ss, which sorts in time order
    // only against stored dates written in the same form.
    val dateNow = LocalDateTime.now().toString()

    // The play button shows only while now lies within the live window (date strings compared as text)
    val dateStart = video.liveStartDateTime ?: "0"
    // A missing end becomes "0", and a current date starting with "2" compares greater than it, so
    // the button stays hidden; a missing start of "0" always counts as already passed.
    val dateEnd = video.liveEndDateTime ?: "0"
    displayButtonPlay = dateNow >= dateStart && dateNow <= dateEnd

    // The click area covers the header, the footer and the badges; with a null callback a tap does
    // nothing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemClicked?.invoke(video) }
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            ShowHeaderNoColor(video, displayButtonPlay, videosVariant)
            ShowFooterNoColor(video, videosVariant)
        }

        // The badge row is placed after the column, so it overlays the top centre of the
        // thumbnail.
        TopFeatureVideoRow(
            isHighlighted = video.isHighlight,
            isExclusive = video.exclusiveContent,
            isFeatured = isFeatured,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Only variant A gets the palette's highlight colour; every other variant gets fully transparent
 * black, so whatever lies behind the card shows through.
 */
@Composable
fun getBackgroundColorHighLightVideoNoColor(videoVariant: VideoListCardGroup): Color {
    return when (videoVariant) {
        VideoListCardGroup.A -> MakerTheme.LocalColorPalette.current.backgroundHighlight
        else -> Color.Black.copy(alpha = 0F)
    }
}
