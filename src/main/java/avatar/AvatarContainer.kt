package avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import brand.ObjectStyle

/** Where an avatar is shown; the edit screen shows it large. */
enum class AvatarScreen(val sizeDp: Int) {
    EDITSCREEN(72)
}

/** The round frame of a user's avatar on [screen], in the brand's [style]. */
@Composable
fun AvatarContainer(style: ObjectStyle, screen: AvatarScreen, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.size(screen.sizeDp.dp).clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) { content() }
}
