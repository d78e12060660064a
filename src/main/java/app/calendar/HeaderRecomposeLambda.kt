package app.calendar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class HeaderRecomposeLambda(
    private val changedFlags: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
) : (Composer, Int) -> Unit {
    /**
     * Calls Shield again with the captured arguments. `or 1` forces the low changed bit on before
     * updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        Shield(
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = flags,
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            composer = p1
        )
    }
}
