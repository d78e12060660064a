/*
 * Renders a script string in a web view, set in a padded container on the news detail background.
 */
package blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MakerTheme.LocalSpacings
import app.ui.components.PaddedContainer
import app.widgets.script.ScriptWebView
import vs.NewsColorLocals.NewsColorLocal

@Composable
fun UIScriptContentBlock(content: String){
    // Background comes before padding, so the colour spans the inset too; a null detailNews throws
    // here.
    PaddedContainer(
        modifier = Modifier
            .background(NewsColorLocal.current.detailNews!!)
            .padding(horizontal = LocalSpacings.current.size20)
    ) {
        ScriptWebView(content = content)
    }
}
