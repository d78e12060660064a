/*
 * Click handler usable as a plain () -> Unit that reports the reaction to the view model with the
 * tag "champions" and then hides the bottom sheet.
 */
package reactions

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.VideoCategory

class ChampionsReactionClick(
    private val analytics: ReactionsViewModel,
    private val reaction: VideoCategory.ContentTargetKind,
    private val contentId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
)  : () -> Unit {

    override fun invoke() {
        analytics.clickReaction(
            reaction,
            contentId,
            "champions"
        )
        // hide suspends, so it runs in a coroutine launched after the report is sent.
        scope.launch { sheetState.hide() }
    }
}
