/*
 * Wraps Material 3's Button with brand defaults: the corners come from the brand config's medium
 * radius and the colours from the design system, all read where the button is composed. Passing
 * colors replaces both default colours at once.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.theme.LocalBrandConfig
import app.theme.LocalDesignSystem

/** A button in the brand's primary colour with the brand's corners. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(LocalBrandConfig.current.corners.medium),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = LocalDesignSystem.current.primary,
        contentColor = LocalDesignSystem.current.primaryButton.content,
    ),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Every argument is passed through unchanged; disabled colours are those
    // ButtonDefaults.buttonColors fills in unless colors is replaced.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, contentPadding = contentPadding, content = content)
}
