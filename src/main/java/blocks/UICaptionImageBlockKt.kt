/*
 * Shows a caption string as full-width text in the theme's caption style, with no horizontal
 * padding and the theme's bottom spacing above and below; its color comes from d_2.a().
 */
package blocks

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun UICaptionImageBlock(content: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = AppTheme.spacing.bottom),
        text = content,
        style = AppTheme.typography.caption,
        color = d_2.a(),
    )
}
