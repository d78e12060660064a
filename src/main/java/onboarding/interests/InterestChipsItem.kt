package onboarding.interests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme.AppTheme
import app.onboarding.model.Interest

/**
 * `InterestChipsItem` displays a list of `Interest` items as chips in a flow layout,
 * at most two per row. Tapping a chip toggles its selection.
 *
 * @property onSelection Set to true whenever a chip is tapped; may be null.
 * @property interests List of `Interest` objects to display as chips.
 */

class InterestChipsItem(
    private val interests: List<Interest>,
    private val onSelection: MutableState<Boolean>?
) {
    /**
     * Declared as an extension on LazyItemScope so an instance can be invoked as a lazy list
     * item's content.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemGap),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemGap),
            maxItemsInEachRow = 2
        ) {
            // Any tap, select or deselect, sets onSelection to true, and nothing here sets it
            // back. The model flag flips alongside the chip's local state, so the two agree only
            // if they agreed at first composition.
            interests.forEach { sport ->
                FavInterestItemDrawer(
                    interest = sport,
                    onSelected = {
                        onSelection?.value = true
                        sport.selected = !sport.selected
                    }
                )
            }
        }
    }
}
