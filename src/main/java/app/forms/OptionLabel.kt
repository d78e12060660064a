/*
 * Shows a form option's name as a 14sp text label in the app's body typography.
 */
package app.forms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.form.FormOption

class OptionLabel(
    val item: FormOption
) {
    @Composable
    operator fun invoke() {
        Text(
            text = item.name,
            color = androidx.compose.runtime.snapshots.d_2.a(),
            fontSize = 14.sp,
            style = AppTheme.typography().body
        )
    }
}
