/*
 * Renders one selectable row as a rounded card whose background shade and trailing icon follow the
 * selected flag, with an optional image and single-line text. Tapping anywhere on the card reports
 * the row's index through onSelectedItem. The row keeps no selection state of its own, so the
 * caller must recompose it with a new selected value for the change to show.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.content.IconResourceUtils
import app.content.loadGifImage
import app.logging.AppLogger
import app.theme.AppTheme as Theme
import kotlinx.coroutines.launch

@Composable
fun RowImageTextAndIcon(
    modifier: Modifier = Modifier,
    index: Int,
    imageUrl: String? = null,
    showImage: Boolean = true,
    text: String,
    selected: Boolean = false,
    iconName: String = "check",
    onSelectedItem: (Int) -> Unit
) {
    // The scope is remembered across recompositions and bound to this composable, so any work
    // launched in it is cancelled when the row leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Determine the background color depending on selection state
    val backgroundColor = if (selected) {
        // These log calls run on every recomposition of the row, not only when selection changes.
        AppLogger.i("COLOR Theme.colors.card.bg20")
        Theme.colors.card.bg20
    } else {
        AppLogger.i("COLOR Theme.colors.card.bg10")
        Theme.colors.card.bg10
    }

    // The clickable area is this outer Box, while the caller's modifier goes to the inner Row, so
    // a caller's modifier cannot shrink the tap target.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(Theme.shapes.card.cornerRadius))
            .background(backgroundColor)
            .clickable {
                // onSelectedItem runs inside a coroutine launched in the remembered scope rather
                // than directly in the click lambda.
                coroutineScope.launch {
                    onSelectedItem(index)
                }
            }
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(Theme.dimens.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left-aligned content
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showImage) {
                    // When showImage is true but imageUrl is null, an empty string is passed, and
                    // the image slot still takes its fixed size.
                    loadGifImage(
                        imageUrl ?: "",
                        modifier = Modifier
                            .size(Theme.dimens.imageSize)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit
                    )
                    // Padding on an empty Spacer applies on both sides, so the gap is twice
                    // Theme.dimens.medium; for example, a medium of 8dp gives a 16dp gap.
                    Spacer(Modifier.padding(Theme.dimens.medium))
                }

                Text(
                    text = text,
                    style = Theme.typography.body,
                    color = Theme.colors.text.strong,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Right-aligned icon (only visible if selected)
            Box(
                modifier = Modifier.size(Theme.dimens.iconSize),
                contentAlignment = Alignment.Center
            ) {
                // The icon box keeps its size when the row is unselected, so selecting a row does
                // not shift the text.
                if (selected) {
                    // The drawable is looked up from iconName and the theme's icon type on each
                    // recomposition while selected, then tinted with the strong icon colour.
                    Image(
                        painter = painterResource(
                            IconResourceUtils.getIconResourceId(
                                iconName,
                                Theme.iconType
                            )
                        ),
                        contentDescription = "icon",
                        colorFilter = ColorFilter.tint(Theme.colors.icon.strong),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
