/*
 * Draws a full-width tappable row that shows either an image loaded from a URL or a line of text,
 * followed by a down-chevron icon. The caller's modifier gets full width, outer spacing on start,
 * top and end, and click handling. It is then combined with the container shape through d_2.b, and
 * background, border and inner padding are applied on top. Only one of image or text is shown, so
 * callers pick the content by which argument they pass.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.d_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.theme.AppTheme
import ads.ui.ThemeColors

@Composable
fun ImageOrTextSelector(
    imageUrl: String? = null,
    text: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: the outer padding comes before clickable, so that gap is not
    // tappable, while background and border come after it and sit inside the tappable area. There
    // is no bottom outer padding, and the last padding keeps the content off the border.
    Row(
        modifier = d_2.b(
            AppTheme.shapes.container,
            modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.spacing,
                    top = AppTheme.dimens.spacing,
                    end = AppTheme.dimens.spacing
                )
                .clickable { onClick() }
        )
            .background(ThemeColors.backgroundColor())
            .border(
                width = 1.dp,
                color = SearchViewModel.borderColor(),
                shape = RoundedCornerShape(AppTheme.shapes.container.cornerRadius())
            )
            .padding(AppTheme.dimens.spacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // imageUrl is checked first, so text is ignored whenever both are given; when both are
        // null, only the chevron is drawn.
        if (imageUrl != null) {
            // weight(1f) makes the image take all width the chevron leaves over. Fit with
            // CenterStart keeps its aspect ratio inside the fixed theme height and pins it to the
            // left.
            ImageLoader.loadGifImage(
                url = imageUrl,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .height(AppTheme.dimens.imageHeight),
                contentScale = ContentScale.Fit,
                alignment = Alignment.CenterStart,
            )
        } else if (text != null) {
            // The same weight(1f) pushes the chevron to the end, and long text wraps instead of
            // squeezing the icon.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = d_2.a(),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body
            )
        }

        // The icon is looked up by the name "chevron_down" in the theme's icon set, and that same
        // name is reused as its content description.
        Icon(
            painter = painterResource(
                id = IconResourceUtils.getIconResourceId(
                    "chevron_down",
                    AppTheme.shapes.iconSet
                )
            ),
            contentDescription = "chevron_down",
            tint = AppTheme.colors.icon().tint()
        )
    }
}
