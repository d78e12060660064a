/*
 * Holds two composable lambdas for the drawer's top bar: a single-line title and a close icon.
 * Each is created once as an object property, so callers pass the same instance on every
 * recomposition. Both read their colors from TopBarColor.colors.
 */
package app.preview

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.content.getIconResourceId
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import app.ui.colors.TopBarColor

/**
 * Object that provides stable @Composable lambda instances for app drawer.
 */
object PreviewAppDrawerComposables {
    /**
     * Shows the preview_title string on one line in the title40 style and truncates it with an
     * ellipsis. TopBarColor.colors must supply a non-null textColor here.
     */
    val drawerTitleLambda: @Composable () -> Unit = {
        val title = stringResource(id = R.string.preview_title)
        val titleStyle = Theme.typography.title40
        val topBarColors = TopBarColor.colors
        Text(
            color = topBarColors.textColor!!,
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = titleStyle,
        )
    }

    /**
     * Picks the "close" icon resource for the theme's newsVariant and tints it. TopBarColor.colors
     * must supply a non-null iconColor here.
     */
    val drawerCloseIconLambda: @Composable () -> Unit = {
        val newsVariant = Theme.objectStyle.newsVariant
        val closeIcon = painterResource(id = getIconResourceId("close", newsVariant))
        val topBarColors = TopBarColor.colors
        Icon(
            painter = closeIcon,
            contentDescription = "close",
            tint = topBarColors.iconColor!!,
        )
    }
}
