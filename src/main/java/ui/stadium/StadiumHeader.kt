/*
 * Draws the top of a venue page from StadiumData: a 16:9 header image with the logo laid over its
 * bottom-start corner, then a padded block with the name, the address when there is one, and a
 * tappable web link. Both images go through ImageLoader.loadGifImage. The only outward call is
 * onLinkClick, which gets the page url.
 */
package ui.stadium

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.stadium.model.StadiumData
import app.theme.AppTheme

/**
 * The top of a venue page: its header image with the venue's logo, its name and address, and its
 * web page, which [onLinkClick] opens.
 */
@Composable
fun StadiumHeader(stadiumData: StadiumData, onLinkClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(contentAlignment = Alignment.BottomStart) {
            // The header image is asked for at WallpaperSize.LARGE and cropped to fill the full
            // width at 16:9, so its height follows the screen width.
            ImageLoader.loadGifImage(
                url = resolveImageUrlForSize(stadiumData.headerImage, WallpaperSize.LARGE),
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
            // Drawn second in the Box, the logo sits on top of the header image.
            ImageLoader.loadGifImage(
                url = stadiumData.logo.url,
                modifier = Modifier.padding(AppTheme.dimens.medium).size(56.dp),
            )
        }
        Column(modifier = Modifier.padding(AppTheme.dimens.medium)) {
            Text(text = stadiumData.name, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
            if (stadiumData.address.isNotEmpty()) {
                Text(text = stadiumData.address, style = AppTheme.typography.body10, color = AppTheme.colors.textSecondary)
            }
            // The url is read once, and the link is left out when it is empty; its label is the
            // page's button text, or the url itself when that text is empty.
            val url = stadiumData.page.url
            if (url.isNotEmpty()) {
                Text(
                    text = stadiumData.page.buttonText.ifEmpty { url },
                    modifier = Modifier.padding(top = AppTheme.dimens.small).clickable { onLinkClick(url) },
                    style = AppTheme.typography.body10,
                    color = AppTheme.colors.primary,
                    textDecoration = TextDecoration.Underline,
                )
            }
        }
    }
}
