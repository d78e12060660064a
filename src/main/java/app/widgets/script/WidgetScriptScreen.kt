/*
 * Shows a script module's HTML content inside a padded box that fills the available space. When
 * the content string is empty, it reports the Empty placeholder through the callback instead.
 */
package app.widgets.script

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.resolveTextColor
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.state.Placeholder
import app.theme.LocalSpacings

@Composable
fun WidgetScriptScreen(
    module: Module,
    gridConfig: GridConfig,
    modifier: Modifier = Modifier,
    isErrorOrEmptyModule: (placeholder: Placeholder) -> Unit
) {
    if (module.content.isNotEmpty()) {
        val spacing = LocalSpacings.current
        Box(
            modifier
                .fillMaxSize()
                .padding(spacing.size20),
            contentAlignment = Alignment.TopStart
        ) {
            // The text color comes from the grid config's "TEXT_STRONG" entry. If that lookup
            // yields null, ScriptWebView falls back to the design system's primary text color.
            ScriptWebView(
                content = module.content,
                color = gridConfig.resolveTextColor("TEXT_STRONG")
            )
        }
    } else {
        // This is invoked during composition, so it runs again on every recomposition while the
        // content stays empty.
        isErrorOrEmptyModule(Placeholder.Empty)
    }
}
