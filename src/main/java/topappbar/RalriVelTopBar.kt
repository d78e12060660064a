package topappbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.getIconResourceId
import app.theme.LocalBrandConfig
import app.theme.LocalTypography
import app.ui.colors.TopBarColor
import app.ui.item.MenuItem

/**
 * Top bar of the digital pass, profile and generic screens: back arrow, [title], the modules' menu
 * [items] and optional [actions], which [modifier] sizes (a competition selector beside the title).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RalriVelTopBar(
    title: String,
    onBack: () -> Unit = {},
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    items: List<MenuItem> = emptyList(),
    showBackButton: Boolean = true,
) {
    val colors = TopBarColor.colors
    Column {
        TopAppBar(
            title = { Text(text = title, style = LocalTypography.current.title40) },
            navigationIcon = {
                if (showBackButton) IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(getIconResourceId("arrow_left", LocalBrandConfig.current.iconSet)),
                        contentDescription = "Back",
                        tint = colors.arrowColor!!,
                    )
                }
            },
            actions = {
                // The actions may take the bar's width: they stop short of the back arrow's 52 dp
                // (its 48 dp button after the bar's 4 dp edge), so content that fills them leaves it clear.
                Row(Modifier.layout { measurable, constraints ->
                    val back = if (showBackButton) 52.dp.roundToPx() else 0
                    val placeable = measurable.measure(constraints.copy(maxWidth = (constraints.maxWidth - back).coerceAtLeast(0)))
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }.then(modifier), verticalAlignment = Alignment.CenterVertically) {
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
                }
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

/**
 * The bar with the menu [actions] as items, which [modifier] sizes as in the first form, and a back
 * arrow only when [showBackButton]; the [additionalContent] (a header image, say) is drawn under it.
 */
@Composable
fun RalriVelTopBar(
    title: String,
    showBackButton: Boolean,
    actions: List<MenuItem>,
    additionalContent: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
) {
    Column {
        RalriVelTopBar(title = title, onBack = onBackPress, modifier = modifier, items = actions, showBackButton = showBackButton)
        additionalContent()
    }
}

/** The bar with its [title] and a back arrow that runs [content] (the back action). */
@Composable
fun RalriVelTopBar(title: String, content: () -> Unit) = RalriVelTopBar(title = title, onBack = content)

/**
 * [RalriVelTopBar] in the form the player page's sheets call it: [actions] are the menu items,
 * [showBack] shows the back button and [content] is drawn among the bar's actions.
 */
@Composable
fun RalriVelTopBar(
    modifier: Modifier = Modifier,
    title: String,
    showBack: Boolean,
    actions: List<MenuItem>,
    content: @Composable () -> Unit,
    onBack: () -> Unit,
) = RalriVelTopBar(
    title = title,
    onBack = onBack,
    modifier = modifier,
    actions = { content() },
    items = actions,
    showBackButton = showBack,
)
