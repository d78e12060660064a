/*
 * Draws the video detail screen's top bar with an empty title and at most one share icon, whose
 * action is a ShareVideoAction.
 */
package app.video.detail

import android.content.Context
import androidx.compose.runtime.Composable
import app.content.model.Video
import app.content.IconResourceUtils
import app.ui.item.MenuItem.IconMenuItem
import topappbar.RalriVelTopBar
import app.theme.AppTheme

@Composable
internal fun VideoDetailDrawerContent(
    video: Video,
    onShare: () -> Unit,
    context: Context,
    sharedVideo: Video
) {
    // The share icon appears only when video has a non-empty web URL, yet tapping it shares
    // sharedVideo. The bar's back action calls onShare.
    RalriVelTopBar(
        title = "",
        items = if (video.webUrl.isNotEmpty())
            listOf(
                IconMenuItem(
                    iconResId = IconResourceUtils.getIconResourceId(
                        iconName = "share",
                        defaultValue = AppTheme.objectStyle.iconType
                    ),
                    action = ShareVideoAction(
                        context = context,
                        video = sharedVideo
                    )
                )
            )
        else listOf(),
        onBack = onShare
    )
}
