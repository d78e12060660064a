package rugby.matches.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Calls shield again with the captured texts in the same order. The changed argument to invoke is
 * not used.
 */
class TwoTextLabelComposable(
    changedFlagsA: Int,
    changedFlagsB: Int,
    modifier: Modifier,
    firstText: String,
    secondText: String
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    val firstText: String = firstText
    val secondText: String = secondText
    val modifier: Modifier = modifier
    val changedFlagsA: Int = changedFlagsA
    val changedFlagsB: Int = changedFlagsB

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Bit 0 of changedFlagsA is always set. changedFlagsB passes through as stored.
        RugbyGameTypeList.shield(
            updateChangedFlags(changedFlagsA or 1),
            changedFlagsB,
            composer,
            modifier,
            firstText,
            secondText,
        )
    }
}
