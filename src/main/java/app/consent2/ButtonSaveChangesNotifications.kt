/*
 * Draws a divider and, below it, a full-width action button whose label reads save-changes or
 * continue depending on isSaveChanges. The enabled flag and the click callback come straight from
 * the parameters. The enabled colors come from b_2 and c_2, and the disabled container uses the
 * theme's surfaceDisabled color.
 */
package app.consent2

import androidx.compose.foundation.b_2
import androidx.compose.foundation.c_2
import androidx.compose.foundation.e
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R

/**
 * Since enabled defaults to false, a caller that leaves it out gets the button in its disabled
 * state.
 */
@Composable
fun ButtonSaveChangesNotifications(
    enabled: Boolean = false,
    isSaveChanges: Boolean,
    onSavePressed: () -> Unit
) {

    // The divider and the Box are emitted side by side with no wrapping layout, so the caller's
    // parent layout decides how they are arranged.
    Divider(
        color = AppTheme.colors.divider
    )
    // Vertical padding sits on the Box, while the 16dp horizontal inset is applied to the button
    // itself.
    Box(modifier = Modifier.padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        ActionButton(
            onClick = { onSavePressed() },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            enabled = enabled,
            shape = RoundedCornerShape(AppTheme.shapes.button),
            colors = ButtonDefaults.buttonColors(
                containerColor = b_2.a(),
                contentColor = c_2.a(),
                disabledContainerColor = AppTheme.colors.surfaceDisabled,
                disabledContentColor = c_2.a()
            )
        ) {
            // The label depends on whether changes are being saved or the flow continues
            val label = if (isSaveChanges) {
                stringResource(R.string.save_changes)
            } else {
                stringResource(R.string.continue_text)
            }
            val strongStyle = AppTheme.typography.label
            // The text color is found the same way as in
            // ButtonSaveChangesLambdas.saveChangesLabel, so the two save-changes labels look
            // alike.
            val contrastColor = ColorContrast.chooseContrastTextColor(AppTheme.colors.text.primary, "TEXT_STRONG", e.c())
            Text(text = label, color = contrastColor, style = strongStyle)
        }
    }
}
