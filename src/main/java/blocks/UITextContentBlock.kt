/*
 * Renders a string as HTML through WebViewText with body10 typography, inside a padded container
 * on the news detail background.
 */
package blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MakerTheme.LocalTypography
import app.theme.MakerTheme.LocalSpacings
import app.ui.components.PaddedContainer
import app.ui.components.WebViewText
import vs.NewsColorLocals.NewsColorLocal

@Composable
fun UITextContentBlock(content: String){
    // Background precedes padding, so the colour fills the horizontal inset; detailNews must be
    // non-null or the !! throws.
    PaddedContainer(
        modifier = Modifier
            .background(NewsColorLocal.current.detailNews!!)
            .padding(horizontal = LocalSpacings.current.size20)
    ) {
        WebViewText(html = content, style = LocalTypography.current.body10)
    }
}
