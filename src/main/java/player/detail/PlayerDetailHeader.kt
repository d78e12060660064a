/*
 * Renders a player detail header as a Compose ConstraintLayout. A tinted line backdrop, a flag,
 * the uppercased name and surname, a 160dp portrait, a subtitle and a caption are placed on a
 * vertical chain: guideline, then flag, name, surname, portrait and subtitle, so moving one link
 * shifts everything below it. The backdrop's height follows the portrait, and the caption is
 * pinned to the bottom start. On every layout pass, the outer modifier measures the header in root
 * coordinates and calls onVisibilityChanged only when a remembered flag flips.
 */
package player.detail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.parseHexColor
import app.theme.AppTheme
import com.weldaria.maker.common.R
import java.util.Locale

/**
 * Null subtitle, caption and URLs become empty strings, so each slot keeps its constraints even
 * without content.
 */
@Composable
fun PlayerDetailHeaderDrawerB(
    name: String,
    surname: String,
    subtitle: String?,
    imageUrl: String?,
    flagUrl: String?,
    tint: Color?,
    imageShape: Shape,
    caption: String? = null,
    captionColorHex: String? = null,
    @DrawableRes placeholderRes: Int,
    onVisibilityChanged: ((Boolean) -> Unit)? = null,
) {
    // These values survive recomposition and are written only by the layout callback; isVisible
    // holds the last value sent to onVisibilityChanged.
    var startOffset by remember { mutableStateOf(0f) }
    var size by remember { mutableStateOf(0f) }
    var isVisible by remember { mutableStateOf(false) }
    val modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
        .padding(bottom = AppTheme.spacing.bottom)
        .fillMaxWidth()
        .onGloballyPositioned {
            // Offset.Zero mapped to the root gives the header's top edge, which goes negative once
            // it is scrolled above the root.
            startOffset = it.localToRoot(Offset.Zero).y
            size = it.size.height.toFloat()

            // Notifies only when the header crosses the top edge of the root in either direction
            val endOffset = startOffset + size
            // With startOffset -300 and size 250, endOffset is -50: the whole header is above the
            // root's top, so true is reported once.
            if (endOffset < 0) {
                if (!isVisible) {
                    isVisible = true
                    onVisibilityChanged?.invoke(true)
                }
            } else {
                // With startOffset -100 and size 250, endOffset is 150: part of the header still
                // reaches below the root's top, so false is sent only if true was the last value.
                if (isVisible) {
                    isVisible = false
                    onVisibilityChanged?.invoke(false)
                }
            }
        }

    ConstraintLayout(modifier = modifier) {
        val topGuideline = createGuidelineFromTop(AppTheme.spacing.topGuideline)
        // createRefs supplies references by destructuring, and the sixth is discarded unused.
        val (nameRef, subtitleRef, imageRef, flagRef, surnameRef, _, gradientRef, captionRef) =
            createRefs()

        // The black background shows through the drawable, and a null tint leaves the drawable's
        // own colours.
        Image(
            painter = painterResource(id = R.drawable.gradient_horizontal_lines),
            contentDescription = null,
            colorFilter = tint?.let { ColorFilter.tint(it) },
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomEnd,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .constrainAs(gradientRef) {
                    top.linkTo(parent.top)
                    // Stretching to 20dp below the portrait ties the backdrop's height to where
                    // the portrait lands.
                    bottom.linkTo(imageRef.bottom, 20.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
        )
        // The flag is a 30dp box centred between 24dp margins, with a theme-chosen shield as
        // placeholder.
        ImageLoader.loadGifImage(
            url = flagUrl.orEmpty(), modifier = Modifier
                .size(30.dp)
                .constrainAs(flagRef) {
                    top.linkTo(topGuideline)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                },
            alignment = Alignment.TopCenter,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            contentScale = ContentScale.Inside
        )
        // A null captionColorHex gives white text.
        Text(
            text = caption?.uppercase(Locale.ROOT).orEmpty(),
            style = AppTheme.typography.captionStyle,
            color = captionColorHex?.parseHexColor() ?: Color.White,
            textAlign = TextAlign.End,
            modifier = Modifier.constrainAs(captionRef) {
                // Only the bottom and start are linked, so the caption sits 12dp above the
                // header's bottom edge regardless of the chain above.
                bottom.linkTo(parent.bottom, 12.dp)
                start.linkTo(parent.start)
                height = Dimension.fillToConstraints
            }
        )
        Text(
            text = name.uppercase(Locale.ROOT),
            style = AppTheme.typography.titleStyle,
            color = AppTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.constrainAs(nameRef) {
                top.linkTo(flagRef.bottom)
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 24.dp)
                width = Dimension.fillToConstraints
                // An empty name is made Gone and collapses, so the surname sits directly under the
                // flag.
                this.visibility = if (name.isNotEmpty()) {
                    Visibility.Visible
                } else {
                    Visibility.Gone
                }
            }
        )
        // The colour comes from the ambient content colour rather than the theme palette, and
        // zIndex draws the surname above overlapping siblings.
        Text(
            text = surname.uppercase(Locale.ROOT),
            style = AppTheme.typography.surnameStyle,
            color = LocalContentColor.current,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .zIndex(1f)
                .constrainAs(surnameRef) {
                    top.linkTo(nameRef.bottom)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                }
        )
        ImageLoader.loadGifImage(
            url = imageUrl.orEmpty(),
            modifier = Modifier
                .clip(imageShape)
                .size(160.dp)
                .constrainAs(imageRef) {
                    // Linking both start and end centres the portrait horizontally.
                    top.linkTo(surnameRef.bottom, 16.dp)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
            placeholder = placeholderRes,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        Text(
            text = subtitle?.uppercase(Locale.ROOT).orEmpty(),
            style = AppTheme.typography.titleStyle,
            color = AppTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(subtitleRef) {
                // Sitting 12dp below the portrait while the backdrop ends at 20dp, the subtitle's
                // top overlaps the backdrop by 8dp.
                top.linkTo(imageRef.bottom, 12.dp)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }
        )
    }
}
