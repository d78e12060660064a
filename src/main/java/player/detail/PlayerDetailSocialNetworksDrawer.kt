/*
 * Draws a centred, padded, full-width row with one tinted, tappable icon for each social link that
 * is non-null in the given PlayerSocialLinks. Each icon comes from SocialNetworkIconDrawer. It
 * finds the drawable from a base name plus the theme's drawable variant and opens the link through
 * the composition's URI handler when tapped.
 */
package player.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import android.webkit.URLUtil
import app.content.IconResourceUtils
import app.theme.AppTheme
import player.model.PlayerSocialLinks

/**
 * Generate a row with all existed player's social networks
 */
@Composable
fun PlayerDetailSocialNetworksDrawer(links: PlayerSocialLinks?, tint: Color) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(androidx.appcompat.view.menu.a_2.a())
            .padding(AppTheme.spacing.contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // If links itself is null, every safe call yields null and the row stays empty but keeps
        // its padding and background. The order of these blocks sets the left-to-right icon order;
        // for example, with only instagram and link set, two icons appear in that order.
        links?.instagramUrl?.let { instagramUrl ->
            SocialNetworkIconDrawer(tint, "instagram", "instagram", instagramUrl)
        }
        links?.facebookUrl?.let { facebookUrl ->
            SocialNetworkIconDrawer(tint, "facebook", "facebook", facebookUrl)
        }
        links?.xUrl?.let { twitterUrl ->
            SocialNetworkIconDrawer(tint, "x", "x", twitterUrl)
        }
        links?.snapchatUrl?.let { snapchatUrl ->
            SocialNetworkIconDrawer(tint, "snapchat", "snapchat", snapchatUrl)
        }
        links?.linkUrl?.let { linkUrl ->
            SocialNetworkIconDrawer(tint, "link", "link", linkUrl)
        }
    }
}

/**
 * The icon is found from baseDrawableName and AppTheme.drawables.variant, so each base name passed
 * here needs a matching drawable for every variant in use.
 */
@Composable
fun SocialNetworkIconDrawer(
    tint: Color,
    baseDrawableName: String,
    contentDescription: String,
    urlToOpen: String
) {
    val uriHandler = LocalUriHandler.current
    val iconResId = IconResourceUtils.getIconResourceId(
        baseDrawableName, AppTheme.drawables.variant
    )
    val tintColor = ColorFilter.tint(tint)

    Image(
        painter = painterResource(id = iconResId),
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.contentPadding)
            .clickable {
                // A tap on a string that URLUtil.isValidUrl rejects, such as an empty one, does
                // nothing instead of reaching openUri.
                if (URLUtil.isValidUrl(urlToOpen)) {
                    uriHandler.openUri(urlToOpen)
                }
            },
        colorFilter = tintColor
    )
}
