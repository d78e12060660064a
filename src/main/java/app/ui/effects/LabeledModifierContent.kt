/*
 * Holds a modifier, label and description so that invoking the object later draws
 * SectionChipInformation with those values.
 */
package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabeledModifierContent(
    val modifier: Modifier,
    val label: String,
    val description: String,
) {
    // Runs SectionChipInformation again with the captured arguments.
    @Composable
    operator fun invoke() {
        SectionChipInformation(modifier, label, description)
    }
}
