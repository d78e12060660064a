package app.calendar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ShowPagedListRecomposeLambda(private val changedFlags: Int, private val flags: Int, private val color: Long, private val modifier: Modifier, private val text: String) :
    (Composer, Int) -> Unit {
    /**
     * Calls Name again with the captured arguments. `or 1` forces the low changed bit on before
     * updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        Name(
            color = color,
            modifier = modifier,
            text = text,
            composer = p1,
            changed = updateChangedFlags(
                this.changedFlags or 1
            ), changed1 = flags
        )
    }
}
