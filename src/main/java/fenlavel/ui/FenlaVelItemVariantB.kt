/*
 * Lays out a single club card from one FenlaVel as a top-aligned column of image, texts and a
 * social icon row. The card holds no state of its own. The social-network callback is not called
 * here; it is only passed on to the row builder, which wires the icon taps to it.
 */
package fenlavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.content.ImageLoader
import app.content.model.SocialNetwork
import app.content.model.WallpaperSize
import app.fenlavel.model.FenlaVel
import app.format.resolveImageUrlForSize
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.components.CustomCard
import com.weldaria.maker.common.R

/**
 * Card B of a fan directory entry: the club's logo across the top, then the name, the member count,
 * the address and the social network icons (SocialNetworkRowBuilder).
 */
@Composable
fun FenlaVelItemVariantB(
    fenlaVel: FenlaVel,
    onSocialNetworkClick: (SocialNetwork) -> Unit
) {
    // The outer padding spaces neighbouring cards apart, and enableBorders draws the card's
    // outline around the large rounded corners.
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.large),
        shape = RoundedCornerShape(AppTheme.style.corners.large()),
        enableBorders = true
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A club with no image passes an empty URL to the loader. The 16:9 box with Crop keeps
            // every card's banner the same height for a given width; for example, a 320 dp width
            // gives 180 dp, whatever the image's own shape.
            ImageLoader.loadGifImage(
                imageUrl = fenlaVel.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: "",
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
            // The name carries the only top padding of the text block, which separates it from the
            // banner.
            Text(
                text = fenlaVel.name,
                modifier = Modifier.padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.medium,
                    end = AppTheme.spacing.large
                ),
                color = AppColors.current.titleText,
                style = AppTheme.typography.title
            )
            // As on card A, only the exact text "0" hides the count, and "1" reads singular.
            if (fenlaVel.memberCount != "0") {
                // The plural word comes from string resources, so "12" renders as "12 members" and
                // "1" as "1 member".
                val membersText = LocalContext.current.resources.getString(
                    if (fenlaVel.memberCount == "1") R.string.member else R.string.members
                )
                Text(
                    text = "${fenlaVel.memberCount} $membersText",
                    modifier = Modifier.padding(start = AppTheme.spacing.large, end = AppTheme.spacing.large),
                    color = AppColors.current.descriptionText,
                    style = AppTheme.typography.caption
                )
            }
            // The address joins address, city, province and country through FanDirectory's
            // formatter. The second argument is always empty here.
            val address = formatAddress(fenlaVel)
            // An empty address is skipped, so a club without one leaves no blank padded line
            // between the count and the icons.
            if (address.isNotEmpty()) {
                Text(
                    text = address,
                    modifier = Modifier.padding(start = AppTheme.spacing.large, end = AppTheme.spacing.large),
                    color = AppColors.current.addressText,
                    style = AppTheme.typography.caption
                )
            }
            // The row fills the card's width. Its content comes from SocialNetworkRowBuilder,
            // which receives the club and the click callback.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.large),
                content = SocialNetworkRowBuilder(fenlaVel, onSocialNetworkClick)
            )
        }
    }
}
