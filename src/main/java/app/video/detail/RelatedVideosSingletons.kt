/*
 * Holds one composable lambda that draws the related-videos section header with the localized
 * title and size20 vertical padding, kept as a single shared instance for RelatedVideosScreen.
 */
package app.video.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core.R
import app.theme.AppTheme
import app.ui.components.SectionHeader

internal object RelatedVideosSingletons {
    val RelatedVideosLambda = @Composable {
        SectionHeader(
            modifier = Modifier.padding(vertical = AppTheme.spacings.size20),
            title = stringResource(id = R.string.related_videos)
        )
    }
}
