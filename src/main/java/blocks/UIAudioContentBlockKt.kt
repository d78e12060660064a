/*
 * Shows an audio widget in a top-start column, padded by the theme's horizontal and vertical
 * spacing.
 */
package blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ads.WidgetAudio
import app.content.model.Audio
import app.mappers3.ModelMappers
import app.theme.AppTheme

@Composable
fun UIAudioContentBlock(model: Audio) {
    Column(modifier = Modifier.padding(
        horizontal = AppTheme.spacing.horizontal,
        vertical = AppTheme.spacing.vertical,
    ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // remember keeps this random six-character id for as long as the call stays in
        // composition, so recomposition does not hand WidgetAudio a new one.
        var uid = remember { ModelMappers.randomAlphanumeric(6) }
        WidgetAudio(model,uid)
    }

}
