/*
 * Puts HTML into a classic TextView and styles it with a text color, a blue link color, a bold or
 * regular typeface and a size taken from a Compose TextStyle.
 */
package app.ui.components

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat

internal class HtmlTextBinder(
    private val htmlText: String,
    private val textColor: Color,
    private val textStyle: TextStyle?
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.setTextColor(textColor.toArgb())
        view.setLinkTextColor(Color.Blue.toArgb())
        // Weights 600 to 800 map to bold and every other weight maps to the default face. A
        // missing style or weight assigns null.
        view.typeface = textStyle?.fontWeight?.let { fontWeight ->
            when (fontWeight.weight) {
                FontWeight.W700.weight,
                FontWeight.W600.weight,
                FontWeight.W800.weight -> Typeface.DEFAULT_BOLD

                else -> Typeface.DEFAULT
            }
        }
        // The value is read as sp and falls back to 14 when there is no style.
        view.textSize = textStyle?.fontSize?.value ?: 14f
    }
}
