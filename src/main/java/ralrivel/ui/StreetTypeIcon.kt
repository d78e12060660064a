package ralrivel.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.LocalBrandConfig
import app.theme.LocalDesignSystem

/**
 * Chevron icon showing whether the street type menu is open.
 * @param expanded Determines if the menu is expanded.
 */
internal fun StreetTypeIcon(
    expanded: MutableState<Boolean>
): @Composable () -> Unit = {
    val brandConfig = LocalBrandConfig.current
    Icon(
        painter = painterResource(
            id = IconResourceUtils.getIconResourceId(
                if (!expanded.value) "chevron_down" else "chevron_up",
                brandConfig.iconSet
            )
        ),
        contentDescription = null,
        tint = LocalDesignSystem.current.icons.primaryColour
    )
}
