package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import designsystem.DesignSystem

/**
 * A screen's top bar on the brand's primary colour: the [screenTitle]'s title in [textColor] at the
 * start and, at the end, what [drawImage] draws (the fan's profile circle on the More screen).
 */
@Composable
fun TopBar(
    colors: DesignSystem,
    screenTitle: TopBarScreen,
    textColor: Color,
    drawImage: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.palette.primary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = screenTitle.title,
            color = textColor,
            style = AppTheme.typography.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        drawImage()
    }
}
