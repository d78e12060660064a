package topappbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.content.getIconResourceId
import app.theme.LocalBrandConfig
import app.theme.LocalIcons
import app.ui.colors.TopBarColor
import app.ui.item.MenuItem

/**
 * Top bar of the digital pass, profile and generic screens: back arrow, [title], the modules' menu
 * [items] and optional [actions].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RalriVelTopBar(
    title: String,
    onBack: () -> Unit = {},
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    items: List<MenuItem> = emptyList(),
) {
    val colors = TopBarColor.colors
    Column(modifier = modifier) {
        TopAppBar(
            title = { Text(text = title, style = LocalIcons.current.title40) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(getIconResourceId("arrow_left", LocalBrandConfig.current.iconSet)),
                        contentDescription = "Back",
                        tint = colors.arrowColor!!,
                    )
                }
            },
            actions = {
                // The modules' menu items come first, each an icon button or its own content.
                items.forEach { item ->
                    when (item) {
                        is MenuItem.ContentMenuItem -> item.content()
                        is MenuItem.IconMenuItem -> IconButton(onClick = item.action) {
                            Icon(painterResource(item.iconResId), item.contentDescription, tint = colors.iconColor!!)
                        }
                    }
                }
                actions()
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colors.backgroundColor!!,
                titleContentColor = colors.textColor!!,
                actionIconContentColor = colors.iconColor!!,
            ),
        )
        HorizontalDivider(color = colors.borderBottomColor!!)
    }
}
