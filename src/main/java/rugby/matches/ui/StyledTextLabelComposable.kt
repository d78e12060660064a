package rugby.matches.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

/**
 * Calls textHeader again with the captured color, modifier, style and text. The changed argument
 * to invoke is not used.
 */
class StyledTextLabelComposable(
    changedFlagsA: Int,
    changedFlagsB: Int,
    color: Long,
    modifier: Modifier,
    style: TextStyle,
    text: String,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    val text: String = text
    val style: TextStyle = style
    val modifier: Modifier = modifier
    val color: Long = color
    val changedFlagsA: Int = changedFlagsA
    val changedFlagsB: Int = changedFlagsB

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Bit 0 of changedFlagsA is always set. changedFlagsB passes through unchanged.
        RugbyGameTypeList.textHeader(
            updateChangedFlags(changedFlagsA or 1),
            changedFlagsB,
            color,
            composer,
            modifier,
            style,
            text,
        )
    }
}
