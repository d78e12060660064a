/*
 * Draws two profiles side by side, each as a 48dp image above a centred caption. ProfileRepository
 * splits the row evenly and hands each half to ProfileColumn.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.theme.AppTheme

/**
 * The two compared profiles (teams) side by side: each picture above its name, the left one at the
 * start and the right one at the end.
 */
@Composable
fun ProfileRepository(
    modifier: Modifier = Modifier,
    pictureLeft: String,
    descriptionLeft: String,
    pictureRight: String,
    descriptionRight: String,
) {
    // Top alignment keeps both images on the same line when one caption wraps to two lines and the
    // other does not.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Equal weights give each column half of the width whatever the caption lengths, so both
        // pictures sit at fixed positions.
        ProfileColumn(Modifier.weight(1f), pictureLeft, descriptionLeft)
        ProfileColumn(Modifier.weight(1f), pictureRight, descriptionRight)
    }
}

/**
 * One side of the comparison: the picture and its caption, centred horizontally within the width
 * the caller gives.
 */
@Composable
private fun ProfileColumn(modifier: Modifier, picture: String, description: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The picture is loaded from its URL at a fixed 48dp.
        ImageLoader.loadGifImage(url = picture, modifier = Modifier.size(48.dp))
        // The caption is capped at two lines and ends with an ellipsis, so a long name cannot make
        // one column taller than two lines of text.
        Text(
            text = description,
            modifier = Modifier.padding(top = AppTheme.spacings.size20),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
