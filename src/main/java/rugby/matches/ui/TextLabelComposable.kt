package rugby.matches.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Calls teamName again with the values captured here. The changed argument to invoke is not used;
 * the stored flags are passed instead.
 */
class TextLabelComposable(
    changedFlagsA: Int,
    changedFlagsB: Int,
    color: Long,
    modifier: Modifier,
    text: String
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    val text: String = text
    val color: Long = color
    val modifier: Modifier = modifier
    val changedFlagsA: Int = changedFlagsA
    val changedFlagsB: Int = changedFlagsB

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Bit 0 of changedFlagsA is always set before it is passed on.
        RugbyGameTypeList.teamName(
            updateChangedFlags(changedFlagsA or 1),
            changedFlagsB,
            color,
            composer,
            modifier,
            text,
        )
    }
}
