package playerdetail2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.c_2
import androidx.compose.foundation.shape.RoundedCornerShape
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

class PlayerDetailAnimatedContent(private val viewModel: PlayerDetailLayoutViewModel) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    public override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-9812637, changed, -1, "com.weldaria.maker.football.ui.detail.PlayerDetailLayoutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerDetailLayoutScreen.kt:344)")
        }
        // Nothing is drawn while playerInfo is null, but the trace start and end still run as a
        // pair.
        val playerInfo = viewModel.playerInfo
        if (playerInfo != null) {
            val layoutVariant = viewModel.layoutVariant.value
            val teamName = viewModel.teamName
            val subtitle = viewModel.subtitle
            val caption = viewModel.caption
            val secondName = viewModel.secondName
            val image = playerInfo.image
            val name = playerInfo.name
            val nickname = playerInfo.nickname
            // Each variant opens its own replace group with a distinct key, so switching variants
            // never reuses the other's slots; any other variant emits an empty group.
            when (layoutVariant) {
                PlayerLayoutVariant.A -> {
                    composer.startReplaceGroup(393897154)
                    // A non-empty nickname wins, so name "X" with nickname "" shows "X".
                    val displayName = if (nickname.length == 0) name else nickname
                    val player = viewModel.campaignInfo
                    val mainUrl: String? = if (player != null) player.imageMainUrl else null
                    // An empty main URL falls back to the campaign image, then to the player image
                    val imageUrl: String? = if (mainUrl != null && mainUrl.length == 0) {
                        val campaign = viewModel.campaignInfo
                        val campaignImage = if (campaign != null) campaign.image else null
                        if (campaignImage != null) {
                            val resolvedUrl: String? = resolveImageUrlForSize(campaignImage, WallpaperSize.LARGE)
                            // If the campaign image resolves to null, the result is null. If it
                            // resolves to empty, the player image at LARGE size is used. A null
                            // mainUrl also gives null, and a non-empty one is used as is.
                            if (resolvedUrl != null) if (resolvedUrl.length == 0) resolveImageUrlForSize(image, WallpaperSize.LARGE) else resolvedUrl else null
                        } else null
                    } else mainUrl
                    // A null second name is shown as an empty string.
                    PlayerDetailStickyHeader("", displayName, secondName.value ?: "", imageUrl, teamName.value, c_2.a(composer, 0), c_2.a(composer, 0), c_2.a(composer, 0), viewModel.accentColor.value, PlaceholderUtils.getPlaceholderPlayerByTheme(composer), caption.value, subtitle.value, AppTheme.typography(composer).title, composer, 6, 0, 0)
                    composer.endReplaceGroup()
                }
                PlayerLayoutVariant.B -> {
                    composer.startReplaceGroup(393898633)
                    val displayName = if (nickname.length == 0) name else nickname
                    val secondNameText = secondName.value ?: ""
                    val player = viewModel.campaignInfo
                    val mainUrl = if (player != null) player.imageMainUrl else null
                    // Same image fallback as variant A: an empty main URL tries the campaign
                    // image, then the player image.
                    val imageUrl = if (mainUrl != null && mainUrl.length == 0) {
                        val campaign = viewModel.campaignInfo
                        val campaignImage = if (campaign != null) campaign.image else null
                        if (campaignImage != null) {
                            val resolvedUrl = resolveImageUrlForSize(campaignImage, WallpaperSize.LARGE)
                            if (resolvedUrl != null) if (resolvedUrl.length == 0) resolveImageUrlForSize(image, WallpaperSize.LARGE) else resolvedUrl else null
                        } else null
                    } else mainUrl
                    // RoundedCornerShape(100) rounds by 100 percent, giving a fully rounded image
                    // at the fixed 90.dp sizes.
                    PlayerDetailStickyHeaderDrawerB("", displayName, null, secondNameText, imageUrl, teamName.value, c_2.a(composer, 0), c_2.a(composer, 0), c_2.a(composer, 0), PlaceholderUtils.getPlaceholderPlayerByTheme(composer), RoundedCornerShape(100), caption.value, subtitle.value, 90.dp, 90.dp, composer, 6, 27648, 4)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(393900113)
                    composer.endReplaceGroup()
                }
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
