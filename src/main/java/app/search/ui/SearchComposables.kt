/*
 * Provides the search and clear icons as composables, each looking up its drawable by name in the
 * current theme's icon set through IconResourceUtils and passing the resulting painter to a
 * Material 3 Icon.
 */
package app.search.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.core.content.a_2
import app.content.IconResourceUtils
import app.theme.AppTheme

object SearchComposables {

    @Composable
    fun SearchIcon() {
        Icon(
            painter = painterResource(
                IconResourceUtils.getIconResourceId(
                    "search",
                    AppTheme.objectStyle.iconSet
                )
            ),
            contentDescription = "search",
            tint = a_2.a()
        )
    }

    @Composable
    fun ClearIcon() {
        Icon(
            painter = painterResource(
                IconResourceUtils.getIconResourceId(
                    "close",
                    AppTheme.objectStyle.iconSet
                )
            ),
            contentDescription = "clear",
            tint = a_2.a()
        )
    }

    /**
     * Stored lambdas let callers pass these icons as composable slot parameters without wrapping
     * each call in a new lambda.
     */
    val clearIconLambda: @Composable () -> Unit = { ClearIcon() }
    val searchIconLambda: @Composable () -> Unit = { SearchIcon() }
}
