package app.ui.effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class LabeledModifierContent(
    private val `$$changed`: Int,
    private val `$$default`: Int,
    val modifier: Modifier,
    val label: String,
    val description: String,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(`$composer`: Composer?, `$force`: Int) {
        // Setting bit 0x1 of the changed flags makes SectionChipInformation recompose rather than
        // skip. The `$force` argument is ignored.
        SectionChipInformation(
            updateChangedFlags(`$$changed` or 0x1),
            `$$default`,
            `$composer`,
            modifier,
            label,
            description,
        )
    }
}
