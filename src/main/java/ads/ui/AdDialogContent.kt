/*
 * Returns the body of an ad dialog as a composable lambda, so nothing is composed until the caller
 * invokes it. The dialog image spans the full width at its own aspect ratio and runs
 * AdDialogLinkClickAction on tap. A 48dp round close button overlaps the top-right corner and runs
 * DismissAdDialogAction. Both paths set showDialog to false and launch
 * setOnlyShowBannerDialogFirstTime.
 */
package ads.ui

import ads.model.AdData
import androidx.appcompat.widget.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.format.ImageUrlFormatter
import media.ImageSize
import app.theme.AppTheme
import app.content.IconResourceUtils
import app.content.ImageLoader

/**
 * navController may be null. An image tap then still closes the dialog but opens nothing, because
 * both link branches go through navController?.let.
 */
fun AdDialogContent(
    uriHandler: UriHandler,
    navController: NavController?,
    data: AdData,
    viewModel: AdViewModel
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(ThemeColors.dialogBackground()),
        contentAlignment = Alignment.TopEnd
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ImageLoader.ImageGifLoader(
                ImageUrlFormatter.format(data.dialog.imageUrl, ImageSize.LARGE),
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = AdDialogLinkClickAction(uriHandler, navController, data, viewModel)),
                ContentScale.Fit
            )
        }
        // This is the second child of the TopEnd-aligned Box, so it is drawn over the image.
        // Padding comes before size and clip, which keeps the 48dp circle inset from the corner.
        Box(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingMedium)
                .size(48.dp)
                .clip(CircleShape)
                .background(a_2.a())
                .clickable(onClick = DismissAdDialogAction(viewModel)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(IconResourceUtils.getIconResourceId("close", AppTheme.assets.variant)),
                contentDescription = "close_ad_button",
                modifier = Modifier.size(14.dp),
                tint = AppTheme.colors().iconColors.primary
            )
        }
    }
}
