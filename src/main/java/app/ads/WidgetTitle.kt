/*
 * Displays the module's content as HTML via WebViewText, using body10 typography inside a
 * PaddedContainer with size40 horizontal padding. The nullable color parameter is forwarded as
 * given.
 */
package app.ads

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.domain.grid.Module
import app.state.Placeholder
import app.theme.LocalTypography
import app.theme.LocalSpacings
import app.ui.components.PaddedContainer
import app.ui.components.WebViewText

@Composable
fun WidgetTitle(
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    color: Color? = null
) {
    // If content is empty, no container is composed and the callback reports Placeholder.Empty so
    // the caller can substitute something.
    if (module.content.isNotEmpty()) PaddedContainer(modifier = Modifier.padding(horizontal = LocalSpacings.current.size40)) {
        WebViewText(
            html = module.content,
            style = LocalTypography.current.body10,
            color = color
        )
    } else isErrorOrEmptyModule(Placeholder.Empty)
}
