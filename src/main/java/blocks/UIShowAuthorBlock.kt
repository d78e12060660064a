/*
 * Emits an author line and a thin divider, with fixed spacers around them; they are siblings, so
 * the caller's layout decides how they stack.
 */
package blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun ShowAuthorBlock(content: String) {
    Spacer(Modifier.height(20.dp))
    // Height is fixed at 20dp whatever the length of content.
    Text(
        content,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacings.size40)
            .height(20.dp),
        a(),
        style = AppTheme.typography.text10m,
    )
    Spacer(Modifier.height(5.dp))
    Divider(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacings.size40),
        thickness = 1.dp,
        color = AppTheme.colors.lineColors().divider()
    )

    // Spacers, text and divider add up to 20 + 20 + 5 + 1 + 10 = 56dp of height for the block.
    Spacer(Modifier.height(10.dp))
}
