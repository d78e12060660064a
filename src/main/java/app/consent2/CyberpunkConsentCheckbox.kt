package app.consent2

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

/** The box the user ticks to accept the terms and the privacy policy. */
@Composable
fun CyberpunkConsentCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Checkbox(checked = checked, onCheckedChange = onCheckedChange)
}
