package app.forms

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils.getIconResourceId
import app.theme.AppTheme

/** The icon that removes an attached file. */
const val CloseIcon = "close"

/** The brand's variant of the drawable named [icon]. */
@Composable
fun ThemedIcon(icon: String) {
    Icon(
        painter = painterResource(getIconResourceId(icon, AppTheme.objectStyle.iconStyle)),
        contentDescription = icon,
    )
}
