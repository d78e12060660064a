/*
 * Draws the sticky player header inside an animated visibility scope. It reads the view model's
 * player info, layout variant, campaign info and text states while composing. Variants A and B
 * both show the nickname unless it is empty, and both choose the header image the same way. They
 * differ only in the header composable and its styling: A passes the accent colour and title
 * typography, while B uses a fully rounded 90 by 90 dp image with no accent colour.
 */
package playerdetail2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.c_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import app.format.resolveImageUrlForSize
import player.detail.PlayerDetailStickyHeader
import player.detail.PlayerDetailStickyHeaderDrawerB
import app.content.model.WallpaperSize
import app.content.PlaceholderUtils
import app.theme.AppTheme
import kotlin.jvm.functions.Function3

class PlayerDetailAnimatedContent(private val viewModel: PlayerDetailLayoutViewModel) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable override fun invoke(scope: AnimatedVisibilityScope) {
        // Nothing is drawn while playerInfo is null.
        val playerInfo = viewModel.playerInfo.value
        if (playerInfo != null) {
            val layoutVariant = viewModel.layoutVariant.value
            val teamName = viewModel.teamName
            val subtitle = viewModel.subtitle
            val caption = viewModel.caption
            val secondName = viewModel.secondName
            val image = playerInfo.image
            val name = playerInfo.name
            val nickname = playerInfo.nickname
            // Any other variant draws nothing.
            when (layoutVariant) {
                PlayerLayoutVariant.A -> {
                    val displayName = if (nickname.length == 0) name else nickname
                    val player = viewModel.campaignInfo.value
                    val mainUrl: String? = if (player != null) player.imageMainUrl else null
                    // An empty main URL falls back to the campaign image, then to the player image
                    val imageUrl: String? = if (mainUrl != null && mainUrl.length == 0) {
                        val campaign = viewModel.campaignInfo.value
                        val campaignImage = if (campaign != null) campaign.image else null
                        if (campaignImage != null) {
                            val resolvedUrl: String? = resolveImageUrlForSize(campaignImage, WallpaperSize.LARGE)
                            if (resolvedUrl != null) if (resolvedUrl.length == 0) resolveImageUrlForSize(image, WallpaperSize.LARGE) else resolvedUrl else null
                        } else null
                    } else mainUrl
                    // The first text argument is always an empty string, and a null second name is
                    // shown as an empty string.
                    PlayerDetailStickyHeader("", displayName, secondName.value ?: "", imageUrl, teamName.value, c_2.a(), c_2.a(), c_2.a(), viewModel.accentColor.value, PlaceholderUtils.getPlaceholderPlayerByTheme(), caption.value, subtitle.value, AppTheme.typography().title)
                }
                PlayerLayoutVariant.B -> {
                    val displayName = if (nickname.length == 0) name else nickname
                    val secondNameText = secondName.value ?: ""
                    val player = viewModel.campaignInfo.value
                    val mainUrl = if (player != null) player.imageMainUrl else null
                    // Same image choice as variant A: for example, an empty main URL with a
                    // campaign image that resolves to an empty string ends with the player image
                    // at large size.
                    val imageUrl = if (mainUrl != null && mainUrl.length == 0) {
                        val campaign = viewModel.campaignInfo.value
                        val campaignImage = if (campaign != null) campaign.image else null
                        if (campaignImage != null) {
                            val resolvedUrl = resolveImageUrlForSize(campaignImage, WallpaperSize.LARGE)
                            if (resolvedUrl != null) if (resolvedUrl.length == 0) resolveImageUrlForSize(image, WallpaperSize.LARGE) else resolvedUrl else null
                        } else null
                    } else mainUrl
                    // In this header the second name goes in the position slot, caption goes to
                    // number, subtitle goes to number colour and the team name goes to the club
                    // logo URL. Changing a state here changes what shows in those slots.
                    PlayerDetailStickyHeaderDrawerB("", displayName, position = secondNameText, photoUrl = imageUrl, clubLogoUrl = teamName.value, nameColor = c_2.a(), surnameColor = c_2.a(), positionColor = c_2.a(), placeholderImage = PlaceholderUtils.getPlaceholderPlayerByTheme(), imageShape = RoundedCornerShape(100), number = caption.value, numberColor = subtitle.value, imageWidth = 90.dp, imageHeight = 90.dp)
                }
                else -> {
                }
            }
        }
    }
}
