package app.consent2

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme

/** Small icon buttons shared by the cards. */
object EventIcons {
    /** The globe button that opens a website. */
    @Composable
    fun WebsiteLinkButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(IconResourceUtils.getIconResourceId("globe", AppTheme.variant)),
                contentDescription = "Website",
                tint = AppTheme.colors.onSurface
            )
        }
    }
}
