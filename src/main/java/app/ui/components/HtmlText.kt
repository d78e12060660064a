/*
 * Embeds a platform TextView in Compose to show HTML. The factory builds the view once with a link
 * movement method so links respond to taps. The update block passes html, color and style again
 * through setTextViewHTML on each recomposition.
 */
package app.ui.components

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.LocalDesignSystem

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = LocalDesignSystem.current.text().primary(),
    style: TextStyle? = null,
) {
    AndroidView(
        factory = { context -> TextView(context).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }},
        update = { it.setTextViewHTML(it.context, html, textColor = color, style = style) },
        modifier = modifier
    )
}
