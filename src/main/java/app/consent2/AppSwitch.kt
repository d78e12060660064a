/*
 * Wraps the Material 3 switch without keeping any state. The caller owns checked and must update
 * it in onCheckedChange, or the switch won't move.
 */
package app.consent2

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A controlled on/off switch in the brand's colours for its checked state.
 */
@Composable
fun AppSwitch(
    checked: Boolean,
    checkedThumbColor: Color,
    checkedTrackColor: Color,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the checked thumb and track colours are overridden; every other colour, including the
    // unchecked ones, keeps its SwitchDefaults value.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(checkedThumbColor = checkedThumbColor, checkedTrackColor = checkedTrackColor),
    )
}
