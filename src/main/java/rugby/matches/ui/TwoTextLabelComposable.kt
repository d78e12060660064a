package rugby.matches.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls shield again with the captured texts in the same order.
 */
class TwoTextLabelComposable(
    modifier: Modifier,
    firstText: String,
    secondText: String
) {
    val firstText: String = firstText
    val secondText: String = secondText
    val modifier: Modifier = modifier

    @Composable
    operator fun invoke() {
        Shield(
            shieldUrl = firstText,
            nameTeam = secondText,
            modifier = modifier,
        )
    }
}
