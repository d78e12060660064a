/*
 * Draws a section title inside a full-width box 48dp high, aligned to the top start. The caller's
 * modifier goes to the inner Text, not the Box.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MakerTheme
import app.theme.colors.news.NewsColor

@Composable
fun sectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {

        // The non-null assertion throws if the header section's text color is null.
        Text(
            text = text,
            style = MakerTheme.typography.title40,
            color = NewsColor.headerSection.text!!,
            modifier = modifier
                .fillMaxWidth(),
        )
    }
}
