/*
 * Adapts a list of standings entries into a lazy-list item callback that draws the entry at the
 * requested index with the shared team id and click handler.
 */
package classification

import classification.ClassificationItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ClassificationItemsLambda(
    val items: List<ClassificationItem>,
    val teamId: String,
    val onClickTeamStat: (String, String, String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items.
        ClassificationItemWithContainer(
            classificationItem = items[index],
            teamId = teamId,
            onClickTeamStatSingle = onClickTeamStat,
        )
    }
}
