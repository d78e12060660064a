package top10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme

/**
 * A ranking entry below the first: its [position], the team shield ([name] is the shield's
 * URL), the player's [nickname] over the team's [description], and its [value]. A tap hands
 * [entityId] and the filter [type] to [itemClicked] when [isEntityClickable].
 */
@Composable
fun Top10Row(
    entityId: String,
    position: String,
    name: String,
    nickname: String,
    description: String,
    value: String,
    type: String,
    isEntityClickable: Boolean,
    itemClicked: (String, String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEntityClickable) { itemClicked(entityId, type) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = position, style = AppTheme.typography.titleMedium, modifier = Modifier.width(24.dp))
        ImageLoader.loadGifImage(
            name,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
        Column(modifier = Modifier.weight(1f)) {
            // A team ranking has no player, so the team's name is the only line.
            Text(text = if (type == "teams") description else nickname, style = AppTheme.typography.titleMedium, maxLines = 1)
            if (type != "teams") {
                Text(text = description, style = AppTheme.typography.bodySmall, maxLines = 1)
            }
        }
        Text(text = value, style = AppTheme.typography.labelMedium)
    }
}
