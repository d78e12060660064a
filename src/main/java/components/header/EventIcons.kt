/*
 * Renders a module header's optional button. Its colours come from the header colour set provided
 * in composition, picked by button type, and a tap reports the button's page reference.
 */
package components.header

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.domain.grid.ButtonHeader
import app.domain.grid.PageRef
import app.styles.moduleheader.LocalModuleHeaderColors
import app.theme.AppTheme

object EventIcons {
    /**
     * A module header's button: its text, in the module header colours of its type ("primary",
     * "secondary", anything else neutral); a tap hands on its page. No button, nothing drawn.
     */
    @Composable
    fun headerButton(buttonRef: ButtonHeader?, onClick: (PageRef) -> Unit, modifier: Modifier = Modifier) {
        if (buttonRef == null) return
        val colors = LocalModuleHeaderColors.current
        // Any type other than the two named ones, including a misspelt one, gets the neutral pair.
        val (background, text) = when (buttonRef.type) {
            "primary" -> colors.moduleHeaderPrimaryButtonBackgroundColor to colors.moduleHeaderPrimaryButtonTextColor
            "secondary" -> colors.moduleHeaderSecondaryButtonBackgroundColor to colors.moduleHeaderSecondaryButtonTextColor
            else -> colors.moduleHeaderNeutralButtonBackgroundColor to colors.moduleHeaderNeutralButtonTextColor
        }
        // The theme's default colours fill in where the chosen header colour is null; for example,
        // a primary button with no primary background set gets the default container.
        val defaults = ButtonDefaults.buttonColors()
        Button(
            onClick = { onClick(buttonRef.action) },
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = background ?: defaults.containerColor,
                contentColor = text ?: defaults.contentColor,
            ),
        ) {
            // The label is kept to one line with an ellipsis, so a long label cannot make the
            // header taller.
            Text(text = buttonRef.text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.button)
        }
    }
}
