package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.DesignTokens
import app.theme.MakerTheme
import app.ui.icons.MakerIcon

/** A top app bar's icon button (e.g. back) drawing [icon] from the brand's icon set; [onClick] runs on a tap. */
@Composable
fun EdgeToEdgeTopAppBarIcon(icon: MakerIcon, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(
                IconResourceUtils.getIconResourceId(icon.iconName, MakerTheme.LocalBrandConfig.current.iconSet)
            ),
            contentDescription = icon.iconName,
            tint = DesignTokens.colorTokens.content.primaryOnLight,
        )
    }
}
