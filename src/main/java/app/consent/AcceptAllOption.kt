package app.consent

import androidx.compose.runtime.Composable

/** The switch that accepts every consent at once; [onCheckedChange] gets the new value. */
@Composable
fun AcceptAllOption(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    ScopeType.Toggle(checked) { onCheckedChange(!checked) }
}
