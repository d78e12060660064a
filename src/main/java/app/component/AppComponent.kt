package app.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/**
 * The text colours of a list item, taken from the design system of the nearest MakerTheme.
 */
object AppComponent {
    class Colors(val titleText: Color?, val labelText: Color?, val captionText: Color?)

    val colors: Colors
        @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.let {
            Colors(titleText = it.primaryText, labelText = it.secondaryText, captionText = it.secondaryText)
        }
}
