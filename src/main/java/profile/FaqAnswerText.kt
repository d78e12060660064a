package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * One option row of the profile: its icon ([iconId] or [id]), its [text], and the tap ([action],
 * else [onClick]). A row that is not [enabled] (or not [media], as the shopping rows say it) only
 * shows.
 */
@Composable
fun FaqAnswerText(
    iconId: Int? = null,
    id: Int? = null,
    text: String,
    enabled: Boolean = true,
    media: Boolean = true,
    action: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    val icon = iconId ?: id
    val active = enabled && media
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = active) { (action ?: onClick)() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = text,
                modifier = Modifier.size(16.dp),
                tint = LocalContentColor.current,
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.5.dp),
            style = AppTheme.typography.body,
            color = if (active) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
        )
    }
}
