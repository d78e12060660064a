package blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.model.Video
import app.theme.AppTheme
import app.ui.components.VideoThumbnail

/** A video of a news body: its 16:9 thumbnail and title; a tap opens the video by its id. */
@Composable
fun UIVideoContentBlock(video: Video, onClickToVideoDetail: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.small)
            .clickable { onClickToVideoDetail(video.id) }
    ) {
        VideoThumbnail(video, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
        UIBlockTitle(video.title)
    }
}

/** The title under a media block of a news body. */
@Composable
internal fun UIBlockTitle(title: String) {
    if (title.isNotEmpty()) {
        Text(
            text = title,
            modifier = Modifier.padding(top = AppTheme.dimens.small),
            style = AppTheme.typography.title20,
            color = AppTheme.colors.textPrimary,
        )
    }
}
